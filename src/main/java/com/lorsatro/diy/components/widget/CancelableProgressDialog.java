/*
 * Spinner progress dialog tied to an AsyncTask. When it is built cancelable, the back key opens a
 * confirmation dialog. Its positive button cancels the task, and its negative button only closes
 * the confirmation.
 */
package com.lorsatro.diy.components.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.KeyEvent;

import cn.cylaria.app.R;

/**
 * 可以取消的进度对话框
 * <p/>
 * 点击返回键会弹出一个确认框:确定取消动作还是继续任务
 */
public class CancelableProgressDialog extends ProgressDialog {
    /**
     * Read by CancelTaskClickListener; may be null, in which case confirming cancels nothing.
     */
    AsyncTask task;
    private Context context;
    /**
     * Defaults to false, so only the four-argument constructor can enable the back-key
     * confirmation.
     */
    private boolean cancelable = false;

    public CancelableProgressDialog(Context context, String message, AsyncTask task) {
        super(context);
        this.context = context;
        this.task = task;

        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(message);
    }

    public CancelableProgressDialog(Context context, String message, AsyncTask task, boolean cancelable) {
        super(context);
        this.context = context;
        this.task = task;
        this.cancelable = cancelable;

        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the progress dialog stays open while the
            // confirmation is shown.
            if (cancelable) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.title_confirm)
                        .setMessage(R.string.confirm_cancel_task)
                        .setPositiveButton(R.string.positive_confirm, new CancelTaskClickListener(this))
                        .setNegativeButton(R.string.negative_confirm, new DismissClickListener(this))
                        .show();

                return true;
            } else {
                // Returns false without calling super, so the default back handling in
                // super.onKeyDown is skipped.
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
