/*
 * Shows one gift message from the title and id it receives in the launching Intent. onCreate sets
 * up image options with placeholder images, memory and disk caching and a post-processor, then
 * requests the message through loadGiftMessage. When the reply arrives, onSuccess loads the
 * picture and fills the name, the HTML contact text and the winners list.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.TwoColumnAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.GiftMessageResponse;
import cn.cylaria.shop.widget.ScrollListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageInfoActivity extends BaseActivity {

    private ImageView picView;
    protected ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    private TextView titleText;
    private ScrollListView winnersList;
    private TextView contactText;

    /**
     * Both start empty. The first displayImage call in onCreate therefore gets an empty URL and
     * shows the placeholder until the reply sets a real picture.
     */
    String giftId = "";
    String picUrl = "";

    /**
     * Created with the field, so it is non-null when onCreate tests it and is always installed as
     * the post-processor.
     */
    private com.nostra13.universalimageloader.core.process.BitmapProcessor loadingListener = new MessageInfoBitmapProcessor(this);

    @Override
    public void onSuccess(ApiRequest request, ApiResponse response) {
        super.onSuccess(request, response);

        // loadGiftMessage is the only request this screen sends, so each successful response is
        // read as GiftMessageResponse data.
        DataResponse dataResponse = (DataResponse)response;
        if (dataResponse != null && dataResponse.getData() != null) {

            {
                // A null default picture becomes an empty string, which skips the reload and
                // leaves the placeholder in place.
                picUrl = ((GiftMessageResponse)dataResponse.getData()).getDefault_pic() == null ? ""
                        : "" + ((GiftMessageResponse)dataResponse.getData()).getDefault_pic();
                if (!TextUtils.isEmpty(picUrl)) {
                    imageLoader.displayImage(picUrl, picView, displayOptions);
                }
            }

            titleText.setText(((GiftMessageResponse)dataResponse.getData()).getGiftName() + "");

            // The contact value is wrapped in a minimal HTML document and rendered with
            // Html.fromHtml.
            String contactHtml = "<html><head></head><body>"
                    + ((GiftMessageResponse)dataResponse.getData()).getContact() + "</body></html>";
            contactText.setText(Html.fromHtml(contactHtml));

            winnersList.setAdapter(new TwoColumnAdapter(((GiftMessageResponse)dataResponse.getData()).getWinninguser(),
                    MessageInfoActivity.this));

        }

    }

    @Override
    public void onText(ApiRequest request, String response) {
        super.onText(request, response);

    }

    @Override
    public void onFailure(ApiRequest request, Throwable error) {
        super.onFailure(request, error);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_message_info);

        setTitleText(getIntent().getStringExtra("title"));

        imageLoader = ImageLoader.getInstance();

        giftId = getIntent().getStringExtra("id");

        picView = (ImageView)findViewById(R.id.iv_message_info_pic);
        titleText = (TextView)findViewById(R.id.tv_message_info__title);
        winnersList = (ScrollListView)findViewById(R.id.slv_winners);
        contactText = (TextView)findViewById(R.id.tv_contact);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.no_image_pic).showImageForEmptyUri(R.drawable.no_image_pic).showImageOnFail(R.drawable.no_image_pic)
                .cacheInMemory(true).cacheOnDisk(true);
        if (loadingListener != null) {
            // The pre-processor is cleared explicitly, so only the post-processor transforms
            // loaded bitmaps.
            builder.preProcessor((com.nostra13.universalimageloader.core.process.BitmapProcessor)null);
            builder.postProcessor(loadingListener);
        }
        displayOptions = builder.build();
        imageLoader.displayImage(picUrl, picView, displayOptions);

        ServerApi.getInstance(this).loadGiftMessage(giftId, this, MessageInfoActivity.class.getSimpleName());

    }

}
