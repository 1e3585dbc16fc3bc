/*
 * The same string is sent as HttpUtil's "sign" header, and ReportServerTest recomputes it from the
 * parsed body to verify a report.
 */
package com.uu.sdk.util.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.uu.sdk.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 上报签名：非空字段按名称排序拼接 name=value&...&key=UUSign 后取 MD5（小写十六进制）
 */

public class SignUtil {

    public static String sign(Object body) {
        StringBuilder builder = new StringBuilder();
        // JSON.toJSON gives a JSONObject for a bean; copying it into a TreeMap sorts the keys in
        // String order, so type comes before user_id.
        for (Map.Entry<String, Object> entry : new TreeMap<>((JSONObject) JSON.toJSON(body)).entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            // Null and empty values are both dropped, so a field set to "" signs the same as one
            // never set.
            if (!TextUtils.isEmpty(value)) {
                builder.append(entry.getKey()).append('=').append(value).append('&');
            }
        }
        builder.append("key=").append(AppConfig.gameConfig.getUUSign());
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps each byte's leading zero, giving 32 characters for the 16-byte
                // digest.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
