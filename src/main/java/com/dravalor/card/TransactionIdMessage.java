/*
 * Wraps one required transactionId copied from a TransactionIdBuilder. a() passes it to the output
 * as field 1, o() adds its c_2.a result to nestedMessagesSize(), which is always 0 here, and
 * toString() prints it.
 */
package com.dravalor.card;

public final class TransactionIdMessage extends b.a.a.a.a_2
{
  private final long transactionId;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private TransactionIdMessage(TransactionIdBuilder builder)
  {
    // A builder whose setter was never called throws here, and the report reads "
    // transactionId:false".
    if (!TransactionIdBuilder.hasTransactionId(builder)) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " transactionId:" + TransactionIdBuilder.hasTransactionId(builder) + "");
    }
    transactionId = TransactionIdBuilder.getTransactionId(builder);
  }

  TransactionIdMessage(TransactionIdBuilder builder, TransactionIdBuilderToken token)
  {
    this(builder);
  }

  public static TransactionIdBuilder newBuilder() {
    return new TransactionIdBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
  {
    // No flag test is needed because the constructor guarantees the field was set.
    output.a(1, transactionId);
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, transactionId);
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    str = str + "transactionId = " + transactionId + "   ";
    str = str + ")";
    return str;
  }
}
