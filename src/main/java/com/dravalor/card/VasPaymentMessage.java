/*
 * Holds three required values copied from a VasPaymentBuilder. a() passes fields 1 to 3 to the
 * output in number order, o() sums their c_2.a results with a zero nested total, and toString()
 * lists them. Because every field is required, no presence flags are stored.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class VasPaymentMessage extends b.a.a.a.a_2
{
  private final long vasProfileId;
  private final String inputValue;
  private final String code;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private VasPaymentMessage(VasPaymentBuilder builder)
  {
    // All three flags are checked together; with only vasProfileId and code set, the report reads
    // " vasProfileId:true inputValue:false code:true".
    if ((!VasPaymentBuilder.hasVasProfileId(builder)) || (!VasPaymentBuilder.hasInputValue(builder)) || (!VasPaymentBuilder.hasCode(builder))) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " vasProfileId:" + VasPaymentBuilder.hasVasProfileId(builder) + " inputValue:" + VasPaymentBuilder.hasInputValue(builder) + " code:" + VasPaymentBuilder.hasCode(builder) + "");
    }

    vasProfileId = VasPaymentBuilder.getVasProfileId(builder);
    inputValue = VasPaymentBuilder.getInputValue(builder);
    code = VasPaymentBuilder.getCode(builder);
  }

  VasPaymentMessage(VasPaymentBuilder builder, VasPaymentBuilderToken token)
  {
    this(builder);
  }

  public static VasPaymentBuilder newBuilder() {
    return new VasPaymentBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    output.a(1, vasProfileId);
    output.a(2, inputValue);
    output.a(3, code);
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, vasProfileId);
    i += b.a.a.a.c_2.a(2, inputValue);
    i += b.a.a.a.c_2.a(3, code);
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    str = str + "vasProfileId = " + vasProfileId + "   ";
    str = str + "inputValue = " + inputValue + "   ";
    // A String that was explicitly set to null prints as "null" here, since string concatenation
    // renders null that way.
    str = str + "code = " + code + "   ";
    str = str + ")";
    return str;
  }
}
