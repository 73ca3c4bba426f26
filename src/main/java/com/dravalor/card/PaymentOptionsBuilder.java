package com.dravalor.card;

/**
 * Mutable accumulator for PaymentOptions. Every setter stores the value and marks its has flag, so
 * setting a field to null, false or 0 still makes it present and it will be written. Setters
 * return this for chaining.
 */
public class PaymentOptionsBuilder
  {
    /**
     * code is the one field build() insists on; calling this even with null satisfies that check.
     */
    public PaymentOptionsBuilder setCode(String paramString)
	{
	    this.code = paramString;
	    this.hasCode = true;
	    return this;
	}
    
    /**
     * amountString (field 2) and amount (field 21) are separate fields; setting one leaves the
     * other untouched.
     */
    public PaymentOptionsBuilder setAmountString(String paramString)
	{
	    this.amountString = paramString;
	    this.hasAmountString = true;
	    return this;
	}

    public PaymentOptionsBuilder setCurrency(String paramString)
    {
      this.currency = paramString;
      this.hasCurrency = true;
      return this;
    }
    
    public PaymentOptionsBuilder setMerchantName(String paramString)
    {
      this.merchantName = paramString;
      this.hasMerchantName = true;
      return this;
    }
    
    public PaymentOptionsBuilder setShortDescription(String paramString)
    {
      this.shortDescription = paramString;
      this.hasShortDescription = true;
      return this;
    }
    
    /**
     * Marks field 6 present whatever the value, so passing false still causes it to be written as
     * false.
     */
    public PaymentOptionsBuilder setMasterpassData(boolean paramBoolean)
	{
	  this.masterpassData = paramBoolean;
      this.hasMasterpassData = true;
	  return this;
	}

    public PaymentOptionsBuilder setRequestContact(boolean paramBoolean)
	{
      this.requestContact = paramBoolean;
      this.hasRequestContact = true;
      return this;
	}

    public PaymentOptionsBuilder setRequestBilling(boolean paramBoolean)
	{
      this.requestBilling = paramBoolean;
      this.hasRequestBilling = true;
      return this;
	}

    public PaymentOptionsBuilder setRequestShipping(boolean paramBoolean)
	{
      this.requestShipping = paramBoolean;
      this.hasRequestShipping = true;
      return this;
	}
    
    public PaymentOptionsBuilder setAcceptedCards(String paramString)
    {
      this.acceptedCards = paramString;
      this.hasAcceptedCards = true;
      return this;
    }

    public PaymentOptionsBuilder setAcceptedPayments(String paramString)
    {
      this.acceptedPayments = paramString;
      this.hasAcceptedPayments = true;
      return this;
    }

    public PaymentOptionsBuilder setIsOnUs(boolean paramBoolean) {
      this.isOnUs = paramBoolean;
      this.hasIsOnUs = true;
	  return this;
	}
    
    public PaymentOptionsBuilder setExtraReferenceName(String paramString)
    {
      this.extraReferenceName = paramString;
      this.hasExtraReferenceName = true;
      return this;
    }

    public PaymentOptionsBuilder setRequestPartialPayment(boolean paramBoolean)
	{
      this.requestPartialPayment = paramBoolean;
      this.hasRequestPartialPayment = true;
      return this;
	}
    
    public PaymentOptionsBuilder setRequestTip(boolean paramBoolean)
	{
      this.requestTip = paramBoolean;
      this.hasRequestTip = true;
      return this;
	}
    
    /**
     * A 0 set here is written, while an unset field 16 is left out even though its stored value is
     * also 0.
     */
    public PaymentOptionsBuilder setVasProfileId(long paramLong)
    {
      this.vasProfileId = paramLong;
      this.hasVasProfileId = true;
      return this;
    }
    
    public PaymentOptionsBuilder setVasInput(String paramString)
    {
      this.vasInput = paramString;
      this.hasVasInput = true;
      return this;
    }
    
    public PaymentOptionsBuilder setVasInputMessage(String paramString)
    {
      this.vasInputMessage = paramString;
      this.hasVasInputMessage = true;
      return this;
    }
    
    public PaymentOptionsBuilder setVasInputType(String paramString)
    {
      this.vasInputType = paramString;
      this.hasVasInputType = true;
      return this;
    }

    public PaymentOptionsBuilder setVasImageUrl(String paramString)
    {
      this.vasImageUrl = paramString;
      this.hasVasImageUrl = true;
      return this;
    }
    
    public PaymentOptionsBuilder setAmount(String paramString)
    {
      this.amount = paramString;
      this.hasAmount = true;
      return this;
    }
    
    /**
     * Package-private static accessors let the PaymentOptions constructor read builder state
     * without exposing it publicly. Each getX pairs with a hasX; when hasX is false, getX returns
     * the field's default (null, false or 0).
     */
    static boolean hasCode(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
      return paramPaymentOptionsBuilder.hasCode;
    }
    
    static String getCode(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
      return paramPaymentOptionsBuilder.code;
    }
    
    static String getAmountString(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
  	  return paramPaymentOptionsBuilder.amountString;
    }
    
    static boolean hasAmountString(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
  	  return paramPaymentOptionsBuilder.hasAmountString;
    }
    
    static String getCurrency(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
      return paramPaymentOptionsBuilder.currency;
    }
    
    static boolean hasCurrency(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
    	  return paramPaymentOptionsBuilder.hasCurrency;
    }
    
    static String getMerchantName(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.merchantName;
      }
    
    static boolean hasMerchantName(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
      return paramPaymentOptionsBuilder.hasMerchantName;
    }
    
    static String getShortDescription(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
      return paramPaymentOptionsBuilder.shortDescription;
    }
    
    static boolean hasShortDescription(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
  	  return paramPaymentOptionsBuilder.hasShortDescription;
    }
    
    static boolean getMasterpassData(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.masterpassData;
      }

      static boolean hasMasterpassData(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.hasMasterpassData;
      }
      
      static boolean getRequestContact(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.requestContact;
      }

      static boolean hasRequestContact(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.hasRequestContact;
      }


      static boolean getRequestBilling(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.requestBilling;
      }

      static boolean hasRequestBilling(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.hasRequestBilling;
      }

      static boolean getRequestShipping(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.requestShipping;
      }

      static boolean hasRequestShipping(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.hasRequestShipping;
      }
      
      static String getAcceptedCards(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.acceptedCards;
      }
      
      static boolean hasAcceptedCards(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
      	  return paramPaymentOptionsBuilder.hasAcceptedCards;
      }
      
      static String getAcceptedPayments(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.acceptedPayments;
        }
      
      static boolean hasAcceptedPayments(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.hasAcceptedPayments;
      }

      static boolean getIsOnUs(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.isOnUs;
	  }

      static boolean hasIsOnUs(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.hasIsOnUs;
      }  
      
      static String getExtraReferenceName(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
    	  return paramPaymentOptionsBuilder.extraReferenceName;
      }
      
      static boolean hasExtraReferenceName(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
    	  return paramPaymentOptionsBuilder.hasExtraReferenceName;
      }
      
      static boolean getRequestPartialPayment(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
		return paramPaymentOptionsBuilder.requestPartialPayment;
      }
      
      static boolean hasRequestPartialPayment(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
		return paramPaymentOptionsBuilder.hasRequestPartialPayment;
      }
      
      static boolean getRequestTip(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
		return paramPaymentOptionsBuilder.requestTip;
      }
      
      static boolean hasRequestTip(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
		return paramPaymentOptionsBuilder.hasRequestTip;
      }

      static long getVasProfileId(PaymentOptionsBuilder paramPaymentOptionsBuilder)
      {
        return paramPaymentOptionsBuilder.vasProfileId;
      }

      static boolean hasVasProfileId(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.hasVasProfileId;
      }
      
      static String getVasInput(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.vasInput;
      }
      
      static boolean hasVasInput(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.hasVasInput;
      }
      
      static String getVasInputMessage(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.vasInputMessage;
      }
      
      static boolean hasVasInputMessage(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
        return paramPaymentOptionsBuilder.hasVasInputMessage;
      }
      
      static String getVasInputType(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.vasInputType;
      }
      
      static boolean hasVasInputType(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
          return paramPaymentOptionsBuilder.hasVasInputType;
      }
      
      static String getVasImageUrl(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
              return paramPaymentOptionsBuilder.vasImageUrl;
      }
          
      static boolean hasVasImageUrl(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
              return paramPaymentOptionsBuilder.hasVasImageUrl;
      }
      
      static String getAmount(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
              return paramPaymentOptionsBuilder.amount;
      }
          
      static boolean hasAmount(PaymentOptionsBuilder paramPaymentOptionsBuilder) {
              return paramPaymentOptionsBuilder.hasAmount;
      }
          
    /**
     * Copies the current values into a new PaymentOptions and throws b.a.a.a.e if setCode was
     * never called. The builder is left as it was, so it can be changed and built again while
     * earlier results keep their values.
     */
    public PaymentOptions build()
	{
	    return new PaymentOptions(this, null);
	}

    /**
     * Private, so new builders come from PaymentOptions.newBuilder() or, inside the package, from
     * the token constructor.
     */
    private PaymentOptionsBuilder()
    {
    }

    /**
     * The token is never read; its type only keeps this constructor distinct from the private one.
     */
    PaymentOptionsBuilder(PaymentOptionsAccessToken paramToken)
    {
      this();
    }

    // Ce champ est requis
	private String code;
	/**
	 * Optional values, each meaningful only while its has flag below is true.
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
	 * A has flag is the only record that a field was set. No setter clears one, so once true it
	 * stays true for the life of the builder.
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
