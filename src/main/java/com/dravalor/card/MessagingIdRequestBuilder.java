/*
 * Builder holding one messagingId string and its has-flag. setMessagingId raises the flag and
 * returns this, and build() hands the builder to MessagingIdRequest, which throws while the flag
 * is still false.
 */
package com.dravalor.card;

public class MessagingIdRequestBuilder
{

    private MessagingIdRequestBuilder()
    {
        hasMessagingId = false;
    }

    MessagingIdRequestBuilder(MessagingIdRequestAccess access)
    {
        this();
    }

    static boolean isMessagingIdSet(MessagingIdRequestBuilder builder)
    {
        return builder.hasMessagingId;
    }

    static String getMessagingId(MessagingIdRequestBuilder builder)
    {
        return builder.messagingId;
    }

    public MessagingIdRequest build()
    {
        return new MessagingIdRequest(this, null);
    }

    public MessagingIdRequestBuilder setMessagingId(String messagingId)
    {
        this.messagingId = messagingId;
        hasMessagingId = true;
        return this;
    }

    private boolean hasMessagingId;
    private String messagingId;
}
