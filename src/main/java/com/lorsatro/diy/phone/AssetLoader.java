/*
 * Reads bitmaps and text files out of the app's packaged assets, building each path under
 * Customize/ from a model or template name, an optional layout id and a fixed suffix. Every public
 * loader goes through loadBitmap or readText, which open the asset, decode it and close the stream
 * in finally. An IOException is swallowed, so callers get null instead of an exception. An
 * instance is made through create and holds the AssetManager until release; only IOException is
 * caught, so any later load call throws NullPointerException.
 */
package com.lorsatro.diy.phone;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorsatro.diy.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader {
    private AssetManager assets;

    private AssetLoader(Context context) {
        assets = context.getAssets();
    }

    public static AssetLoader create(Context context) {
        return new AssetLoader(context);
    }

    //加载位图
    private Bitmap loadBitmap(String fileName) {
        // Stays null if the asset cannot be opened; BitmapFactory.decodeStream also returns null
        // for data it cannot decode.
        Bitmap result = null;
        InputStream in = null;
        try {
            in = assets.open(fileName);//调用open函数取得文件的输入流
            result = BitmapFactory.decodeStream(in);//获取图片位图
        } catch (IOException e) {
        } finally {
            // Runs whether or not open succeeded, so in may still be null here.
            StreamUtil.closeInputQuietly(in);
        }
        return result;
    }
    
    //读取文本
    private String readText(String fileName) {
        String result = null;
        InputStream in = null;
        try {
            in = assets.open(fileName);
            result = StreamUtil.readString(in);
        } catch (IOException e) {
        } finally {
            StreamUtil.closeInputQuietly(in);
        }
        return result;
    }

    public String readModelStyle(String model) {
        // For model "m1" this reads Customize/model/m1/style.json, or returns null if that file is
        // absent.
        return readText("Customize/model/" + model + "/style.json");
    }

    public void release() {
        assets = null;
    }

    //加载素材的框架
    public Bitmap loadFrame(String template, String type) {
        return loadBitmap("Customize/template/" + template + "/" + type + "_frame.png");
    }

    //加载缩略图
    public Bitmap loadThumbnail(String template) {
        return loadBitmap("Customize/template/" + template + "/thumbnail.png");
    }

    public Bitmap loadPreviewOutline(String template, String layoutId) {
        // For template "t1" and layoutId "a" the path is
        // Customize/template/t1/a_preview_outline.png; the other template loaders follow the same
        // pattern with their own suffix.
        return loadBitmap("Customize/template/" + template + "/" + layoutId + "_preview_outline.png");
    }
    
    //列出模版
    public String[] listTemplates() {
        String[] result = null;
        try {
            // Returns the entry names directly under Customize/template; each name fits the
            // template argument of the loaders here. Stays null on IOException.
            result = assets.list("Customize/template");
        } catch (IOException e) {
        }
        return result;
    }
    
    //加载输出轮廓
    public Bitmap loadOutputOutline(String template, String layoutId) {
        return loadBitmap("Customize/template/" + template + "/" + layoutId + "_output_outline.png");
    }
    
    //读预览框的位置
    public String readPreviewPosition(String template, String layoutId) {
        return readText("Customize/template/" + template + "/" + layoutId + "_preview_position.json");
    }

    //读位置
    public String readPosition(String template, String layoutId) {
        return readText("Customize/template/" + template + "/" + layoutId + "_position.json");
    }
}
