/*
 * Collects the single long that SumTotalMessage requires; setSumTotal stores it and sets the flag
 * the message constructor checks, so a never-set 0 is rejected while an explicit 0 is accepted.
 */
package com.dravalor.card;

public class SumTotalBuilder
{
  private long sumTotal;
  private boolean sumTotalSet = false;

  private SumTotalBuilder() {}

  SumTotalBuilder(SumTotalBuilderToken token)
  {
    this();
  }

  static boolean hasSumTotal(SumTotalBuilder builder) { return builder.sumTotalSet;
  }

  static long getSumTotal(SumTotalBuilder builder) { return builder.sumTotal;
  }

  public SumTotalMessage build() {
    return new SumTotalMessage(this, null);
  }

  public SumTotalBuilder setSumTotal(long value)
  {
    sumTotal = value;
    sumTotalSet = true;
    return this;
  }
}
