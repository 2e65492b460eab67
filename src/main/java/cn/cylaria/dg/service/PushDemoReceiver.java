/*
 * 继承自 BroadcastReceiver 的个推回调：按 extras 中的整数 action 分派。10001 透传消息先回执 90001，再把 payload 解析为带 type 与
 * data 的 JSON，由 showNotification 生成通知；10002 保存 ClientID；10007 把在线状态存为推送状态 1 或 0。showNotification 中
 * type 1 打开消息里的 url，type 3 保存新版本信息并在当前 Activity 弹出更新对话框。无法打开的点击目标都会退回 MainActivity。
 */
package cn.cylaria.dg.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.LatestClientData;
import cn.cylaria.dg.util.DateUtils;
import cn.cylaria.dg.util.UpdateChecker;

import com.igexin.sdk.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承自 BroadcastReceiver，用于接收个推消息与状态
 */
public class PushDemoReceiver extends BroadcastReceiver {

	/**
	 * 固定的通知 ID：每条新推送都会替换上一条仍在显示的推送通知，不会叠加。
	 */
	private static int notificationId = 1012;

	/**
	 * data 必须是含 title 与 message 的 JSON，缺少任一键会抛出 JSONException 交给调用方的 catch；通知使用自定义布局
	 * push_notify，点击后自动清除。
	 */
	private void showNotification(Context context, String data, int type, String taskid, String messageid) throws JSONException {
		JSONObject jsonObject = new JSONObject(data);
		String title = jsonObject.getString("title");
		String message = jsonObject.getString("message");
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = title;
		notification.when = System.currentTimeMillis();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.push_notify);
		remoteViews.setTextViewText(R.id.notifyTitle, title);
		remoteViews.setTextViewText(R.id.notifyInfo, message);
		notification.contentView = remoteViews;
		Intent intent = null;
		// type 1 只把 url 设为 Intent 的 data，不指定目标组件，由系统按 URI 寻找能处理它的 Activity。
		if (type == 1) {
			intent = new Intent();
			intent.setData(Uri.parse(jsonObject.getString("url")));
		} else if (type == 3) {
			jsonObject.getString("download_url");
			jsonObject.getString("version_code");
			// type 3 把推送中的版本信息存为最新客户端数据，BackReceiver 之后会用其中的 apk_size_long 比对已下载文件；此分支不给 intent
			// 赋值，所以点击通知总是打开 MainActivity。
			LatestClientData latestClientData = new LatestClientData();
			latestClientData.setDownload_url(jsonObject.getString("download_url"));
			latestClientData.setVersion_code(jsonObject.getInt("version_code"));
			latestClientData.setUpdesc_text(jsonObject.getString("updesc_text"));
			latestClientData.setVersion_name(jsonObject.getString("version_name"));
			latestClientData.setApk_size_long(jsonObject.getString("apk_size_long"));

			AppPreferences.getInstanceFromApp().saveLatestClient(latestClientData, true);
			Activity activity = WgcApp.getInstance().getCurrentActivity();
			UpdateChecker updateChecker = new UpdateChecker(activity, activity);
			updateChecker.showUpdateDialog(latestClientData);
		}

		// Fall back to the main screen when no activity handles the pushed intent
		if (intent == null || context.getPackageManager().resolveActivity(intent, 0) == null) {
			intent = new Intent(context, MainActivity.class);
		}
		// 当前时间戳既写入 extra，也作为下一行 PendingIntent 的 requestCode。不同时间生成的 PendingIntent
		// 彼此不同，FLAG_UPDATE_CURRENT 只会更新同一 requestCode 的那一个。
		intent.putExtra("id", Integer.parseInt(DateUtils.getCurrentTimeStamp()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra("id", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 通知准备完毕后向个推回执 90002，与收到消息时的 90001 区分；若前面的解析抛出异常，就不会发送这条回执。
		PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90002);
		notification.setLatestEventInfo(context, title, message, pendingIntent);
		notificationManager.notify(notificationId, notification);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			// 没有 extras 时 bundle 为 null，这里抛出的异常被最外层 catch 捕获，接收器随即返回。
			switch (bundle.getInt("action")) {
			case 10001: {
				// 获取透传数据
				byte[] payload = bundle.getByteArray("payload");
				String taskid = bundle.getString("taskid");
				String messageid = bundle.getString("messageid");

				// 发送上行消息到个推服务器
				PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

				// payload 按平台默认字符集解码；外层 JSON 缺少 type 或 data 时只打印异常，已经发出的 90001 回执不受影响。
				if (payload != null) {
					String data = new String(payload);
					try {
						JSONObject jsonObject = new JSONObject(data);
						int type = jsonObject.getInt("type");
						String info = jsonObject.getString("data");
						if (info != null) {
							try {
								showNotification(context, info, type, taskid, messageid);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				break;
			}
			case 10002: {
				// 获取ClientID(CID)
				String cid = bundle.getString("clientid");
				// 保存个推下发的 ClientID，供应用其他部分读取。
				AppPreferences.getInstanceFromApp().setClientId(cid);
				break;
			}
			case 10006:
				bundle.getString("appid");
				bundle.getString("taskid");
				bundle.getString("actionid");
				bundle.getString("result");
				bundle.getLong("timestamp");
				break;
			case 10007:
				// 获取在线状态
				boolean online = bundle.getBoolean("onlineState");
				// 在线时把推送状态存为 1，离线时存为 0。
				if (online) {
					AppPreferences.getInstanceFromApp().setPushStatus(1);
				} else {
					AppPreferences.getInstanceFromApp().setPushStatus(0);
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
