package com.alvador.fibank.data.server.utility;

import java.util.Date;

/**
 * One past utility payment as the server sends it.
 */
public class TypUpPaymentHistoryServ {

	private double amount;
	private double amountFee;
	private double amountNet;
	private String categoryType;
	private String ccy;
	private String longDesc;
	private String merchantName;
	private String payAccount;
	private String payAccountDesc;
	private Date paymentDate;
	private String paymentId;
	private String paymentType;
	private String status;
	private String subscriptionAlias;
	private String statusDesc;

	public double getAmount() {
		return amount;
	}

	public double getAmountFee() {
		return amountFee;
	}

	public double getAmountNet() {
		return amountNet;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public String getCcy() {
		return ccy;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public String getPayAccountDesc() {
		return payAccountDesc;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getStatus() {
		return status;
	}

	public String getSubscriptionAlias() {
		return subscriptionAlias;
	}

	public String getStatusDesc() {
		return statusDesc;
	}
}
