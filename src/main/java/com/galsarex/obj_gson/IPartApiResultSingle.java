/*
 * Result holder for a single payload object of type T, read through getData(), which prefers d
 * over data. s starts at 0, so isSuccess() stays false until s is set to 1.
 */
package com.galsarex.obj_gson;

public class IPartApiResultSingle<T> {
	
	public static final short SUCCESS = 1;
    public int s=0;
    
    private T d=null;
	private T data=null;
	
	public String sysType;
    public String sysDesc;
    public String preUri; 
    public String nxtUri;
    
    public String searchTitle;
    
    
    
    //For Push Murmur
	public String murmur_id="";
	public String moodpost_msg="";
	public String moodpost_photo="";
	public String want_to_date;
	public String want_to_date_msg="";
	public String want_to_date_id="";
	public String want_to_date_type="0";
	public String want_to_date_time="0";
	public String want_to_date_pay="0";
	public int moodpost=0;		
	
	public UserPhoto photo;
    
	public T getData(){
		return (d!=null)?d:data;
	}
	public boolean isSuccess(){
		return (SUCCESS==s);
	}
	
}
