/*
 * Shows one line of message text in a Dialog styled R.style.Dialog, set through either setMessage
 * overload.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

public class MessageDialog extends Dialog
{
    private TextView messageView;
    private View contentView;

    public MessageDialog(final Context context)
    {
        super(context, R.style.Dialog);

        contentView = LayoutInflater.from(context).inflate(R.layout.shop_dialog, null);
        messageView = (TextView) contentView.findViewById(R.id.shop_dialog_message);
        this.setContentView(contentView);
    }

    /**
     * This and the three-argument constructor skip inflation and leave messageView null, so
     * setMessage needs the single-argument constructor.
     */
    public MessageDialog(final Context context, final int theme)
    {
        super(context, theme);
    }

    public MessageDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    /**
     * Can be called before or after show, since it only changes the existing text view.
     */
    public void setMessage(final int resId)
    {
        messageView.setText(resId);
    }

    public void setMessage(final String message)
    {
        messageView.setText(message);
    }
}
