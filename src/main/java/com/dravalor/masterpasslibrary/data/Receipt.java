/*
 * Serializable receipt entry, read from LocalDatabase and shown by ReceiptsFragment. Its fields
 * are public, so the getters and setters are optional ways in.
 */
package com.dravalor.masterpasslibrary.data;

import java.io.Serializable;

public class Receipt implements Serializable{

	public String htmlContent;
	public Long orderId;
	public String merchant;
	public String description;
	public Long receiptId;
	public String statusText;
	public boolean isVerified;
	public String amount;
	
	public Receipt(){
	}
	
	/**
	 * Arguments come in a different order from the fields: desc fills description, and receiptId
	 * comes before orderId, so swapping the two Long arguments still compiles.
	 */
	public Receipt(String htmlContent ,boolean isVerified ,String merchant,String desc, Long receiptId,Long orderId, String statusText, String amount){
		this.htmlContent = htmlContent;
		this.isVerified = isVerified;
		this.merchant = merchant;
		this.description = desc;
		this.receiptId = receiptId;
		this.orderId = orderId;
		this.statusText = statusText;
		this.amount = amount;
	}
	public String getAmount() {
		return amount;
	}
	/**
	 * The argument named transactionId is stored as receiptId.
	 */
	public void setReceiptId(Long transactionId) {
		this.receiptId = transactionId;
	}
	public String getHtmlContent() {
		return htmlContent;
	}
	public String getMerchant() {
		return merchant;
	}
	public String getDescription() {
		return description;
	}
	public Long getReceiptId() {
		return receiptId;
	}
	public String getStatusText() {
		return statusText;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
}
