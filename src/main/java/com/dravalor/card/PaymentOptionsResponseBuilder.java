package com.dravalor.card;

/**
 * Mutable builder for PaymentOptionsResponse. build() requires setMessage; codeInfo is optional,
 * and a second setCodeInfo replaces the first.
 */
public class PaymentOptionsResponseBuilder
  {
    public PaymentOptionsResponseBuilder setMessage(String paramString)
    {
      this.message = paramString;
      this.hasMessage = true;
      return this;
    }
    
    public PaymentOptionsResponseBuilder setCodeInfo(PaymentOptions paramPaymentOptions)
    {
      this.codeInfo = paramPaymentOptions;
      this.hasCodeInfo = true;
      return this;
    }
    
    static String getMessage(PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder) {
      return paramPaymentOptionsResponseBuilder.message;
    }
    
    static boolean hasMessage(PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder) {
  	  return paramPaymentOptionsResponseBuilder.hasMessage;
    }
    
    static PaymentOptions getCodeInfo(PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder) {
      return paramPaymentOptionsResponseBuilder.codeInfo;
    }
    
    static boolean hasCodeInfo(PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder) {
      return paramPaymentOptionsResponseBuilder.hasCodeInfo;
    }
    
    public PaymentOptionsResponse build()
    {
      return new PaymentOptionsResponse(this, null);
    }

    private PaymentOptionsResponseBuilder() {
    }

    /**
     * The token is never read; its type only selects this package-private constructor.
     */
    PaymentOptionsResponseBuilder(PaymentOptionsResponseAccessToken paramToken) {
      this();
    }

    private String message;
    
    private PaymentOptions codeInfo;
    
    private boolean hasMessage = false;
    
    private boolean hasCodeInfo = false;
  }
