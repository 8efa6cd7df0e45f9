/*
 * A leaf menu entry holding an id, a string id, two icon resources, a name and a selection flag.
 * It never has children, reports MENU_CHILD as its type, ignores indicator writes and returns null
 * for the indicator.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public class MenuChild implements MenuElement {
    private final String stringId;
    private final int id;
    private final int imgId;
    private final int imgIdActive;
    private final String name;
    private final List<MenuElement> children;
    private boolean isSelected;

    /**
     * Leaves the string id null, so any code that compares this element's string id must cope with
     * null.
     */
    public MenuChild(int id, int imgId, int imgIdActive, String name) {
        this(id, null, imgId, imgIdActive, name);
    }

    /**
     * The numeric id is the string id's hashCode, so a null string id throws here, and two
     * children with the same string id get the same id.
     */
    public MenuChild(String stringId, int imgId, int imgIdActive, String name) {
        this(stringId.hashCode(), stringId, imgId, imgIdActive, name);
    }

    private MenuChild(int id, String stringId, int imgId, int imgIdActive, String name) {
        this.stringId = stringId;
        this.id = id;
        this.imgId = imgId;
        this.name = name;
        this.children = null;
        this.imgIdActive = imgIdActive;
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
    public int getId() {
        return id;
    }

    @Override
    public int getImgId() {
        return imgId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasChildren() {
        // The child list is always null, so this always returns false.
        return getChildren() != null;
    }

    @Override
    public ExpandableMenuAdapter.RowType getType() {
        return ExpandableMenuAdapter.RowType.MENU_CHILD;
    }

    @Override
    public List<MenuElement> getChildren() {
        return children;
    }

    @Override
    public String getStringId() {
        return stringId;
    }

    @Override
    public int getImgIdActiveState() {
        return imgIdActive;
    }

    @Override
    public String getIndicator() {
        return null;
    }

    /**
     * Indicator values are discarded, which matches getIndicator always returning null.
     */
    @Override
    public void setIndicator(String indicator) {
    }
}
