/*
 * Mutable holder that PaymentOptionsResponse.parseField fills and build() turns into a
 * PaymentOptionsResponse. Each setter stores a value, sets its flag and returns this. The static
 * package accessors let the response constructor read them back. build() throws unless setMessage
 * was called, and a call with null also counts.
 */
package com.dravalor.card;

public class PaymentOptionsResponseBuilder
  {
    public PaymentOptionsResponseBuilder setMessage(String value)
    {
      this.message = value;
      this.hasMessage = true;
      return this;
    }
    
    /**
     * A later call replaces the earlier PaymentOptions, because only one is kept.
     */
    public PaymentOptionsResponseBuilder setCodeInfo(PaymentOptions value)
    {
      this.codeInfo = value;
      this.hasCodeInfo = true;
      return this;
    }
    
    static String getMessage(PaymentOptionsResponseBuilder builder) {
      return builder.message;
    }
    
    static boolean hasMessage(PaymentOptionsResponseBuilder builder) {
  	  return builder.hasMessage;
    }
    
    static PaymentOptions getCodeInfo(PaymentOptionsResponseBuilder builder) {
      return builder.codeInfo;
    }
    
    static boolean hasCodeInfo(PaymentOptionsResponseBuilder builder) {
      return builder.hasCodeInfo;
    }
    
    public PaymentOptionsResponse build()
    {
      return new PaymentOptionsResponse(this, null);
    }

    private PaymentOptionsResponseBuilder() {
    }

    PaymentOptionsResponseBuilder(PaymentOptionsResponseAccessToken token) {
      this();
    }

    private String message;
    
    private PaymentOptions codeInfo;
    
    private boolean hasMessage = false;
    
    private boolean hasCodeInfo = false;
  }
