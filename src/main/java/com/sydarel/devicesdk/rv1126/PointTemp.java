/*
 * A mutable holder of one sample, int x and y with a float temperature; the tests fill these from
 * the board lists PointTemp.x, PointTemp.y and PointTemp.temp.
 */
package com.sydarel.devicesdk.rv1126;

/**
 * One point of TempResult's list: its position and temperature.
 */
public class PointTemp {
    private int x;
    private int y;
    private float temp;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }
}
