/*
 * A menu group row with an image pair and a name but never any children. The fragment therefore
 * treats it as a leaf and passes it straight to the selection listener. The public constructors
 * differ only in how the id is given: as a string id's hash, or as a plain int with no string id.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public class MenuHeader implements MenuElement {
	
	private final int id;
	private final String stringId;
	private final String name;
	private final int imgId;
	private final int imgIdActive;
	private final List<MenuElement> children;
	private boolean isSelected;
	
	/**
	 * stringId must be non-null because its hash becomes the numeric id.
	 */
	public MenuHeader(String stringId, int imgId, int imgIdActive, String name){
		this(stringId.hashCode(), stringId, imgId, imgIdActive, name);
	}
	
	/**
	 * With an int id the string id is null, so setCurrentMenuPosition can never match this header
	 * by key.
	 */
	public MenuHeader(int id, int imgId, int imgIdActive, String name){
		this(id, null, imgId, imgIdActive, name);
	}
		
	private MenuHeader(int id, String stringId, int imgId, int imgIdActive, String name){
		this.stringId = stringId;
		this.id = id;
		this.imgId = imgId;
		this.name = name;
		// children is always null, so hasChildren always returns false.
		this.children = null;
		this.imgIdActive = imgIdActive;
	}

	@Override
	public String getStringId(){
		return stringId;
	}

	@Override
	public String getIndicator() {
		return null;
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
		return name;
	}

	@Override
	public boolean hasChildren() {
		return getChildren() != null;
	}

	@Override
	public ExpandableMenuAdapter.RowType getType() {
		return ExpandableMenuAdapter.RowType.MENU_HEADER;
	}

	@Override
	public List<MenuElement> getChildren() {
		return children;
	}

	/**
	 * Ignored; getIndicator always returns null.
	 */
	@Override
	public void setIndicator(String indicator) {
	}
}
