/*
 * A customer profile row in the expandable menu. Its numeric id is the hash of its string id, and
 * it holds a name and a system date. It has a child list set after construction and a selection
 * flag. It has no images and no indicator, and its row type is MENU_PROFILE.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.Date;
import java.util.List;

public class MenuElementProfile implements MenuElement {

    private final int id;
    private final String stringId;
    private final String name;
    private final Date systemDate;
    private List<MenuElement> child;

    private boolean isSelected;

    /**
     * id must be non-null because its hashCode is taken; equal string ids always give equal
     * numeric ids.
     */
    public MenuElementProfile(String id, String name, Date systemDate) {
        this.stringId = id;
        this.id = id.hashCode();
        this.name = name;
        this.systemDate = systemDate;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Both image getters return -1 rather than a resource id.
     */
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

    /**
     * Ignored, so getIndicator stays null however often the item-count response targets this row.
     */
    @Override
    public void setIndicator(String indicator) {

    }

    @Override
    public String getName() {
        return name;
    }

    public Date getSystemDate() {
        return systemDate;
    }

    @Override
    public boolean hasChildren() {
        return getChildren() != null && getChildren().size() > 0;
    }

    @Override
    public ExpandableMenuAdapter.RowType getType() {
        return ExpandableMenuAdapter.RowType.MENU_PROFILE;
    }

    @Override
    public List<MenuElement> getChildren() {
        return child;
    }

    /**
     * Stores the given list reference as is; this method makes no copy.
     */
    public void setChildren(List<MenuElement> child) {
        this.child = child;
    }

    @Override
    public String getStringId() {
        return stringId;
    }
}
