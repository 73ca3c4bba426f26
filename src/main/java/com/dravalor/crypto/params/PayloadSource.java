/*
 * ServiceClient reads it at every handshake and writes only non-empty new tokens.
 */
package com.dravalor.crypto.params;

/** Keeps the client's small device payload (the device token) between runs. */
public interface PayloadSource {
    void setPayload(byte[] payload);

    byte[] getPayload();
}
