/*
 * Gathers the three error fields for ErrorResponse, tracking with a has-flag whether each setter
 * has run. The package-level static getters let the ErrorResponse constructor copy values and
 * flags, and build hands this builder over with a null marker.
 */
package com.dravalor.card;

public class ErrorResponseBuilder {

  private ErrorResponseBuilder() {
  }

  ErrorResponseBuilder(ErrorResponseBuilderMarker marker) {
    this();
  }

  static boolean isMessageSet(ErrorResponseBuilder builder) {
    return builder.hasMessage;
  }

  static String getMessage(ErrorResponseBuilder builder) {
    return builder.message;
  }

  static String getCode(ErrorResponseBuilder builder) {
    return builder.code;
  }

  static boolean isCodeSet(ErrorResponseBuilder builder) {
    return builder.hasCode;
  }

  static String getRef(ErrorResponseBuilder builder) {
    return builder.ref;
  }

  static boolean isRefSet(ErrorResponseBuilder builder) {
    return builder.hasRef;
  }

  public ErrorResponse build() {
    return new ErrorResponse(this, null);
  }

  /**
   * This is the only flag the ErrorResponse constructor checks; code and ref may stay unset.
   */
  public ErrorResponseBuilder setMessage(String message) {
    this.message = message;
    this.hasMessage = true;
    return this;
  }

  public ErrorResponseBuilder setCode(String code) {
    this.code = code;
    this.hasCode = true;
    return this;
  }

  public ErrorResponseBuilder setRef(String ref) {
    this.ref = ref;
    this.hasRef = true;
    return this;
  }

  /**
   * Flags only move from false to true, so a field cannot be unset once given.
   */
  private boolean hasMessage = false;
  private String message;
  private boolean hasCode = false;
  private String code;
  private boolean hasRef = false;
  private String ref;
}
