/*
 * Renders one saved delivery address as a list row, built from an inflated item layout, and
 * reports the address id to an AddressSelectCallback when its select icon is tapped. A tap reports
 * something only after bind has stored an address and setListener has supplied a callback, since
 * onClick checks both.
 */
package com.lorsatro.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.AddressQueryData;

import com.lorsatro.diy.AddressSelectCallback;

public class AddressView extends FrameLayout implements View.OnClickListener{

	private TextView recipientText;

	private TextView telephoneText;

	private TextView cityText;

	private TextView detailText;

	private ImageView selectIcon;
	
	private AddressSelectCallback listener;

	private AddressQueryData address;

	public AddressView(Context context) {
		this(context , null);
	}

	public AddressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.bg_each_setting_item);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout's views directly to the row, which is
		// why the findViewById calls below search this.
		inflater.inflate(R.layout.layout_address_item , this);

		recipientText = (TextView) this.findViewById(R.id.tv_recipient);
		telephoneText = (TextView) this.findViewById(R.id.tv_telephone);
		cityText = (TextView) this.findViewById(R.id.tv_city);
		detailText = (TextView) this.findViewById(R.id.tv_detail_address);
		selectIcon = (ImageView)this.findViewById(R.id.iv_select);
		// Only the icon is clickable, so taps elsewhere on the row reach no listener here.
		selectIcon.setOnClickListener(this);
	}

	public void bind(AddressQueryData address , boolean showSelectIcon, int count) {
		this.address = address;
		recipientText.setText(address.getRecipient());
		telephoneText.setText(address.getTelephone());

		// Equal state and city are shown once: state A, city A, district B gives "A B" rather than
		// "A A B".
		if(address.getState().equals(address.getCity())){
			cityText.setText(String.format("%s %s", address.getCity() , address.getDistrict()));
		}else{
			cityText.setText(String.format("%s %s %s", address.getState() , address.getCity() , address.getDistrict()));
		}
		
		detailText.setText(address.getDetail_address());

		selectIcon.setVisibility(showSelectIcon? View.VISIBLE : View.INVISIBLE);
		// A count of exactly 2 hides the divider, and any other count shows it; both branches set
		// visibility explicitly.
		if(count == 2){
			findViewById(R.id.v_singerline).setVisibility(View.INVISIBLE);
		}else{
			findViewById(R.id.v_singerline).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if(address != null && listener != null){
			listener.onAddressSelected(address.getId());
		}
		
	}

	public void setListener(AddressSelectCallback listener) {
		this.listener = listener;
	}
	
}
