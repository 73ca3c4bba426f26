/*
 * Sends each body as one octet-stream POST and returns the whole response as bytes.
 */
package com.dravalor.masterpasslibrary.utils;

import com.dravalor.api.client.HttpTransport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the client's messages with HttpURLConnection. The system property wallet.server (for example
 * http://127.0.0.1:8080), when set, replaces the scheme, host and port of every URL posted to.
 */
public class HttpPostClient implements HttpTransport {

    @Override
    public byte[] post(String url, byte[] body) throws IOException {
        String server = System.getProperty("wallet.server");
        if (server != null && !server.isEmpty()) {
            url = server.replaceAll("/+$", "") + new URL(url).getFile();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are 30 seconds, and an expired one surfaces as an IOException.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length streaming sends a Content-Length without chunking, and it reads
            // body.length, so body must not be null.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            // A 204 gives an empty array without reading any body.
            if (status == HttpURLConnection.HTTP_NO_CONTENT) {
                return new byte[0];
            }
            // Any other status becomes an IOException naming the status and the URL.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toByteArray();
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
