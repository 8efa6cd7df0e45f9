package com.alvador.fibank.data.server.query;

import java.util.List;

/**
 * A menu section: its name, title, whether it is shown expanded ("1") and its items.
 */
public class SytyPlMenu2Serv {
    private String menuName;
    private String menuDesc;
    private String expanded;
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

    public String getExpanded() {
        return expanded;
    }

    public void setExpanded(String expanded) {
        this.expanded = expanded;
    }

    public List<SytyPlMenu3Serv> getChild() {
        return child;
    }

    public void setChild(List<SytyPlMenu3Serv> child) {
        this.child = child;
    }
}
