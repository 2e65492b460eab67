/*
 * Shows a progress spinner with a message line in a Dialog styled R.style.LoadingDialog, and sends
 * setTitle into that message line instead of the window title. Only the single-argument
 * constructor inflates the content and finds the views.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cylaria.app.R;

public class LoadingDialog extends Dialog implements View.OnClickListener
{
    private View contentView;
    ProgressBar progressBar;
    TextView messageView;
    private ViewClickCallback clickListener;

    public LoadingDialog(final Context context)
    {
        super(context, R.style.LoadingDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.shop_common_loading_dialog, null);
        progressBar = (ProgressBar) contentView.findViewById(R.id.common_dialog_loading_progress_bar);
        messageView = (TextView) contentView.findViewById(R.id.common_dialog_loading_message);
        getWindow().setContentView(contentView);
    }

    /**
     * This and the three-argument constructor leave progressBar and messageView null, so setTitle
     * then throws a NullPointerException.
     */
    public LoadingDialog(final Context context, final int theme)
    {
        super(context, theme);
    }

    public LoadingDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(final View v)
    {
        // The click is forwarded only when a ViewClickCallback has been stored.
        if (this.clickListener != null)
        {
            this.clickListener.onClicked(v);
        }
    }

    /**
     * Both overloads take effect at once, even while showing, because they change text on an
     * existing view.
     */
    @Override
    public void setTitle(final int titleId)
    {
        messageView.setText(titleId);
    }

    @Override
    public void setTitle(final CharSequence title)
    {
        messageView.setText(title);
    }
}
