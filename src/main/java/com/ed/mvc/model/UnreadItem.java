/*
 * Serializable set of unread counters, each starting at 0.
 */
package com.ed.mvc.model;

import java.io.Serializable;

public class UnreadItem implements Serializable {

	public int WAL_MSG = 0;
	public int WAL_RPY = 0;
	public int WAL_LIK = 0;
	public int WAL_NEW = 0;
	public int INT_MIN = 0;
	public int INT_MUT = 0;
	public int DAT_MIN = 0;
	public int DAT_NEW = 0;
	public int USR_VST = 0;
	public int CHAT = 0;

	/**
	 * The totals are plain fields; nothing here adds the counters above into them.
	 */
	public int TOTAL_INT = 0;
	public int TOTAL_DAT = 0;
	public int TOTAL_WAL = 0;

}
