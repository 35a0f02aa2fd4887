/*
 * Holds a subscription level's unit, currency and amount, starting as empty strings and 0.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

public class SubLevelItem implements Serializable {

    public String unit;
    public String currency;
    public int amount;

    public SubLevelItem() {
        unit = "";
        currency = "";
        amount = 0;
    }
}
