/*
 * Shows the saved drafts in a list and lets the user enter an edit mode to remove some of them.
 * Loading and deleting run in background tasks that report back through onDraftsLoaded and
 * onDraftsRemoved. The listeners in this package read and change the package-private fields
 * directly. drafts holds the full loaded list, visibleDrafts what the adapter shows, and
 * selectedNames the names passed to deleteDrafts.
 */
package com.lorsatro.diy.cart;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cylaria.app.R;

import com.lorsatro.diy.components.adapter.DraftAdapter;
import com.lorsatro.diy.model.Draft;

import java.util.ArrayList;

public class DraftFragment extends BaseFragment {

	private ListView listView;

	private LoadDraftsTask loadTask;

	private RemoveDraftsTask deleteTask;

	private Handler handler;

	ArrayList<Draft> drafts;
	ArrayList<Draft> visibleDrafts;
	ArrayList<String> selectedNames;

	DraftAdapter adapter;
	boolean editMode;

	ImageView toggleIcon;
	TextView editLabel;
	TextView actionLabel;
	TextView summaryLabel;

	private void loadDrafts() {
		// A load that has not finished is cancelled, and a fresh task is created because an
		// AsyncTask instance can be executed only once.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
		loadTask = new LoadDraftsTask(this);
		loadTask.execute();
	}

	void onDraftsLoaded(ArrayList<Draft> drafts) {
		// A null result leaves both lists untouched. Either way the empty view gets the
		// draft_empty text and a CustomizeClickListener, so this needs the fragment view to exist.
		if (drafts != null) {
			this.drafts.clear();
			this.drafts.addAll(drafts);
			visibleDrafts.clear();
			visibleDrafts.addAll(drafts);
			adapter.setItems(visibleDrafts);
			adapter.notifyDataSetChanged();

		}
		((TextView) getView().findViewById(android.R.id.empty))
				.setText(R.string.draft_empty);
		((TextView) getView().findViewById(android.R.id.empty))
				.setOnClickListener(new CustomizeClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_draft, null);
		toggleIcon = (ImageView) view.findViewById(R.id.more_icon);
		editLabel = (TextView) view.findViewById(R.id.edit_label);
		actionLabel = (TextView) view.findViewById(R.id.action_label);
		summaryLabel = (TextView) view.findViewById(R.id.summary_label);
		listView = (ListView) view.findViewById(R.id.draft_list);
		
		// editLabel cancels edit mode, toggleIcon closes the activity and actionLabel toggles edit
		// mode.
		editLabel.setOnClickListener(new DraftCancelListener(this));
		toggleIcon.setOnClickListener(new DraftBackListener(this));
		actionLabel.setOnClickListener(new DraftEditToggleListener(this));
		
		// handler is already set here because a fragment's onCreate runs before onCreateView.
		adapter = new DraftAdapter(getActivity(), handler);
		adapter.setShowRemove(false);
		listView.setAdapter(adapter);
		listView.setEmptyView(view.findViewById(android.R.id.empty));
		loadDrafts();
		return view;
	}

	final void deleteDrafts(ArrayList<String> selectedNames) {
		// An empty list starts no task; a delete still running is cancelled and replaced by a new
		// task.
		if (selectedNames.size() > 0) {
			if (deleteTask != null && deleteTask.getStatus() != AsyncTask.Status.FINISHED) {
				deleteTask.cancel(true);
			}
			deleteTask = new RemoveDraftsTask(this);
			deleteTask.execute(selectedNames);
		}
	}

	void onDraftsRemoved(Boolean cancel) {
		// When the flag is true, drafts is rebuilt from visibleDrafts; when it is false, both
		// lists are left as they are.
		if (cancel) {
			drafts.clear();
			for (Draft draft : visibleDrafts) {
				drafts.add(draft);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from a request with code 100 reloads the drafts whatever the resultCode is.
		if (requestCode == 100) {
			loadDrafts();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lists are created here so they exist before onCreateView starts the first load.
		handler = new Handler(new CartMessageHandler(this));
		drafts = new ArrayList<Draft>();
		visibleDrafts = new ArrayList<Draft>();
		selectedNames = new ArrayList<String>();
		this.editMode = false;
	}

}
