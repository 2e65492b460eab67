/*
 * Shows an intro carousel of three pages, with a page indicator and a skip control, and loads a
 * price list while it is shown. onCreate reads launch options from the intent and builds the pager
 * from the page drawable ids written as strings. It then sends loadPriceList under the tag
 * "PBINTROACTIVITY". onSuccess stores the power and phoneshell values from the returned PriceData,
 * refreshes the pager and goes back to the first page. onStop cancels pending requests under the
 * same tag.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.PriceData;

import com.lorsatro.diy.util.TouchAreaUtil;
import com.lorsatro.diy.view.CirclePageIndicator;

public class PBIntroActivity extends BaseActivity
  implements View.OnClickListener
{
  private View skipButton;
  private ViewPager introPager;
  private PBIntroPagerAdapter pagerAdapter;
  private CirclePageIndicator pageIndicator;
  private Class<?> targetClass;
  /**
   * Package-visible values that onCreate sets to "0" and onSuccess replaces with the server's
   * values.
   */
  String power;
  String phoneshell;
  private int picMin;
  private int picMax;
  private boolean loadFromGallery;
  int[] pageImages;

  @Override
  public void onSuccess(ApiRequest paramApiRequest, ApiResponse paramApiResponse)
  {
    super.onSuccess(paramApiRequest, paramApiResponse);
    DataResponse localDataResponse = (DataResponse)paramApiResponse;
    // A null response or null data keeps the "0" defaults and leaves the pager unchanged.
    if ((localDataResponse != null) && (localDataResponse.getData() != null))
    {
      ((PriceData)localDataResponse.getData()).getPhoneshell();
      ((PriceData)localDataResponse.getData()).getPhoneshell();
      this.power = ((PriceData)localDataResponse.getData()).getPower();
      this.phoneshell = ((PriceData)localDataResponse.getData()).getPhoneshell();
      // notifyDataSetChanged makes the pager rebuild its pages, and the view then returns to the
      // first page.
      this.pagerAdapter.notifyDataSetChanged();
      this.introPager.setCurrentItem(0);
    }
  }

  @Override
  public void onBackPressed()
  {
    // If getOtherActivityCount returns 1, MainActivity is opened before this screen finishes.
    if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1)
      openActivity(MainActivity.class);
    finish();
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.pb_intro_left:
      // The skip control ends the activities tracked by AppPreferences instead of calling finish
      // on this screen alone.
      AppPreferences.getInstanceFromApp().finishActivities();
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_pb_intro);
    AppPreferences.peekInstance().addActivity(this);
    this.skipButton = findViewById(R.id.pb_intro_left);
    this.introPager = ((ViewPager)findViewById(R.id.pb_intro_pager));
    this.pageIndicator = ((CirclePageIndicator)findViewById(R.id.pb_intro_indicator));
    this.targetClass = ((Class)getIntent().getSerializableExtra("class"));
    this.power = "0";
    this.phoneshell = "0";
    // Missing extras fall back to 1 for pic_min, 1 for pic_max and false for load_from_gallery.
    this.picMin = getIntent().getIntExtra("pic_min", 1);
    this.picMax = getIntent().getIntExtra("pic_max", 1);
    this.loadFromGallery = getIntent().getBooleanExtra("load_from_gallery", false);
    this.pageImages = new int[] { R.drawable.pb_intro_page_1, R.drawable.pb_intro_page_2, R.drawable.pb_intro_page_3 };
    // The orientation defaults to 1 and is passed unchanged to setRequestedOrientation. Only the
    // value 0 also sets window flag 1024.
    int i = getIntent().getIntExtra("orientation", 1);
    setRequestedOrientation(i);
    if (i == 0)
      getWindow().setFlags(1024, 1024);
    // The adapter takes strings, so each drawable id becomes its decimal text; an id of 42 becomes
    // "42".
    String[] arrayOfString = new String[this.pageImages.length];
    for (int j = 0; j < this.pageImages.length; j++)
      arrayOfString[j] = "" + this.pageImages[j];
    this.pagerAdapter = new PBIntroPagerAdapter(this, getApplicationContext(), arrayOfString);
    this.introPager.setAdapter(this.pagerAdapter);
    this.pageIndicator.setViewPager(this.introPager);
    // Posted to the content view's queue, so the expansion runs later on the UI thread rather than
    // during onCreate.
    findViewById(android.R.id.content).post(TouchAreaUtil.expandTouchArea(this.skipButton, 0));
    this.skipButton.setOnClickListener(this);
    ServerApi.getInstance(this).loadPriceList(this, "PBINTROACTIVITY");
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // Requests a garbage collection each time the screen pauses.
    System.gc();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // The tag must match the one passed to loadPriceList in onCreate for the pending request to be
    // cancelled.
    ApiManager.getService().cancelAll("PBINTROACTIVITY");
  }
}
