/*
 * Holds a photo-card product as a list of Quark pages under the product kind "PhotoCard". Both
 * constructors pass that kind to AbsProduct and start with an empty list. The Parcel form then
 * restores the draft name and the quarks. These are the only two values writeToParcel sends, so
 * nothing else set on the object survives a parcel round trip.
 */
package com.lorsatro.diy.pcard;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.model.AbsProduct;
import com.lorsatro.diy.model.Quark;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片卡
 */
public class PhotoCard extends AbsProduct implements Parcelable {

	@com.c.a.a.a_2
	public List<Quark> quarks;
	
	public static final Parcelable.Creator<PhotoCard> CREATOR = new PhotoCardCreator();

	public PhotoCard() {
		super("PhotoCard");
		quarks = new ArrayList<Quark>();
	}

	PhotoCard(Parcel in) {
		super("PhotoCard");
		mDraftName = in.readString();
		quarks = new ArrayList<Quark>();
		// Quarks come back in the order writeTypedList wrote them.
		in.readTypedList(quarks, Quark.CREATOR);

	}

	@Override
	public int getPageCount() {
		// Each quark counts as one page, so a card with three quarks reports 3.
		return quarks.size();
	}

	@Override
	public String getProductTitle() {
		// The title is a string resource looked up through the app instance, so it follows the
		// device language.
		return WgcApp.getInstance().getString(R.string.photo_card_title);
	}

	@Override
	public String getmClassfyid() {
		return null;
	}

	@Override
	public void setmClassfyid(String mClassfyid) {
	}

	@Override
	public String getmGroupName() {
		return null;
	}

	@Override
	public String getMateName() {
		return null;
	}

	@Override
	public void setMateName(String mateName) {
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public void setType(String Type) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mDraftName);
		dest.writeTypedList(quarks);
	}

}
