/*
 * Keeps a static priority queue of pending ScreenEvents and shows them one at a time, highest
 * priority first.
 */
package com.galsarex.moudle;

import java.util.PriorityQueue;

public class ScreenAdmin {
	private static PriorityQueue<ScreenEvent> event_quene = new PriorityQueue<ScreenEvent>();
	
	/*
	 * 取得佇列大小
	 */
	public static int getEventSize(){
		return event_quene.size();
	}
	public static void GoOnOneScreen(){
		// Shows the event only when exactly one is pending.
		if(event_quene.size() == 1)
			event_quene.poll().show();
	}
	public static void CheckScreen() {
		if(event_quene.size()>0)
			event_quene.poll().show();
	}
	public static void addEvent(ScreenEvent e){
		event_quene.add(e);
	}
	/*
	 * 設定Dialog優先級
	 */
	public static int NumCard = 2147483647;
	/**
	 * Returns the current value and then decrements it, so events created later get a lower
	 * priority and are shown after earlier ones.
	 */
	public static int getNumCard() {
		return NumCard--;
	}
}
