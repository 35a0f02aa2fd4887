/*
 * Holds one chat message, as parsed from a poll reply or built locally. It carries the sender's
 * profile data in udata, along with recording and upload state.
 */
package com.galsarex.imv2;

import com.galsarex.obj_class.Node;
import com.galsarex.obj_class.Profile;
import com.ed.mvc.type.RecorderStatus;

import java.io.File;
import java.io.Serializable;

public class IMV2_MessageInfo extends Node implements Serializable
{

public IMV2_UserInfo udata = new IMV2_UserInfo();

public String owner = "";
public String sender = "0";
public String friend_id = "";
public String msg = "";
public String msg_id = "";
public String msgtype = "";
public String msg_extradata = "";
/**
 * Stays null unless a reply supplies temp_key. CheckMsgExist matches it against temp_mid.
 */
public String temp_key = null;
public String reallyPhoto ="";
public String extra_info = "";

public byte[] iconByte = null;

public int msg_state = 0;
public int msg_type = 1;
public int icon_resid = 0;
public int second = 0;
public int playingsecond = -1;

public File localRecorder;

public Profile friendProfile;

public boolean isUploading = false;

public RecorderStatus recorderStatus = RecorderStatus.STOP;

public IMV2_MessageInfo() {
    super(0);
}

/**
 * The long goes to Node. ListenPauser passes the message's ts here and also sets the ts field
 * afterwards.
 */
public IMV2_MessageInfo(long l) {
    super(l);
}

public void setTs(long ts) {
    this.ts = ts;

}

}
