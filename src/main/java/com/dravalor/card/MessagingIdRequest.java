/*
 * Immutable request carrying one required messagingId string, taken from MessagingIdRequestBuilder
 * after its flag is checked. a(output) passes it as field 1, and o() returns c_2.a for field 1
 * plus a zero nested term. toString prints it inside parentheses after the class name.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class MessagingIdRequest extends b.a.a.a.a_2
{

    private MessagingIdRequest(MessagingIdRequestBuilder builder)
    {
        // With the flag false, the message ends "messagingId:false" and construction stops before
        // messagingId is assigned.
        if(!MessagingIdRequestBuilder.isMessagingIdSet(builder))
            throw new b.a.a.a.e((new StringBuffer()).append("Not all required fields were included (false = not included in message), ").append(" messagingId:").append(MessagingIdRequestBuilder.isMessagingIdSet(builder)).append("").toString());
        messagingId = MessagingIdRequestBuilder.getMessagingId(builder);
    }

    MessagingIdRequest(MessagingIdRequestBuilder builder, MessagingIdRequestAccess access)
    {
        this(builder);
    }

    public static MessagingIdRequestBuilder newBuilder()
    {
        return new MessagingIdRequestBuilder(null);
    }

    @Override
    public void a(b.a.a.a.c.a_2 output)
        throws UnsupportedEncodingException
    {
        output.a(1, messagingId);
    }

    private int nestedMessagesSize()
    {
        return 0;
    }

    @Override
    public int o()
    {
        int size = 0;
        size += b.a.a.a.c_2.a(1, messagingId);
        size += nestedMessagesSize();
        return size;
    }

    @Override
    public String toString()
    {
        String output = "";
        output = (new StringBuffer()).append(output).append(getClass().getName()).append("(").toString();
        // For messagingId "abc" the result is the class name followed by "(messagingId = abc   )".
        output = (new StringBuffer()).append(output).append("messagingId").append(" = ").append(messagingId).append("   ").toString();
        return (new StringBuffer()).append(output).append(")").toString();
    }

    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final String messagingId;
}
