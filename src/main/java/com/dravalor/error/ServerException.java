/*
 * activate raises this when the handshake answer is not activated. Its two values come from the
 * answer's destination MSISDN and SMS code, and either may be empty.
 */
package com.dravalor.error;

/**
 * The device is not activated yet: the user's phone must send smsBody to recipient (or register a
 * number and enter the code it receives).
 */
public class ServerException extends Exception {
    private final String recipient;
    private final String smsBody;

    public ServerException(String message, String recipient, String smsBody) {
        super(message);
        this.recipient = recipient;
        this.smsBody = smsBody;
    }

    /**
     * The number the activation SMS has to go to.
     */
    public String getRecipient() {
        return recipient;
    }

    public String getSmsBody() {
        return smsBody;
    }
}
