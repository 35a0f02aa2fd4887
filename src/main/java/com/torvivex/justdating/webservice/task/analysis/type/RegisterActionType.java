/*
 * Registration actions sent as registration_action. Each code is a distinct power of two from 1 to
 * 1024, written in decimal, so every constant owns its own bit.
 */
package com.torvivex.justdating.webservice.task.analysis.type;

public enum RegisterActionType {
    NICKNAME("1"),
    GENDER("2"),
    BIRTHDAY("4"),
    PHOTO("8"),
    COUNTRY("16"),
    AREA("32"),
    LIKE_MESSAGE("64"),
    GOOGLE_VERIFICATION("128"),
    PHONE_AUTH_CODE("256"),
    PHONE("512"),
    PASSWORD("1024");

    private final String registerActionType;

    RegisterActionType(String registerActionType) {
        this.registerActionType = registerActionType;
    }

    public String getRegisterActionType() {
        return registerActionType;
    }
}
