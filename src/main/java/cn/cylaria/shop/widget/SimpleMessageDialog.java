/*
 * Shows message text in a Dialog styled R.style.LoadingDialog, using the same layout as
 * MessageDialog. Its only constructor always inflates, so messageView is set whenever setMessage
 * can be called.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

public class SimpleMessageDialog extends Dialog
{
    private TextView messageView;
    private View contentView;

    public SimpleMessageDialog(final Context context)
    {
        super(context, R.style.LoadingDialog);

        contentView = LayoutInflater.from(context).inflate(R.layout.shop_dialog, null);
        messageView = (TextView) contentView.findViewById(R.id.shop_dialog_message);
        this.setContentView(contentView);
    }

    public void setMessage(final int resId)
    {
        messageView.setText(resId);
    }

    public void setMessage(final String message)
    {
        messageView.setText(message);
    }
}
