/*
 * Fixed order data: id, wares name, price and an extra string, all set in the constructor and only
 * read through getters. SDKPaybase.pay keeps the order and hands it back to the PayListener along
 * with the result code.
 */
package com.android.sdk.port;

/**
 * One order that the game asks to pay.
 */
public class PayInfo {

    private final String orderid;
    private final String waresname;
    private final float price;
    private final String ext;

    public PayInfo(String orderid, String waresname, float price, String ext) {
        this.orderid = orderid;
        this.waresname = waresname;
        this.price = price;
        this.ext = ext;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getWaresname() {
        return waresname;
    }

    public float getPrice() {
        return price;
    }

    public String getExt() {
        return ext;
    }
}
