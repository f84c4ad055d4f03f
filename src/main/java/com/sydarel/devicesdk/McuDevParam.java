/*
 * Carries the MCU heartbeat and battery-threshold settings that DsDeviceSdk.mcuGetDevParam returns
 * and mcuSetDevParam sends back. The setters store any int without range or unit checks, and a new
 * instance holds 0 in every field, so building one from scratch sends zeros for anything left
 * unset.
 */
package com.sydarel.devicesdk;

public final class McuDevParam
{
    private int heartbeatType;  //0,轮询+休眠，1,轮询不休眠
    private int heartbeatTime; //秒为单位
    private int batHiVolt;     //单位,mv
    private int batLowVolt;    //单位,mv

    public int getHeartbeatType()
    {
        return heartbeatType;
    }

    public void setHeartbeatType(int heartbeatType)
    {
        this.heartbeatType = heartbeatType;
    }

    public int getHeartbeatTime()
    {
        return heartbeatTime;
    }

    public void setHeartbeatTime(int heartbeatTime)
    {
        this.heartbeatTime = heartbeatTime;
    }

    public int getBatHiVolt()
    {
        return batHiVolt;
    }

    public void setBatHiVolt(int batHiVolt)
    {
        this.batHiVolt = batHiVolt;
    }

    public int getBatLowVolt()
    {
        return batLowVolt;
    }

    public void setBatLowVolt(int batLowVolt)
    {
        this.batLowVolt = batLowVolt;
    }
}
