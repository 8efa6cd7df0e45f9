/*
 * A fixed header row for the public menu, known only by a string id whose hash becomes its numeric
 * id. It has no name, image, indicator or children, never reports itself selected, and uses the
 * MENU_PUBLIC_HEADER row type.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public class MenuElementPublicHeader implements MenuElement {

    private final int id;
    private final String stringId;

    /**
     * stringId must be non-null because its hashCode is taken here.
     */
    public MenuElementPublicHeader(String stringId) {
        this.stringId = stringId;
        this.id = stringId.hashCode();
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * A no-op, so isSelected stays false even when MenuFragment marks this row selected.
     */
    @Override
    public void setSelected(boolean selected) {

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
    public int getImgId() {
        return 0;
    }

    @Override
    public int getImgIdActiveState() {
        return 0;
    }

    @Override
    public String getIndicator() {
        return null;
    }

    @Override
    public void setIndicator(String indicator) {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    @Override
    public ExpandableMenuAdapter.RowType getType() {
        return ExpandableMenuAdapter.RowType.MENU_PUBLIC_HEADER;
    }

    @Override
    public List<MenuElement> getChildren() {
        return null;
    }
}
