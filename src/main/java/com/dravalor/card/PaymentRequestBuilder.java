/*
 * Accumulates the twelve values of a PaymentRequest through chained setters, each storing its
 * value and setting a matching flag. PaymentRequest's constructor reads them back through the
 * package-level static has/get pairs. build() passes this builder to that constructor, which
 * throws unless setCode and setCardId were both called. Setters may be called in any order and
 * repeated, with the last call winning, and flags are never cleared, so a field cannot be returned
 * to unset.
 */
package com.dravalor.card;

public class PaymentRequestBuilder
{
  private String code;
  /**
   * Long fields default to 0, so readers must check the matching has flag to tell an unset value
   * from an explicit 0.
   */
  private long cardId;
  private String cvv;
  private String locationInfo;
  private String amount;
  private PinBlockMessage pinData;
  private SecureCodeResultMessage secureCodeData;
  private PasswordBlockMessage passwordData;
  private long billingListId;
  private long shippingListId;
  private String extraRefValue;
  private String tipAmount;
  /**
   * A flag becomes true on any setter call, even one passing null, which is why presence is
   * tracked apart from the values.
   */
  private boolean codeSet = false;
  private boolean cardIdSet = false;
  private boolean cvvSet = false;
  private boolean locationInfoSet = false;
  private boolean amountSet = false;
  private boolean pinDataSet = false;
  private boolean secureCodeDataSet = false;
  private boolean passwordDataSet = false;
  private boolean billingListIdSet = false;
  private boolean shippingListIdSet = false;
  private boolean extraRefValueSet = false;
  private boolean tipAmountSet = false;

  private PaymentRequestBuilder() {}

  /**
   * Delegates to the private constructor; PaymentRequest.newBuilder() calls it with a null token.
   */
  PaymentRequestBuilder(PaymentRequestBuilderToken token)
  {
    this();
  }

  static boolean hasCode(PaymentRequestBuilder builder) { return builder.codeSet;
  }

  static boolean hasCardId(PaymentRequestBuilder builder) { return builder.cardIdSet;
  }

  static String getCode(PaymentRequestBuilder builder) { return builder.code;
  }

  static long getCardId(PaymentRequestBuilder builder) { return builder.cardId;
  }

  static String getCvv(PaymentRequestBuilder builder) { return builder.cvv;
  }

  static boolean hasCvv(PaymentRequestBuilder builder) { return builder.cvvSet;
  }

  static String getLocationInfo(PaymentRequestBuilder builder) { return builder.locationInfo;
  }

  static boolean hasLocationInfo(PaymentRequestBuilder builder) { return builder.locationInfoSet;
  }

  static String getAmount(PaymentRequestBuilder builder) { return builder.amount;
  }

  static boolean hasAmount(PaymentRequestBuilder builder) { return builder.amountSet;
  }

  static PinBlockMessage getPinData(PaymentRequestBuilder builder) { return builder.pinData;
  }

  static boolean hasPinData(PaymentRequestBuilder builder) { return builder.pinDataSet;
  }

  static SecureCodeResultMessage getSecureCodeData(PaymentRequestBuilder builder) { return builder.secureCodeData;
  }

  static boolean hasSecureCodeData(PaymentRequestBuilder builder) { return builder.secureCodeDataSet;
  }

  static PasswordBlockMessage getPasswordData(PaymentRequestBuilder builder) { return builder.passwordData;
  }

  static boolean hasPasswordData(PaymentRequestBuilder builder) { return builder.passwordDataSet;
  }

  static long getBillingListId(PaymentRequestBuilder builder) { return builder.billingListId;
  }

  static boolean hasBillingListId(PaymentRequestBuilder builder) { return builder.billingListIdSet;
  }

  static long getShippingListId(PaymentRequestBuilder builder) { return builder.shippingListId;
  }

  static boolean hasShippingListId(PaymentRequestBuilder builder) { return builder.shippingListIdSet;
  }

  static String getExtraRefValue(PaymentRequestBuilder builder) { return builder.extraRefValue;
  }

  static boolean hasExtraRefValue(PaymentRequestBuilder builder) { return builder.extraRefValueSet;
  }

  static String getTipAmount(PaymentRequestBuilder builder) { return builder.tipAmount;
  }

  static boolean hasTipAmount(PaymentRequestBuilder builder) { return builder.tipAmountSet;
  }

  /**
   * Each call constructs a new PaymentRequest from the current values, so the builder can be
   * adjusted and built again; String and long values already copied into earlier requests stay as
   * they were.
   */
  public PaymentRequest build() {
    return new PaymentRequest(this, null);
  }

  public PaymentRequestBuilder setCardId(long value)
  {
    cardId = value;
    cardIdSet = true;
    return this;
  }

  /**
   * Pass a non-null message: the flag is set regardless, and PaymentRequest calls o() and a() on
   * every flagged nested value.
   */
  public PaymentRequestBuilder setPasswordData(PasswordBlockMessage value)
  {
    passwordData = value;
    passwordDataSet = true;
    return this;
  }

  public PaymentRequestBuilder setPinData(PinBlockMessage value)
  {
    pinData = value;
    pinDataSet = true;
    return this;
  }

  public PaymentRequestBuilder setSecureCodeData(SecureCodeResultMessage value)
  {
    secureCodeData = value;
    secureCodeDataSet = true;
    return this;
  }

  /**
   * code is one of the two fields build() requires, together with cardId.
   */
  public PaymentRequestBuilder setCode(String value)
  {
    code = value;
    codeSet = true;
    return this;
  }

  public PaymentRequestBuilder setBillingListId(long value)
  {
    billingListId = value;
    billingListIdSet = true;
    return this;
  }

  public PaymentRequestBuilder setCvv(String value)
  {
    cvv = value;
    cvvSet = true;
    return this;
  }

  public PaymentRequestBuilder setShippingListId(long value)
  {
    shippingListId = value;
    shippingListIdSet = true;
    return this;
  }

  public PaymentRequestBuilder setLocationInfo(String value)
  {
    locationInfo = value;
    locationInfoSet = true;
    return this;
  }

  public PaymentRequestBuilder setExtraRefValue(String value)
  {
    extraRefValue = value;
    extraRefValueSet = true;
    return this;
  }

  public PaymentRequestBuilder setTipAmount(String value)
  {
    tipAmount = value;
    tipAmountSet = true;
    return this;
  }

  /**
   * Amounts are plain Strings here; nothing parses or range-checks them before they reach the
   * request.
   */
  public PaymentRequestBuilder setAmount(String value)
  {
    amount = value;
    amountSet = true;
    return this;
  }
}
