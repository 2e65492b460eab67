/*
 * Each setter stores one share field in a params map under a fixed key, and Platform.share
 * receives that map unchanged. show() either goes straight to the named platform or lists every
 * platform ShareSDK returns in a dialog. confirm() then attaches the callback and, unless silent,
 * asks the user to approve the text. After that, share() toasts the notification text and shares.
 * Fields are read only when the dialogs are clicked, so later setter calls still change what gets
 * shared.
 */
package cn.cylaria.dg.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * One-step share: collects what is shared, then shares it on the platform set, or first lets the
 * user pick one of the platforms ShareSDK offers. Unless silent, the text is shown for the user to
 * confirm first. The platform reports the outcome to the callback.
 */
public class OnekeyShare {

	/**
	 * Calling a setter again overwrites its key; fields never set are absent from the map.
	 */
	private final HashMap<String, Object> params = new HashMap<String, Object>();
	private String platform;
	private boolean silent;
	private PlatformActionListener callback;
	private String notificationText;

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setVenueName(String venueName) {
		params.put("venueName", venueName);
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** The icon is not used: the text is shown as a toast while the share is handed on. */
	public void setNotification(int icon, String text) {
		this.notificationText = text;
	}

	public void show(final Context context) {
		if (platform != null) {
			confirm(context, ShareSDK.getPlatform(context, platform));
			return;
		}
		final Platform[] platforms = ShareSDK.getPlatformList(context);
		String[] names = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			names[i] = platforms[i].getName();
		}
		new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the clicked row index, the same index in names and in platforms.
				confirm(context, platforms[which]);
			}
		}).show();
	}

	private void confirm(final Context context, final Platform p) {
		// Attached before the silent check, so the platform reports its outcome on both paths; a
		// null callback is passed on as is.
		p.setPlatformActionListener(callback);
		if (silent) {
			share(context, p);
			return;
		}
		// The message is the "text" value; if setText was never called, the dialog shows no
		// message.
		new AlertDialog.Builder(context).setTitle(p.getName()).setMessage((String) params.get("text"))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						share(context, p);
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A cancel is reported here because the platform never sees a share the
						// user declined.
						if (callback != null) {
							callback.onCancel(p, Platform.ACTION_SHARE);
						}
					}
				}).show();
	}

	private void share(Context context, Platform p) {
		// The toast is shown just before the share is handed to the platform, on both the silent
		// and the confirmed path.
		if (notificationText != null) {
			Toast.makeText(context, notificationText, Toast.LENGTH_SHORT).show();
		}
		p.share(params);
	}
}
