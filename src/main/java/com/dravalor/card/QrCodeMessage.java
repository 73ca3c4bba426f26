/*
 * Holds two required strings taken from a QrCodeBuilder. a() passes them to the output as fields 1
 * and 2, o() sums their c_2.a results, and toString() lists them. Both are checked at
 * construction, so none of these methods needs a flag test.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class QrCodeMessage extends b.a.a.a.a_2
{
  private final String qrValue;
  private final String method;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private QrCodeMessage(QrCodeBuilder builder)
  {
    // Setting only qrValue, for example, throws with " qrValue:true method:false" in the message,
    // while a null that was set explicitly passes the check.
    if ((!QrCodeBuilder.hasQrValue(builder)) || (!QrCodeBuilder.hasMethod(builder))) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " qrValue:" + QrCodeBuilder.hasQrValue(builder) + " method:" + QrCodeBuilder.hasMethod(builder) + "");
    }
    qrValue = QrCodeBuilder.getQrValue(builder);
    method = QrCodeBuilder.getMethod(builder);
  }

  QrCodeMessage(QrCodeBuilder builder, QrCodeBuilderToken token)
  {
    this(builder);
  }

  public static QrCodeBuilder newBuilder() {
    return new QrCodeBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    output.a(1, qrValue);
    output.a(2, method);
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, qrValue);
    i += b.a.a.a.c_2.a(2, method);
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    str = str + "qrValue = " + qrValue + "   ";
    str = str + "method = " + method + "   ";
    str = str + ")";
    return str;
  }
}
