/*
 * Collects the one long that TransactionIdMessage requires, through a chained setter that also
 * sets the flag checked when build() constructs the message.
 */
package com.dravalor.card;

public class TransactionIdBuilder
{
  private long transactionId;
  private boolean transactionIdSet = false;

  private TransactionIdBuilder() {}

  /**
   * Delegates to the private constructor; TransactionIdMessage.newBuilder() calls it with a null
   * token.
   */
  TransactionIdBuilder(TransactionIdBuilderToken token)
  {
    this();
  }

  static boolean hasTransactionId(TransactionIdBuilder builder) {
    return builder.transactionIdSet;
  }

  static long getTransactionId(TransactionIdBuilder builder) {
    return builder.transactionId;
  }

  public TransactionIdMessage build() {
    return new TransactionIdMessage(this, null);
  }

  public TransactionIdBuilder setTransactionId(long value)
  {
    transactionId = value;
    transactionIdSet = true;
    return this;
  }
}
