package com.alvador.fibank.data.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.util.ParcelableUtils;

import java.util.Date;

/**
 * A payable utility due as the screens show and pass it on: the fields of TypUpDueServ, which
 * UtilityFactory copies in, and whether the due's subscription is active.
 */
public class UpDue implements Parcelable {

	private String address;
	private double amount;
	private Double amountFee;
	private Double amountNet;
	private String automaticPayment;
	private String categoryApiType;
	private String categoryType;
	private String ccy;
	private String custName;
	private String dfltPayAccount;
	private String dfltPayFrom;
	private Date dueDate;
	private String dueId;
	private String egn;
	private String instNo;
	private double interest;
	private String kindDebt;
	private String longDesc;
	private String merchantId;
	private String merchantName;
	private String merchantRefNo;
	private String municipality;
	private String payAccountDesc;
	private String regNum;
	private String secondId;
	private String shortDesc;
	private String subscriptionAlias;
	private String subscriptionId;
	private String taxPeriod;
	private String tpPaymentId;
	private String tpStatus;
	private boolean active;

	public UpDue() {
	}

	protected UpDue(Parcel in) {
		address = ParcelableUtils.readString(in);
		amount = in.readDouble();
		amountFee = ParcelableUtils.readDouble(in);
		amountNet = ParcelableUtils.readDouble(in);
		automaticPayment = ParcelableUtils.readString(in);
		categoryApiType = ParcelableUtils.readString(in);
		categoryType = ParcelableUtils.readString(in);
		ccy = ParcelableUtils.readString(in);
		custName = ParcelableUtils.readString(in);
		dfltPayAccount = ParcelableUtils.readString(in);
		dfltPayFrom = ParcelableUtils.readString(in);
		dueDate = ParcelableUtils.readDate(in);
		dueId = ParcelableUtils.readString(in);
		egn = ParcelableUtils.readString(in);
		instNo = ParcelableUtils.readString(in);
		interest = in.readDouble();
		kindDebt = ParcelableUtils.readString(in);
		longDesc = ParcelableUtils.readString(in);
		merchantId = ParcelableUtils.readString(in);
		merchantName = ParcelableUtils.readString(in);
		merchantRefNo = ParcelableUtils.readString(in);
		municipality = ParcelableUtils.readString(in);
		payAccountDesc = ParcelableUtils.readString(in);
		regNum = ParcelableUtils.readString(in);
		secondId = ParcelableUtils.readString(in);
		shortDesc = ParcelableUtils.readString(in);
		subscriptionAlias = ParcelableUtils.readString(in);
		subscriptionId = ParcelableUtils.readString(in);
		taxPeriod = ParcelableUtils.readString(in);
		tpPaymentId = ParcelableUtils.readString(in);
		tpStatus = ParcelableUtils.readString(in);
		active = in.readInt() != 0;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public Double getAmountFee() {
		return amountFee;
	}

	public void setAmountFee(Double amountFee) {
		this.amountFee = amountFee;
	}

	public Double getAmountNet() {
		return amountNet;
	}

	public void setAmountNet(Double amountNet) {
		this.amountNet = amountNet;
	}

	public String getAutomaticPayment() {
		return automaticPayment;
	}

	public void setAutomaticPayment(String automaticPayment) {
		this.automaticPayment = automaticPayment;
	}

	public String getCategoryApiType() {
		return categoryApiType;
	}

	public void setCategoryApiType(String categoryApiType) {
		this.categoryApiType = categoryApiType;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getDfltPayAccount() {
		return dfltPayAccount;
	}

	public void setDfltPayAccount(String dfltPayAccount) {
		this.dfltPayAccount = dfltPayAccount;
	}

	public String getDfltPayFrom() {
		return dfltPayFrom;
	}

	public void setDfltPayFrom(String dfltPayFrom) {
		this.dfltPayFrom = dfltPayFrom;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getDueId() {
		return dueId;
	}

	public void setDueId(String dueId) {
		this.dueId = dueId;
	}

	public String getEgn() {
		return egn;
	}

	public void setEgn(String egn) {
		this.egn = egn;
	}

	public String getInstNo() {
		return instNo;
	}

	public void setInstNo(String instNo) {
		this.instNo = instNo;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public String getKindDebt() {
		return kindDebt;
	}

	public void setKindDebt(String kindDebt) {
		this.kindDebt = kindDebt;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantRefNo() {
		return merchantRefNo;
	}

	public void setMerchantRefNo(String merchantRefNo) {
		this.merchantRefNo = merchantRefNo;
	}

	public String getMunicipality() {
		return municipality;
	}

	public void setMunicipality(String municipality) {
		this.municipality = municipality;
	}

	public String getPayAccountDesc() {
		return payAccountDesc;
	}

	public void setPayAccountDesc(String payAccountDesc) {
		this.payAccountDesc = payAccountDesc;
	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public String getSecondId() {
		return secondId;
	}

	public void setSecondId(String secondId) {
		this.secondId = secondId;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getSubscriptionAlias() {
		return subscriptionAlias;
	}

	public void setSubscriptionAlias(String subscriptionAlias) {
		this.subscriptionAlias = subscriptionAlias;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public String getTaxPeriod() {
		return taxPeriod;
	}

	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
	}

	public String getTpPaymentId() {
		return tpPaymentId;
	}

	public void setTpPaymentId(String tpPaymentId) {
		this.tpPaymentId = tpPaymentId;
	}

	public String getTpStatus() {
		return tpStatus;
	}

	public void setTpStatus(String tpStatus) {
		this.tpStatus = tpStatus;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelableUtils.write(dest, address);
		dest.writeDouble(amount);
		ParcelableUtils.write(dest, amountFee);
		ParcelableUtils.write(dest, amountNet);
		ParcelableUtils.write(dest, automaticPayment);
		ParcelableUtils.write(dest, categoryApiType);
		ParcelableUtils.write(dest, categoryType);
		ParcelableUtils.write(dest, ccy);
		ParcelableUtils.write(dest, custName);
		ParcelableUtils.write(dest, dfltPayAccount);
		ParcelableUtils.write(dest, dfltPayFrom);
		ParcelableUtils.write(dest, dueDate);
		ParcelableUtils.write(dest, dueId);
		ParcelableUtils.write(dest, egn);
		ParcelableUtils.write(dest, instNo);
		dest.writeDouble(interest);
		ParcelableUtils.write(dest, kindDebt);
		ParcelableUtils.write(dest, longDesc);
		ParcelableUtils.write(dest, merchantId);
		ParcelableUtils.write(dest, merchantName);
		ParcelableUtils.write(dest, merchantRefNo);
		ParcelableUtils.write(dest, municipality);
		ParcelableUtils.write(dest, payAccountDesc);
		ParcelableUtils.write(dest, regNum);
		ParcelableUtils.write(dest, secondId);
		ParcelableUtils.write(dest, shortDesc);
		ParcelableUtils.write(dest, subscriptionAlias);
		ParcelableUtils.write(dest, subscriptionId);
		ParcelableUtils.write(dest, taxPeriod);
		ParcelableUtils.write(dest, tpPaymentId);
		ParcelableUtils.write(dest, tpStatus);
		dest.writeInt(active ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UpDue> CREATOR = new Creator<UpDue>() {
		@Override
		public UpDue createFromParcel(Parcel in) {
			return new UpDue(in);
		}

		@Override
		public UpDue[] newArray(int size) {
			return new UpDue[size];
		}
	};
}
