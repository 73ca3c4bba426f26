/*
 * Collects values for a PaymentOptions one setter at a time. Each setter stores its value, marks
 * the matching has flag true and returns the same builder, so calls can be chained. The static
 * package-level accessors read a given builder's fields back for the PaymentOptions constructor,
 * which runs when build() is called. Setters may be called in any order and repeatedly, and the
 * last value wins. No call clears a flag once it is set.
 */
package com.dravalor.card;

public class PaymentOptionsBuilder
  {
    /**
     * This is the only field build() insists on. Passing null still sets hasCode, so build() then
     * succeeds with a null code.
     */
    public PaymentOptionsBuilder setCode(String value)
	{
	    this.code = value;
	    this.hasCode = true;
	    return this;
	}
    
    /**
     * amountString (field 2) and amount (field 21, set by setAmount) are separate values; setting
     * one leaves the other and its flag unchanged.
     */
    public PaymentOptionsBuilder setAmountString(String value)
	{
	    this.amountString = value;
	    this.hasAmountString = true;
	    return this;
	}

    public PaymentOptionsBuilder setCurrency(String value)
    {
      this.currency = value;
      this.hasCurrency = true;
      return this;
    }
    
    public PaymentOptionsBuilder setMerchantName(String value)
    {
      this.merchantName = value;
      this.hasMerchantName = true;
      return this;
    }
    
    public PaymentOptionsBuilder setShortDescription(String value)
    {
      this.shortDescription = value;
      this.hasShortDescription = true;
      return this;
    }
    
    /**
     * Boolean setters mark the field present even for false. So setMasterpassData(false) makes
     * PaymentOptions pass field 6 with false rather than skip it.
     */
    public PaymentOptionsBuilder setMasterpassData(boolean value)
	{
	  this.masterpassData = value;
      this.hasMasterpassData = true;
	  return this;
	}

    public PaymentOptionsBuilder setRequestContact(boolean value)
	{
      this.requestContact = value;
      this.hasRequestContact = true;
      return this;
	}

    public PaymentOptionsBuilder setRequestBilling(boolean value)
	{
      this.requestBilling = value;
      this.hasRequestBilling = true;
      return this;
	}

    public PaymentOptionsBuilder setRequestShipping(boolean value)
	{
      this.requestShipping = value;
      this.hasRequestShipping = true;
      return this;
	}
    
    public PaymentOptionsBuilder setAcceptedCards(String value)
    {
      this.acceptedCards = value;
      this.hasAcceptedCards = true;
      return this;
    }

    public PaymentOptionsBuilder setAcceptedPayments(String value)
    {
      this.acceptedPayments = value;
      this.hasAcceptedPayments = true;
      return this;
    }

    public PaymentOptionsBuilder setIsOnUs(boolean value) {
      this.isOnUs = value;
      this.hasIsOnUs = true;
	  return this;
	}
    
    public PaymentOptionsBuilder setExtraReferenceName(String value)
    {
      this.extraReferenceName = value;
      this.hasExtraReferenceName = true;
      return this;
    }

    public PaymentOptionsBuilder setRequestPartialPayment(boolean value)
	{
      this.requestPartialPayment = value;
      this.hasRequestPartialPayment = true;
      return this;
	}
    
    public PaymentOptionsBuilder setRequestTip(boolean value)
	{
      this.requestTip = value;
      this.hasRequestTip = true;
      return this;
	}
    
    /**
     * Accepts any long, 0 and negatives included; hasVasProfileId becomes true either way.
     */
    public PaymentOptionsBuilder setVasProfileId(long value)
    {
      this.vasProfileId = value;
      this.hasVasProfileId = true;
      return this;
    }
    
    public PaymentOptionsBuilder setVasInput(String value)
    {
      this.vasInput = value;
      this.hasVasInput = true;
      return this;
    }
    
    public PaymentOptionsBuilder setVasInputMessage(String value)
    {
      this.vasInputMessage = value;
      this.hasVasInputMessage = true;
      return this;
    }
    
    public PaymentOptionsBuilder setVasInputType(String value)
    {
      this.vasInputType = value;
      this.hasVasInputType = true;
      return this;
    }

    public PaymentOptionsBuilder setVasImageUrl(String value)
    {
      this.vasImageUrl = value;
      this.hasVasImageUrl = true;
      return this;
    }
    
    public PaymentOptionsBuilder setAmount(String value)
    {
      this.amount = value;
      this.hasAmount = true;
      return this;
    }
    
    /**
     * These accessors take the builder as an argument and are package-private, so only classes in
     * com.dravalor.card, such as the PaymentOptions constructor, can read a builder's state.
     */
    static boolean hasCode(PaymentOptionsBuilder builder) {
      return builder.hasCode;
    }
    
    static String getCode(PaymentOptionsBuilder builder) {
      return builder.code;
    }
    
    /**
     * The PaymentOptions constructor reads each get/has pair together. A getter whose flag is
     * false returns the field's default: null, false or 0.
     */
    static String getAmountString(PaymentOptionsBuilder builder) {
  	  return builder.amountString;
    }
    
    static boolean hasAmountString(PaymentOptionsBuilder builder) {
  	  return builder.hasAmountString;
    }
    
    static String getCurrency(PaymentOptionsBuilder builder) {
      return builder.currency;
    }
    
    static boolean hasCurrency(PaymentOptionsBuilder builder) {
    	  return builder.hasCurrency;
    }
    
    static String getMerchantName(PaymentOptionsBuilder builder) {
        return builder.merchantName;
      }
    
    static boolean hasMerchantName(PaymentOptionsBuilder builder) {
      return builder.hasMerchantName;
    }
    
    static String getShortDescription(PaymentOptionsBuilder builder) {
      return builder.shortDescription;
    }
    
    static boolean hasShortDescription(PaymentOptionsBuilder builder) {
  	  return builder.hasShortDescription;
    }
    
    static boolean getMasterpassData(PaymentOptionsBuilder builder) {
        return builder.masterpassData;
      }

      static boolean hasMasterpassData(PaymentOptionsBuilder builder) {
        return builder.hasMasterpassData;
      }
      
      static boolean getRequestContact(PaymentOptionsBuilder builder) {
        return builder.requestContact;
      }

      static boolean hasRequestContact(PaymentOptionsBuilder builder) {
          return builder.hasRequestContact;
      }


      static boolean getRequestBilling(PaymentOptionsBuilder builder) {
          return builder.requestBilling;
      }

      static boolean hasRequestBilling(PaymentOptionsBuilder builder) {
          return builder.hasRequestBilling;
      }

      static boolean getRequestShipping(PaymentOptionsBuilder builder) {
          return builder.requestShipping;
      }

      static boolean hasRequestShipping(PaymentOptionsBuilder builder) {
          return builder.hasRequestShipping;
      }
      
      static String getAcceptedCards(PaymentOptionsBuilder builder) {
        return builder.acceptedCards;
      }
      
      static boolean hasAcceptedCards(PaymentOptionsBuilder builder) {
      	  return builder.hasAcceptedCards;
      }
      
      static String getAcceptedPayments(PaymentOptionsBuilder builder) {
          return builder.acceptedPayments;
        }
      
      static boolean hasAcceptedPayments(PaymentOptionsBuilder builder) {
        return builder.hasAcceptedPayments;
      }

      static boolean getIsOnUs(PaymentOptionsBuilder builder) {
          return builder.isOnUs;
	  }

      static boolean hasIsOnUs(PaymentOptionsBuilder builder) {
        return builder.hasIsOnUs;
      }  
      
      static String getExtraReferenceName(PaymentOptionsBuilder builder) {
    	  return builder.extraReferenceName;
      }
      
      static boolean hasExtraReferenceName(PaymentOptionsBuilder builder) {
    	  return builder.hasExtraReferenceName;
      }
      
      static boolean getRequestPartialPayment(PaymentOptionsBuilder builder) {
		return builder.requestPartialPayment;
      }
      
      static boolean hasRequestPartialPayment(PaymentOptionsBuilder builder) {
		return builder.hasRequestPartialPayment;
      }
      
      static boolean getRequestTip(PaymentOptionsBuilder builder) {
		return builder.requestTip;
      }
      
      static boolean hasRequestTip(PaymentOptionsBuilder builder) {
		return builder.hasRequestTip;
      }

      static long getVasProfileId(PaymentOptionsBuilder builder)
      {
        return builder.vasProfileId;
      }

      static boolean hasVasProfileId(PaymentOptionsBuilder builder) {
        return builder.hasVasProfileId;
      }
      
      static String getVasInput(PaymentOptionsBuilder builder) {
        return builder.vasInput;
      }
      
      static boolean hasVasInput(PaymentOptionsBuilder builder) {
        return builder.hasVasInput;
      }
      
      static String getVasInputMessage(PaymentOptionsBuilder builder) {
        return builder.vasInputMessage;
      }
      
      static boolean hasVasInputMessage(PaymentOptionsBuilder builder) {
        return builder.hasVasInputMessage;
      }
      
      static String getVasInputType(PaymentOptionsBuilder builder) {
          return builder.vasInputType;
      }
      
      static boolean hasVasInputType(PaymentOptionsBuilder builder) {
          return builder.hasVasInputType;
      }
      
      static String getVasImageUrl(PaymentOptionsBuilder builder) {
              return builder.vasImageUrl;
      }
          
      static boolean hasVasImageUrl(PaymentOptionsBuilder builder) {
              return builder.hasVasImageUrl;
      }
      
      static String getAmount(PaymentOptionsBuilder builder) {
              return builder.amount;
      }
          
      static boolean hasAmount(PaymentOptionsBuilder builder) {
              return builder.hasAmount;
      }
          
    /**
     * Throws b.a.a.a.e from the PaymentOptions constructor when setCode was never called. The
     * builder is left unchanged, so it can be built again after setCode.
     */
    public PaymentOptions build()
	{
	    return new PaymentOptions(this, null);
	}

    /**
     * Private, so outside the package a builder can only come from PaymentOptions.newBuilder.
     */
    private PaymentOptionsBuilder()
    {
    }

    /**
     * The token is never read; PaymentOptions.newBuilder passes null.
     */
    PaymentOptionsBuilder(PaymentOptionsAccessToken token)
    {
      this();
    }

    // Ce champ est requis
	private String code;
	/**
	 * Each value keeps its Java default, null, false or 0, until its setter runs.
	 */
	private String amountString;
	private String currency;
	private String merchantName;
	private String shortDescription;
	private boolean masterpassData;
	private boolean requestContact;
	private boolean requestBilling;
	private boolean requestShipping;
	private String acceptedCards;
	private String acceptedPayments;
	private boolean isOnUs;
	private String extraReferenceName;
	private boolean requestPartialPayment;
	private boolean requestTip;
	private long vasProfileId;
	private String vasInput;
	private String vasInputMessage;
	private String vasInputType;
	private String vasImageUrl;
	private String amount;

	/**
	 * All flags start false, so a new builder has no field present and build() throws until
	 * setCode is called.
	 */
	private boolean hasCode = false;
	private boolean hasAmountString = false;
	private boolean hasCurrency = false;
	private boolean hasMerchantName = false;
	private boolean hasShortDescription = false;
	private boolean hasMasterpassData = false;
	private boolean hasRequestContact = false;
	private boolean hasRequestBilling = false;
	private boolean hasRequestShipping = false;	
	private boolean hasAcceptedCards = false;
	private boolean hasAcceptedPayments = false;
	private boolean hasIsOnUs = false;
	private boolean hasExtraReferenceName = false;
	private boolean hasRequestPartialPayment = false;
	private boolean hasRequestTip = false;
	private boolean hasVasProfileId = false;
	private boolean hasVasInput = false;
	private boolean hasVasInputMessage = false;
	private boolean hasVasInputType = false;
	private boolean hasVasImageUrl = false;
	private boolean hasAmount = false;
  }
