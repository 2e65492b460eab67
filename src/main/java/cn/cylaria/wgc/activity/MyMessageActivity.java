/*
 * Shows the user's messages in a paged XListView, with an edit mode for selecting and deleting
 * them. Messages are fetched through ServerApi.sendUserMessage with the "get" action. onResponse
 * handles only UserMessageRequest results, filling both UserMessageAdapter and the local messages
 * list; the open, selection and delete methods work on that list. Deletion removes the selected
 * items locally first, then sends their ids joined by '|' with the "del" action. The adapter is
 * given a Handler backed by MyMessageHandlerCallback, and the header, checkbox, button and dialog
 * listeners are separate classes bound to this activity.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.UserMessageAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.UserMessageRequest;
import cn.cylaria.dg.api.javabeans.UserMessageResponse;
import cn.cylaria.shop.widget.ActionDialog;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.dg.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息界面
 */
public class MyMessageActivity extends BaseActivity implements XListViewListener {
	private XListView listView;//消息listview
	private CheckBox selectAllBox;
	private Button deleteButton;
	private Handler handler;
	UserMessageAdapter messageAdapter;
	/**
	 * The mode is passed to the adapter once through setShowRemove when the activity is created.
	 */
	public boolean editMode=false;
	RelativeLayout bottomLayout;
	ActionDialog dialog;
	private int pageSize = 20;
	private int pageOffset = 0;
	private boolean canRequest = true;
	private boolean refreshing = false;
	/**
	 * Mirrors the adapter's items; onResponse and deleteSelected keep the two in step.
	 */
	List<UserMessageResponse> messages = new ArrayList<UserMessageResponse>();
	/**
	 * 按消息类型跳转到对应界面
	 * @param message
	 */
	void openMessage(UserMessageResponse message) {
		// Types 0 to 3 each open a different screen. Type 3 sends the id as "order_no"; the others
		// send it as "id". Any other type opens nothing, but the message is still marked below.
		if(message.getType()==0)
		{
			Intent intent=new Intent(this,ImageTextActivity.class);
			intent.putExtra("id", message.getId());
			startActivity(intent);
		}
		else if(message.getType()==1)
		{
			Intent intent=new Intent(this,MessageInfoActivity.class);
			intent.putExtra("title", message.getTitle());
			intent.putExtra("id", message.getId());
			startActivity(intent);
		}
		else if(message.getType()==2)
		{
			Intent intent=new Intent(this,FeedBackMessageActivity.class);
			intent.putExtra("id", message.getId());
			startActivity(intent);
		}
		
		else if(message.getType()==3)
		{
			Intent intent=new Intent(this,PrizeInfoActivity.class);
			intent.putExtra("order_no", message.getId());
			startActivity(intent);
		}
		// Every local entry with a non-empty id equal to the opened message's id gets state 1, so
		// duplicates are all marked.
		for(UserMessageResponse msg:messages)
		{
			if(!TextUtils.isEmpty(msg.getId())&&msg.getId().equals(message.getId()))
			{
				msg.setState(1);
			}
		}
	}
	/**
	 * 更新item状态selection
	 * @param message
	 */
	void updateSelection(UserMessageResponse message) {
		// Only the first entry with a matching id is updated, because the loop breaks on that
		// match.
		int count=messages.size();
		for(int i=0;i<count;i++)
		{
			if(messages.get(i).getId().equals(message.getId()))
			{
				messages.get(i).setSlected(message.isSlected());
				break;
			}
		}
	}
	/**
	 * 对删除的条目进行删除
	 * @param ids item条目
	 */

	private void deleteMessages(String ids) {
		// The delete uses the same "message_activity" tag as the fetch in requestMessages.
		ServerApi.getInstance((Context) this).editMessage(ids, "del", this,  "message_activity");
	}

	/**
	 * 开始检查标记的删除项
	 */
	final void deleteSelected() {
		// Each selected id is followed by '|'. Ids "a" and "b" build "a|b|", and deleteCharAt
		// below trims it to "a|b".
		StringBuilder value = new StringBuilder();
		List<UserMessageResponse> items = new ArrayList<UserMessageResponse>();
		for (UserMessageResponse m: messages) {
			if (m.isSlected()) {
				value.append(m.getId()).append('|');
				items.add(m);
			}
		}
		// Trimming runs only when something was selected, so the builder is never empty when its
		// last character is deleted.
		if (items.size() > 0) {
			// The list and the adapter are updated before the server call, so the rows disappear
			// without waiting for the delete response.
			messages.removeAll(items);
			messageAdapter.setItems(messages);
			messageAdapter.notifyDataSetChanged();
			value.deleteCharAt(value.length() - 1);
			deleteMessages(value.toString());
		}
	}

	final void showDeleteDialog() {
		dialog = new ActionDialog(this);
		dialog.setup(getString(R.string.delete_dialog_title), getString(R.string.confirm),
				getString(R.string.delete_dialog_cancel), 0);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.setListener(new MyMessageDialogListener(this));
	}

	private void stopRefreshAndLoad() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	/*
	 * 根据分页器获取消息
	 */
	private void requestMessages() {
		// Sends an empty id, the "get" action, the page size as a string and the current offset.
		ServerApi.getInstance((Context) this).sendUserMessage(
				"",
				"get",
				pageSize + "", pageOffset,
				this, "message_activity"
				);
	}
	/*
	 * 在onResponse中updateui得到获取到data数据
	 */
	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		// Filtering by request type keeps responses to other requests from this activity, such as
		// the delete, from touching the list.
		if (request instanceof UserMessageRequest) {
			DataArrayResponse r = (DataArrayResponse) response;
			if (r != null && null != r.getData() && r.getData().size() > 0) {
					listView.setPullLoadEnable(true); 
					// An offset of 0 marks the first page, so the adapter and the local list are
					// cleared and a reload replaces them rather than appending.
					if (pageOffset == 0) {
						messageAdapter.clear();
						messages.clear();
					}
					messageAdapter.addAll(r.getData());
					messageAdapter.notifyDataSetChanged();
					messages.addAll(r.getData()); //消息体
					// A full page of 20 moves the offset to 20 for the next load; a shorter page,
					// or an empty response, turns off load-more.
					if (r.getData().size() == pageSize) {
						pageOffset += pageSize;
						listView.setPullLoadEnable(true);
					} else {
						listView.setPullLoadEnable(false);
					}
				}
			 else {
				listView.setPullLoadEnable(false);
			}
			stopRefreshAndLoad();
			// canRequest is reset after any UserMessageRequest response, whether it had data or
			// not.
			canRequest = true;
		}
	}

	@Override
	public void onStringResult(ApiRequest request, String innerStatusCode) {
		super.onStringResult(request, innerStatusCode);
		stopRefreshAndLoad();
		canRequest = true;
		listView.setPullLoadEnable(false);
	}
	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
		stopRefreshAndLoad();
		canRequest = true;
		listView.setPullLoadEnable(false);
	}
	/*
	 * @see cn.cylaria.dg.xlistview.XListViewListener#onRefresh()
	 * 加载消息
	 */
	@Override
	public void onRefresh() {
		refreshing = true;
		listView.stopRefresh();
		// While a request is pending, the gesture is dropped rather than queued.
		if (canRequest) { 
			requestMessages();
			canRequest = false;
		}
	}

	/*
	 * @see cn.cylaria.dg.xlistview.XListViewListener#onLoadMore()
	 * 下拉刷新
	 */
	@Override
	public void onLoadMore() {
		refreshing = true;
		pageOffset=0;
		listView.stopRefresh();
		listView.stopLoadMore();
		if (canRequest) {
			requestMessages();
			canRequest = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_messages);
		setHeaderTitle(getResources().getString(R.string.my_message_title));
		bottomLayout=(RelativeLayout)findViewById(R.id.message_bottom_layout);
		listView=(XListView)findViewById(R.id.message_listview); 
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		
		// The handler must exist before the adapter below, which takes it in its constructor.
		handler=new Handler(new MyMessageHandlerCallback(this));
		selectAllBox=(CheckBox)findViewById(R.id.message_select_all);
		deleteButton=(Button)findViewById(R.id.message_delete);
		
		requestMessages();//通过分页器onRefresh和onLoadmore两种方式来请求数据
		
		messageAdapter=new UserMessageAdapter(this,handler);//handler分发message
		
		// editMode starts false, so the remove controls begin hidden.
		messageAdapter.setShowRemove(editMode);
		listView.setAdapter(messageAdapter);
		
		// headerView comes from BaseActivity; its right text shows the edit label, and a click on
		// it goes to MyMessageEditClickListener.
		headerView.setRightText(getResources().getString(R.string.message_rightbtn_edit));
		headerView.findViewById(R.id.header_right).setOnClickListener(new MyMessageEditClickListener(this));
		selectAllBox.setOnCheckedChangeListener(new MyMessageCheckedListener(this));
		deleteButton.setOnClickListener(new MyMessageClickListener(this));
		
	}
}
