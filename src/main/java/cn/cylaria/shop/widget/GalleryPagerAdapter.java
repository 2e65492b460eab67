/*
 * Pager adapter for GelleryPicView's picture list. With more than one picture it reports
 * Integer.MAX_VALUE pages and maps each position onto a picture by modulo picCount, so swiping
 * never reaches an end; with one picture or none it reports the real size. Page views live in
 * viewCache keyed by pager position: instantiateItem builds them and destroyItem drops them.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.FocusPic;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

class GalleryPagerAdapter extends PagerAdapter {
  /**
   * Holds only the pages the pager currently keeps; destroyItem removes entries.
   */
  private Map<Integer, View> viewCache = new HashMap<Integer, View>();
  final GelleryPicView gallery;
  LayoutInflater inflater;
  protected ImageLoader imageLoader = ImageLoader.getInstance();
  DisplayImageOptions displayOptions;

  public GalleryPagerAdapter(GelleryPicView gallery, Context context) {
    this.gallery = gallery;
    this.inflater = LayoutInflater.from(context);
    displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView((View) this.viewCache.get(Integer.valueOf(position)));
    this.viewCache.remove(Integer.valueOf(position));
  }

  @Override
  public void finishUpdate(View container) {
  }

  @Override
  public int getCount() {
    return this.gallery.pics.size() > 1 ? Integer.MAX_VALUE : this.gallery.pics.size();
  }

  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override
  public Object instantiateItem(View container, int position) {
    int index = position;
    // E.g. picCount 4 and position 10 give picture index 2.
    if (position >= this.gallery.picCount)
      index = position % this.gallery.picCount;
    // A fresh layout is inflated on every call but used only when no view is cached for this
    // position.
    View localView = this.inflater.inflate(R.layout.item_focuspic, null);
    
    if (this.viewCache.get(Integer.valueOf(position)) == null) {
      // When the list is a single picture whose default_pic_url equals "1", the page keeps the
      // empty layout, with no image and no click handler.
      if (this.gallery.pics.size() != 1 || !this.gallery.pics.get(0).getDefault_pic_url().equals("1")) {
        final FocusPic pic = this.gallery.pics.get(index);
    	final ImageView imageView = (ImageView) localView.findViewById(R.id.focuspic_pic);
        // Concatenation with "" turns a null URL into the tag "null".
        imageView.setTag(""+this.gallery.pics.get(index).getDefault_pic_url());
    	
    		imageView.setImageDrawable(null);
    		if (TextUtils.isEmpty(this.gallery.pics.get(index).getDefault_pic_url()))
    		{
    			
    		} else {
    			if (this.gallery.pics.get(index).getDefault_pic_url().contains("http://")
    					|| this.gallery.pics.get(index).getDefault_pic_url().contains("https://")) {
                    this.imageLoader.displayImage(""+this.gallery.pics.get(index).getDefault_pic_url(), imageView,
              				this.displayOptions);
    			}
    		}
    		imageView.setOnClickListener(new GalleryPicClickListener( this, pic));
      }
        
        // Views are cached by pager position, so each page has its own view. It is removed
        // before being added again because a view can have only one parent.
        this.viewCache.put(Integer.valueOf(position), localView);
      }
      ((ViewPager) container).removeView((View) this.viewCache.get(Integer.valueOf(position)));
      ((ViewPager) container).addView((View) this.viewCache
        .get(Integer.valueOf(position)));
      // The view itself is returned as the page key, matched by identity in isViewFromObject.
      return (View) this.viewCache.get(Integer.valueOf(position));
    
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader)
  {
  }

  @Override
  public Parcelable saveState()
  {
    // Together with the empty restoreState, no pager state survives recreation.
    return null;
  }

  @Override
  public void startUpdate(View container)
  {
  }
}
