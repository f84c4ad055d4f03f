package com.sydarel.devicesdk.rv1126;

/**
 * PTZ settings of a channel: the PTZ address and its protocol type.
 */
public class PTZParam {
    /**
     * Read back per channel by getPTZParam. The test stores address 3 and protocol type 1.
     */
    private int addr;
    private int protocolType;

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }
}
