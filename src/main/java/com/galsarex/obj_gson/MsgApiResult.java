/*
 * Result holder for a message list: getData() returns the private d list as is, possibly null,
 * getNxtUri() turns a missing nxtUri into an empty string, and isSuccess() compares s with 1.
 */
package com.galsarex.obj_gson;

import java.util.LinkedList;

public class MsgApiResult {
	public static final short SUCCESS = 1;
	
	public int s;
    public String sysType;
    public String sysDesc;
    
    public int is_msged = 0;
	private LinkedList<MessageBox> d=null;
	
	public String nxtUri=null;
	public int close_by_user=0;
	public PersonalData friend=null;
	public PersonalData mine=null;
	public String defaultMsg="";
	
	public MsgApiResult(){
	}
	public LinkedList<MessageBox> getData(){
		return d;
	}
	public boolean isSuccess(){
		return (SUCCESS==s);
	}
	
	public String getNxtUri()
	{
		return (nxtUri==null)?"":nxtUri;
	}
}
