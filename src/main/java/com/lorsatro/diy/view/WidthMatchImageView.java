/*
 * An ImageView that derives its height from an exact width, and otherwise measures as ImageView
 * normally does.
 */
package com.lorsatro.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度为精确值而高度不是时, 高度取与宽度相同的值(高度为AT_MOST时不超过其上限).
 */
public class WidthMatchImageView extends ImageView{
	
	public WidthMatchImageView(Context context) {
		super(context);
	}

	public WidthMatchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WidthMatchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode  = MeasureSpec.getMode(heightMeasureSpec);
		
		if(widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY){
			final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			final int heightSize;
			// An UNSPECIFIED height takes the width. For example, width EXACTLY 300 gives 300 by
			// 300, while height AT_MOST 200 gives 300 by 200.
			if(heightMode != MeasureSpec.AT_MOST){
				heightSize = widthSize;
			}else{
				heightSize = Math.min(widthSize, MeasureSpec.getSize(heightMeasureSpec));
			}
			setMeasuredDimension(widthSize, heightSize);
		}else{
			// An exact height, or any non-exact width, keeps ImageView's own measuring.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);		
		}

	}	
}
