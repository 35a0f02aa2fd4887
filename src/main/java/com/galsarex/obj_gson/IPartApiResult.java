/*
 * Generic list result: getData() returns d when set and otherwise data, possibly null, while
 * isSuccess() is true only when s equals SUCCESS (1).
 */
package com.galsarex.obj_gson;

import java.util.LinkedList;

public class IPartApiResult<T> {
    public static final short SUCCESS = 1;
    
    public int s;
    
    private LinkedList<T> d=null;
	private LinkedList<T> data=null;
	public String nxtUri=null;
	
	public String preUri; 
	public String sysType;
	public String sysDesc;
	
	public String searchTitle;
	public String ng;
	
	public String can_post;
    public String can_post_ts;
    public String showTitle;
    
	public LinkedList<T> getData(){
		return (d!=null)?d:data;
	}
	public boolean isSuccess(){
		return (SUCCESS==s);
	}
}
