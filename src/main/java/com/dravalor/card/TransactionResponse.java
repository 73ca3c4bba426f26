/*
 * Holds a transaction reply: a required int status, an optional long transaction id and an
 * optional error message string, numbered 1 to 3. parseFrom loops tag by tag through parseField
 * into a TransactionResponseBuilder and ends with build, whose constructor throws b.a.a.a.e if
 * status was never read. a() and o() both emit status unconditionally and the other two only when
 * their has-flags are true.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class TransactionResponse extends b.a.a.a.a_2 {

  /**
   * Tags parseField rejects go to input.b() and the loop goes on; it ends when readTag returns 0
   * or less, and a repeated tag replaces the earlier value.
   */
  static TransactionResponse parseFrom(b.a.a.a.a.a_2 input) throws IOException {
    int tag = readTag(input);

    TransactionResponseBuilder builder = newBuilder();
    while (tag > 0) {
      if (!parseField(input, builder, tag)) {
        input.b();
      }
      tag = readTag(input);
    }

    return builder.build();
  }

  public static TransactionResponse parseFrom(byte[] bytes) throws IOException {
    return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
  }

  public static TransactionResponseBuilder newBuilder() {
    return new TransactionResponseBuilder(null);
  }

  /**
   * Each case calls a different reader method on input to match its setter's parameter type. Keep
   * them paired when changing a field's type.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, TransactionResponseBuilder builder, int tag)
      throws IOException {
    switch (tag) {
      case 1: {
        builder.setStatus(input.a(tag));
        break;
      }
      case 2: {
        builder.setTransactionId(input.d(tag));
        break;
      }
      case 3: {
        builder.setErrorMessage(input.b(tag));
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

    // No flag check is needed here, because the constructor refuses to build without a status.
    output.a(1, this.status);
    if (this.hasTransactionId) {
      output.a(2, this.transactionId);
    }
    if (this.hasErrorMessage) {
      output.a(3, this.errorMessage);
    }

  }

  /**
   * Optional values are copied even when unset, so transactionId reads 0 and errorMessage null in
   * that case; only the has-flags tell a real 0 id from a missing one.
   */
  private TransactionResponse(TransactionResponseBuilder builder) {
    if (!TransactionResponseBuilder.isStatusSet(builder)) {
      throw new b.a.a.a.e((new StringBuffer()).append(
          "Not all required fields were included (false = not included in message), ").append(
          " status:").append(TransactionResponseBuilder.isStatusSet(builder)).append("")
          .toString());

    }
    this.status = TransactionResponseBuilder.getStatus(builder);

    this.transactionId = TransactionResponseBuilder.getTransactionId(builder);
    this.hasTransactionId = TransactionResponseBuilder.isTransactionIdSet(builder);

    this.errorMessage = TransactionResponseBuilder.getErrorMessage(builder);
    this.hasErrorMessage = TransactionResponseBuilder.isErrorMessageSet(builder);

  }

  TransactionResponse(TransactionResponseBuilder builder,
      TransactionResponseBuilderMarker marker) {
    this(builder);
  }

  public int getStatus() {
    return this.status;
  }

  private final int status;
  /**
   * Returns 0 when no transaction id was set, since the builder's long field defaults to 0.
   */
  public long getTransactionId() {
    return this.transactionId;
  }

  private final boolean hasTransactionId;
  private final long transactionId;

  @Override
  public int o() {

    int size = 0;

    size += b.a.a.a.c_2.a(1, this.status);
    if (this.hasTransactionId) {
      size += b.a.a.a.c_2.a(2, this.transactionId);
    }
    if (this.hasErrorMessage) {
      size += b.a.a.a.c_2.a(3, this.errorMessage);
    }
    return size + nestedMessagesSize();

  }

  @Override
  public String toString() {
    // With status 0 and only errorMessage "e" set this gives
    // "com.dravalor.card.TransactionResponse(status = 0   errorMessage = e   )".
    String result = "";
    result += "" + getClass().getName() + "(";
    result = result + "status = " + this.status + "   ";
    if (this.hasTransactionId) {
      result = result + "transactionId = " + this.transactionId + "   ";
    }
    if (this.hasErrorMessage) {
      result = result + "errorMessage = " + this.errorMessage + "   ";
    }
    result = result + ")";
    return result;
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private final boolean hasErrorMessage;
  private final String errorMessage;
}
