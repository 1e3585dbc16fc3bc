/*
 * Payment request the game fills and hands to the SDK's pay call; ReportPayBean adds the channel
 * the player picked on top of these five fields.
 */
package com.uu.sdk.entity;

/**
 * 游戏发起支付的参数，金额单位：分
 */

public class PayParams {
    private String order;
    private String product_id;
    private String product_name;
    private int product_count;
    /**
     * AdReportTest expects an amount of 1999 to be logged as 19.99 under KS, as 19 under TT and
     * unchanged as value under GDT.
     */
    private int amount;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
