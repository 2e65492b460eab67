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

import com.f.a.b.d_2;
import com.f.a.b.f_2;
import com.f.a.b.g_2;

/**
 * Shows a gift message: picture, title, contact HTML and winners list, loaded by the id from the
 * "id" extra.
 */
public class MessageInfoActivity extends BaseActivity {

    private ImageView picView;
    protected g_2 imageLoader;
    d_2 displayOptions;

    private TextView titleText;
    private ScrollListView winnersList;
    private TextView contactText;

    String giftId = "";
    String picUrl = "";

    private com.f.a.b.g.a_2 loadingListener = new MessageInfoBitmapProcessor(this);

    @Override
    public void onSuccess(ApiRequest request, ApiResponse response) {
        super.onSuccess(request, response);

        // A null reply or null data leaves the views as onCreate set them.
        DataResponse dataResponse = (DataResponse)response;
        if (dataResponse != null && dataResponse.getData() != null) {

            {
                picUrl = ((GiftMessageResponse)dataResponse.getData()).getDefault_pic() == null ? ""
                        : "" + ((GiftMessageResponse)dataResponse.getData()).getDefault_pic();
                if (!TextUtils.isEmpty(picUrl)) {
                    imageLoader.a(picUrl, picView, displayOptions);
                }
            }

            titleText.setText(((GiftMessageResponse)dataResponse.getData()).getGiftName() + "");

            // The contact text is wrapped in html/body and rendered with Html.fromHtml, so any
            // markup in it is shown styled, not as raw text.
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

        // The title comes from the "title" extra.
        setTitleText(getIntent().getStringExtra("title"));

        imageLoader = g_2.a();

        giftId = getIntent().getStringExtra("id");

        picView = (ImageView)findViewById(R.id.iv_message_info_pic);
        titleText = (TextView)findViewById(R.id.tv_message_info__title);
        winnersList = (ScrollListView)findViewById(R.id.slv_winners);
        contactText = (TextView)findViewById(R.id.tv_contact);

        f_2 builder = new f_2();
        builder.b(R.drawable.no_image_pic).c(R.drawable.no_image_pic).d(R.drawable.no_image_pic)
                .b(true).c(true);
        if (loadingListener != null) {
            builder.a((com.f.a.b.g.a_2)null);
            builder.b(loadingListener);
        }
        displayOptions = builder.c();
        imageLoader.a(picUrl, picView, displayOptions);

        // The request tag is this class's simple name.
        ServerApi.getInstance(this).loadGiftMessage(giftId, this, MessageInfoActivity.class.getSimpleName());

    }

}
