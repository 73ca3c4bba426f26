/*
 * Builder holding one msisdn string and its has-flag. setMsisdn raises the flag and returns this,
 * and build() passes the builder to MsisdnRequest, which throws while the flag is false.
 */
package com.dravalor.card;

public class MsisdnRequestBuilder
{

    private MsisdnRequestBuilder()
    {
        hasMsisdn = false;
    }

    MsisdnRequestBuilder(MsisdnRequestAccess access)
    {
        this();
    }

    static boolean isMsisdnSet(MsisdnRequestBuilder builder)
    {
        return builder.hasMsisdn;
    }

    static String getMsisdn(MsisdnRequestBuilder builder)
    {
        return builder.msisdn;
    }

    public MsisdnRequest build()
    {
        return new MsisdnRequest(this, null);
    }

    public MsisdnRequestBuilder setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
        hasMsisdn = true;
        return this;
    }

    private boolean hasMsisdn;
    private String msisdn;
}
