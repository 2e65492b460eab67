/*
 * Stand-in for ShareSDK's hook into its authorization page (outside sign-in service, not rebuilt
 * here): the stand-in shows no such page, so no adapter is ever created and these only let a
 * subclass compile.
 */
package cn.sharesdk.framework.authorize;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {

    public void onCreate() {
    }

    public Activity getActivity() {
        return null;
    }

    public TitleLayout getTitleLayout() {
        return null;
    }

    public void hideShareSDKLogo() {
    }

    public void disablePopUpAnimation() {
    }
}
