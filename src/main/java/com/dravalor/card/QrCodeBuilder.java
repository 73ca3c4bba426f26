/*
 * Collects the two values QrCodeMessage requires, qrValue and method, with each setter storing its
 * value and setting a flag. build() hands the builder to QrCodeMessage, which throws unless both
 * flags are set.
 */
package com.dravalor.card;

public class QrCodeBuilder
{
  private String qrValue;
  private String method;
  private boolean qrValueSet = false;
  private boolean methodSet = false;

  private QrCodeBuilder() {}

  /**
   * Delegates to the private constructor; QrCodeMessage.newBuilder() calls it with a null token.
   */
  QrCodeBuilder(QrCodeBuilderToken token)
  {
    this();
  }

  static boolean hasQrValue(QrCodeBuilder builder) { return builder.qrValueSet;
  }

  static boolean hasMethod(QrCodeBuilder builder) { return builder.methodSet;
  }

  static String getQrValue(QrCodeBuilder builder) { return builder.qrValue;
  }

  static String getMethod(QrCodeBuilder builder) { return builder.method;
  }

  public QrCodeMessage build() {
    return new QrCodeMessage(this, null);
  }

  public QrCodeBuilder setQrValue(String value)
  {
    qrValue = value;
    qrValueSet = true;
    return this;
  }

  public QrCodeBuilder setMethod(String value)
  {
    method = value;
    methodSet = true;
    return this;
  }
}
