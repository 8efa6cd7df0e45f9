/*
 * Parcelable holder for a document id and a screen name, so both can travel in an Intent or
 * Bundle. Both fields may be null, and Parcel string writes keep null.
 */
package com.alvador.fibank.ui.login;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizationRequestArgs implements Parcelable {

	private String docId;
	private String screenName;

	public AuthorizationRequestArgs() {
	}

	public AuthorizationRequestArgs(String docId, String screenName) {
		this.docId = docId;
		this.screenName = screenName;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * Reads in the same order writeToParcel writes, docId then screenName; changing either order
	 * swaps the fields.
	 */
	private AuthorizationRequestArgs(Parcel in) {
		docId = in.readString();
		screenName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(docId);
		dest.writeString(screenName);
	}

	public static final Creator<AuthorizationRequestArgs> CREATOR = new Creator<AuthorizationRequestArgs>() {
		@Override
		public AuthorizationRequestArgs createFromParcel(Parcel in) {
			return new AuthorizationRequestArgs(in);
		}

		@Override
		public AuthorizationRequestArgs[] newArray(int size) {
			return new AuthorizationRequestArgs[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because nothing special, such as a file descriptor, is written into the
		// parcel.
		return 0;
	}
}
