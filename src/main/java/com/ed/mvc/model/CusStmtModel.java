/*
 * Serializable record of a word with a numeric status and a sequence id.
 */
package com.ed.mvc.model;

import java.io.Serializable;

public class CusStmtModel implements Serializable {

    public String word;
    public long status;
    public int seq_id;
}
