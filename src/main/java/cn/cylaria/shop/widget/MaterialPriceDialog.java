/*
 * Builds a single-choice list of material prices inside a Dialog, one inflated row per
 * MateriPriceData entry, and reports each tap to an OnMaterialSelectListener. setData must run
 * before the dialog is first shown, because onCreate reads priceList and selectedIndex to build
 * the rows. Each row's view id is set to its list index, and onClick relies on that id both to
 * find the entry and to move the check mark. The dialog does not dismiss itself; the listener
 * receives the dialog so it can.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.MateriPriceData;

import java.util.List;

public class MaterialPriceDialog extends Dialog implements View.OnClickListener
{
    Context context;
    /**
     * Layout passed to setContentView in onCreate; the single-argument constructor leaves it at 0,
     * so one of the other constructors is needed.
     */
    int layoutId;
    private TextView titleView;
    private LinearLayout listContainer;
    private List<MateriPriceData> priceList;
    private int selectedIndex;
    /**
     * These row view fields are overwritten on each loop pass in onCreate and end up holding the
     * last row's views.
     */
    private RelativeLayout itemLayout;
    private TextView nameView;
    private TextView priceView;
    private ImageView checkIcon;
    private boolean autoCheck = true;
    private OnMaterialSelectListener selectListener;
    private boolean multiSelect = false;

    public MaterialPriceDialog(final Context context)
    {
        super(context);
        this.context = context;
    }

    public MaterialPriceDialog(final Context context, final int layoutId)
    {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }

    public MaterialPriceDialog(final Context context, final int theme, final int layoutId)
    {
        super(context, theme);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * selectIndex should be a valid row index. onClick clears the check mark on the child at that
     * index before marking the tapped row.
     */
    public void setData(List<MateriPriceData> resultList, final int selectIndex, final OnMaterialSelectListener listener)
    {
        selectedIndex = selectIndex;
        this.priceList = resultList;
        this.selectListener = listener;
    }

    @Override
    public void onClick(final View v)
    {
        // Example: with three rows and selectedIndex 1, tapping row 2 hides row 1's check, shows
        // row 2's, stores 2 and passes priceList.get(2) to the listener, which must not be null.
        listContainer.getChildAt(selectedIndex).findViewById(R.id.invoice_title_select_check).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.invoice_title_select_check).setVisibility(View.VISIBLE);
        selectedIndex = v.getId();
        selectListener.onMaterialSelected(this, v.getId(), priceList.get(v.getId()));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        titleView = (TextView) findViewById(R.id.header_block_title);
        titleView.setText(R.string.shop_dialog_materials_title);
        listContainer = (LinearLayout) findViewById(R.id.invoice_title_select_list_container);

        for (int i = 0; i < priceList.size(); i++)
        {
            final View view = View.inflate(context, R.layout.shop_materials_dialong_item, null);
            // The id doubles as the row's position in priceList and is read back by onClick.
            view.setId(i);
            view.setOnClickListener(this);
            itemLayout = (RelativeLayout) view.findViewById(R.id.invoice_title_select_layout);
            nameView = (TextView) view.findViewById(R.id.invoice_title_select_item_name);
            priceView = (TextView) view.findViewById(R.id.invoice_title_select_item_price);
            checkIcon = (ImageView) view.findViewById(R.id.invoice_title_select_check);

            // Only the preselected row is made visible here; other rows keep the visibility their
            // item layout gives the check icon.
            if (selectedIndex == i)
            {
                checkIcon.setVisibility(View.VISIBLE);
            }

            nameView.setText(priceList.get(i).getCname());
            priceView.setText(String.valueOf(priceList.get(i).getPrice()));
            listContainer.addView(view);
        }
    }
}
