/*
 * Wraps one required activation code string under field number 1. It is built only through the
 * StringMessageBuilder that newBuilder returns, and the constructor rejects a builder whose value
 * was never set.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class ActivationRequest extends b.a.a.a.a_2 {

  public static StringMessageBuilder newBuilder() {
    return new StringMessageBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

    output.a(1, this.activationCode);

  }

  private ActivationRequest(StringMessageBuilder builder) {
    // Throws b.a.a.a.e before any field is assigned, so no instance exists without a code; the
    // message ends with " activationCode:false".
    if (!StringMessageBuilder.isValueSet(builder)) {
      throw new b.a.a.a.e((new StringBuffer()).append(
          "Not all required fields were included (false = not included in message), ").append(
          " activationCode:").append(StringMessageBuilder.isValueSet(builder)).append("")
          .toString());

    }
    this.activationCode = StringMessageBuilder.getValue(builder);

  }

  ActivationRequest(StringMessageBuilder builder, ActivationRequestBuilderTag marker) {
    this(builder);
  }

  private final String activationCode;

  @Override
  public int o() {

    int size = 0;

    // Field number 1 here must match the one a() passes to output.a, so change both together.
    size += b.a.a.a.c_2.a(1, this.activationCode);
    return size + nestedMessagesSize();

  }

  @Override
  public String toString() {
    String result = "";
    result += "" + getClass().getName() + "(";
    result = result + "activationCode = " + this.activationCode + "   ";
    result = result + ")";
    return result;
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
}
