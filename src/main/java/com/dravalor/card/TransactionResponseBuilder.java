/*
 * Collects the status, transaction id and error message for TransactionResponse, each with a
 * has-flag raised by its setter. The static package-level getters let the TransactionResponse
 * constructor copy them, and build passes this builder with a null marker.
 */
package com.dravalor.card;

public class TransactionResponseBuilder {

  private TransactionResponseBuilder() {
  }

  TransactionResponseBuilder(TransactionResponseBuilderMarker marker) {
    this();
  }

  static boolean isStatusSet(TransactionResponseBuilder builder) {
    return builder.hasStatus;
  }

  static int getStatus(TransactionResponseBuilder builder) {
    return builder.status;
  }

  static long getTransactionId(TransactionResponseBuilder builder) {
    return builder.transactionId;
  }

  static boolean isTransactionIdSet(TransactionResponseBuilder builder) {
    return builder.hasTransactionId;
  }

  static String getErrorMessage(TransactionResponseBuilder builder) {
    return builder.errorMessage;
  }

  static boolean isErrorMessageSet(TransactionResponseBuilder builder) {
    return builder.hasErrorMessage;
  }

  public TransactionResponse build() {
    return new TransactionResponse(this, null);
  }

  /**
   * This is the flag TransactionResponse requires; setStatus(0) still counts as set, because the
   * check reads hasStatus, not the value.
   */
  public TransactionResponseBuilder setStatus(int status) {
    this.status = status;
    this.hasStatus = true;
    return this;
  }

  public TransactionResponseBuilder setTransactionId(long transactionId) {
    this.transactionId = transactionId;
    this.hasTransactionId = true;
    return this;
  }

  public TransactionResponseBuilder setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    this.hasErrorMessage = true;
    return this;
  }

  /**
   * Until their setters run, status and transactionId read 0 and errorMessage reads null.
   */
  private boolean hasStatus = false;
  private int status;
  private boolean hasTransactionId = false;
  private long transactionId;
  private boolean hasErrorMessage = false;
  private String errorMessage;
}
