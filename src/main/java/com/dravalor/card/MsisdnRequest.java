/*
 * Immutable request with one required msisdn string, copied from MsisdnRequestBuilder once the
 * constructor confirms it was set. a(output) passes it as field 1, o() adds c_2.a for field 1 plus
 * a zero nested term, and toString prints it.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class MsisdnRequest extends b.a.a.a.a_2
{

    private MsisdnRequest(MsisdnRequestBuilder builder)
    {
        // There are no optional fields, so the has-flag is checked but not stored. a() and o()
        // always include field 1.
        if(!MsisdnRequestBuilder.isMsisdnSet(builder))
            throw new b.a.a.a.e((new StringBuffer()).append("Not all required fields were included (false = not included in message), ").append(" msisdn:").append(MsisdnRequestBuilder.isMsisdnSet(builder)).append("").toString());
        msisdn = MsisdnRequestBuilder.getMsisdn(builder);
    }

    MsisdnRequest(MsisdnRequestBuilder builder, MsisdnRequestAccess access)
    {
        this(builder);
    }

    public static MsisdnRequestBuilder newBuilder()
    {
        return new MsisdnRequestBuilder(null);
    }

    @Override
    public void a(b.a.a.a.c.a_2 output)
        throws UnsupportedEncodingException
    {
        output.a(1, msisdn);
    }

    private int nestedMessagesSize()
    {
        return 0;
    }

    @Override
    public int o()
    {
        int size = 0;
        size += b.a.a.a.c_2.a(1, msisdn);
        size += nestedMessagesSize();
        return size;
    }

    @Override
    public String toString()
    {
        String output = "";
        output = (new StringBuffer()).append(output).append(getClass().getName()).append("(").toString();
        // For msisdn "123" the result ends "(msisdn = 123   )" after the class name.
        output = (new StringBuffer()).append(output).append("msisdn").append(" = ").append(msisdn).append("   ").toString();
        return (new StringBuffer()).append(output).append(")").toString();
    }

    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final String msisdn;
}
