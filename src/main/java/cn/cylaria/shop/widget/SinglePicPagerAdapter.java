package cn.cylaria.shop.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.FocusPic;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class SinglePicPagerAdapter extends PagerAdapter {
  final GelleryPicView gallery;
  LayoutInflater inflater;
  protected ImageLoader imageLoader = ImageLoader.getInstance();
  DisplayImageOptions displayOptions;

  public SinglePicPagerAdapter(GelleryPicView gallery, Context context) {
    this.gallery = gallery;
    this.inflater = LayoutInflater.from(context);
    displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
  }

  @Override
  public int getCount() {
    // There is only one page, so position is 0 and only the first picture is read.
    return 1;
  }

  @Override
  public Object instantiateItem(View container, int position) {
	View localView = this.inflater.inflate(R.layout.item_focuspic, null);  
	  
      FocusPic localFocusPic = this.gallery.pics.get(position);
      ImageView imageView = (ImageView) localView.findViewById(R.id.focuspic_pic);
      // The tag holds the URL string; a null URL becomes "null".
      imageView.setTag(""+this.gallery.pics.get(position).getDefault_pic_url());
      
      imageView.setImageDrawable(null);
      if (TextUtils.isEmpty(this.gallery.pics.get(position).getDefault_pic_url()))
      {
      	
      } else {
      	if (this.gallery.pics.get(position).getDefault_pic_url().contains("http://")
      			|| this.gallery.pics.get(position).getDefault_pic_url().contains("https://")) {

              this.imageLoader.displayImage(""+this.gallery.pics.get(position).getDefault_pic_url(), imageView,
        				this.displayOptions);
      	}
      }
      
      imageView.setOnClickListener(new SinglePicClickListener( this,localFocusPic));

    ((ViewGroup) container).addView(localView);
    return localView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
