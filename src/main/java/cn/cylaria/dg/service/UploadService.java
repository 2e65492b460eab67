/*
 * Background service that uploads the image files of an order one after another. AddOrderReceiver
 * sets orderId, uploadData and accessToken, then calls startUpload2, which starts a thread running
 * doUpload2. doUpload2 copies uploadData into uploadQueue and passes each item to uploadImage.
 * uploadImage posts the item as a multipart request, broadcasts progress and results through
 * broadcastStatus, and calls itself for the next item. The uploading flag prevents a second thread
 * from starting, and statusMap keeps one UploadStatus per known order id, which the binder reports
 * on.
 */
package cn.cylaria.dg.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.OrderProductUpload;
import cn.cylaria.dg.api.javabeans.UploadImageRequest;
import cn.cylaria.dg.util.ProgressMultipartEntity;

import com.lorsatro.diy.model.Order;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.util.Md5FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadService extends Service
{
	/**
	 * Detail of one file's upload within an UploadStatus.
	 */
	public static class UploadStatusDetail implements java.io.Serializable
	{
	}

	static final String TAG = UploadService.class.getSimpleName();
	private Queue<Order> orderQueue;
	/**
	 * Items of the current order still waiting; uploadImage polls the next one after each success
	 * or skip.
	 */
	private Queue<OrderProductUpload> uploadQueue;
	/**
	 * One status per order id; a later put for the same id replaces the earlier status.
	 */
	HashMap<Integer, UploadStatus> statusMap;
	/**
	 * True from startUpload2 until uploadImage reaches an empty queue or a failure.
	 */
	boolean uploading;
	String accessToken;
	long totalLength;//单个文件上传的总长度
	int orderId = 0;//当前正在上传的订单
	/**
	 * Attempts made for the current item beyond the first; it reaches 2 before failure is
	 * reported.
	 */
	int retryCount = 0;
	ArrayList<OrderProductUpload> uploadData;
	private File thumbnailFile;
	private File printFile;
	private NotificationManager notificationManager;
	private BroadcastReceiver addOrderReceiver = new AddOrderReceiver(this);
	private BroadcastReceiver startUploadReceiver = new StartUploadReceiver(this);
	private UploadServiceStub binder = new UploadServiceImpl(this);


	/**
	 * Broadcasts an order's status; done is true after each file that finished or was already
	 * uploaded, and false for progress and for the final failure.
	 */
	final void broadcastStatus(int orderId, boolean done, UploadStatus status)
	{
		Intent intent = new Intent();
		intent.setAction("com.lorsatro.diy.international.wgc.upload_status");
		intent.putExtra("orderId", orderId);
		intent.putExtra("success", done);
		intent.putExtra("status", status);
		sendBroadcast(intent);
	}


	/**
	 * Uploads one item and then recurses on the next queued item, so a whole order is processed on
	 * the caller's thread. A null item means the queue is empty and ends the run.
	 */
	private void uploadImage(OrderProductUpload mUploadData, UploadStatus status)
	{
		Log.i("sonzer", TAG + "->upLoadImage(),status:" + status.status);
		if (mUploadData != null)
		{
			Log.i("sonzer", TAG + "->mUploadData.isUpload():" + mUploadData.isUpload());
			// Items already marked uploaded count as successes without a request. The broadcast is
			// sent only after the recursive call returns, that is, after the rest of the queue.
			if (mUploadData.isUpload())
			{
				UploadStatus mStatus = statusMap.get(this.orderId);
				mStatus.successCount++;
				uploadImage(uploadQueue.poll(), status);
				broadcastStatus(this.orderId, true, statusMap.get(orderId));
			}
			else
			{
				// A FAILED status means this call is a retry from below, so the counter is kept;
				// any other status starts a fresh item at zero retries.
				if (status.status != UploadState.FAILED)
				{
					retryCount = 0;
				}
				status.progress = 0;
				status.status = UploadState.UPLOADING;
				broadcastStatus(this.orderId, false, status);
				// 初始化
				thumbnailFile = null;
				printFile = null;
				UploadImageRequest up = new UploadImageRequest();
				up.setMethodName("m=diy&a=upload_image2&source=wgc_android&");
				up.setItem_id(mUploadData.getItem_id());
				up.setAccess_token(accessToken);
				// If hashing throws, the request is still sent, but without the checksums not yet
				// computed.
				try
				{
					thumbnailFile = new File(mUploadData.getThumbnail());
					printFile = new File(mUploadData.getImgUrl());
					up.setThumbnail_md5(Md5FileUtil.md5Of(thumbnailFile));
					up.setPrint_md5(Md5FileUtil.md5Of(printFile));
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}

				HttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost(up.toUrl());
				client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5 * 60 * 1000);
				// The listener reports bytes written for this request against totalLength, which
				// is set below before execute.
				ProgressMultipartEntity entity = new ProgressMultipartEntity(new UploadProgressListener(this, status));
				boolean hasError = false;
				try
				{
					entity.addPart("thumbnail", new FileBody(thumbnailFile));
					entity.addPart("print", new FileBody(printFile));
					post.addHeader("imei", AppPreferences.peekInstance().getDeviceId());
					post.addHeader("vercode", AppPreferences.peekInstance().getVersionCode());
					try
					{
						post.addHeader("model", URLEncoder.encode(Build.MODEL + "", "UTF-8"));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					totalLength = entity.getContentLength();
					post.addHeader("resolution", AppPreferences.peekInstance().getResolution());
					post.addHeader("release", AppPreferences.peekInstance().getOsVersion());
					post.addHeader("networktype", AppPreferences.peekInstance().getDeviceInfo());
					post.addHeader("operatorname", AppPreferences.peekInstance().getOperatorName());
					post.addHeader("time", AppPreferences.peekInstance().getRunAppTime() + "");
					post.addHeader("sex", AppPreferences.peekInstance().getUserSex() + "");
					try
					{
						post.addHeader("brand", URLEncoder.encode(Build.BRAND + "", "UTF-8"));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					post.addHeader("channel", AppPreferences.peekInstance().getChannel());
					if (AppPreferences.peekInstance().getUserId2() != null)
					{
						post.addHeader("userid", AppPreferences.peekInstance().getUserId2());
					}
					post.addHeader("source", "wgc_android");

					post.setEntity(entity);
					Log.i("sonzer", TAG + "->" + "====开始上传======");
					Log.i("sonzer", TAG + "->" + thumbnailFile.getAbsolutePath());
					Log.i("sonzer", TAG + "->" + printFile.getAbsolutePath());
					HttpResponse response = client.execute(post);
					String jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
					Log.i("sonzer", TAG + "->" + "得到json：" + jsonStr);
					JSONObject jo = new JSONObject(jsonStr);
					// Only a JSON reply whose msg field is exactly success counts; any other msg,
					// a non-JSON body or a missing msg leads to the error path.
					if ("success".equals(jo.getString("msg")))
					{
						statusMap.get(orderId).successCount++;// 上传或上传成功成功
						broadcastStatus(this.orderId, true, statusMap.get(orderId));
						// 更新上传状态
						CartManager.saveUpload(mUploadData.getFileUrl(), jsonStr);

						// 继续下一次上传
						uploadImage(uploadQueue.poll(), statusMap.get(orderId));
					}
					else
					{// 上传成功失败
						hasError = true;
					}
				}
				catch (Exception e)
				{
					Log.w("sonzer", TAG + "->" + "有异常1:" + e.toString());
					hasError = true;
				}
				finally
				{
					Log.i("sonzer", TAG + "->" + "upLoadImage　finally");
					// Runs on success and failure alike, releasing the entity and shutting down
					// this request's client.
					try
					{
						entity.consumeContent();
					}
					catch (UnsupportedOperationException e)
					{
						Log.w("sonzer", TAG + "->" + "有异常2:" + e.toString());
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
						Log.w("sonzer", TAG + "->" + "有异常3:" + e.toString());
					}
					client.getConnectionManager().shutdown();
				}
				if (hasError)
				{

					// 如果上传失败
					uploading = false;

					// For one failing item, the first attempt at retryCount 0 retries with 1, the
					// second retries with 2, and the third reaches default. That makes three
					// attempts in all before the order is marked FAILED, and the items still
					// queued are not sent.
					switch (retryCount)
					{
					case 0:// 不管开始是否成功or失败
					case 1:
						Log.i("sonzer", TAG + "-->" + "重试上传");
						retryCount++;
						// Marking the status FAILED makes the recursive call keep retryCount
						// instead of resetting it.
						status.status = UploadState.FAILED;
						uploadImage(mUploadData, status);
						break;

					default:
						Log.i("sonzer", TAG + "-->" + "告知上传失败");
						statusMap.get(orderId).status = UploadState.FAILED;//如果重试3次均失败，最终只发送一次失败广播
						broadcastStatus(this.orderId, false, statusMap.get(this.orderId));
						break;
					}

				}
			}
		}
		else
		{
			// Reached when poll returned null, meaning every queued item was handled; clearing the
			// flag lets startUpload2 run again.
			uploading = false;
			Log.i("sonzer", TAG + "->" + "mIsUploading=false");
		}
	}


	/**
	 * Records each order in orderQueue and gives it a fresh UploadStatus in statusMap. An empty
	 * list does nothing, and no upload is started here.
	 */
	final void enqueueOrders(ArrayList<Order> orders)
	{
		Log.i("sonzer", TAG + "->start()");
		if (!orders.isEmpty())
		{
			for (Order order : orders)
			{
				Log.i("sonzer", TAG + "->order:" + order.toString());
				orderQueue.offer(order);

				UploadStatus status = new UploadStatus();
				status.orderId = order.mOrderId;
				statusMap.put(status.orderId, status);
			}
		}
	}


	/**
	 * Does nothing while an upload is running. Otherwise it sets the flag first, so a second call
	 * made before the thread runs is also ignored, and then starts the upload thread.
	 */
	final void startUpload2()
	{
		Log.i("sonzer", TAG + "->startUpload()");
		if (!uploading)
		{
			uploading = true;
			uploadQueue.clear();
			new Thread(new UploadRunnable(this)).start();
		}
	}


	/**
	 * Runs on the upload thread and needs orderId, uploadData and a statusMap entry for orderId,
	 * all set by AddOrderReceiver. An empty uploadData makes uploadImage receive null and finish
	 * at once.
	 */
	final void doUpload2()
	{
		Log.i("sonzer", TAG + "->doUpload()");
		UploadStatus status = statusMap.get(orderId);
		uploadQueue.clear();
		for (int i = 0; i < uploadData.size(); i++)
		{
			uploadQueue.offer(uploadData.get(i));
		}
		uploadImage(uploadQueue.poll(), status);
	}


	@Override
	public IBinder onBind(Intent intent)
	{
		Log.i("sonzer", TAG + "->onBind()");
		return binder;
	}


	@Override
	public void onCreate()
	{
		super.onCreate();

		Log.i("sonzer", TAG + "->onCreate()");
		// The queues and the map are created before the receivers are registered, because those
		// receivers use them as soon as a broadcast arrives.
		orderQueue = new LinkedList<Order>();
		uploadQueue = new LinkedList<OrderProductUpload>();
		statusMap = new HashMap<Integer, UploadStatus>();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		registerReceiver(addOrderReceiver, new IntentFilter("com.lorsatro.diy.international.intent.upload_order"));
		registerReceiver(startUploadReceiver, new IntentFilter("com.lorsatro.diy.international.intent.start_upload_order"));

		uploading = false;
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		uploading = false;
		Log.i("sonzer", TAG + "->onDestroy()");
		unregisterReceiver(addOrderReceiver);
		unregisterReceiver(startUploadReceiver);
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.i("sonzer", TAG + "->onStartCommand(),startId:" + startId);
		// START_STICKY asks the system to recreate the service if its process is killed, so
		// onCreate registers the receivers again.
		return START_STICKY;
	}
}
