/*
 * Collects unrelated app helpers: compositing a picture onto a fixed-size canvas under an optional
 * overlay drawable, decimal scaling, dp conversion, MD5 and random name generation, clipboard
 * copy, and launching activities for customer service, mail and a WeChat link. Helpers that take
 * no context use the WgcApp instance, and launch failures for mail and links are reported with a
 * short toast.
 */
package com.lorsatro.diy.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.ClientServiceActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

public class MiscUtil {

	/**
	 * Draws onto a 1080x1920 canvas: the picture is scaled to 830 px wide (a 125 px margin on each
	 * side) keeping its aspect ratio, bottom-aligned at y 1118 when shorter than that and
	 * otherwise placed at the top; the shell is then drawn over the whole canvas.
	 */
	public static Bitmap renderPosterImage(Bitmap pic, Drawable shell, int bgColor) {
		Bitmap background = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(background);
		canvas.drawColor(bgColor);

		Rect rect1 = new Rect(0, 0, pic.getWidth(), pic.getHeight());
		Paint p = new Paint();
		p.setAntiAlias(true);
		int w = 1080 - 2 * 125;
		// Integer arithmetic: a 1000x800 picture gives 800*830/1000 = 664, so t is 1118-664 = 454.
		int h = Math.round(pic.getHeight() * w / pic.getWidth());
		int t = (h < 1118) ? (1118 - h) : 0;
		Rect rect2 = new Rect(125, t, 125 + w, t + h);
		canvas.drawBitmap(pic, rect1, rect2, p);

		if (shell != null) {
			shell.setBounds(0, 0, 1080, 1920);
			shell.draw(canvas);
		}

		return background;
	}

	/**
	 * Same layout at 640x640: the picture is drawn into x 15 to 330 with its height computed for a
	 * 320 px width and bottom-aligned at y 440 when shorter, so a 320x400 picture gives h 400 and
	 * t 40.
	 */
	public static Bitmap renderSquareImage(Bitmap pic, Drawable shell, int bgColor) {
		Bitmap bitmap = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(bgColor);

		Rect rect1 = new Rect(0, 0, pic.getWidth(), pic.getHeight());
		Paint p = new Paint();
		p.setAntiAlias(true);
		int h = Math.round(pic.getHeight() * 320 / pic.getWidth());
		int t = (h < 440) ? (440 - h) : 0;
		Rect rect2 = new Rect(15, t, 330, t + h);
		canvas.drawBitmap(pic, rect1, rect2, p);

		if (shell != null) {
			shell.setBounds(0, 0, 640, 640);
			shell.draw(canvas);
		}

		return bitmap;
	}

	public static double scaleAndRound(double origin, int scale) {
		// Multiplies through BigDecimal and rounds half up to two decimals, so origin 0.12345 with
		// scale 10 gives 1.2345 and then 1.23.
		return DecimalUtil.round(DecimalUtil.multiply2(origin, scale), 2);
	}

	public static int dpToPixels(float dpValue) {
		Context context = WgcApp.getInstance();
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
		// gives 27.5 + 0.5, which is 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public static String md5Hex(String msg) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input hashes according to
			// that charset.
			byte[] b = md.digest(msg.getBytes());
			// BigInteger with signum 1 reads the digest as unsigned but drops leading zeros, so
			// the loop pads the result back to 32 hex characters.
			String bs = new BigInteger(1, b).toString(16);
			while (bs.length() < 32) {
				bs = "0" + bs;
			}
			return bs;
		} catch (NoSuchAlgorithmException e) {

			// Returns null only if the MD5 algorithm is unavailable.
			return null;
		}
	}

	public static String randomAlphanumeric(int len) {
		Random random = new Random();
		String seed = "abcdefghijklmnopqrstuvwxyz0123456789";
		StringBuffer sf = new StringBuffer();
		for (int i = 0; i < len; i++) {
			// Each character is drawn uniformly from 26 lowercase letters and 10 digits, using a
			// new Random on every call.
			sf.append(seed.charAt(random.nextInt(seed.length())));
		}
		return sf.toString();
	}

	public static String generateRandomName() {
		// Hashes 10 random characters plus the current time in milliseconds into a 32-character
		// hex name.
		return MiscUtil.md5Hex(randomAlphanumeric(10) + System.currentTimeMillis());
	}

	public static void openClientService(Context context) {
		Intent intent = new Intent(context, ClientServiceActivity.class);
		// NEW_TASK lets the activity start even when the context is not an activity, such as the
		// application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void copyToClipboard(String text) {
		try {
			ClipboardManager clipboard = (ClipboardManager) WgcApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
			// The text serves as both the clip label and its content; failures are only logged.
			clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
		} catch (Exception ex) {
			Log.e("Util", ex.toString(), ex);
		}
	}

	public static void sendMailTo(Context context, String mailto) {
		try {
			Uri uri = Uri.parse(mailto);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
			// With more than one handler, a chooser titled by R.string.open_by is shown; otherwise
			// the intent starts directly, and if there is no handler startActivity throws and the
			// toast appears.
			if (infoList.size() > 1) {
				Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.open_by));
				context.startActivity(chooserIntent);
			} else {
				context.startActivity(intent);
			}
		} catch (Exception e) {
			Toast.makeText(context, context.getString(R.string.open_failed), Toast.LENGTH_SHORT).show();
		}
	}

	public static void openWeChatLink(Context context, String link) {
		try {
			Uri uri = Uri.parse(link);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Restricting the intent to this package makes startActivity throw when the app is not
			// installed, which leads to the failure toast.
			intent.setPackage("com.tencent.mm");
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, context.getString(R.string.open_failed), Toast.LENGTH_SHORT).show();
		}
	}
}
