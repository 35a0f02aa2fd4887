/*
 * Serializable record of a purchasable product's listing and price details; type starts as an
 * empty string and the other text fields start as null.
 */
package com.ed.mvc.model;

import java.io.Serializable;

public class IABModel implements Serializable {
    public String productId;
    public String title;
    public String description;
    public String price;
    public String type = "";
    public String currency;
    public String amount;
    public int unit;
    public String unit_txt;
    public long price_amount_micros;
    public String price_currency_code;
    public String productName;
    public String tag_text;
    public String tag_color;
}
