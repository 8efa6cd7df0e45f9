/*
 * Pairs an action string with an array of TypUserLoginDocServ entries; both are supplied to the
 * only constructor and can be replaced through setters.
 */
package com.alvador.fibank.data.server.save;

public class TypIbMessageActionsServ {
	
	private String action;
	private TypUserLoginDocServ[] msgs;
	
	public TypIbMessageActionsServ(String action, TypUserLoginDocServ[] msgs) {
		this.action = action;
		this.msgs = msgs;
	}

	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	/**
	 * Returns the stored array itself, not a copy, so changes to its elements show through.
	 */
	public TypUserLoginDocServ[] getMsgs() {
		return msgs;
	}
	public void setMsgs(TypUserLoginDocServ[] msgs) {
		this.msgs = msgs;
	}

}
