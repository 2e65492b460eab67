/*
 * Shows one custom-layout toast at a time, centred on screen. Each show call cancels the toast
 * held in the static field before creating a new one, so a new message replaces the one on screen
 * rather than queuing behind it. A null context falls back to the application's base context.
 */
package cn.cylaria.dg.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;

public class ToastUtil {
	private ToastUtil(){}
	
	private static Toast toast = null;
	
	public static void cancelToast(){
		if(toast!=null)
			toast.cancel();
	}
	
	public static void showToast(Context context,int resId){
		cancelToast();
		// The fallback must run before getString, which needs a non-null context; the String
		// overload then cancels again, which has no further effect.
		if(context==null){
			context = WgcApp.getInstance().getBaseContext();
		}
		ToastUtil.showToast(context, context.getString(resId));
	}
	
	public static void showToast(Context context, String text){
		cancelToast();
		if(context==null){
			context = WgcApp.getInstance().getBaseContext();
		}
		// The field is overwritten on every show, so cancelToast can reach only the latest toast.
		toast = new Toast(context);
		View mView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		TextView textView = (TextView) mView.findViewById(R.id.toast_text);
		textView.setText(text);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(mView);
		toast.show();
	}
	
	public static void show(Context context, String text) {
		showToast(context, text);
	}
	
	public static void showLongToast(Context context, int resId){
		cancelToast();
		if(context==null){
			context = WgcApp.getInstance().getBaseContext();
		}
		toast = new Toast(context);
		View mView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		TextView textView = (TextView) mView.findViewById(R.id.toast_text);
		// setText with a resource id resolves the string itself, unlike showToast(int), which
		// resolves it through getString first.
		textView.setText(resId);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(mView);
		toast.show();
	}
	
}
