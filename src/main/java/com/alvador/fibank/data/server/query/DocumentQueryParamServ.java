package com.alvador.fibank.data.server.query;

import java.util.Date;

/**
 * What the documents query asks for: the period, pending (to sign) or ordered documents, and the
 * payment type. The other filters are not set by the app and go out empty.
 */
public class DocumentQueryParamServ {

	private final Date fromDate;
	private final Date toDate;
	private final boolean pending;
	private final String paymentType;
	private String custAcNo;
	private Double amount;
	private String status;
	private String screenName;
	private String crAcc;
	private String userRefNo;

	public DocumentQueryParamServ(Date fromDate, Date toDate, boolean pending, String paymentType) {
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.pending = pending;
		this.paymentType = paymentType;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public boolean isPending() {
		return pending;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getCustAcNo() {
		return custAcNo;
	}

	public Double getAmount() {
		return amount;
	}

	public String getStatus() {
		return status;
	}

	public String getScreenName() {
		return screenName;
	}

	public String getCrAcc() {
		return crAcc;
	}

	public String getUserRefNo() {
		return userRefNo;
	}
}
