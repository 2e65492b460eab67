/*
 * Sticker picker shown over the editor: a horizontal list with one thumbnail per sticker group and
 * a paged view of the chosen group's stickers, both fed from StickerManager.stickerGroups.
 * setContainer must be called before a sticker is tapped, because the tap adds a new view built
 * from its StickerEntry to that StickerLayout and then closes the picker. The fragment is added
 * with a back-stack entry, so dismissing it, from a sticker tap or a tap on the root background,
 * goes through the activity's back handling.
 */
package com.lorsatro.diy.sticker;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cylaria.app.R;

import com.lorsatro.diy.cart.BaseFragment;
import com.lorsatro.diy.ui.hlistview.HAdapterView;
import com.lorsatro.diy.ui.hlistview.HListItemListener;
import com.lorsatro.diy.ui.hlistview.HListLayoutParams;
import com.lorsatro.diy.ui.hlistview.HListView;
import com.lorsatro.diy.util.DisplayUtil;
import com.lorsatro.diy.view.CirclePageIndicator;

import java.util.List;

public class StickerFragment extends BaseFragment implements
        View.OnClickListener, HListItemListener {
    private StickerPagerAdapter adapter;
    private ViewPager pager;
    private CirclePageIndicator pageIndicator;
    private HListView stickerList;
    private StickerListAdapter adapter2;
    private StickerLayout container;
    private ImageView emptyView;

    public StickerFragment setContainer(StickerLayout container) {
        this.container = container;
        return this;
    }

    /**
     * This pops the fragment because commit put it on the back stack.
     */
    public void dismiss() {
        getActivity().onBackPressed();
    }

    public void show(FragmentManager fragmentManager, int id, String tag) {
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        commit(ft, id, tag);
    }

    public void commit(FragmentTransaction ft, int id, String tag) {
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.add(id, this, tag);
        ft.addToBackStack(null);
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(HAdapterView<?> parent, View view, int position, long id) {
        // position picks a SparseArray slot by order, not by key; keys are kept sorted, so the
        // default groups -2 and -1 are positions 0 and 1. The indicator goes back to the first
        // page of the new group.
        adapter.setItems(StickerManager.stickerGroups.valueAt(position));
        adapter.notifyDataSetChanged();
        pageIndicator.notifyDataSetChanged();
        pageIndicator.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must hold a StickerEntry; the new sticker is built with the
        // activity context and has no edit listener.
        StickerEntry sticker = (StickerEntry) v.getTag();
        container.addView(sticker.createView(getActivity()));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before onCreateView fills it with the group at index
        // 0.
        adapter = new StickerPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_sticker_container, null);
        root.setOnClickListener(new StickerFragmentCloseListener(this));
        pager = (ViewPager) root.findViewById(R.id.pager);
        pageIndicator = (CirclePageIndicator) root.findViewById(R.id.pager_indicator);
        adapter.setItems(StickerManager.stickerGroups.valueAt(0));
        pager.setAdapter(adapter);
        // Pager height is two fifths of the screen width, e.g. 432 px on a 1080 px wide screen.
        pager.getLayoutParams().height = DisplayUtil.getScreenWidth() * 2 / 5;
        pageIndicator.setViewPager(pager);
        stickerList = (HListView) root.findViewById(R.id.sticker_group_list);

        emptyView = new ImageView(getActivity());
        emptyView.setImageResource(R.drawable.ic_add);
        emptyView.setScaleType(ImageView.ScaleType.CENTER);
        emptyView.setLayoutParams(new HListLayoutParams(DisplayUtil.dpToPx(44),
                DisplayUtil.dpToPx(44)));
        emptyView.setVisibility(View.GONE);
        stickerList.setEmptyView(emptyView);

        adapter2 = new StickerListAdapter(this, getActivity());
        for (int index = 0; index < StickerManager.stickerGroups.size(); index++) {
            List<StickerEntry> stickers = StickerManager.stickerGroups.valueAt(index);
            // Each group gives its first sticker as the list thumbnail. An empty group gets a
            // placeholder entry with empty raw and key, so list positions stay in step with
            // stickerGroups indices for onItemClick.
            if (stickers.size() == 0) {
                adapter2.add(new StickerEntry("", ""));
            } else {
                adapter2.add(stickers.get(0));
            }
        }

        stickerList.setAdapter(adapter2);
        stickerList.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pager adapter is only recreated by onCreate.
        adapter = null;
    }
}
