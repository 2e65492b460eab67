/*
 * Implements the BaseNavigationBar slots with one inflated title-bar layout: left icon, left text,
 * middle text, middle icon, right icon and right text. Getters hand back the inflated views, text
 * setters write straight into them, and icon setters both set the image and make the icon visible.
 * setTitle writes to the left text view, while setTitleColor colours the middle text.
 * getMiddleIcon still returns null, so only setMidIcon and setOnChildsClickListener reach the
 * middle icon.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;

public class TopNavigation extends BaseNavigationBar
{
    private LinearLayout root;
    private TextView middleText;
    private TextView titleText;
    private ImageView middleIcon;
    private ImageButton leftIcon;
    private ImageButton rightIcon;
    private TextView rightText;

    /**
     * Shows the icon as it is; setLeftIcon sets an image and shows it in one call.
     */
    public void showLeftIcon()
    {
        this.leftIcon.setVisibility(View.VISIBLE);
    }

    public void showRightIcon()
    {
        this.rightIcon.setVisibility(View.VISIBLE);
    }

    public TopNavigation(final Context context)
    {
        super(context);
        initViews(context);
    }

    public TopNavigation(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(final Context context)
    {
        // Inflating with this as root attaches the layout and returns this view, so root and the
        // plain findViewById calls search the same tree.
        root = (LinearLayout) inflate(context, R.layout.shop_view_nav_bar_title, this);
        middleText = (TextView) root.findViewById(R.id.nav_bar_title_middle_text);
        leftIcon = (ImageButton) root.findViewById(R.id.nav_bar_title_left_icon);
        rightIcon = (ImageButton) root.findViewById(R.id.nav_right_icon);
        rightText = (TextView) root.findViewById(R.id.nav_bar_title_right_text);
        titleText = (TextView) findViewById(R.id.nav_bar_title_left_text);
        middleIcon = (ImageView) findViewById(R.id.nav_bar_title_middle_icon);
    }

    @Override
    public ImageView getLeftIcon()
    {
        return leftIcon;
    }

    @Override
    public TextView getLeftText()
    {
        return titleText;
    }

    @Override
    public ImageView getMiddleIcon()
    {
        return null;
    }

    @Override
    public TextView getMiddleText()
    {
        return middleText;
    }

    @Override
    public ImageView getRightIcon()
    {
        return rightIcon;
    }

    @Override
    public TextView getRightText()
    {
        return rightText;
    }

    /**
     * Only the resource overload is overridden; setLeftIcon with a Drawable still does nothing, as
     * in BaseNavigationBar.
     */
    @Override
    public void setLeftIcon(final int resId)
    {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLeftText(final int resId)
    {
        // This is the view getLeftText returns and the one setTitle writes to.
        titleText.setText(resId);
    }

    @Override
    public void setLeftText(final String title)
    {
        titleText.setText(title);
    }

    @SuppressWarnings("deprecation")
    public void setMidIcon(Drawable drawable)
    {
        // Sets the drawable as the view's background, not its image, then shows it.
        middleIcon.setBackgroundDrawable(drawable);
        middleIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setMiddleText(int resId)
    {
        middleText.setText(resId);
    }

    @Override
    public void setMiddleText(String menuTitle)
    {
        middleText.setText(menuTitle);
    }

    @Override
    public void setOnChildsClickListener(OnClickListener onClickListener)
    {
        // Wires middle text, left icon, right icon and middle icon without null checks, unlike the
        // base version; the left and right text views get no listener here.
        middleText.setOnClickListener(onClickListener);
        leftIcon.setOnClickListener(onClickListener);
        rightIcon.setOnClickListener(onClickListener);
        rightIcon.setOnClickListener(onClickListener);
        middleIcon.setOnClickListener(onClickListener);
    }

    @Override
    public void setRightIcon(int resId)
    {
        // Setting an icon always makes it visible; nothing in this class hides it again.
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightIcon(Drawable drawable)
    {
        rightIcon.setImageDrawable(drawable);
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightText(int resId)
    {
        rightText.setText(resId);
    }

    @Override
    public void setRightText(String rightTitle)
    {
        rightText.setText(rightTitle);
    }

    @Override
    public void setTitle(final int resId)
    {
        titleText.setText(resId);
    }

    @Override
    public void setTitle(final String title)
    {
        titleText.setText(title);
    }

    @Override
    public void setTitleColor(int color)
    {
        middleText.setTextColor(color);
    }
}
