/*
 * The contract every menu row fulfils for the adapter: numeric and string ids, selection state,
 * normal and active icon resources, a name, an optional child list, a RowType that picks the
 * layout, and an indicator string.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public interface MenuElement {

	public int getId();
	public String getStringId();
	public boolean isSelected();
	public void setSelected(boolean selected);
	public int getImgId();
	public int getImgIdActiveState();
	public String getName();
	public boolean hasChildren();
	public List<MenuElement> getChildren();
	public ExpandableMenuAdapter.RowType getType();
    public void setIndicator(String indicator);
    public String getIndicator();
}
