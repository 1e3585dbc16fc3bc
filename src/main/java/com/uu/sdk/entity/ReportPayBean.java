/*
 * AdReportTest shows a payChannel of 102 reported to neither TT nor GDT, only to KS.
 */
package com.uu.sdk.entity;

/**
 * 核心插件回传的支付内容：支付参数加玩家选择的支付渠道
 */

public class ReportPayBean extends PayParams {
    //100：微信，101：支付宝
    private int payChannel;

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }
}
