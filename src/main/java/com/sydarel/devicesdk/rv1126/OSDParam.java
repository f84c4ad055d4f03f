/*
 * Mutable holder for on-screen-display settings in two groups. The first is one date/time overlay,
 * set by byte flags and modes, a colour and an x/y position. The second is a list of titles
 * described by four parallel arrays. Each field has a getter and setter that store the value or
 * array reference as given, with no checks. toString renders the arrays through Arrays.toString,
 * so their contents rather than identity hashes appear in logs.
 */
package com.sydarel.devicesdk.rv1126;

import java.util.Arrays;

public class OSDParam {
//    -----------日期时间osd-------------
    private byte timeEnable;
    private byte InvertColo;//反色 0不开启  1开启
    private byte timeType;//日期显示 0不显示  1年月日 2月日年 3日月年  4年-月-日 5月-日-年
    private byte hourType;//时间显示 0不显示  1 24小时 2 12小时
    private byte fontSize;//字号  1小字 2中字 3大字
    private byte bitrateEnable;//码率开关
    private byte weekEnable;
    private int timeColor;//字色 0白 1黑
    private int timeX;
    private int timeY;
//    -------------标题osd----------------
    private int titleColor;//字色 0白 1黑
    /**
     * enableTitle, titleX, titleY and title are parallel arrays: entry i of each describes the
     * same title. All four must therefore have the same length and order, and nothing here
     * enforces that.
     */
    private byte[] enableTitle;//是否启用标题
    private int[] titleX;//每个标题x距离
    private int[] titleY;//每个标题y距离
    private String[] title;//标题

    public byte getTimeEnable() {
        return timeEnable;
    }

    public void setTimeEnable(byte timeEnable) {
        this.timeEnable = timeEnable;
    }

    public byte getInvertColo() {
        return InvertColo;
    }

    /**
     * The field starts with a capital I, unlike the lowercase parameter, so this plain assignment
     * reaches the field. Renaming the parameter to match the field would make it assign to itself.
     */
    public void setInvertColo(byte invertColo) {
        InvertColo = invertColo;
    }

    public byte getTimeType() {
        return timeType;
    }

    public void setTimeType(byte timeType) {
        this.timeType = timeType;
    }

    public byte getHourType() {
        return hourType;
    }

    public void setHourType(byte hourType) {
        this.hourType = hourType;
    }

    public byte getFontSize() {
        return fontSize;
    }

    public void setFontSize(byte fontSize) {
        this.fontSize = fontSize;
    }

    public byte getBitrateEnable() {
        return bitrateEnable;
    }

    public void setBitrateEnable(byte bitrateEnable) {
        this.bitrateEnable = bitrateEnable;
    }

    public byte getWeekEnable() {
        return weekEnable;
    }

    public void setWeekEnable(byte weekEnable) {
        this.weekEnable = weekEnable;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public int getTimeX() {
        return timeX;
    }

    public void setTimeX(int timeX) {
        this.timeX = timeX;
    }

    public int getTimeY() {
        return timeY;
    }

    public void setTimeY(int timeY) {
        this.timeY = timeY;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public byte[] getEnableTitle() {
        return enableTitle;
    }

    /**
     * Arrays are stored by reference, so changing an array after the set call changes this object
     * too.
     */
    public void setEnableTitle(byte[] enableTitle) {
        this.enableTitle = enableTitle;
    }

    public int[] getTitleX() {
        return titleX;
    }

    public void setTitleX(int[] titleX) {
        this.titleX = titleX;
    }

    public int[] getTitleY() {
        return titleY;
    }

    public void setTitleY(int[] titleY) {
        this.titleY = titleY;
    }

    public String[] getTitle() {
        return title;
    }

    public void setTitle(String[] title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Leaves out timeEnable and InvertColo, so those two values never appear in the string; it
        // prints the other thirteen fields. A null array prints as null rather than throwing.
        return "OSDParam{" +
                "timeType=" + timeType +
                ", hourType=" + hourType +
                ", fontSize=" + fontSize +
                ", bitrateEnable=" + bitrateEnable +
                ", weekEnable=" + weekEnable +
                ", timeColor=" + timeColor +
                ", timeX=" + timeX +
                ", timeY=" + timeY +
                ", titleColor=" + titleColor +
                ", enableTitle=" + Arrays.toString(enableTitle) +
                ", titleX=" + Arrays.toString(titleX) +
                ", titleY=" + Arrays.toString(titleY) +
                ", title=" + Arrays.toString(title) +
                '}';
    }
}
