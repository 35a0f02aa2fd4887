/*
 * Serializable set of public user fields; online and vip start at 0 and the others start at null.
 */
package com.ed.mvc.model;

import java.io.Serializable;

public class BaseUser implements Serializable {

    public String no;
    public int age;
    public String distance;
    public String nickname;
    public String img;
    public String from;
    public String gender;
    public String signature;
    public int online = 0;
    public int vip = 0;
}
