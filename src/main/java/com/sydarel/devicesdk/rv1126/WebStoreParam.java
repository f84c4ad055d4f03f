package com.sydarel.devicesdk.rv1126;

/**
 * Recording storage settings of the camera board: recording on or off, overwrite when full, and
 * the length of one record file in minutes.
 */
public class WebStoreParam {
    private int recordEnable;
    private int overwrite;
    /**
     * In minutes, per the class comment. resetSystem brings this back to 0, which the test checks
     * after storing 30.
     */
    private int recordTime;

    public int getRecordEnable() {
        return recordEnable;
    }

    public void setRecordEnable(int recordEnable) {
        this.recordEnable = recordEnable;
    }

    public int getOverwrite() {
        return overwrite;
    }

    public void setOverwrite(int overwrite) {
        this.overwrite = overwrite;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }
}
