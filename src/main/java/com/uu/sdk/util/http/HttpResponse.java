/*
 * Bean for the report server's reply: an integer status and a msg text.
 */
package com.uu.sdk.util.http;

/**
 * 上报服务器的应答
 */

public class HttpResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
