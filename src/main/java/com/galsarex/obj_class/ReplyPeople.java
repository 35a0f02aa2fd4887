/*
 * Serializable record of a reply participant; the constructor copies its four arguments straight
 * into public fields with no checks.
 */
package com.galsarex.obj_class;

import java.io.Serializable;

public class ReplyPeople implements Serializable {
    public int user_no;
    public int r_uno;
    public String user_nickname;
    public boolean isOpen;




    public ReplyPeople(int user, int r, String nickname, boolean isOpen) {
        this.user_no = user;
        this.r_uno = r;
        this.user_nickname = nickname;
        this.isOpen = isOpen;
    }
}
