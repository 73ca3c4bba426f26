/*
 * Serializable carrier for one payment request's details, filled through setters and passed
 * between activities as an intent extra; JSObject sends it under the key "product" after storing
 * paRes. Six strings start as empty strings while the other references start null, so getters
 * differ on unset values. toString lists only the core payment fields and flags.
 */
package com.dravalor.masterpasslibrary.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class ResponseBean implements Serializable{

	/**
	 * Fixed at 1 so an instance serialized into an intent extra reads back as the same class
	 * version; changing it stops older serialized forms from being read.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * These six strings default to the empty string, so their getters return "" rather than null
	 * before any setter runs; a setter can still store null.
	 */
	private String amountString = "";
	private String merchantName = "";
	private String shortDescription = "";
	private String code = "";
	private String currency ="";
	private String paRes = "";
	/**
	 * Primitive, so it reads 0 until set.
	 */
	private long secureCodeId;
	private String amount = "";
	/**
	 * From here on, reference fields start as null and boolean flags as false.
	 */
	private String acceptedCards;
	private String acceptedPayments;
	private String extraReferenceName;
	private String extraReferenceValue;
	private boolean masterpassData;
	/**
	 * Boxed Long, so unlike secureCodeId it can be null when no profile was set.
	 */
	private Long vasProfileId;
	private String vasInput;
	private String vasInputMessage;
	private String vasInputType;
	private String vasImageUrl;
	private boolean requestTip;
	/**
	 * BigDecimal keeps the exact tip value; it stays null until setTipAmount is called.
	 */
	private BigDecimal tipAmount;
	private boolean requestPartialPayment;
	private boolean requestContact;
	private boolean requestBilling;
	private boolean requestShipping;
	private boolean onUs;
	

	public String getAcceptedCards() {
		return acceptedCards;
	}
	public String getAcceptedPayments() {
		return acceptedPayments;
	}
	/**
	 * amount and amountString are kept separately, both as strings; nothing here derives one from
	 * the other.
	 */
	public String getAmount() {
		return amount;
	}
	public String getAmountString() {
		return amountString;
	}
	public String getCode() {
		return code;
	}
	public String getCurrency() {
		return currency;
	}
	public String getExtraReferenceName() {
		return extraReferenceName;
	}
	public String getExtraReferenceValue() {
		return extraReferenceValue;
	}
	/**
	 * Returns the same field as isMasterpassData; both names read masterpassData.
	 */
	public boolean hasMasterpassData() {
		return masterpassData;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public String getPaRes() {
		return paRes;
	}
	public long getSecureCodeId() {
		return secureCodeId;
	}
	public String getShortDescription() {
		return shortDescription;
	}

    public BigDecimal getTipAmount() {
		return tipAmount;
	}

	public String getVasImageUrl() {
		return vasImageUrl;
	}

	public String getVasInput() {
		return vasInput;
	}

	public String getVasInputMessage() {
		return vasInputMessage;
	}

	public String getVasInputType() {
		return vasInputType;
	}
	
	public Long getVasProfileId() {
		return vasProfileId;
	}
	public boolean isMasterpassData() {
		return masterpassData;
	}
	public boolean isOnUs() {
		return onUs;
	}
	public boolean isRequestBilling() {
		return requestBilling;
	}
	public boolean isRequestContact() {
		return requestContact;
	}
	public boolean isRequestPartialPayment() {
		return requestPartialPayment;
	}
	public boolean isRequestShipping() {
		return requestShipping;
	}
	public boolean isRequestTip() {
		return requestTip;
	}
	public void setAcceptedCards(String acceptedCards) {
		this.acceptedCards = acceptedCards;
	}
	public void setAcceptedPayments(String acceptedPayments) {
		this.acceptedPayments = acceptedPayments;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setAmountString(String amountString) {
		this.amountString = amountString;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setExtraReferenceName(String extraReferenceName) {
		this.extraReferenceName = extraReferenceName;
	}
	public void setExtraReferenceValue(String extraReferenceValue) {
		this.extraReferenceValue = extraReferenceValue;
	}

	public void setMasterpassData(boolean masterpassData) {
		this.masterpassData = masterpassData;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public void setOnUs(boolean onUs) {
		this.onUs = onUs;
	}
	/**
	 * JSObject.handle stores the string from the web page here before passing the bean on.
	 */
	public void setPaRes(String paRes) {
		this.paRes = paRes;
	}
	public void setRequestBilling(boolean requestBilling) {
		this.requestBilling = requestBilling;
	}
	public void setRequestContact(boolean requestContact) {
		this.requestContact = requestContact;
	}
	public void setRequestPartialPayment(boolean requestPartialPayment) {
		this.requestPartialPayment = requestPartialPayment;
	}
	public void setRequestShipping(boolean requestShipping) {
		this.requestShipping = requestShipping;
	}
	public void setRequestTip(boolean requestTip) {
		this.requestTip = requestTip;
	}

	public void setSecureCodeId(long secureCodeId) {
		this.secureCodeId = secureCodeId;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setTipAmount(BigDecimal tipAmount) {
		this.tipAmount = tipAmount;
	}

	public void setVasImageUrl(String vasImageUrl) {
		this.vasImageUrl = vasImageUrl;
	}

	public void setVasInput(String vasInput) {
		this.vasInput = vasInput;
	}

	public void setVasInputMessage(String vasInputMessage) {
		this.vasInputMessage = vasInputMessage;
	}

	public void setVasInputType(String vasInputType) {
		this.vasInputType = vasInputType;
	}

	public void setVasProfileId(Long vasProfileId) {
		this.vasProfileId = vasProfileId;
	}
	
	/**
	 * Leaves out the vas fields, tipAmount, requestTip and requestPartialPayment, so the printed
	 * text shows only the core payment data.
	 */
	@Override
	public String toString() {
		return "ResponseBean [amountString=" + amountString + ", merchantName="
				+ merchantName + ", shortDescription=" + shortDescription
				+ ", code=" + code + ", currency=" + currency + ", paRes="
				+ paRes + ", secureCodeId=" + secureCodeId + ", amount="
				+ amount + ", acceptedCards=" + acceptedCards
				+ ", acceptedPayments=" + acceptedPayments
				+ ", extraReferenceName=" + extraReferenceName
				+ ", extraReferenceValue=" + extraReferenceValue
				+ ", masterpassData=" + masterpassData + ", requestContact="
				+ requestContact + ", requestBilling=" + requestBilling
				+ ", requestShipping=" + requestShipping + ", onUs=" + onUs
				+ "]";
	}
}
