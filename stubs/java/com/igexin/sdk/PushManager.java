/*
 * Stand-in for the push service (outside push service, not rebuilt here; no push server is
 * reached). Started, it hands the app a client id and its online state, and later its messages,
 * as broadcasts with the action ACTION to the app's own package, in the extras the push receiver
 * reads ("action" 10002 with "clientid", 10007 with "onlineState", 10001 with "payload", "taskid"
 * and "messageid"). deliverMessage is how a test sends the app a message.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    public static final String ACTION = "com.igexin.sdk.action.MESSAGE";

    private static final PushManager instance = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private boolean running;
    private Tag[] tags;
    private int messageCount;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        running = true;
        send(context, new Intent(ACTION).putExtra("action", 10002).putExtra("clientid", clientId));
        send(context, new Intent(ACTION).putExtra("action", 10007).putExtra("onlineState", true));
    }

    public void stopService(Context context) {
        running = false;
        send(context, new Intent(ACTION).putExtra("action", 10007).putExtra("onlineState", false));
    }

    public int setTag(Context context, Tag[] tags) {
        this.tags = tags;
        return 0;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return running;
    }

    /** For tests: delivers a message (its payload text) to the app; false while the service is stopped. */
    public static boolean deliverMessage(Context context, String payload) {
        if (!instance.running) {
            return false;
        }
        int n = ++instance.messageCount;
        send(context, new Intent(ACTION).putExtra("action", 10001).putExtra("payload", payload.getBytes())
                .putExtra("taskid", "task" + n).putExtra("messageid", "message" + n));
        return true;
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
