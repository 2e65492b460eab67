/*
 * Shows a three-button sheet in a Dialog and sends every button tap to one OnButtonClickListener,
 * passing the tapped view so the receiver can tell the buttons apart by id. Only the
 * single-argument constructor inflates the sheet and wires the buttons; the other two build a bare
 * Dialog.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

public class ActionSheetDialog extends Dialog implements View.OnClickListener
{
    private View contentView;
    /**
     * The three buttons are package-visible and stay null when either of the other two
     * constructors is used.
     */
    TextView firstButton;
    TextView secondButton;
    TextView thirdButton;
    private OnButtonClickListener listener;

    public ActionSheetDialog(final Context context)
    {
        super(context, R.style.LoadingDialog);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.shop_action_sheet, null);
        firstButton = (TextView) contentView.findViewById(R.id.photo_button);
        secondButton = (TextView) contentView.findViewById(R.id.gallery_button);
        thirdButton = (TextView) contentView.findViewById(R.id.dialog_view_3);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        getWindow().setContentView(contentView);
    }

    public ActionSheetDialog(final Context context, final int theme)
    {
        super(context, theme);
    }

    public ActionSheetDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    public void setOnActionListener(final OnButtonClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(final View view)
    {
        // Taps that arrive before setOnActionListener, or after it was given null, are dropped.
        if (this.listener != null)
        {
            this.listener.onButtonClick(view);
        }
    }
}
