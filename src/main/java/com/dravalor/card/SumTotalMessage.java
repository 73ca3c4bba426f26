/*
 * Wraps one required long taken from a SumTotalBuilder. a() passes it as field 1, o() adds its
 * c_2.a result to a zero nested total, and toString() prints it.
 */
package com.dravalor.card;

public final class SumTotalMessage extends b.a.a.a.a_2
{
  private final long sumTotal;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private SumTotalMessage(SumTotalBuilder builder)
  {
    // Throws if setSumTotal was never called, even though the value would then read as 0.
    if (!SumTotalBuilder.hasSumTotal(builder)) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " sumTotal:" + SumTotalBuilder.hasSumTotal(builder) + "");
    }
    sumTotal = SumTotalBuilder.getSumTotal(builder);
  }

  SumTotalMessage(SumTotalBuilder builder, SumTotalBuilderToken token)
  {
    this(builder);
  }

  public static SumTotalBuilder newBuilder() {
    return new SumTotalBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
  {
    output.a(1, sumTotal);
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, sumTotal);
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    // For a sumTotal of 250 the result is "com.dravalor.card.SumTotalMessage(sumTotal = 250   )".
    str = str + "sumTotal = " + sumTotal + "   ";
    str = str + ")";
    return str;
  }
}
