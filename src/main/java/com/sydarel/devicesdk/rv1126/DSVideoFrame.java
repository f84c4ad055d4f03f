/*
 * Holds one audio/video frame as a mutable bean. The header values (time, channel, stream, size,
 * codec, frame kind and frame id) sit in plain fields beside the raw payload bytes. Each field is
 * read and written through its own getter and setter, with no checks and no conversion.
 */
package com.sydarel.devicesdk.rv1126;

public class DSVideoFrame {

    private long timeStamp; /* 显示时间(单位:毫秒)*/
    private short channel;  /* 通道号 */
    private short stream_no; /*码流号*/
    private short width;/*图像宽度*/
    private short heigth;/*图像高度*/
    private short code;/*0:H264 1:MPEG4*/
    private char is_keyframe ;/*是否关键帧:1表示IFrame,2表示BFrame3表示P Frame */
    private short frame_num;/*帧标识*/


    /**
     * setData stores the caller's array reference without copying it, and getData returns that
     * same array. Later writes to the array therefore change this frame too.
     */
    private byte data[];/*音视频帧数据*/

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public short getStream_no() {
        return stream_no;
    }

    public void setStream_no(short stream_no) {
        this.stream_no = stream_no;
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public short getHeigth() {
        return heigth;
    }

    public void setHeigth(short heigth) {
        this.heigth = heigth;
    }

    public short getCode() {
        return code;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public char getIs_keyframe() {
        return is_keyframe;
    }

    public void setIs_keyframe(char is_keyframe) {
        this.is_keyframe = is_keyframe;
    }

    public short getFrame_num() {
        return frame_num;
    }

    public void setFrame_num(short frame_num) {
        this.frame_num = frame_num;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
