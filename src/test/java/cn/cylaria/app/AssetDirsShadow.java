package cn.cylaria.app;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric lists every file below an asset folder ("t01/x.png"); Android lists the folder's own
 * entries ("t01"), which is what the designer's template list reads. Named in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class AssetDirsShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
        return all == null ? null : Arrays.stream(all).map(n -> n.split("/")[0]).distinct().toArray(String[]::new);
    }
}
