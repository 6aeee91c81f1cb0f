/*
 * Sends a byte body to a URL by HTTP POST, marked as protobuf, and returns the response bytes. The
 * public post queues the work on a background thread, the private post makes the request and reads
 * the answer, and the result is then posted to the main looper: onSuccess for a 200 answer,
 * onFailed for any IOException. The executor has a single thread, so requests run one after
 * another in the order they were posted.
 */
package com.zenratra.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Protobuf requests to the SDK's servers: posted off the main thread, answered on it.
 */
public class HttpUtils {

    public interface HttpCallBack {
        void onSuccess(byte[] body);

        void onFailed(String message);
    }

    /**
     * All requests share this one thread, so a slow server delays every later call.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(final String url, final byte[] body, final HttpCallBack callBack) {
        EXECUTOR.execute(() -> {
            try {
                final byte[] answer = post(url, body);
                MAIN.post(() -> callBack.onSuccess(answer));
            } catch (IOException e) {
                DLog.e("YiFans_Http_[post] " + url + " " + e);
                // Non-200 answers and timeouts both arrive here; valueOf turns a null message into
                // the text "null".
                MAIN.post(() -> callBack.onFailed(String.valueOf(e.getMessage())));
            }
        });
    }

    private static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each time out after 10 seconds, and the IOException this
            // raises ends in onFailed.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                InputStream error = connection.getErrorStream();
                // The error stream can be null, and the message then has an empty text, as in
                // "404, ".
                String text = error == null ? "" : new String(readAll(error), StandardCharsets.UTF_8);
                throw new IOException(code + ", " + text);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            // The connection is released on success and on failure alike.
            connection.disconnect();
        }
    }

    /**
     * The stream's bytes to its end; InputStream.readAllBytes needs Android 13.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
