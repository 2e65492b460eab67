/*
 * A product record that passes the type name "DxPhoneShell" to AbsProduct. It carries an index, a
 * thumbnail and text fields that are marked @Expose for Gson and written to a Parcel. Most
 * AbsProduct accessors return null or 0, and their setters ignore their argument.
 */
package com.lorsatro.diy.design;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lorsatro.diy.model.AbsProduct;

public class PhoneShellProduct extends AbsProduct implements Parcelable
{

	@Expose
	private int index;

	@Expose
	private String typeName;
	@Expose
	private String thumbnail;
	@Expose
	private String material;
	@Expose
	private String other;
	@Expose
	private String extra;
	@Expose
	private String productTitle;
	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<PhoneShellProduct> CREATOR = new PhoneShellCreator();

	public PhoneShellProduct()
	{
		super("DxPhoneShell");
	}

	/**
	 * Reads in exactly the order writeToParcel writes: one int, then six strings. Changing one
	 * order without the other puts values into the wrong fields.
	 */
	PhoneShellProduct(Parcel source)
	{
		super("DxPhoneShell");
		this.index = source.readInt();
		this.typeName = source.readString();
		this.thumbnail = source.readString();
		this.material = source.readString();
		this.other = source.readString();
		this.extra = source.readString();
		this.productTitle = source.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String getMateName()
	{
		return null;
	}

	@Override
	public int getPageCount()
	{
		return 0;
	}

	@Override
	public String getProductTitle()
	{
		return this.productTitle;
	}

	@Override
	public String getType()
	{
		return null;
	}

	@Override
	public String getmClassfyid()
	{
		return null;
	}

	@Override
	public String getmGroupName()
	{
		return null;
	}

	@Override
	public void setMateName(String paramString)
	{
	}

	@Override
	public void setType(String paramString)
	{
	}

	@Override
	public void setmClassfyid(String paramString)
	{
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Only this class's fields are written; the Parcel constructor supplies the fixed type
		// name again instead of reading it.
		dest.writeInt(this.index);
		dest.writeString(this.typeName);
		dest.writeString(this.thumbnail);
		dest.writeString(this.material);
		dest.writeString(this.other);
		dest.writeString(this.extra);
		dest.writeString(this.productTitle);
	}

	public int getIndex()
	{
		return index;
	}

	public String getThumbnail()
	{
		return thumbnail;
	}

}
