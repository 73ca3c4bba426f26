/*
 * Collects the six values of a DeviceInfoMessage through chained setters, each of which stores its
 * value and raises a matching flag, so an explicit null still counts as supplied.
 * DeviceInfoMessage reads both the value and the flag through the package-level static has/get
 * pairs. build() hands this builder to the message constructor, which rejects it unless os,
 * osVersion, node and appVersion were set. Callers outside the package get instances from
 * DeviceInfoMessage.newBuilder(), since neither constructor is public.
 */
package com.dravalor.card;

public class DeviceInfoBuilder
{
  private String os;
  private String osVersion;
  private String node;
  private String appVersion;
  private String device;
  private String libKey;
  /**
   * Each flag starts false and only its setter makes it true; nothing clears it, so once set a
   * field stays set for every later build() call.
   */
  private boolean osSet = false;
  private boolean osVersionSet = false;
  private boolean nodeSet = false;
  private boolean appVersionSet = false;
  private boolean deviceSet = false;
  private boolean libKeySet = false;

  private DeviceInfoBuilder() {}

  /**
   * Delegates to the private constructor; DeviceInfoMessage.newBuilder() calls it with a null
   * token.
   */
  DeviceInfoBuilder(DeviceInfoBuilderToken token)
  {
    this();
  }

  static boolean hasOs(DeviceInfoBuilder builder) {
    return builder.osSet;
  }

  static boolean hasOsVersion(DeviceInfoBuilder builder) {
    return builder.osVersionSet;
  }

  static boolean hasNode(DeviceInfoBuilder builder) {
    return builder.nodeSet;
  }

  static boolean hasAppVersion(DeviceInfoBuilder builder) {
    return builder.appVersionSet;
  }

  static String getOs(DeviceInfoBuilder builder) {
    return builder.os;
  }

  static String getOsVersion(DeviceInfoBuilder builder) {
    return builder.osVersion;
  }

  static String getNode(DeviceInfoBuilder builder) {
    return builder.node;
  }

  static String getAppVersion(DeviceInfoBuilder builder) {
    return builder.appVersion;
  }

  static String getDevice(DeviceInfoBuilder builder) {
    return builder.device;
  }

  static boolean hasDevice(DeviceInfoBuilder builder) {
    return builder.deviceSet;
  }

  static String getLibKey(DeviceInfoBuilder builder) {
    return builder.libKey;
  }

  static boolean hasLibKey(DeviceInfoBuilder builder) {
    return builder.libKeySet;
  }

  public DeviceInfoMessage build() {
    return new DeviceInfoMessage(this, null);
  }

  public DeviceInfoBuilder setOs(String value)
  {
    os = value;
    osSet = true;
    return this;
  }

  public DeviceInfoBuilder setOsVersion(String value)
  {
    osVersion = value;
    osVersionSet = true;
    return this;
  }

  public DeviceInfoBuilder setNode(String value)
  {
    node = value;
    nodeSet = true;
    return this;
  }

  public DeviceInfoBuilder setAppVersion(String value)
  {
    appVersion = value;
    appVersionSet = true;
    return this;
  }

  public DeviceInfoBuilder setDevice(String value)
  {
    device = value;
    deviceSet = true;
    return this;
  }

  public DeviceInfoBuilder setLibKey(String value)
  {
    libKey = value;
    libKeySet = true;
    return this;
  }
}
