/*
 * Shows a sticker's title and preview image, passed in the intent extras "title" and "image_url",
 * loading the image through Universal Image Loader while an animated indicator runs. The "more"
 * button is hidden, and the back button finishes the activity.
 */
package com.lorsatro.diy.sticker;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.AppActivity;
import com.lorsatro.diy.R;

public class StickerInfoActivity extends AppActivity implements View.OnClickListener {

	private TextView moreButton;
	private ImageView previewImage;
	private TextView titleView;
	private ImageView loadingIndicator;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_sticker_info);
        findViewById(R.id.back_button).setOnClickListener(this);
        
        titleView = (TextView)findViewById(R.id.title);
        moreButton = (TextView)findViewById(R.id.more);
        previewImage = (ImageView)findViewById(R.id.preview_image);
        loadingIndicator = (ImageView)findViewById(R.id.loading_indicator);
        
        moreButton.setOnClickListener(this);
        moreButton.setVisibility(View.GONE);
        
        String title = getIntent().getStringExtra("title");
        String imageUrl = getIntent().getStringExtra("image_url");
        titleView.setText(title);
        ((AnimationDrawable)loadingIndicator.getDrawable()).start();
        // Universal Image Loader needs ImageLoader.getInstance() to have been initialized with a
        // configuration before displayImage is called.
        ImageLoader.getInstance().displayImage(imageUrl, previewImage);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId())	 {
		case R.id.back_button :
			finish();
			break;
		}
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
