/*
 * Supplies a list adapter whose rows are image views showing sticker bitmaps decoded at 44dp. Each
 * bitmap is read from a storage file or from an app asset, depending on the entry's path. Recycled
 * row views are cast straight back to ImageView, so every view this adapter is handed back must be
 * one it created.
 */
package com.lorsatro.diy.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorsatro.diy.components.adapter.BaseListAdapter;
import com.lorsatro.diy.components.bitmap.BitmapUtil;
import com.lorsatro.diy.util.DisplayUtil;
import com.lorsatro.diy.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

class StickerListAdapter extends BaseListAdapter<StickerEntry> {
    /**
     * The fragment's host Activity is used both to create row views and to reach the asset
     * manager.
     */
    final StickerFragment activity;

    public StickerListAdapter(StickerFragment actity,Context context){
        super(context);
        this.activity=actity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // A recycled view is reused as is, so it keeps its previous bitmap until the new one is
        // set.
        if(view==null){
            imageView=new ImageView(activity.getActivity());
        }else{
            imageView=(ImageView) view;
        }
        InputStream inputStream = null;
        try {
           StickerEntry entry= getItem(i);
            Bitmap bitmap;
            // Absolute paths are loaded from storage, everything else from the assets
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
        } finally {
            // This runs whether or not decoding succeeded, and inputStream is still null if the
            // open call threw.
            StreamUtil.closeInputQuietly(inputStream);
        }

        return imageView;
    }
}
