/*
 * Serializable holder for a chat partner's profile fields, filled from the ppl section of a poll
 * reply; block_data defaults to 0.
 */
package com.galsarex.imv2;

import java.io.Serializable;

public class IMV2_UserInfo implements Serializable
{
public String user_no;
public String user_nickname;
public String user_sex;
public int user_age;

public String photo;
public int vip_level;
public int isOpen;
public int block_data = 0;

public String address;

public String user_job;

}
