package com.galsarex.obj_class;

import java.io.Serializable;

public class RevNode implements Serializable, Comparable<RevNode>
{
	
	public long ts;	//time stamp
	RevNode prev = null;
	RevNode next = null;
	public int unread_count = 0;
	/** Sort mode of the chat list: 4 sorts by most unread first, anything else by date. */
	public static int ltype = 0;

	public RevNode(long ts)
	{
		this.ts = ts;
	}
	
	public RevNode()
	{
	}
	
	public void clear()
	{
		if( prev != null )
			prev = null;
		if( next != null )
			next = null;
	}

	@Override
	public int compareTo(RevNode other)
	{
		// The sort order is the static ltype, so sorting with a different mode in effect gives a
		// different order. ltype 4 sorts by most unread first.
		if(  ltype == 4 ) {    // 依未讀數目減少的順序排
			if( this.unread_count < other.unread_count )
				return 1;
			else if( this.unread_count > other.unread_count )
				return -1;
			else
				return 0;
		} else {    // 正常排序是依日期由新往舊
			// Comparison is reversed so that larger timestamps, the newest, come first.
			if (this.ts < other.ts)
				return 1;
			else if (this.ts > other.ts)
				return -1;
			else
				return 0;
		}
	}
}
