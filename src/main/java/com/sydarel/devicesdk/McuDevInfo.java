/*
 * Holds three MCU device values (a state, an LP mode and a heartbeat start time) of the type
 * DsDeviceSdk.mcuGetDevInfo returns; each value has a plain getter and setter with no checks.
 */
package com.sydarel.devicesdk;

public final class McuDevInfo
{
    private int nDevState;
    private int nLPMode;
    private long nHeartbeatStartTime;

    public int getDevState()
    {
        return nDevState;
    }

    public void setDevState(final int nDevState)
    {
        this.nDevState = nDevState;
    }

    public int getLPMode()
    {
        return nLPMode;
    }

    public void setLPMode(final int nLPMode)
    {
        this.nLPMode = nLPMode;
    }

    public long getHeartbeatStartTime()
    {
        return nHeartbeatStartTime;
    }

    public void setHeartbeatStartTime(final long nHeartbeatStartTime)
    {
        this.nHeartbeatStartTime = nHeartbeatStartTime;
    }
}
