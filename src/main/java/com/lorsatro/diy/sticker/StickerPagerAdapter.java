/*
 * Lays out the stickers as ViewPager pages of up to ten stickers each, in a 2 by 5 grid. Each
 * page's GridLayout is built once and cached by page index. setItems must run before any page is
 * instantiated, because it creates that cache. Every sticker view gets the fragment as its click
 * listener and its StickerEntry as its tag, so the fragment's click handler can read which sticker
 * was chosen.
 */
package com.lorsatro.diy.sticker;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.lorsatro.diy.components.bitmap.BitmapUtil;
import com.lorsatro.diy.util.DisplayUtil;
import com.lorsatro.diy.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class StickerPagerAdapter extends PagerAdapter {

    List<StickerEntry> items=new ArrayList<StickerEntry>();

    private SparseArray<GridLayout> gridCache;

    /**
     * One fifth of the screen width, so that five columns fill the width.
     */
    private int itemSize=DisplayUtil.getScreenWidth()/5;

    final StickerFragment activity;

    public StickerPagerAdapter(StickerFragment actity){
        this.activity=actity;
    }

    public void setItems(List<StickerEntry> items) {
        this.items = items;
         // A new list discards every cached page. The size is only an initial capacity: for
         // example, 23 items give 23 % 10 + 1 = 4.
         gridCache=new SparseArray<GridLayout>(this.items.size()%10+1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // This is ceiling division by ten. For example, 23 items give (23 + 9) / 10 = 3 pages, and
        // an empty list still gives one empty page.
        return Math.max(1, (items.size() + 9) / 10);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page after
        // notifyDataSetChanged, which picks up a new item list.
        return POSITION_NONE;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridLayout layout = gridCache.get(position);
        if (layout == null) {
            // Each page shows up to 10 stickers in a 2x5 grid
            layout=new GridLayout(activity.getActivity());
            layout.setRowCount(2);
            layout.setColumnCount(5);
            // Page p shows items p*10 up to p*10+9, stopping at the list end. For example, page 2
            // of 23 items holds indices 20 to 22.
            for(int i =0;i<10&&position*10+ i <items.size();i++){
                ImageView imageView=new ImageView(activity.getActivity());
                InputStream inputStream = null;
                try {
                    StickerEntry entry= items.get(position*10+ i);
                    Bitmap bitmap;
                    if(entry.getRaw().startsWith("/")) {
                        inputStream=new FileInputStream(entry.getRaw());
                        bitmap = BitmapUtil.decodeFile(new File(entry.getRaw()), DisplayUtil.dpToPx(44),DisplayUtil.dpToPx(44));
                    }else{
                        inputStream =activity.getActivity().getResources().getAssets().open(entry.getRaw());
                        bitmap = BitmapUtil.decodeScaledStream(inputStream, DisplayUtil.dpToPx(44),DisplayUtil.dpToPx(44));
                    }
                    imageView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }  finally {
                    StreamUtil.closeInputQuietly(inputStream);
                }
                // This compiles only because StickerFragment is a View.OnClickListener. The tag
                // set next lets its handler know which entry was tapped.
                imageView.setOnClickListener(activity);
                imageView.setTag(items.get(position*10+ i));
                layout.addView(imageView,itemSize,itemSize);
            }
            // destroyItem only detaches the layout, so a page revisited later re-adds this cached
            // layout without decoding again.
            gridCache.put(position,layout);
        }
        container.addView(layout);
        // The layout itself is the page key, which isViewFromObject matches by identity.
        return gridCache.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }
}
