/*
 * Wraps one required status string under field number 1; RegistrationRequest also uses it for its
 * password child. parseFrom feeds tags through parseField into a StatusResponseBuilder3, and the
 * constructor throws b.a.a.a.e when no tag 1 was seen. a() and o() each handle only that one
 * field.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class StatusResponse3 extends b.a.a.a.a_2 {

  /**
   * Loops until readTag returns 0 or less. Unhandled tags go to input.b(), and the last status tag
   * wins.
   */
  static StatusResponse3 parseFrom(b.a.a.a.a.a_2 input) throws IOException {
    int tag = readTag(input);

    StatusResponseBuilder3 builder = newBuilder();
    while (tag > 0) {
      if (!parseField(input, builder, tag)) {
        input.b();
      }
      tag = readTag(input);
    }

    return builder.build();
  }

  public static StatusResponse3 parseFrom(byte[] bytes) throws IOException {
    return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
  }

  public static StatusResponseBuilder3 newBuilder() {
    return new StatusResponseBuilder3(null);
  }

  /**
   * Package-level so RegistrationRequest can call it on a nested reader, where returning false is
   * what ends that nested loop.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, StatusResponseBuilder3 builder, int tag)
      throws IOException {
    switch (tag) {
      case 1: {
        builder.setStatus(input.b(tag));
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

  static int readTag(b.a.a.a.a.a_2 input) throws IOException {
    return input.a();
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

    output.a(1, this.status);

  }

  /**
   * The exception message ends with " status:false", naming the missing field.
   */
  private StatusResponse3(StatusResponseBuilder3 builder) {
    if (!StatusResponseBuilder3.isStatusSet(builder)) {
      throw new b.a.a.a.e((new StringBuffer()).append(
          "Not all required fields were included (false = not included in message), ").append(
          " status:").append(StatusResponseBuilder3.isStatusSet(builder)).append("")
          .toString());

    }
    this.status = StatusResponseBuilder3.getStatus(builder);

  }

  StatusResponse3(StatusResponseBuilder3 builder, StatusResponseBuilderMarker marker) {
    this(builder);
  }

  public String getStatus() {
    return this.status;
  }

  private final String status;

  @Override
  public int o() {

    int size = 0;

    // Field number 1 here must match the one a() writes and parseField reads.
    size += b.a.a.a.c_2.a(1, this.status);
    return size + nestedMessagesSize();

  }

  @Override
  public String toString() {
    // For status "ok" this gives "com.dravalor.card.StatusResponse3(status = ok   )".
    String result = "";
    result += "" + getClass().getName() + "(";
    result = result + "status = " + this.status + "   ";
    result = result + ")";
    return result;
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
}
