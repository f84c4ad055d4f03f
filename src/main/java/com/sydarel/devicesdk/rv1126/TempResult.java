/*
 * Holds a temperature reading: a list of PointTemp entries plus max, average and min floats, each
 * set and read separately. The three summary values are not computed from datas here, so callers
 * must fill them consistently.
 */
package com.sydarel.devicesdk.rv1126;

import java.util.List;

public class TempResult {
    private List<PointTemp> datas;
    private float maxTemp;
    private float averageTemp;
    private float minTemp;

    public List<PointTemp> getDatas() {
        return datas;
    }

    public void setDatas(List<PointTemp> datas) {
        this.datas = datas;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public float getAverageTemp() {
        return averageTemp;
    }

    public void setAverageTemp(float averageTemp) {
        this.averageTemp = averageTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }
}
