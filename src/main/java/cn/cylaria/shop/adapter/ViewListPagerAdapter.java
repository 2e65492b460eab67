/*
 * Pages a list of ready-made views in a ViewPager, adding and removing the listed views by
 * position instead of creating new ones; the object for each page is the view itself, which
 * isViewFromObject compares by identity.
 */
package cn.cylaria.shop.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {    
	
	public List<View> views;
	
    public ViewListPagerAdapter(List<View> views) {
    	this.views = views;
    }
     
    @Override
    public void destroyItem(View view, int position, Object object) {
    	((ViewPager)view).removeView(views.get(position));
    }
    
    @Override
    public int getCount() {
        return views.size();
    }
    
    @Override
    public Object instantiateItem(View view, int position) {   
    	// Each list entry must be a ViewGroup or this cast throws ClassCastException.
    	ViewGroup vg = (ViewGroup) views.get(position);
    	((ViewPager) view).addView(vg, 0);
    	return vg;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;    
    }
}
