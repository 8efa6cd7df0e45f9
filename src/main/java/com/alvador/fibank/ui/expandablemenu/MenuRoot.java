/*
 * A menu group row that owns a child list and a count indicator. Its name shows the indicator in
 * brackets when one is set and is not "0". It counts as having children only when its list is
 * non-empty, so an empty root is handled as a leaf. The id is either a string id's hash or a given
 * int with a null string id.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public class MenuRoot implements MenuElement {
	
	private final int id;
	private final String stringId;
	private final String name;
	private final int imgId;
	private final int imgIdActive;
	private final List<MenuElement> children;
	private boolean isSelected;
	/**
	 * Count text set from the item-count response; null until then.
	 */
	private String indicator;
	
	/**
	 * id must be non-null because its hash becomes the numeric id.
	 */
	public MenuRoot(String id, int imgId, int imgIdActive, String name, List<MenuElement> children) {
		this(id.hashCode(), id, imgId, imgIdActive, name, children);
	}
	
	public MenuRoot(int id, int imgId, int imgIdActive, String name, List<MenuElement> children) {
		this(id, null, imgId, imgIdActive, name, children);
	}
	
	private MenuRoot(int id, String stringId, int imgId, int imgIdActive, String name, List<MenuElement> children){
		this.id = id;
		this.imgId = imgId;
		this.name = name;
		this.children = children;
		this.stringId = stringId;
		this.imgIdActive = imgIdActive;
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public void setSelected(boolean value) {
		this.isSelected=value;
	}

	@Override
	public String getIndicator() {
		return indicator;
	}

	@Override
	public void setIndicator(String indicator) {
		this.indicator=indicator;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int getImgId() {
		return imgId;
	}
	
	@Override
	public int getImgIdActiveState() {
		return imgIdActive;
	}
	
	@Override
	public String getName() {
		// E.g. name "Cards" with indicator "3" gives "Cards (3)"; with "0" or null, just "Cards".
		if(indicator != null && !indicator.equals("0")){
			return String.format("%s (%s)", name, indicator);
		}
		return name;
	}

	@Override
	public boolean hasChildren() {
		// A null or empty list returns false, so MenuFragment passes the root to the listener as a
		// leaf.
		return getChildren() != null && getChildren().size()>0 ;
	}

	@Override
	public ExpandableMenuAdapter.RowType getType() {
		return ExpandableMenuAdapter.RowType.MENU_ROOT;
	}

	@Override
	public List<MenuElement> getChildren() {
		return children;
	}
	
	@Override
	public String getStringId(){
		return stringId;
	}
}
