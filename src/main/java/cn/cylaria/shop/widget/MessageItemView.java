/*
 * Renders one message-center row with a title and a status icon whose drawable depends on the mode
 * set by setShowRemove. In remove mode the icon shows whether the message is selected; otherwise
 * it shows read or unread from getState. Taps are handled by MessageItemClickListener, which reads
 * and writes the package-visible fields here.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.UserMessageResponse;

/**
 * 消息标题控件
 * 
 */
public class MessageItemView extends LinearLayout
{
    private Context context;
    UserMessageResponse message;
    boolean showRemove;
    /**
     * Flipped on each tap and kept apart from message.isSlected; if it is false while the message
     * is already selected, the first tap sets the flag to true and so leaves it unchanged, hence
     * setmEdit should match the message when one is bound.
     */
    boolean editMode;
    private TextView titleView;
    ImageView checkIcon;
    Handler handler;

    public MessageItemView(final Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(final Context context)
    {
        this.context = context;
        // Inflated with no parent, so the row gets its LayoutParams from addView: full width,
        // content height.
        View view = LayoutInflater.from(this.context).inflate(R.layout.shop_message_center_list_item, null);
        titleView = (TextView) view.findViewById(R.id.message_title_view);
        checkIcon = (ImageView) view.findViewById(R.id.message_merge_check_view);
        view.setOnClickListener(new MessageItemClickListener(this));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(final UserMessageResponse message)
    {
        this.message = message;
        titleView.setText(message.getTitle());

        // showRemove is read here, so setShowRemove must come before setMessage for the icon to
        // match the mode.
        if (this.showRemove)
        {
            if (message.isSlected())
            {
                checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_check_selector);
            }
            else
            {
                checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_uncheck);
            }
        }
        else
        {
            // State 0 selects the unread drawable; any other value selects read.
            if (message.getState() == 0)
            {
                checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_unread);
            }
            else
            {
                checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_read);
            }
        }
    }

    public void setHandler(final Handler handler)
    {
        this.handler = handler;
    }

    public void setShowRemove(final boolean showDelete)
    {
        this.showRemove = showDelete;
    }

    public void setmEdit(final boolean edit)
    {
        this.editMode = edit;
    }
}
