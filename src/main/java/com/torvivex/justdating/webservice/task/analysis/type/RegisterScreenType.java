/*
 * Screen codes sent as last_step_sequence. Codes are not unique: PHONE_REGISTER and
 * GOOGLE_REGISTER both send 1, and GOOGLE_REGISTER_AUTH_SUCCESS and PASSWORD both send 4, so the
 * value alone does not tell these apart.
 */
package com.torvivex.justdating.webservice.task.analysis.type;

public enum RegisterScreenType {
    LOGIN("-1"),
    REGISTER("0"),
    PHONE_REGISTER("1"),
    GOOGLE_REGISTER("1"),
    GOOGLE_REGISTER_AUTH_SUCCESS("4"),
    GOOGLE_VERIFICATION("2"),
    PHONE_AUTH_CODE("3"),
    PASSWORD("4"),
    NICKNAME("100"),
    GENDER("101"),
    BIRTHDAY("102"),
    AREA("103"),
    LIKE_MESSAGE("104"),
    PHOTO("105"),
    REGISTER_DONE("999"),
    LOGIN_SUCCESS("9999"),
    LOGIN_FAIL("-9999");

    private final String registerScreenType;

    RegisterScreenType(String registerScreenType) {
        this.registerScreenType = registerScreenType;
    }

    public String getRegisterScreenType() {
        return registerScreenType;
    }
}
