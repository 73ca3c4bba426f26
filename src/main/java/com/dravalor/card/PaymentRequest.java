/*
 * Holds the values of a request with a required code and cardId and ten optional fields, three of
 * them nested messages. The private constructor checks the two required flags on
 * PaymentRequestBuilder and then copies every value together with its flag. a() passes fields 1 to
 * 12 to the output in number order, and o() sums the inline entries and adds nestedMessagesSize()
 * for fields 6 to 8. toString() lists the set fields in the same order, and each optional field is
 * gated by the same flag in all three methods.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class PaymentRequest extends b.a.a.a.a_2
{
  private final String extraRefValue;
  private final boolean extraRefValueSet;
  private final boolean hasBillingListId;
  private final boolean hasShippingListId;
  private final String amount;
  private final boolean hasLocationInfo;
  private final String locationInfo;
  private final long cardId;
  private final boolean pinDataSet;
  private final PinBlockMessage pinData;
  private final boolean secureCodeDataSet;
  private final SecureCodeResultMessage secureCodeData;
  private final String cvv;
  private final String tipAmount;
  private final boolean tipAmountSet;
  private final boolean passwordDataSet;
  private final PasswordBlockMessage passwordData;
  private final String code;
  private final boolean hasCvv;
  private final boolean hasAmount;
  /**
   * The list ids are primitive longs that read 0 when unset; hasBillingListId and
   * hasShippingListId tell an explicit 0 apart from a missing value.
   */
  private final long billingListId;
  private final long shippingListId;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private PaymentRequest(PaymentRequestBuilder builder)
  {
    // Only code and cardId are required; omitting either throws, e.g. a builder with just cardId
    // set reports " code:false cardId:true".
    if ((!PaymentRequestBuilder.hasCode(builder)) || (!PaymentRequestBuilder.hasCardId(builder))) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " code:" + PaymentRequestBuilder.hasCode(builder) + " cardId:" + PaymentRequestBuilder.hasCardId(builder) + "");
    }
    code = PaymentRequestBuilder.getCode(builder);
    cardId = PaymentRequestBuilder.getCardId(builder);
    cvv = PaymentRequestBuilder.getCvv(builder);
    hasCvv = PaymentRequestBuilder.hasCvv(builder);
    locationInfo = PaymentRequestBuilder.getLocationInfo(builder);
    hasLocationInfo = PaymentRequestBuilder.hasLocationInfo(builder);
    amount = PaymentRequestBuilder.getAmount(builder);
    hasAmount = PaymentRequestBuilder.hasAmount(builder);
    pinData = PaymentRequestBuilder.getPinData(builder);
    // Each nested value must be non-null whenever its flag is true, because nestedMessagesSize(),
    // a() and o() call methods on every flagged nested message.
    pinDataSet = PaymentRequestBuilder.hasPinData(builder);
    secureCodeData = PaymentRequestBuilder.getSecureCodeData(builder);
    secureCodeDataSet = PaymentRequestBuilder.hasSecureCodeData(builder);
    passwordData = PaymentRequestBuilder.getPasswordData(builder);
    passwordDataSet = PaymentRequestBuilder.hasPasswordData(builder);
    billingListId = PaymentRequestBuilder.getBillingListId(builder);
    hasBillingListId = PaymentRequestBuilder.hasBillingListId(builder);
    shippingListId = PaymentRequestBuilder.getShippingListId(builder);
    hasShippingListId = PaymentRequestBuilder.hasShippingListId(builder);
    extraRefValue = PaymentRequestBuilder.getExtraRefValue(builder);
    extraRefValueSet = PaymentRequestBuilder.hasExtraRefValue(builder);
    tipAmount = PaymentRequestBuilder.getTipAmount(builder);
    tipAmountSet = PaymentRequestBuilder.hasTipAmount(builder);
  }

  PaymentRequest(PaymentRequestBuilder builder, PaymentRequestBuilderToken token)
  {
    this(builder);
  }

  public static PaymentRequestBuilder newBuilder() {
    return new PaymentRequestBuilder(null);
  }

  // Size of the nested messages written as length-delimited fields 6 to 8.
  private int nestedMessagesSize() {
    int i = 0;
    if (pinDataSet) {
      // The nested message's own o() is evaluated here and again in a(), so it must return the
      // same value both times for the totals to agree.
      i += b.a.a.a.c_2.b(6, pinData.o());
    }
    if (secureCodeDataSet) {
      i += b.a.a.a.c_2.b(7, secureCodeData.o());
    }
    if (passwordDataSet) {
      i += b.a.a.a.c_2.b(8, passwordData.o());
    }
    return i;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    // Fields 1 and 2 are passed without a flag test because the constructor guarantees both were
    // set.
    output.a(1, code);
    output.a(2, cardId);
    if (hasCvv) {
      output.a(3, cvv);
    }
    if (hasLocationInfo) {
      output.a(4, locationInfo);
    }
    if (hasAmount) {
      output.a(5, amount);
    }

    // For each nested part, its own o() value is passed first and then the part writes itself.
    // Keep this order, and keep these branches in step with nestedMessagesSize().
    if (pinDataSet) {
      output.b(6, pinData.o());
      pinData.a(output);
    }
    if (secureCodeDataSet) {
      output.b(7, secureCodeData.o());
      secureCodeData.a(output);
    }
    if (passwordDataSet) {
      output.b(8, passwordData.o());
      passwordData.a(output);
    }
    // Fields 9 to 12 come after the nested ones, so the fields still go out strictly by field
    // number.
    if (hasBillingListId) {
      output.a(9, billingListId);
    }
    if (hasShippingListId) {
      output.a(10, shippingListId);
    }
    if (extraRefValueSet) {
      output.a(11, extraRefValue);
    }
    if (tipAmountSet) {
      output.a(12, tipAmount);
    }
  }

  /**
   * The values for 6 to 8 come from nestedMessagesSize(), which is why the inline sequence jumps
   * from 5 to 9.
   */
  @Override
  public int o()
  {
    // With only code and cardId set, the result is c_2.a(1, code) + c_2.a(2, cardId), and
    // nestedMessagesSize() contributes 0.
    int i = 0;
    i += b.a.a.a.c_2.a(1, code);
    i += b.a.a.a.c_2.a(2, cardId);
    if (hasCvv) {
      i += b.a.a.a.c_2.a(3, cvv);
    }
    if (hasLocationInfo) {
      i += b.a.a.a.c_2.a(4, locationInfo);
    }
    if (hasAmount) {
      i += b.a.a.a.c_2.a(5, amount);
    }

    if (hasBillingListId) {
      i += b.a.a.a.c_2.a(9, billingListId);
    }
    if (hasShippingListId) {
      i += b.a.a.a.c_2.a(10, shippingListId);
    }
    if (extraRefValueSet) {
      i += b.a.a.a.c_2.a(11, extraRefValue);
    }
    if (tipAmountSet) {
      i += b.a.a.a.c_2.a(12, tipAmount);
    }
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    // For code "A1" and cardId 7 with nothing else set, the result is
    // "com.dravalor.card.PaymentRequest(code = A1   cardId = 7   )".
    str = str + "code = " + code + "   ";
    str = str + "cardId = " + cardId + "   ";
    if (hasCvv) {
      str = str + "cvv = " + cvv + "   ";
    }
    if (hasLocationInfo) {
      str = str + "locationInfo = " + locationInfo + "   ";
    }
    if (hasAmount) {
      str = str + "amount = " + amount + "   ";
    }

    // Nested values print through their own toString(), and a flagged null prints as "null"
    // through ordinary string concatenation.
    if (pinDataSet) {
      str = str + "pinData = " + pinData + "   ";
    }
    if (secureCodeDataSet) {
      str = str + "secureCodeData = " + secureCodeData + "   ";
    }
    if (passwordDataSet) {
      str = str + "passwordData = " + passwordData + "   ";
    }
    if (hasBillingListId) {
      str = str + "billingListId = " + billingListId + "   ";
    }
    if (hasShippingListId) {
      str = str + "shippingListId = " + shippingListId + "   ";
    }
    if (extraRefValueSet) {
      str = str + "extraRefValue = " + extraRefValue + "   ";
    }
    if (tipAmountSet) {
      str = str + "tipAmount = " + tipAmount + "   ";
    }
    str = str + ")";
    return str;
  }
}
