/*
 * Defines the navigation-bar contract as a LinearLayout whose getters all return null and whose
 * setters do nothing, so a subclass overrides only the slots its layout has.
 * setOnChildsClickListener is the one method with behaviour: it asks each getter for its view and
 * attaches the listener to every slot that is not null. A subclass that overrides the getters
 * therefore gets click wiring without writing it.
 */
package cn.cylaria.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseNavigationBar extends LinearLayout
{
    public BaseNavigationBar(final Context context)
    {
        super(context);
    }

    public BaseNavigationBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public BaseNavigationBar(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Returning null marks the slot as absent; setOnChildsClickListener skips absent slots instead
     * of failing.
     */
    public ImageView getLeftIcon()
    {
        return null;
    }

    public TextView getLeftText()
    {
        return null;
    }

    public ImageView getMiddleIcon()
    {
        return null;
    }

    public TextView getMiddleText()
    {
        return null;
    }

    public ImageView getRightIcon()
    {
        return null;
    }

    public TextView getRightText()
    {
        return null;
    }

    public void setLeftIcon(final int resId)
    {

    }

    public void setLeftIcon(final Drawable drawable)
    {

    }

    public void setLeftText(final int resId)
    {

    }

    public void setLeftText(final String title)
    {

    }

    public void setMiddleText(final int resId)
    {

    }

    public void setMiddleText(final String title)
    {

    }

    /**
     * Each getter is called twice, once for the check and once for the call, so a getter must
     * return the same view both times. The middle icon slot is not consulted here.
     */
    public void setOnChildsClickListener(final OnClickListener onClickListener)
    {
        if (getLeftIcon() != null)
        {
            getLeftIcon().setOnClickListener(onClickListener);
        }

        if (getMiddleText() != null)
        {
            getMiddleText().setOnClickListener(onClickListener);
        }

        if (getLeftText() != null)
        {
            getLeftText().setOnClickListener(onClickListener);
        }

        if (getRightText() != null)
        {
            getRightText().setOnClickListener(onClickListener);
        }

        if (getRightIcon() != null)
        {
            getRightIcon().setOnClickListener(onClickListener);
        }
    }

    public void setRightIcon(final int resId)
    {

    }

    public void setRightIcon(final Drawable drawable)
    {

    }

    public void setRightText(final int resId)
    {

    }

    public void setRightText(final String title)
    {

    }

    /**
     * Kept as a no-op; subclasses decide which view a title goes to.
     */
    @Deprecated
    public void setTitle(final int resId)
    {

    }

    @Deprecated
    public void setTitle(final String title)
    {

    }

    public void setTitleColor(final int color)
    {

    }
}
