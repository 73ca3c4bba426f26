/*
 * Reads, holds and writes a required code plus optional strings, booleans and one long, each
 * optional value kept with its has flag. Reading goes through parseField, which maps one tag to a
 * PaymentOptionsBuilder setter. The private constructor rejects a builder without code and copies
 * every value and flag. Writing goes through a(...) and o(), which skip each field whose flag is
 * clear. toString applies the same rule, so an unset field is absent from all three. The getters
 * return stored values and ignore the flags.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Immutable message with one required field, code, and twenty optional fields, each optional field
 * paired with a has flag. Field numbers 1 to 21 are shared by parseField, a(...), o() and toString,
 * so renumbering a field in one of them means renumbering it in all four.
 */
public final class PaymentOptions extends b.a.a.a.a_2
{
  /**
   * Always 0, since no field holds another message object.
   */
  private int nestedMessagesSize()
  {
    return 0;
  }

  /**
   * Each call returns a new builder through the package constructor with a null token, which that
   * constructor ignores.
   */
  public static PaymentOptionsBuilder newBuilder()
  {
    return new PaymentOptionsBuilder(null);
  }

  /**
   * Returns true and updates builder for tags 1 to 21. Any other tag, 0 included, returns false
   * without reading from input. PaymentOptionsResponse relies on that false to end its element
   * loop. Example: tag 3 calls setCurrency(input.b(3)) and returns true, while tag 22 leaves
   * builder untouched.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, PaymentOptionsBuilder builder, int tag)
    throws IOException
  {
    boolean recognized = true;
    switch (tag)
    {
      default:
        recognized = false;
        break;
      // Case numbers must match the numbers passed to output.a in a(...), or a written object
      // reads back with its fields swapped.
      case 1:
        builder.setCode(input.b(tag));
        break;
      case 2:
        builder.setAmountString(input.b(tag));
        break;
      case 3:
        builder.setCurrency(input.b(tag));
        break;
      case 4:
        builder.setMerchantName(input.b(tag));
        break;
      case 5:
    	builder.setShortDescription(input.b(tag));
    	break;
      case 6:
    	// The boolean fields, tags 6 to 9, 12, 14 and 15, read through input.c, whose result goes
    	// to a boolean setter.
    	builder.setMasterpassData(input.c(tag));
        break;
      case 7:
    	builder.setRequestContact(input.c(tag));
        break;
      case 8:
    	builder.setRequestBilling(input.c(tag));
        break;
      case 9:
        builder.setRequestShipping(input.c(tag));
        break;
      case 10:
    	builder.setAcceptedCards(input.b(tag));
        break;
      case 11:
    	builder.setAcceptedPayments(input.b(tag));
        break;
      case 12:
	    builder.setIsOnUs(input.c(tag));
	    break;
	  case 13:
	    builder.setExtraReferenceName(input.b(tag));
	    break;
	  case 14:
		builder.setRequestPartialPayment(input.c(tag));
		break;
      case 15:
    	builder.setRequestTip(input.c(tag));
    	break;
      case 16:
        // Only tag 16 uses input.d, feeding the long vasProfileId.
        builder.setVasProfileId(input.d(tag));
        break;
      case 17:
        builder.setVasInput(input.b(tag));
        break;
      case 18:
        builder.setVasInputMessage(input.b(tag));
        break;
      case 19:
        builder.setVasInputType(input.b(tag));
        break;
      case 20:
        builder.setVasImageUrl(input.b(tag));
        break;
      case 21:
        // Tag 21 fills amount, a String separate from amountString at tag 2; both can be present
        // at once.
        builder.setAmount(input.b(tag));
        break;
    }
    return recognized;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    // code has no flag check, because the constructor refused any builder whose hasCode was false.
    output.a(1, code);
    // An optional field is passed on whenever its flag is set, even when its value is false, 0 or
    // null. An unset field is never passed.
    if (hasAmountString)
      output.a(2, amountString);
    if (hasCurrency)
      output.a(3, currency);
    if (hasMerchantName)
      output.a(4, merchantName);
    if (hasShortDescription)
      output.a(5, shortDescription);
    if (hasMasterpassData)
      output.a(6, masterpassData);
    if (hasRequestContact)
      output.a(7, requestContact);
    if (hasRequestBilling)
      output.a(8, requestBilling);
    if (hasRequestShipping)
      output.a(9, requestShipping);
    if (hasAcceptedCards)
      output.a(10, acceptedCards);
    if (hasAcceptedPayments)
      output.a(11, acceptedPayments);
    if (hasIsOnUs)
	  output.a(12, isOnUs);
	if (hasExtraReferenceName)
	  output.a(13, extraReferenceName);
	if (hasRequestPartialPayment)
	  output.a(14, requestPartialPayment);
    if (hasRequestTip)
      output.a(15, requestTip);
    if (hasVasProfileId)
      output.a(16, vasProfileId);
    if (hasVasInput)
      output.a(17, vasInput);
    if (hasVasInputMessage)
      output.a(18, vasInputMessage);
    if (hasVasInputType)
      output.a(19, vasInputType);
    if (hasVasImageUrl)
      output.a(20, vasImageUrl);
    if (hasAmount)
      output.a(21, amount);
  }

  public String getCode()
  {
    return code;
  }

  /**
   * Getters ignore the has flags. An unset String returns null, an unset boolean false and an
   * unset vasProfileId 0, which are the builder defaults. So a caller cannot tell an unset field
   * from false or 0 here.
   */
  public String getAmountString()
  {
    return amountString;
  }

  public String getCurrency()
  {
    return currency;
  }

  public String getMerchantName()
  {
    return merchantName;
  }

  public String getShortDescription()
  {
    return shortDescription;
  }

  public boolean isMasterpassData() {
    return masterpassData;
  }
  
  public boolean isRequestContact() {
    return requestContact;
  }  
  
  public boolean isRequestBilling() {
    return requestBilling;
  } 
  
  public boolean isRequestShipping() {
    return requestShipping;
  } 
  
  public String getAcceptedCards()
  {
    return acceptedCards;
  }

  public String getAcceptedPayments()
  {
    return acceptedPayments;
  }

  public boolean isOnUs() {
	return isOnUs;
  }
  
  public String getExtraReferenceName()
  {
	return extraReferenceName;
  }
  
  @Override
  public int o()
  {
    // Sums b.a.a.a.c_2.a over code and the flagged fields, under exactly the conditions a(...)
    // uses. A field added to one method and not the other makes their results disagree.
    int i = 0;
    i += b.a.a.a.c_2.a(1, code);
    if (hasAmountString)
	  i += b.a.a.a.c_2.a(2, amountString);
    if (hasCurrency)
      i += b.a.a.a.c_2.a(3, currency);
    if (hasMerchantName)
      i += b.a.a.a.c_2.a(4, merchantName);
    if (hasShortDescription)
      i += b.a.a.a.c_2.a(5, shortDescription);
    if (hasMasterpassData)
      i += b.a.a.a.c_2.a(6, masterpassData);
    if (hasRequestContact)
      i += b.a.a.a.c_2.a(7, requestContact);
    if (hasRequestBilling)
      i += b.a.a.a.c_2.a(8, requestBilling);
    if (hasRequestShipping)
      i += b.a.a.a.c_2.a(9, requestShipping);
    if (hasAcceptedCards)
      i += b.a.a.a.c_2.a(10, acceptedCards);
    if (hasAcceptedPayments)
      i += b.a.a.a.c_2.a(11, acceptedPayments);
    if (hasIsOnUs)
	  i += b.a.a.a.c_2.a(12, isOnUs);
	if (hasExtraReferenceName)
	  i += b.a.a.a.c_2.a(13, extraReferenceName);
    if (hasRequestPartialPayment)
	  i += b.a.a.a.c_2.a(14, requestPartialPayment);
    if (hasRequestTip)
	  i += b.a.a.a.c_2.a(15, requestTip);
    if (hasVasProfileId)
      i += b.a.a.a.c_2.a(16, vasProfileId);
    if (hasVasInput)
      i += b.a.a.a.c_2.a(17, vasInput);
    if (hasVasInputMessage)
      i += b.a.a.a.c_2.a(18, vasInputMessage);
    if (hasVasInputType)
      i += b.a.a.a.c_2.a(19, vasInputType);
    if (hasVasImageUrl)
      i += b.a.a.a.c_2.a(20, vasImageUrl);
    if (hasAmount)
        i += b.a.a.a.c_2.a(21, amount);
    return i + nestedMessagesSize();
  }
  
  public boolean isRequestPartialPayment() {
		return requestPartialPayment;
	}
	
	public boolean isRequestTip() {
		return requestTip;
	}
  
  public long getVasProfileId()
  {
    return vasProfileId;
  }

  public String getVasInput()
  {
    return vasInput;
  }

  public String getVasInputMessage()
  {
    return vasInputMessage;
  }
  
  /**
   * Prints code first, then only fields whose has flag is set, each followed by three spaces, e.g.
   * "com.dravalor.card.PaymentOptions(code = A1   currency = B2   )". Field 20 is labelled
   * vasImageURL.
   */
  public String toString() {
	 String r = "";
	 r += getClass().getName() + "(";
	 // code is printed even when setCode(null) stored null, since only the optional fields are
	 // filtered by flags.
	 r += "code = " + code + "   ";
	 if (hasAmountString) r += "amountString = " + this.amountString + "   ";
	 if (hasCurrency) r += "currency = " + currency + "   ";
	 if (hasMerchantName) r += "merchantName = " + merchantName + "   ";
	 if (hasShortDescription) r += "shortDescription = " + shortDescription + "   ";
	 if (hasMasterpassData) r += "masterpassData = " + masterpassData + "   ";
	 if (hasRequestContact) r += "requestContact = " + requestContact + "   ";
	 if (hasRequestBilling) r += "requestBilling = " + requestBilling + "   ";
	 if (hasRequestShipping) r += "requestShipping = " + requestShipping + "   ";
	 if (hasAcceptedCards) r += "acceptedCards = " + acceptedCards + "   ";
	 if (hasAcceptedPayments) r += "acceptedPayments = " + acceptedPayments + "   ";
	 if (hasIsOnUs) r += "isOnUs = " + isOnUs + "   ";
	 if (hasExtraReferenceName) r += "extraReferenceName = " + extraReferenceName + "   ";
	 if (hasRequestPartialPayment) r += "requestPartialPayment = " + requestPartialPayment + "   ";
	 if (hasRequestTip) r += "requestTip = " + requestTip + "   ";
	 if (hasVasProfileId) r += "vasProfileId = " + vasProfileId + "   ";
	 if (hasVasInput) r += "vasInput = " + vasInput + "   ";
	 if (hasVasInputMessage) r += "vasInputMessage = " + vasInputMessage + "   ";
	 if (hasVasInputType) r += "vasInputType = " + vasInputType + "   ";
	 if (hasVasImageUrl) r += "vasImageURL = " + vasImageUrl + "   ";
	 if (hasAmount) r += "amount = " + amount + "   ";
	 r += ")";
	 return r;
  }
  
  public String getVasInputType()
  {
    return vasInputType;
  }

  public String getVasImageUrl()
  {
    return vasImageUrl;
  }
  
public String getAmount()
  {
    return amount;
  }

  private PaymentOptions(PaymentOptionsBuilder builder)
  {
    // Only code is mandatory, so the exception text can only end with " code:false".
    if(!PaymentOptionsBuilder.hasCode(builder)) {
    	throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " code:" + PaymentOptionsBuilder.hasCode(builder) + "");
    }
    
    // Each value is copied along with its flag, so later setter calls on the same builder do not
    // change this object. One builder can therefore build several independent instances.
    this.code = PaymentOptionsBuilder.getCode(builder);
    
    this.amountString = PaymentOptionsBuilder.getAmountString(builder);
    this.hasAmountString = PaymentOptionsBuilder.hasAmountString(builder);
    this.currency = PaymentOptionsBuilder.getCurrency(builder);
    this.hasCurrency = PaymentOptionsBuilder.hasCurrency(builder);
    this.merchantName = PaymentOptionsBuilder.getMerchantName(builder);
    this.hasMerchantName = PaymentOptionsBuilder.hasMerchantName(builder);
    this.shortDescription = PaymentOptionsBuilder.getShortDescription(builder);
    this.hasShortDescription = PaymentOptionsBuilder.hasShortDescription(builder);
    this.masterpassData = PaymentOptionsBuilder.getMasterpassData(builder);
    this.hasMasterpassData = PaymentOptionsBuilder.hasMasterpassData(builder);
    this.requestContact = PaymentOptionsBuilder.getRequestContact(builder);
    this.hasRequestContact = PaymentOptionsBuilder.hasRequestContact(builder);
    this.requestBilling = PaymentOptionsBuilder.getRequestBilling(builder);
    this.hasRequestBilling = PaymentOptionsBuilder.hasRequestBilling(builder);
    this.requestShipping = PaymentOptionsBuilder.getRequestShipping(builder);
    this.hasRequestShipping = PaymentOptionsBuilder.hasRequestShipping(builder);
    this.acceptedCards = PaymentOptionsBuilder.getAcceptedCards(builder);
    this.hasAcceptedCards = PaymentOptionsBuilder.hasAcceptedCards(builder);
    this.acceptedPayments = PaymentOptionsBuilder.getAcceptedPayments(builder);
    this.hasAcceptedPayments = PaymentOptionsBuilder.hasAcceptedPayments(builder);
    this.isOnUs = PaymentOptionsBuilder.getIsOnUs(builder);
    this.hasIsOnUs = PaymentOptionsBuilder.hasIsOnUs(builder);
    this.extraReferenceName = PaymentOptionsBuilder.getExtraReferenceName(builder);
    this.hasExtraReferenceName = PaymentOptionsBuilder.hasExtraReferenceName(builder);
    this.requestPartialPayment = PaymentOptionsBuilder.getRequestPartialPayment(builder);
    this.hasRequestPartialPayment = PaymentOptionsBuilder.hasRequestPartialPayment(builder);
    this.requestTip = PaymentOptionsBuilder.getRequestTip(builder);
    this.hasRequestTip = PaymentOptionsBuilder.hasRequestTip(builder);
    this.vasProfileId = PaymentOptionsBuilder.getVasProfileId(builder);
    this.hasVasProfileId = PaymentOptionsBuilder.hasVasProfileId(builder);
    this.vasInput = PaymentOptionsBuilder.getVasInput(builder);
    this.hasVasInput = PaymentOptionsBuilder.hasVasInput(builder);
    this.vasInputMessage = PaymentOptionsBuilder.getVasInputMessage(builder);
    this.hasVasInputMessage = PaymentOptionsBuilder.hasVasInputMessage(builder);
    this.vasInputType = PaymentOptionsBuilder.getVasInputType(builder);
    this.hasVasInputType = PaymentOptionsBuilder.hasVasInputType(builder);
    this.vasImageUrl = PaymentOptionsBuilder.getVasImageUrl(builder);
    this.hasVasImageUrl = PaymentOptionsBuilder.hasVasImageUrl(builder);
    this.amount = PaymentOptionsBuilder.getAmount(builder);
    this.hasAmount = PaymentOptionsBuilder.hasAmount(builder);
  }

  /**
   * Reached from PaymentOptionsBuilder.build with a null token; the token is never read.
   */
  PaymentOptions(PaymentOptionsBuilder builder, PaymentOptionsAccessToken token)
  {
    this(builder);
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  /**
   * Always present once an instance exists, though it holds null if setCode(null) was called.
   */
  private final String code;
  
  /**
   * Each optional field is followed by its has flag, which alone decides whether a(...), o() and
   * toString include the value.
   */
  private final String amountString;
  private final boolean hasAmountString;
  private final String currency;
  private final boolean hasCurrency;
  private final String merchantName;
  private final boolean hasMerchantName;
  private final String shortDescription;
  private final boolean hasShortDescription;
  private final boolean masterpassData;
  private final boolean hasMasterpassData;
  private final boolean requestContact;
  private final boolean hasRequestContact;
  private final boolean requestBilling;
  private final boolean hasRequestBilling;
  private final boolean requestShipping;
  private final boolean hasRequestShipping;  
  private final String acceptedCards;
  private final boolean hasAcceptedCards;
  private final String acceptedPayments;
  private final boolean hasAcceptedPayments;
  private final boolean isOnUs;
  private final boolean hasIsOnUs;
  private final String extraReferenceName;
  private final boolean hasExtraReferenceName;
  private final boolean requestPartialPayment;
  private final boolean hasRequestPartialPayment;
  private final boolean requestTip;
  private final boolean hasRequestTip;
  /**
   * The sole long field; it is 0 when hasVasProfileId is false.
   */
  private final long vasProfileId;
  private final boolean hasVasProfileId;
  private final String vasInput;
  private final boolean hasVasInput;
  private final String vasInputMessage;
  private final boolean hasVasInputMessage;
  private final String vasInputType;
  private final boolean hasVasInputType;
  private final String vasImageUrl;
  private final boolean hasVasImageUrl;
  private final String amount;
  private final boolean hasAmount;
}
