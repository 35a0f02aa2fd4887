/*
 * Serializable node with prev and next links that sorts in ascending order of ts.
 */
package com.galsarex.obj_class;

import java.io.Serializable;

public class Node implements Comparable<Node>, Serializable{
	public Node(long TS) {
		ts = TS;
	}
	public long ts;
	
	Node prev = null, next = null;
	public void clear() {
		if(prev != null) prev = null;
		if(next != null) next = null;
	}

	@Override
	public int compareTo(Node o) {
		// Explicit comparisons avoid the overflow that subtracting two longs and casting the
		// result to int could cause.
		if(ts < o.ts) return -1;
        else if(ts > o.ts) return 1;
        else return 0;
	}
}
