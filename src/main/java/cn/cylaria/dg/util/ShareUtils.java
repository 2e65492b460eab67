/*
 * Configures and shows a OnekeyShare dialog, and signs out of share platforms. showShare and
 * showShareSilent fill the same fields and fall back to string resources when the link or text is
 * null or empty. They differ in three ways: showShareSilent appends the link to the text, takes
 * the silent flag from its caller, and uses a different toast callback. logoutShareAccounts
 * removes the account of every platform that reports itself valid.
 */
package cn.cylaria.dg.util;

import android.content.Context;

import cn.cylaria.app.R;
import cn.cylaria.dg.onekeyshare.OnekeyShare;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class ShareUtils {
    public static void logoutShareAccounts(Context context) {
            try {
                // Any exception is printed and swallowed; platforms after the one that threw are
                // not processed.
                Platform[] platforms = ShareSDK.getPlatformList(context);
                for (Platform p : platforms) {
                    if (p.isValid()) {
                        p.removeAccount();
                    }
                }
            } catch (Exception ex) {            	
                ex.printStackTrace();
            }
    
    }

	public static void showShare(String platformname,
			Context context, String imgurl, String weibourl,
			String title) {
			OnekeyShare oks = new OnekeyShare();
			// imgurl ends up as the title URL, the URL and the site URL.
			if(imgurl == null || "".equals(imgurl)){
				imgurl = context
						.getString(R.string.defaulturl);
			}
			oks.setTitleUrl(imgurl);
			if(weibourl == null || "".equals(weibourl)){
				weibourl = context
						.getString(R.string.defaultsharetitle);
			}
			oks.setText(weibourl);
			if(title!= null && !"".equals(title) && (
					title.contains(".png") || 
					title.contains(".jpg")) && 
					(title.contains("http://") || title.contains("https://"))){
				oks.setImageUrl(title);
			}
			// weibourl serves as both the text and the title.
			oks.setTitle(weibourl);
			oks.setUrl(imgurl);
			oks.setSiteUrl(imgurl);
			oks.setComment(context. getString(R.string.app_name));
			oks.setSite(context. getString(R.string.app_name));
			// This variant always shares silently.
			oks.setSilent(true);
			oks.setCallback(new ShareResultToastAlt(context));
			oks.setVenueName(context. getString(R.string.app_name));
			// A null platformname leaves the platform unset.
			if(platformname!=null){
				oks.setPlatform(platformname);
			}
			oks.show(context);
	}

	public static void showShareSilent(boolean silent, String platformname,
			Context context, String imgurl, String weibourl,
			String title) {
			OnekeyShare oks = new OnekeyShare();
			if(imgurl == null || "".equals(imgurl)){
				imgurl = context
						.getString(R.string.defaulturl);
			}
			oks.setTitleUrl(imgurl);
			if(weibourl == null || "".equals(weibourl)){
				weibourl = context
						.getString(R.string.defaultsharetitle);
			}
			// Example: text "Hello" and link L give "Hello\nL ".
			oks.setText(weibourl+"\n"+imgurl.toString()+
					" ");
			if(title!= null && !"".equals(title) && (
					title.contains(".png") || 
					title.contains(".jpg")) && 
					(title.contains("http://") || title.contains("https://"))){
				oks.setImageUrl(title);
			}
			oks.setTitle(weibourl);
			oks.setUrl(imgurl);
			oks.setSiteUrl(imgurl);
			oks.setComment(context. getString(R.string.app_name));
			oks.setSite(context. getString(R.string.app_name));
			oks.setSilent(silent);
			oks.setCallback(new ShareResultToast(context));
			oks.setVenueName(context. getString(R.string.app_name));
			if(platformname!=null){
				oks.setPlatform(platformname);
			}
			oks.show(context);
	}
}
