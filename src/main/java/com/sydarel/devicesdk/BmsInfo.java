/*
 * Holds one battery-management reading as plain integer fields, each with a getter and a setter,
 * and is the type returned by ds_sdk_bms_get_info in DsDeviceNativeLib. Values stay in the scaled
 * units noted on each field. No setter converts, range-checks or validates anything, so callers
 * divide by the scale themselves. toString prints every field for logging.
 */
package com.sydarel.devicesdk;

/**
 * 电池信息</p>
 * 目前包含:
 * 电池电压与SOC等
 */
public final class BmsInfo {
    /**
     * 从机地址
     */
    private int slaveAddr;
    /**
     * 命令码
     */
    private int code;
    /**
     * 数据内容长度
     */
    private int dataLen;
    /**
     * 电池电压 (V*100)
     */
    private int batVolt;
    /**
     * 电池容量 (AH*100)
     */
    private int batCapacity;
    /**
     * 电池数量
     */
    private int batNumber;
    /**
     * 总电压(V*100)
     */
    private int totalVolt;
    /**
     * 总电流(A*10)
     */
    private int totalCurrent;
    /**
     * soc(%)
     */
    private int SOC;
    /**
     * soh(%)
     */
    private int SOH;
    /**
     * 电池循环次数
     */
    private int cycleIndex;
    /**
     * 保护标志 1
     */
    private int protectFlagBit1;
    /**
     * 保护标志 2
     */
    private int protectFlagBit2;

    public int getSlaveAddr() {
        return slaveAddr;
    }

    public void setSlaveAddr(int slaveAddr) {
        this.slaveAddr = slaveAddr;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    /**
     * Returned as stored, in hundredths of a volt, so a raw 5120 means 51.20 V.
     * ds_sdk_mcu_get_bat_volt reports millivolts instead, so the same 51.2 V would read 51200
     * there.
     */
    public int getBatVolt() {
        return batVolt;
    }

    public void setBatVolt(int batVolt) {
        this.batVolt = batVolt;
    }

    /**
     * Hundredths of an amp-hour, so 10000 reads as 100.00 AH.
     */
    public int getBatCapacity() {
        return batCapacity;
    }

    public void setBatCapacity(int batCapacity) {
        this.batCapacity = batCapacity;
    }

    public int getBatNumber() {
        return batNumber;
    }

    public void setBatNumber(int batNumber) {
        this.batNumber = batNumber;
    }

    /**
     * Uses the same V*100 scale as batVolt, so 5320 is 53.20 V.
     */
    public int getTotalVolt() {
        return totalVolt;
    }

    public void setTotalVolt(int totalVolt) {
        this.totalVolt = totalVolt;
    }

    /**
     * Tenths of an amp, so 125 means 12.5 A. The field is a signed int, so a negative raw value
     * passes through unchanged.
     */
    public int getTotalCurrent() {
        return totalCurrent;
    }

    public void setTotalCurrent(int totalCurrent) {
        this.totalCurrent = totalCurrent;
    }

    /**
     * Whole percent with no scale factor, unlike the voltage and current fields.
     */
    public int getSOC() {
        return SOC;
    }

    public void setSOC(int SOC) {
        this.SOC = SOC;
    }

    public int getSOH() {
        return SOH;
    }

    public void setSOH(int SOH) {
        this.SOH = SOH;
    }

    public int getCycleIndex() {
        return cycleIndex;
    }

    public void setCycleIndex(int cycleIndex) {
        this.cycleIndex = cycleIndex;
    }

    /**
     * Returned as the raw flag word; this class does not decode or name any bit.
     */
    public int getProtectFlagBit1() {
        return protectFlagBit1;
    }

    public void setProtectFlagBit1(int protectFlagBit1) {
        this.protectFlagBit1 = protectFlagBit1;
    }

    public int getProtectFlagBit2() {
        return protectFlagBit2;
    }

    public void setProtectFlagBit2(int protectFlagBit2) {
        this.protectFlagBit2 = protectFlagBit2;
    }

    /**
     * Prints the raw scaled integers, so a log line shows totalCurrent=125 rather than 12.5 A.
     */
    @Override
    public String toString() {
        return "BmsInfo{" +
                "slaveAddr=" + slaveAddr +
                ", code=" + code +
                ", dataLen=" + dataLen +
                ", batVolt=" + batVolt +
                ", batCapacity=" + batCapacity +
                ", batNumber=" + batNumber +
                ", totalVolt=" + totalVolt +
                ", totalCurrent=" + totalCurrent +
                ", SOC=" + SOC +
                ", SOH=" + SOH +
                ", cycleIndex=" + cycleIndex +
                ", protectFlagBit1=" + protectFlagBit1 +
                ", protectFlagBit2=" + protectFlagBit2 +
                '}';
    }
}
