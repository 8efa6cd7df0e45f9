package com.alvador.fibank.data.server.query;

import java.util.List;

/**
 * The root of a customer's (or the public) menu tree: its sections.
 */
public class SytyPlMenuServ {
    private List<SytyPlMenu2Serv> child;

    public List<SytyPlMenu2Serv> getChild() {
        return child;
    }

    public void setChild(List<SytyPlMenu2Serv> child) {
        this.child = child;
    }
}
