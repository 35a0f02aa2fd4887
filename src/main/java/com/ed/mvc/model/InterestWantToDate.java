/*
 * Serializable record of a date request; player defaults to 2, apply_cost to 0, and the text
 * fields to null.
 */
package com.ed.mvc.model;

import java.io.Serializable;

public class InterestWantToDate implements Serializable {
    public int player = 2;
    public String msg_id;
    public String type;
    public String budget;
    public String type_str;
    public String time;
    public String budget_type;
    public String cost;
    public String city;
    public String pay;
    public String ori_content;
    public int apply_cost;
}
