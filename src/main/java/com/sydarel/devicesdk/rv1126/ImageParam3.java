/*
 * Mutable holder for a larger set of image tuning values, all plain ints. It covers the mirror,
 * flip and u8AutoC2B trio also found in ImageParam2, the picture adjustments brightness, contrast,
 * hue, saturation and sharpness, and further fields kept under their own names. Every field is set
 * and read through its own getter and setter with no validation and no default beyond Java's zero,
 * so an unset field reads as 0. Nothing ties the fields together: callers fill the ones they need
 * and read the rest as given.
 */
package com.sydarel.devicesdk.rv1126;

public class ImageParam3 {
    private int d3NoiseSel;
    private int bgbcText;
    private int kdtText;
    private int bphSelect;
    /**
     * Declared together on one line, but these are independent fields, each with its own getter
     * and setter.
     */
    private int redText, blueText;

    /**
     * These three repeat ImageParam2's fields by name and type, but the two classes share no base
     * type. Values must therefore be copied between them field by field.
     */
    private int mirror;
    private int flip;
    private int u8AutoC2B;
    private int brightness;
    private int contrast;
    private int hue;
    private int saturation;
    private int sharpness;
    private int ae_type;
    private int anti_fog;
    private int max_gd;
    private int dis;

    /**
     * ae_mode is declared apart from ae_type and has its own accessors. The two are distinct
     * values, and toString prints ae_mode last.
     */
    private int ae_mode;

    public int getRedText() {
        return redText;
    }

    public void setRedText(int redText) {
        this.redText = redText;
    }

    public int getBlueText() {
        return blueText;
    }

    public void setBlueText(int blueText) {
        this.blueText = blueText;
    }

    public int getD3NoiseSel() {
        return d3NoiseSel;
    }

    public void setD3NoiseSel(int d3NoiseSel) {
        this.d3NoiseSel = d3NoiseSel;
    }

    public int getBgbcText() {
        return bgbcText;
    }

    public void setBgbcText(int bgbcText) {
        this.bgbcText = bgbcText;
    }

    public int getKdtText() {
        return kdtText;
    }

    public void setKdtText(int kdtText) {
        this.kdtText = kdtText;
    }

    public int getBphSelect() {
        return bphSelect;
    }

    public void setBphSelect(int bphSelect) {
        this.bphSelect = bphSelect;
    }


    public int getMirror() {
        return mirror;
    }

    public void setMirror(int mirror) {
        this.mirror = mirror;
    }

    public int getFlip() {
        return flip;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }

    public int getU8AutoC2B() {
        return u8AutoC2B;
    }

    public void setU8AutoC2B(int u8AutoC2B) {
        this.u8AutoC2B = u8AutoC2B;
    }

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

    public int getAe_mode() {
        return ae_mode;
    }

    public void setAe_mode(int ae_mode) {
        this.ae_mode = ae_mode;
    }

    public int getAe_type() {
        return ae_type;
    }

    public void setAe_type(int ae_type) {
        this.ae_type = ae_type;
    }

    public int getAnti_fog() {
        return anti_fog;
    }

    public void setAnti_fog(int anti_fog) {
        this.anti_fog = anti_fog;
    }

    public int getMax_gd() {
        return max_gd;
    }

    public void setMax_gd(int max_gd) {
        this.max_gd = max_gd;
    }

    public int getDis() {
        return dis;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }

    /**
     * Prints every one of the nineteen fields in declaration order as name=value pairs. In a
     * logged instance, unset values show as 0.
     */
    @Override
    public String toString() {
        return "ImageParam3{" +
                "d3NoiseSel=" + d3NoiseSel +
                ", bgbcText=" + bgbcText +
                ", kdtText=" + kdtText +
                ", bphSelect=" + bphSelect +
                ", redText=" + redText +
                ", blueText=" + blueText +
                ", mirror=" + mirror +
                ", flip=" + flip +
                ", u8AutoC2B=" + u8AutoC2B +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", hue=" + hue +
                ", saturation=" + saturation +
                ", sharpness=" + sharpness +
                ", ae_type=" + ae_type +
                ", anti_fog=" + anti_fog +
                ", max_gd=" + max_gd +
                ", dis=" + dis +
                ", ae_mode=" + ae_mode +
                '}';
    }
}
