/*
 * Mutable holder for video encoder settings: width and height, enc_type, quilty, gop, flow_type,
 * frame_rate, bitrateRate, profile, frame_priority and the two Q-factor bounds. Most values are
 * shorts and the bitrate is a long. Each is stored and returned by a plain getter and setter with
 * no range checks, so values outside the documented ranges pass through unchanged. toString lists
 * all twelve fields for logging.
 */
package com.sydarel.devicesdk.rv1126;

public class VideoEncodeParam {

    private short width;
    private short height;
    private short enc_type;//占 1 个字节，数值范围：［0，1］，0:MEPG4, 1:H264
    private short quilty;
    private short gop;
    private short flow_type;
    private short frame_rate;
    /**
     * The only long field. A bitrate above Short.MAX_VALUE, 32767, would not fit the short type
     * used by the other fields.
     */
    private long  bitrateRate;
    private short profile;//Profile0、Profile1、Profile2；0 为 baseline Profile、1 位 Main
    private short frame_priority;//用于设置优先级，包括码率和帧率，占 1 个字节， 数值范围：[0,1] 0-码率优先 1-帧率优先
    /**
     * minQFactor should not exceed maxQFactor. Neither setter checks this or the [0, 51] range, so
     * callers must validate the values before use.
     */
    private short minQFactor;//占 2 个字节，数值范围 [0, 51] 最小量化级 7
    private short maxQFactor;//占 2 个字节，数 值范 围[0, 51]； 最大量 化级 51

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public short getEnc_type() {
        return enc_type;
    }

    public void setEnc_type(short enc_type) {
        this.enc_type = enc_type;
    }

    public short getQuilty() {
        return quilty;
    }

    public void setQuilty(short quilty) {
        this.quilty = quilty;
    }

    public short getGop() {
        return gop;
    }

    public void setGop(short gop) {
        this.gop = gop;
    }

    public short getFlow_type() {
        return flow_type;
    }

    public void setFlow_type(short flow_type) {
        this.flow_type = flow_type;
    }

    public long getBitrateRate() {
        return bitrateRate;
    }

    public void setBitrateRate(long bitrateRate) {
        this.bitrateRate = bitrateRate;
    }

    public short getProfile() {
        return profile;
    }

    public void setProfile(short profile) {
        this.profile = profile;
    }

    public short getFrame_priority() {
        return frame_priority;
    }

    public void setFrame_priority(short frame_priority) {
        this.frame_priority = frame_priority;
    }

    public short getMinQFactor() {
        return minQFactor;
    }

    public void setMinQFactor(short minQFactor) {
        this.minQFactor = minQFactor;
    }

    public short getMaxQFactor() {
        return maxQFactor;
    }

    public void setMaxQFactor(short maxQFactor) {
        this.maxQFactor = maxQFactor;
    }

    /**
     * The frame_rate accessors sit after the Q-factor ones, out of field order. toString still
     * prints frame_rate in its declared place after flow_type.
     */
    public short getFrame_rate() {
        return frame_rate;
    }

    public void setFrame_rate(short frame_rate) {
        this.frame_rate = frame_rate;
    }

    @Override
    public String toString() {
        return "VideoEncodeParam{" +
                "width=" + width +
                ", height=" + height +
                ", enc_type=" + enc_type +
                ", quilty=" + quilty +
                ", gop=" + gop +
                ", flow_type=" + flow_type +
                ", frame_rate=" + frame_rate +
                ", bitrateRate=" + bitrateRate +
                ", profile=" + profile +
                ", frame_priority=" + frame_priority +
                ", minQFactor=" + minQFactor +
                ", maxQFactor=" + maxQFactor +
                '}';
    }
}
