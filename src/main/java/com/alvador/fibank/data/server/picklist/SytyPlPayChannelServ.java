package com.alvador.fibank.data.server.picklist;

import java.util.List;

/**
 * A payment channel with the currencies and payment systems it allows.
 */
public class SytyPlPayChannelServ {

	private List<SytyPlListServ> ccy;
	private String payChannel;
	private String payChannelDesc;
	private List<SytyPlListServ> paySystem;

	public List<SytyPlListServ> getCcy() {
		return ccy;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public String getPayChannelDesc() {
		return payChannelDesc;
	}

	public List<SytyPlListServ> getPaySystem() {
		return paySystem;
	}
}
