/*
 * GridView that measures tall enough for all its rows, by passing an AT_MOST height spec of
 * Integer.MAX_VALUE >> 2, a size small enough to fit in a MeasureSpec's size bits.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
  
  public NoScrollGridView(Context context) {
       super(context);
  }
  
  public NoScrollGridView(Context context, AttributeSet attrs) {
             super(context, attrs);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
       super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
