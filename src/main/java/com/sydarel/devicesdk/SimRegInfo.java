/*
 * Carries a SIM registration result, an operator name and an int network type, through plain
 * accessors. Nothing here interprets the network type code.
 */
package com.sydarel.devicesdk;

public final class SimRegInfo {

    private String operate_name;
    private int network_type;

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }

    public int getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(int network_type) {
        this.network_type = network_type;
    }
}
