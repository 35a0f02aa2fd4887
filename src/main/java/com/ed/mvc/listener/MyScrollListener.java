/*
 * Receives scroll changes as new and previous left and top offsets.
 */
package com.ed.mvc.listener;

public interface MyScrollListener {
	public void onScrollChanged(int l, int t, int oldl, int oldt);
}
