/*
 * A mutable holder of five int picture settings; fields start at 0 and setters store any value
 * unchecked. The tests set only brightness 60 and sharpness 7, send it with setImageParam and get
 * both back from getImageParam.
 */
package com.sydarel.devicesdk.rv1126;

/**
 * Basic picture settings, the same five that ImageParam3 also holds.
 */
public class ImageParam {
    private int brightness;
    private int contrast;
    private int hue;
    private int saturation;
    private int sharpness;

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }
}
