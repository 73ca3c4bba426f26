/*
 * Mutable builder for DeviceLogin that stores five values, each with a has-flag raised by its
 * setter and read back through static package accessors. DeviceLogin's constructor requires only
 * the deviceSerial and appVersion flags. The other three flags decide which optional fields the
 * built message carries. Setters return this, so calls chain in any order before build().
 */
package com.dravalor.card;

public class DeviceLoginBuilder
{

    /**
     * Flags start false. The values keep Java defaults: null for the strings and for platform, and
     * false for doubleSession.
     */
    private DeviceLoginBuilder()
    {
        hasDeviceSerial = false;
        hasAppVersion = false;
        hasSsToken = false;
        hasPlatform = false;
        hasDoubleSession = false;
    }

    DeviceLoginBuilder(DeviceLoginAccess access)
    {
        this();
    }

    static boolean isDeviceSerialSet(DeviceLoginBuilder builder)
    {
        return builder.hasDeviceSerial;
    }

    static boolean isAppVersionSet(DeviceLoginBuilder builder)
    {
        return builder.hasAppVersion;
    }

    static String getDeviceSerial(DeviceLoginBuilder builder)
    {
        return builder.deviceSerial;
    }

    static String getAppVersion(DeviceLoginBuilder builder)
    {
        return builder.appVersion;
    }

    static String getSsToken(DeviceLoginBuilder builder)
    {
        return builder.ssToken;
    }

    static boolean isSsTokenSet(DeviceLoginBuilder builder)
    {
        return builder.hasSsToken;
    }

    static DeviceInfoMessage getPlatform(DeviceLoginBuilder builder)
    {
        return builder.platform;
    }

    static boolean isPlatformSet(DeviceLoginBuilder builder)
    {
        return builder.hasPlatform;
    }

    /**
     * Returns the stored value, not its flag. isDoubleSessionSet tells whether it was set.
     */
    static boolean isDoubleSession(DeviceLoginBuilder builder)
    {
        return builder.doubleSession;
    }

    static boolean isDoubleSessionSet(DeviceLoginBuilder builder)
    {
        return builder.hasDoubleSession;
    }

    /**
     * Throws if setDeviceSerial or setAppVersion was never called. Values are read at this moment,
     * so later setter calls affect only later builds.
     */
    public DeviceLogin build()
    {
        return new DeviceLogin(this, null);
    }

    /**
     * Stores the given DeviceInfoMessage reference and raises hasPlatform, which makes DeviceLogin
     * include field 4.
     */
    public DeviceLoginBuilder setPlatform(DeviceInfoMessage platform)
    {
        this.platform = platform;
        hasPlatform = true;
        return this;
    }

    public DeviceLoginBuilder setDeviceSerial(String deviceSerial)
    {
        this.deviceSerial = deviceSerial;
        hasDeviceSerial = true;
        return this;
    }

    public DeviceLoginBuilder setDoubleSession(boolean doubleSession)
    {
        this.doubleSession = doubleSession;
        hasDoubleSession = true;
        return this;
    }

    public DeviceLoginBuilder setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
        hasAppVersion = true;
        return this;
    }

    public DeviceLoginBuilder setSsToken(String ssToken)
    {
        this.ssToken = ssToken;
        hasSsToken = true;
        return this;
    }

    private boolean hasDeviceSerial;
    private String deviceSerial;
    private boolean hasAppVersion;
    private String appVersion;
    private boolean hasSsToken;
    private String ssToken;
    private boolean hasPlatform;
    private DeviceInfoMessage platform;
    private boolean hasDoubleSession;
    private boolean doubleSession;
}
