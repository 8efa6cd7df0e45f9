package com.alvador.fibank.data.server.query;

import java.util.List;

/**
 * A menu item: its name (the screen it opens), title and, for SETTINGS and the marketplaces, sub-items.
 */
public class SytyPlMenu3Serv {
    private String menuName;
    private String menuDesc;
    private List<SytyPlMenu3Serv> child;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public List<SytyPlMenu3Serv> getChild() {
        return child;
    }

    public void setChild(List<SytyPlMenu3Serv> child) {
        this.child = child;
    }
}
