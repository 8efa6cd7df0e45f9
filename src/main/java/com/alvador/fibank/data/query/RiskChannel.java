/*
 * Describes a channel, with a display text and a value, on top of a risk-level list item. It is
 * Parcelable: it writes its own two strings first and then hands the base part to the base class
 * helpers.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskChannel extends BaseCardRiskLevelItem implements Parcelable {

	private String channelDesc;
	private String channelVal;

	/**
	 * Passes the risk level to the base item; both channel strings stay null until they are set.
	 */
	public RiskChannel(int riskLevel) { 
		super(riskLevel);
	}

	public RiskChannel() {
		super();
	}

	public String getChannelDesc() {
		return channelDesc;
	}

	public void setChannelDesc(String channelDesc) {
		this.channelDesc = channelDesc;
	}

	public String getChannelVal() {
		return channelVal;
	}

	public void setChannelVal(String channelVal) {
		this.channelVal = channelVal;
	}

	/**
	 * Parcelable implementation
	 */

	protected RiskChannel(Parcel in) {
		// Reads in the same order writeToParcel writes: the two fields, then the base part
		// (view type, active and enabled flags).
		this.channelDesc = in.readString();
		this.channelVal = in.readString();
		readBaseFromParcel(in);
	}

	public static final Creator<RiskChannel> CREATOR = new Creator<RiskChannel>() {
		@Override
		public RiskChannel createFromParcel(Parcel in) {
			return new RiskChannel(in);
		}

		@Override
		public RiskChannel[] newArray(int size) {
			return new RiskChannel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base class data follows these two strings, so a new field must be added at the same
		// position in the Parcel constructor's reads.
		dest.writeString(channelDesc);
		dest.writeString(channelVal);
		writeBaseToParcel(dest);
	}
}
