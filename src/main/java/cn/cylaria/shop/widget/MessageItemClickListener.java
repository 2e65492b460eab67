/*
 * Toggles a MessageItemView's selection on each tap: it flips the view's editMode, copies it into
 * the message's selected flag, redraws the icon, and posts a what=100 Message carrying the message
 * to the view's Handler when one is set.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;

class MessageItemClickListener implements View.OnClickListener
{
    final MessageItemView item;

    MessageItemClickListener(final MessageItemView item)
    {
        this.item = item;
    }

    @Override
    public void onClick(final View v)
    {
        item.editMode = (!(item.editMode));
        item.message.setSlected(item.editMode);

        if (item.showRemove)
        {
            if (item.editMode)
            {
                item.checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_check_selector);
            }
            else
            {
                item.checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_uncheck);
            }
        }
        else
        {
            // Outside remove mode the icon always becomes the read drawable, whatever editMode now
            // is.
            item.checkIcon.setBackgroundResource(R.drawable.shop_message_center_item_read);
        }

        if (item.handler != null)
        {
            item.handler.sendMessage(item.handler.obtainMessage(100, item.message));
        }
    }
}
