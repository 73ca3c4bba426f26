package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Holds a required message string and at most one PaymentOptions.
 */
public final class PaymentOptionsResponse extends b.a.a.a.a_2
{
  /**
   * Reads tags until readTag returns 0 or less. Tags that parseField rejects go to paramA.b() and
   * reading continues. build() throws if tag 1 never appeared.
   */
  static PaymentOptionsResponse parseFrom(b.a.a.a.a.a_2 paramA)
    throws IOException
  {
    int i = readTag(paramA);
    PaymentOptionsResponseBuilder builder = newBuilder();
    while (i > 0)
    {
      if (!parseField(paramA, builder, i))
      {
    	  paramA.b();
      }
      i = readTag(paramA);
    }
    return builder.build();
  }

  public static PaymentOptionsResponse parseFrom(byte[] paramArrayOfByte)
    throws IOException
  {
    return parseFrom(new b.a.a.a.a.a_2(paramArrayOfByte, unknownTagHandler));
  }
  
  private int codeInfoSize()
  {
    int i = 0;
    if (this.hasCodeInfo)
      i += b.a.a.a.c_2.b(2, this.codeInfo.o());
    return i;
  }

  public static PaymentOptionsResponseBuilder newBuilder()
  {
    return new PaymentOptionsResponseBuilder(null);
  }

  static int readTag(b.a.a.a.a.a_2 paramA)
    throws IOException
  {
    return paramA.a();
  }

  static boolean parseField(b.a.a.a.a.a_2 paramA, PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder, int paramInt)
    throws IOException
  {
    boolean flag = false;
    switch (paramInt)
    {
    case 1:
      flag = true;
      paramPaymentOptionsResponseBuilder.setMessage(paramA.b(paramInt));
      break;
    case 2:
      // Each element is parsed and built as its own PaymentOptions, but every setCodeInfo replaces
      // the previous one, so only the last element is kept. Any element without code makes build()
      // throw.
      Vector localVector = paramA.f(paramInt);
      for (int i = 0; i < localVector.size(); i++)
      {
        byte[] arrayOfByte = (byte[])localVector.elementAt(i);
        PaymentOptionsBuilder codeInfoBuilder = PaymentOptions.newBuilder();
        b.a.a.a.a.a_2 localA = new b.a.a.a.a.a_2(arrayOfByte, unknownTagHandler);
        boolean bool = true;
        // Stops at the first tag PaymentOptions.parseField rejects, including 0; fields after it in
        // the same element are not applied.
        while (bool) {
          bool = PaymentOptions.parseField(localA, codeInfoBuilder, readTag(localA));
        }
        paramPaymentOptionsResponseBuilder.setCodeInfo(codeInfoBuilder.build());
      }
      // Field 2 counts as handled even when the list is empty, in which case codeInfo stays unset.
      flag = true;
      break;
    }
    return flag;
  }

  @Override
  public void a(b.a.a.a.c.a_2 paramB)
    throws UnsupportedEncodingException
  {
    paramB.a(1, this.message);
    if (this.hasCodeInfo)
    {
      // The header built from codeInfo.o() must come before codeInfo's own fields. codeInfoSize
      // passes the same o() value to c_2.b, so both methods depend on o() agreeing with what
      // codeInfo.a writes.
      paramB.b(2, this.codeInfo.o());
      this.codeInfo.a(paramB);
    }
  }

  public String getMessage()
  {
    return this.message;
  }

  public PaymentOptions getCodeInfo()
  {
    return this.codeInfo;
  }

  public boolean hasCodeInfo()
  {
    return this.hasCodeInfo;
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, this.message);
    i += codeInfoSize();
    return i;
  }

  public String toString() {
	String r = "";
	r += getClass().getName() + "(";
	r += "message = " + message + "   ";
	if (hasCodeInfo) r += "codeInfo = " + codeInfo + "   ";
	r += ")";
	return r;
  }

  private PaymentOptionsResponse(PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder)
  {
    if(!PaymentOptionsResponseBuilder.hasMessage(paramPaymentOptionsResponseBuilder)) {
    	throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (" + false + " = not included in message), " + " message:" + PaymentOptionsResponseBuilder.hasMessage(paramPaymentOptionsResponseBuilder) + "").toString());
    }
	  
    this.message = PaymentOptionsResponseBuilder.getMessage(paramPaymentOptionsResponseBuilder);
    this.codeInfo = PaymentOptionsResponseBuilder.getCodeInfo(paramPaymentOptionsResponseBuilder);
    this.hasCodeInfo = PaymentOptionsResponseBuilder.hasCodeInfo(paramPaymentOptionsResponseBuilder);
  }

  PaymentOptionsResponse(PaymentOptionsResponseBuilder paramPaymentOptionsResponseBuilder, PaymentOptionsResponseAccessToken paramToken)
  {
    this(paramPaymentOptionsResponseBuilder);
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private final String message;
  
  private final PaymentOptions codeInfo;
  
  private final boolean hasCodeInfo;
}
