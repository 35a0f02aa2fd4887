/*
 * Generic list result whose payload may sit in either of two private fields. getData() prefers d,
 * falls back to data, and returns null when both are absent; isSuccess() compares s with SUCCESS
 * (1).
 */
package com.galsarex.obj_gson;

import java.util.LinkedList;

public class IPartApiMurMurResult<T> {
    public static final short SUCCESS = 1;
	
	public int s;
	private LinkedList<T> d=null;
	private LinkedList<T> data=null;
	
	public String nxtUri=null;
	public int is_close_mouth=0;
	
	public String preUri; 
	public String sysType;
	public String sysDesc;
	public String[] newest_image;	//Image in the head
	public String image_cnt;		//Total Image in user info
	
	public IPartApiMurMurResult(){
	}
	public LinkedList<T> getData(){
		return (d!=null)?d:data;
	}
	public boolean isSuccess(){
		return (SUCCESS==s);
	}
}
