/*
 * Stand-in for ShareSDK's hook into its authorization page (outside sign-in service, not rebuilt
 * here; the stand-in shows no such page): what a subclass may reach while the page is created.
 */
package cn.sharesdk.framework.authorize;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {

    private Activity activity;
    private TitleLayout titleLayout;
    private boolean logoHidden;
    private boolean popUpAnimation = true;

    public void onCreate() {
    }

    public Activity getActivity() {
        return activity;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public void hideShareSDKLogo() {
        logoHidden = true;
    }

    public void disablePopUpAnimation() {
        popUpAnimation = false;
    }
}
