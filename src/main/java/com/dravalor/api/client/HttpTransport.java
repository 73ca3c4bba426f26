/*
 * Abstracts one HTTP POST so ServiceClient can send message bytes and read back raw answer bytes.
 */
package com.dravalor.api.client;

import java.io.IOException;

/** Posts a request body to a URL and returns the answer's body (empty when there is none). */
public interface HttpTransport {
    byte[] post(String url, byte[] body) throws IOException;
}
