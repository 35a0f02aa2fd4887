/*
 * Registration flow ids sent as registration_flow_id. The eight-digit codes differ only in their
 * second digit.
 */
package com.torvivex.justdating.webservice.task.analysis.type;

public enum RegisterFlowType {
    LOGIN_REGISTER("10000000"),
    PHONE_REGISTER("11000000"),
    GOOGLE_REGISTER("13000000");

    private final String registerFlowType;

    RegisterFlowType(String registerFlowType) {
        this.registerFlowType = registerFlowType;
    }

    public String getRegisterFlowType() {
        return registerFlowType;
    }
}
