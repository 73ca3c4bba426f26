/*
 * Holds a fixed set of device details copied from a DeviceInfoBuilder and hands them to the
 * b.a.a.a output calls. The private constructor first checks that the four required fields were
 * set, then copies the values and flags. a() passes fields 1 to 6 to the output in number order,
 * and o() sums the matching c_2.a results. Both skip device and libKey unless their flags were
 * set, and toString() uses the same two flags, so the three methods stay consistent.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class DeviceInfoMessage extends b.a.a.a.a_2
{
  private final boolean hasDevice;
  private final boolean hasLibKey;
  private final String os;
  private final String osVersion;
  private final String node;
  private final String appVersion;
  private final String device;
  private final String libKey;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private DeviceInfoMessage(DeviceInfoBuilder builder)
  {
    // Missing any required field throws with a per-field report; for example, a builder with only
    // os and node set yields " os:true osVersion:false node:true appVersion:false".
    if ((!DeviceInfoBuilder.hasOs(builder)) || (!DeviceInfoBuilder.hasOsVersion(builder)) || (!DeviceInfoBuilder.hasNode(builder)) || (!DeviceInfoBuilder.hasAppVersion(builder))) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " os:" + DeviceInfoBuilder.hasOs(builder) + " osVersion:" + DeviceInfoBuilder.hasOsVersion(builder) + " node:" + DeviceInfoBuilder.hasNode(builder) + " appVersion:" + DeviceInfoBuilder.hasAppVersion(builder) + "");
    }
    os = DeviceInfoBuilder.getOs(builder);
    osVersion = DeviceInfoBuilder.getOsVersion(builder);
    node = DeviceInfoBuilder.getNode(builder);
    appVersion = DeviceInfoBuilder.getAppVersion(builder);
    device = DeviceInfoBuilder.getDevice(builder);
    // Optional fields keep their flags as well as their values, because an unset String and an
    // explicitly set null both read back as null.
    hasDevice = DeviceInfoBuilder.hasDevice(builder);
    libKey = DeviceInfoBuilder.getLibKey(builder);
    hasLibKey = DeviceInfoBuilder.hasLibKey(builder);
  }

  DeviceInfoMessage(DeviceInfoBuilder builder, DeviceInfoBuilderToken token)
  {
    this(builder);
  }

  public static DeviceInfoBuilder newBuilder() {
    return new DeviceInfoBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    output.a(1, os);
    output.a(2, osVersion);
    output.a(3, node);
    output.a(4, appVersion);
    if (hasDevice) {
      output.a(5, device);
    }
    if (hasLibKey) {
      output.a(6, libKey);
    }
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, os);
    i += b.a.a.a.c_2.a(2, osVersion);
    i += b.a.a.a.c_2.a(3, node);
    i += b.a.a.a.c_2.a(4, appVersion);
    if (hasDevice) {
      i += b.a.a.a.c_2.a(5, device);
    }
    if (hasLibKey) {
      i += b.a.a.a.c_2.a(6, libKey);
    }
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    str = str + "os = " + os + "   ";
    str = str + "osVersion = " + osVersion + "   ";
    str = str + "node = " + node + "   ";
    str = str + "appVersion = " + appVersion + "   ";
    if (hasDevice) {
      str = str + "device = " + device + "   ";
    }
    if (hasLibKey) {
      str = str + "libKey = " + libKey + "   ";
    }
    str = str + ")";
    return str;
  }
}
