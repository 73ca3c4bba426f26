/*
 * Collects the three values VasPaymentMessage requires: a profile id, an input value and a code,
 * each set through a chained setter that also raises its flag. build() passes the builder to the
 * message constructor, which reads the flags through the static has methods and throws unless all
 * three are true.
 */
package com.dravalor.card;

public class VasPaymentBuilder
{
  private long vasProfileId;
  private String inputValue;
  private String code;
  /**
   * Flags start false and are never reset, so repeating a setter only replaces the value.
   */
  private boolean vasProfileIdSet = false;
  private boolean inputValueSet = false;
  private boolean codeSet = false;

  private VasPaymentBuilder() {}

  VasPaymentBuilder(VasPaymentBuilderToken token)
  {
    this();
  }

  static boolean hasVasProfileId(VasPaymentBuilder builder) { return builder.vasProfileIdSet;
  }

  static boolean hasInputValue(VasPaymentBuilder builder) { return builder.inputValueSet;
  }

  static boolean hasCode(VasPaymentBuilder builder) { return builder.codeSet;
  }

  static long getVasProfileId(VasPaymentBuilder builder) { return builder.vasProfileId;
  }

  static String getInputValue(VasPaymentBuilder builder) { return builder.inputValue;
  }

  static String getCode(VasPaymentBuilder builder) { return builder.code;
  }

  public VasPaymentMessage build() {
    return new VasPaymentMessage(this, null);
  }

  public VasPaymentBuilder setVasProfileId(long value)
  {
    vasProfileId = value;
    vasProfileIdSet = true;
    return this;
  }

  public VasPaymentBuilder setInputValue(String value)
  {
    inputValue = value;
    inputValueSet = true;
    return this;
  }

  public VasPaymentBuilder setCode(String value)
  {
    code = value;
    codeSet = true;
    return this;
  }
}
