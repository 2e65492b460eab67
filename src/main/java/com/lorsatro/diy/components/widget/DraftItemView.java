/*
 * List row for one saved draft. init builds a 66dp card plus a 1dp divider and wires the card and
 * the remove button to listeners that post to the handler set through setHandler. setDraft then
 * fills in the cover, the title and a subtitle that depends on the category. setShowRemove must be
 * called before setDraft, because the remove button's visibility is applied only there.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;

import com.lorsatro.diy.model.Draft;
import com.lorsatro.diy.util.DisplayUtil;

public class DraftItemView extends LinearLayout {
    private Context context;
    /**
     * Package-visible so the click listeners can post through it; stays null until setHandler is
     * called.
     */
    Handler handler;
    /**
     * Set by setDraft; DraftClickListener sends it whole, and DraftNameClickListener sends only
     * its mDraftName.
     */
    Draft draft;
    private boolean showRemove;
    private ImageView coverView;
    private TextView titleText;
    private TextView contentText;
    private ImageView removeButton;
    private String mateName;

    public DraftItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        setOrientation(VERTICAL);

        View cardItemView = LayoutInflater.from(this.context).inflate(R.layout.drafts_item, null);
        coverView = (ImageView) cardItemView.findViewById(R.id.list_item_cover);
        titleText = (TextView) cardItemView.findViewById(R.id.list_item_title);
        contentText = (TextView) cardItemView.findViewById(R.id.list_item_content);
        removeButton = (ImageView) cardItemView.findViewById(R.id.list_item_remove);
        // The remove button sends message 100 with the draft name, while a tap elsewhere on the
        // card sends 200 with the Draft.
        removeButton.setOnClickListener(new DraftNameClickListener(this));
        cardItemView.setOnClickListener(new DraftClickListener(this));
        this.addView(cardItemView, new LayoutParams(LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(66)));

        ImageView line = new ImageView(this.context);
        line.setBackgroundColor(this.context.getResources().getColor(R.color.lightgrey));
        this.addView(line, new LayoutParams(LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(1)));
    }

    public void setDraft(Draft draft) {
        this.draft = draft;

        if (showRemove) {
            removeButton.setVisibility(View.VISIBLE);
        } else {
            removeButton.setVisibility(View.GONE);
        }

        // Falls back to the bundled draft image when the draft has no cover bitmap.
        if (this.draft.mCover != null) {
            coverView.setImageBitmap(this.draft.mCover);
        } else {
            coverView.setImageResource(R.drawable.draft);
        }
        titleText.setText(this.draft.mProduct.getProductTitle().trim());

        String productTpye = this.draft.mProduct.getCategory();
        String content = "";
        // Subtitle by category: PhotoCard shows the page count, PhoneShell depends on the type,
        // and any other category leaves it empty.
        if (productTpye.equals("PhotoCard")) {
            content = context.getString(R.string.card_pages, this.draft.mProduct.getPageCount());
        } else if (productTpye.equals("PhoneShell")) {
            // A missing type is written back as "2" into the draft's product, so the change
            // persists on the shared object; setPid re-stores the current pid unchanged.
            if (this.draft.mProduct.getType() == null || TextUtils.isEmpty(this.draft.mProduct.getType())) {
                this.draft.mProduct.setType("2");
                this.draft.mProduct.setPid(this.draft.mProduct.getPid());
            }
            // Example: type "" becomes "2", and with no mate name the subtitle is the
            // iphone_preview string; a non-empty mate name is shown trimmed.
            if (this.draft.mProduct.getType().equals("2")) {
                mateName = this.draft.mProduct.getMateName();
                Log.d("asmith", "state1=" + mateName);
                if (mateName != null && !TextUtils.isEmpty(mateName)) {
                    content = mateName.trim();
                    Log.d("asmith", "草稿箱---》" + content);

                } else {
                    content = context.getString(R.string.iphone_preview);
                }

            } else if (this.draft.mProduct.getType().equals("3")) {
                // Type "3" shows the group name; any other type leaves the subtitle empty.
                content = this.draft.mProduct.getmGroupName();
            }
        }
        Log.d("asmith", "type=" + this.draft.mProduct.getType());
        Log.d("asmith", "content2=" + content);
        contentText.setText(content.trim());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }
}
