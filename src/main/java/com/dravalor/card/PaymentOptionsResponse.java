/*
 * Reads and writes a response holding a required message string and at most one PaymentOptions.
 * parseFrom alternates readTag and parseField into a PaymentOptionsResponseBuilder. Each tag 2
 * element is decoded through PaymentOptions.parseField into its own builder. build() then rejects
 * a result that has no message. a(...) and o() handle field 1 always and field 2 only when
 * hasCodeInfo is set.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class PaymentOptionsResponse extends b.a.a.a.a_2
{
  /**
   * Reads tags until readTag returns 0 or less. Tags that parseField rejects go to input.b() and
   * reading continues. build() throws if tag 1 never appeared.
   */
  static PaymentOptionsResponse parseFrom(b.a.a.a.a.a_2 input)
    throws IOException
  {
    int i = readTag(input);
    PaymentOptionsResponseBuilder builder = newBuilder();
    while (i > 0)
    {
      if (!parseField(input, builder, i))
      {
    	  input.b();
      }
      i = readTag(input);
    }
    return builder.build();
  }

  public static PaymentOptionsResponse parseFrom(byte[] bytes)
    throws IOException
  {
    // Wraps the array in a reader with the static unknownTagHandler, the same handler parseField
    // gives each nested element reader.
    return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
  }
  
  private int codeInfoSize()
  {
    int i = 0;
    // Zero without codeInfo. Otherwise it is b.a.a.a.c_2.b called with 2 and the nested o() total,
    // the same pair a(...) passes to output.b.
    if (this.hasCodeInfo)
      i += b.a.a.a.c_2.b(2, this.codeInfo.o());
    return i;
  }

  public static PaymentOptionsResponseBuilder newBuilder()
  {
    return new PaymentOptionsResponseBuilder(null);
  }

  static int readTag(b.a.a.a.a.a_2 input)
    throws IOException
  {
    return input.a();
  }

  static boolean parseField(b.a.a.a.a.a_2 input, PaymentOptionsResponseBuilder builder, int tag)
    throws IOException
  {
    // Starts false, unlike in PaymentOptions.parseField. So any tag other than 1 or 2 returns
    // false, and parseFrom hands that tag to input.b().
    boolean recognized = false;
    switch (tag)
    {
    case 1:
      recognized = true;
      builder.setMessage(input.b(tag));
      break;
    case 2:
      Vector elements = input.f(tag);
      // Every element builds a PaymentOptions that replaces the builder's codeInfo, so with three
      // elements only the third remains. An empty Vector leaves codeInfo unset, but tag 2 still
      // counts as recognized.
      for (int i = 0; i < elements.size(); i++)
      {
        byte[] bytes = (byte[])elements.elementAt(i);
        PaymentOptionsBuilder codeInfoBuilder = PaymentOptions.newBuilder();
        b.a.a.a.a.a_2 elementReader = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
        boolean readMore = true;
        // Stops at the first tag PaymentOptions.parseField rejects, including 0; fields after it in
        // the same element are not applied.
        while (readMore) {
          readMore = PaymentOptions.parseField(elementReader, codeInfoBuilder, readTag(elementReader));
        }
        // Throws if this element carried no tag 1 code, which aborts the whole parse.
        builder.setCodeInfo(codeInfoBuilder.build());
      }
      recognized = true;
      break;
    }
    return recognized;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    output.a(1, this.message);
    if (this.hasCodeInfo)
    {
      // output.b receives codeInfo.o() before codeInfo.a passes its own fields to the same output.
      output.b(2, this.codeInfo.o());
      this.codeInfo.a(output);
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

  private PaymentOptionsResponse(PaymentOptionsResponseBuilder builder)
  {
    // Only message is required, so the exception text always ends " message:false".
    if(!PaymentOptionsResponseBuilder.hasMessage(builder)) {
    	throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " message:" + PaymentOptionsResponseBuilder.hasMessage(builder) + "");
    }
	  
    this.message = PaymentOptionsResponseBuilder.getMessage(builder);
    // If no tag 2 element was parsed, codeInfo stays null and hasCodeInfo false, and getCodeInfo
    // then returns null.
    this.codeInfo = PaymentOptionsResponseBuilder.getCodeInfo(builder);
    this.hasCodeInfo = PaymentOptionsResponseBuilder.hasCodeInfo(builder);
  }

  PaymentOptionsResponse(PaymentOptionsResponseBuilder builder, PaymentOptionsResponseAccessToken token)
  {
    this(builder);
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private final String message;
  
  private final PaymentOptions codeInfo;
  
  private final boolean hasCodeInfo;
}
