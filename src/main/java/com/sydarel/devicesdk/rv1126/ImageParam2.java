/*
 * Plain mutable holder for three int image settings: mirror, flip and u8AutoC2B. Each has a getter
 * and setter with no range checks, and toString prints all three for logging.
 */
package com.sydarel.devicesdk.rv1126;

public class ImageParam2 {
    private int mirror;
    private int flip;
    private int u8AutoC2B;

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

    @Override
    public String toString() {
        return "ImageParam2{" +
                "mirror=" + mirror +
                ", flip=" + flip +
                ", u8AutoC2B=" + u8AutoC2B +
                '}';
    }
}
