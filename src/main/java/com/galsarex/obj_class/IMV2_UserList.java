/*
 * Data holder for one entry in a user list, adding friend profile fields and status flags to
 * RevNode.
 */
package com.galsarex.obj_class;

public class IMV2_UserList extends RevNode {
	public String id = ""
			,fid = ""	// friend id
			,name = ""
			,msg = ""
			,photo = ""
			,sex = ""
			,address = ""
			,user_job = "";
				
	public int status = 0
			,vip_level = 0
			,isOpen = 0
			, age = 18
			, msg_type = 1
			, msg_state
			, authTAG = 0
			,close_by_user = 0;

	public Profile friendProfile;
	
	public IMV2_UserList () {
		super();
	}
	
	public void setTS(long l) {
		 ts = l;
	}
	/**
	 * The value goes to RevNode, then ts is set to it times 1000, so 1700 becomes 1700000; setTS
	 * stores its value unchanged.
	 */
	public IMV2_UserList(long l) {
		super(l);
		ts = l * 1000;
	}
	
	
	
}
