/*
 * Immutable login record with required deviceSerial and appVersion strings and three optional
 * parts: ssToken, a nested DeviceInfoMessage platform and a doubleSession flag. Each optional part
 * is copied from DeviceLoginBuilder together with its has-flag. a(output) handles fields 1 to 5 in
 * number order and skips unset optional ones. For field 4 it calls output.b(4, platform.o()) and
 * then platform.a on the same output. o() adds the matching terms and uses platformSize for field
 * 4.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class DeviceLogin extends b.a.a.a.a_2
{

    private DeviceLogin(DeviceLoginBuilder builder)
    {
        // Only deviceSerial and appVersion are checked. The optional fields are copied with their
        // flags, so unset ones keep the builder's defaults of null or false.
        if(!DeviceLoginBuilder.isDeviceSerialSet(builder) || !DeviceLoginBuilder.isAppVersionSet(builder))
            throw new b.a.a.a.e((new StringBuffer()).append("Not all required fields were included (false = not included in message), ").append(" deviceSerial:").append(DeviceLoginBuilder.isDeviceSerialSet(builder)).append(" appVersion:").append(DeviceLoginBuilder.isAppVersionSet(builder)).append("").toString());
        deviceSerial = DeviceLoginBuilder.getDeviceSerial(builder);
        appVersion = DeviceLoginBuilder.getAppVersion(builder);
        ssToken = DeviceLoginBuilder.getSsToken(builder);
        hasSsToken = DeviceLoginBuilder.isSsTokenSet(builder);
        platform = DeviceLoginBuilder.getPlatform(builder);
        hasPlatform = DeviceLoginBuilder.isPlatformSet(builder);
        doubleSession = DeviceLoginBuilder.isDoubleSession(builder);
        hasDoubleSession = DeviceLoginBuilder.isDoubleSessionSet(builder);
    }

    DeviceLogin(DeviceLoginBuilder builder, DeviceLoginAccess access)
    {
        this(builder);
    }

    public static DeviceLoginBuilder newBuilder()
    {
        return new DeviceLoginBuilder(null);
    }

    @Override
    public void a(b.a.a.a.c.a_2 output)
        throws UnsupportedEncodingException
    {
        output.a(1, deviceSerial);
        output.a(2, appVersion);
        if(hasSsToken)
            output.a(3, ssToken);
        if(hasPlatform)
        {
            // Field 4 goes in with platform.o() before platform's own a() runs on the same
            // output. platformSize() must use the same number and value.
            output.b(4, platform.o());
            platform.a(output);
        }
        if(hasDoubleSession)
            output.a(5, doubleSession);
    }

    private int platformSize()
    {
        // Returns 0 when hasPlatform is false, so an absent platform adds nothing. Otherwise
        // platform.o() is evaluated here as well as in a().
        return hasPlatform ? b.a.a.a.c_2.b(4, platform.o()) : 0;
    }

    @Override
    public int o()
    {
        int size = 0;
        size += b.a.a.a.c_2.a(1, deviceSerial);
        size += b.a.a.a.c_2.a(2, appVersion);
        if(hasSsToken)
            size += b.a.a.a.c_2.a(3, ssToken);
        // This is added before platformSize although a() passes field 5 after field 4. The order
        // here does not change the sum.
        if(hasDoubleSession)
            size += b.a.a.a.c_2.a(5, doubleSession);
        size += platformSize();
        return size;
    }

    @Override
    public String toString()
    {
        String output = "";
        output = (new StringBuffer()).append(output).append(getClass().getName()).append("(").toString();
        output = (new StringBuffer()).append(output).append("deviceSerial").append(" = ").append(deviceSerial).append("   ").toString();
        output = (new StringBuffer()).append(output).append("appVersion").append(" = ").append(appVersion).append("   ").toString();
        if(hasSsToken)
            output = (new StringBuffer()).append(output).append("ssToken").append(" = ").append(ssToken).append("   ").toString();
        if(hasPlatform)
            output = (new StringBuffer()).append(output).append("platform").append(" = ").append(platform).append("   ").toString();
        if(hasDoubleSession)
            output = (new StringBuffer()).append(output).append("hasDoubleSession").append(" = ").append(doubleSession).append("   ").toString();
        return (new StringBuffer()).append(output).append(")").toString();
    }

    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    /**
     * Each has-flag decides whether a(), o() and toString include the matching optional field.
     */
    private final boolean hasSsToken;
    private final boolean hasPlatform;
    private final boolean hasDoubleSession;
    private final String deviceSerial;
    private final String appVersion;
    private final String ssToken;
    private final DeviceInfoMessage platform;
    private final boolean doubleSession;
}
