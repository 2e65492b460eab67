/*
 * Shows a themed progress dialog from dialog_progress2 holding a circular progress bar, a title
 * text and a message line. setProgress drives the bar on a 0 to 100 scale, setTitle is redirected
 * to the layout's own title text, and setProgressDetail fills and reveals the message with
 * coloured free and needed sizes. Only the single-Context constructor inflates the layout, so the
 * other constructors leave these views null.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

import com.lorsatro.diy.components.widget.CircleProgressBar;

public class ProgressDialog2 extends Dialog implements android.view.View.OnClickListener {
    private ProgressDialogListener listener;
    private View rootView;
    private TextView titleText;
    private CircleProgressBar progressBar;
    private TextView messageText;

    public ProgressDialog2(Context context) {
        super(context, R.style.dialog);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_progress2, null);
        progressBar = (CircleProgressBar) rootView.findViewById(R.id.dialog_progressbar);
        titleText = (TextView) rootView.findViewById(R.id.dialog_show_content);
        messageText = (TextView) rootView.findViewById(R.id.message_content);

        getWindow().setContentView(rootView);
    }
    
    public ProgressDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ProgressDialog2(Context context, int theme) {
        super(context, theme);
    }

    public void setProgress(int percent) {
        // The maximum is reset to 100 on every call, so percent is read directly as a percentage,
        // e.g. 45 means 45 of 100.
        progressBar.setMaxProgress(100);
        progressBar.setProgress(percent);
    }
    
    public void setProgressDetail(int MbFree, int MbNeed, Context context) {
        // Only free sizes above 1 produce text; at 1 or below the message keeps whatever it showed
        // before, including its visibility.
        if (MbFree > 1) {
            // The sentence alternates grey (#8a8a8a) label strings with red (#ff4338) values:
            // message1, then MbFree and the size unit, then message2, MbNeed and message3.
            messageText.setText(Html.fromHtml(
                "<font color=#8a8a8a>" + context.getString(R.string.download_progress_message1) + "</font> <font color=#ff4338>" + MbFree + "</font>" + "<font color=#ff4338>" + context.getString(R.string.app_progress_size) + "</font>" + "<font color=#8a8a8a>" + context.getString(R.string.download_progress_message2) + "</font>" + "<font color=#ff4338>" + MbNeed + "</font><font color=#8a8a8a>" + context.getString(R.string.download_progress_message3) + "</font>"
            ));
            messageText.setVisibility(View.VISIBLE);
        }
    }
    
    public void onClick(View v) {
        if (listener != null) {
            listener.onClicked(v);
        }
    }
    
    /**
     * Overridden so titles go into the layout's title text rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }
    
    @Override
    public void setTitle(int titleId) {
        titleText.setText(titleId);
    }

}
