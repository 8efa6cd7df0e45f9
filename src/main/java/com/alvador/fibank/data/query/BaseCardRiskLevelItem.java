package com.alvador.fibank.data.query;

import android.os.Parcel;

/**
 * A row of the card limits list: a risk level, region or channel, or a section title. The view
 * type picks the row's layout; an item is enabled unless the bank marks it as not to be changed.
 */
public class BaseCardRiskLevelItem {

	private int viewType;
	private boolean active;
	private boolean enabled = true;

	public BaseCardRiskLevelItem() {
	}

	public BaseCardRiskLevelItem(int viewType) {
		this.viewType = viewType;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Reads the base part (view type, active and enabled flags) as writeBaseToParcel writes it. */
	protected void readBaseFromParcel(Parcel in) {
		viewType = in.readInt();
		active = in.readInt() == 1;
		enabled = in.readInt() == 1;
	}

	/** Writes the base part after a subclass's own fields; readBaseFromParcel reads it back. */
	protected void writeBaseToParcel(Parcel dest) {
		dest.writeInt(viewType);
		dest.writeInt(active ? 1 : 0);
		dest.writeInt(enabled ? 1 : 0);
	}
}
