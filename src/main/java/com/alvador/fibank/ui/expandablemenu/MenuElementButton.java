/*
 * A childless menu element defined only by a string id and a row type. It tracks selection,
 * returns -1 for both icons, null for its name and indicator, and ignores indicator writes. Its id
 * is the string id's hash.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public class MenuElementButton implements MenuElement {

    private final ExpandableMenuAdapter.RowType rowType;
    private final String stringId;
    private final int id;
    private boolean isSelected;

    public MenuElementButton(String stringId, ExpandableMenuAdapter.RowType rowType) {
        this.stringId = stringId;
        // Hashing the string id means a null string id throws here, and equal string ids give
        // equal ids.
        this.id = stringId.hashCode();
        this.rowType = rowType;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getStringId() {
        return stringId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getImgId() {
        return -1;
    }

    @Override
    public int getImgIdActiveState() {
        return -1;
    }

    @Override
    public String getIndicator() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean hasChildren() {
        // Always false, to match getChildren returning null.
        return false;
    }

    @Override
    public List<MenuElement> getChildren() {
        return null;
    }

    @Override
    public void setIndicator(String indicator) {
    }

    @Override
    public ExpandableMenuAdapter.RowType getType() {
        return rowType;
    }
}
