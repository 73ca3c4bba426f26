/*
 * Holds an error reply with a required message string and optional code and ref strings, numbered
 * 1 to 3. parseFrom feeds tag after tag through parseField into an ErrorResponseBuilder, then
 * build runs the constructor, which throws b.a.a.a.e if no tag 1 arrived. a() and o() walk the
 * same fields in the same order, skipping code and ref when their has-flags are false, so the two
 * must change together.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class ErrorResponse extends b.a.a.a.a_2 {

  /**
   * Reads tags until readTag gives 0 or less. Tags parseField doesn't claim go to input.b() instead
   * of failing the parse. A repeated tag overwrites the earlier value.
   */
  static ErrorResponse parseFrom(b.a.a.a.a.a_2 input) throws IOException {
    int tag = readTag(input);

    ErrorResponseBuilder builder = newBuilder();
    while (tag > 0) {
      if (!parseField(input, builder, tag)) {
        input.b();
      }
      tag = readTag(input);
    }

    return builder.build();
  }

  /**
   * Wraps the bytes in a new reader with the shared unknownTagHandler; input with no tag 1 ends in
   * the constructor's exception, not a null result.
   */
  public static ErrorResponse parseFrom(byte[] bytes) throws IOException {
    return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
  }

  public static ErrorResponseBuilder newBuilder() {
    return new ErrorResponseBuilder(null);
  }

  /**
   * Tags 1, 2 and 3 map to message, code and ref; every other tag returns false so parseFrom deals
   * with it.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, ErrorResponseBuilder builder, int tag)
      throws IOException {
    switch (tag) {
      case 1: {
        builder.setMessage(input.b(tag));
        break;
      }
      case 2: {
        builder.setCode(input.b(tag));
        break;
      }
      case 3: {
        builder.setRef(input.b(tag));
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

  /**
   * This message holds no nested messages, so they never add to the size.
   */
  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

    output.a(1, this.message);
    // The has-flag, not a null check, decides this, so a code set on the builder is passed to
    // output.a even if it was set to null.
    if (this.hasCode) {
      output.a(2, this.code);
    }
    if (this.hasRef) {
      output.a(3, this.ref);
    }

  }

  /**
   * Only message is required; code and ref are copied with their flags whether or not they were
   * set, leaving null values when absent.
   */
  private ErrorResponse(ErrorResponseBuilder builder) {
    if (!ErrorResponseBuilder.isMessageSet(builder)) {
      throw new b.a.a.a.e((new StringBuffer()).append(
          "Not all required fields were included (false = not included in message), ").append(
          " message:").append(ErrorResponseBuilder.isMessageSet(builder)).append("").toString());

    }
    this.message = ErrorResponseBuilder.getMessage(builder);

    this.code = ErrorResponseBuilder.getCode(builder);
    this.hasCode = ErrorResponseBuilder.isCodeSet(builder);

    this.ref = ErrorResponseBuilder.getRef(builder);
    this.hasRef = ErrorResponseBuilder.isRefSet(builder);

  }

  ErrorResponse(ErrorResponseBuilder builder, ErrorResponseBuilderMarker marker) {
    this(builder);
  }

  public String getMessage() {
    return this.message;
  }

  private final String message;

  public String getCode() {
    return this.code;
  }

  public boolean hasCode() {
    return this.hasCode;
  }

  private final boolean hasCode;
  private final String code;

  @Override
  public int o() {

    int size = 0;

    size += b.a.a.a.c_2.a(1, this.message);
    if (this.hasCode) {
      size += b.a.a.a.c_2.a(2, this.code);
    }
    if (this.hasRef) {
      size += b.a.a.a.c_2.a(3, this.ref);
    }
    return size + nestedMessagesSize();

  }

  @Override
  public String toString() {
    // With message "x" and only ref set to "r" this gives "com.dravalor.card.ErrorResponse(message
    // = x   ref = r   )".
    String result = "";
    result += "" + getClass().getName() + "(";
    result = result + "message = " + this.message + "   ";
    if (this.hasCode) {
      result = result + "code = " + this.code + "   ";
    }
    if (this.hasRef) {
      result = result + "ref = " + this.ref + "   ";
    }
    result = result + ")";
    return result;
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private final boolean hasRef;
  private final String ref;
}
