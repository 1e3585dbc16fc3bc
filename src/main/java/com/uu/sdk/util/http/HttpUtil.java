/*
 * Fire-and-forget JSON POST: each call starts its own thread, sends the body as UTF-8 with the
 * signature in a "sign" header, and posts the outcome to the callback on the main looper. Only
 * HTTP 200 counts as success, with the response body as the result. Any other code gives "HTTP
 * <code>", and an IOException gives its message, both through onError.
 */
package com.uu.sdk.util.http;

import android.os.Handler;
import android.os.Looper;

import com.uu.sdk.plugin.update.OnRequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 后台线程发送 POST 请求，结果回到主线程
 */

public class HttpUtil {

    public static void post(final String url, final String json, final String sign, final OnRequestCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    // Ten-second limits on connecting and on reading, so a stalled server ends in
                    // onError through an IOException rather than blocking the thread for good.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setRequestProperty("sign", sign);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    result = code == HttpURLConnection.HTTP_OK ? read(connection.getInputStream()) : "HTTP " + code;
                    success = code == HttpURLConnection.HTTP_OK;
                } catch (IOException e) {
                    result = e.getMessage();
                }
                // Copied into final locals because the anonymous Runnable can only capture
                // effectively final variables.
                final boolean ok = success;
                final String message = result;
                // Posting to the main looper means tests must idle the main Looper before
                // callbacks run.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.onSuccess(message);
                        } else {
                            callBack.onError(message);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        in.close();
        // Decodes only after all bytes are collected, so a multibyte UTF-8 character split across
        // two 1024-byte reads stays intact.
        return out.toString("UTF-8");
    }
}
