/*
 * Exposes the native device library to the rest of the program through one shared instance; the
 * first getInstance call builds it, which loads the library and calls init. The other methods
 * forward their arguments to the matching RV1126JNI call. A caller connects first and passes the
 * returned client_handle to the rest. Live handles from streaming or playback starts go to the
 * matching control and stop calls. Among the forwarding methods, only connect2 retries and only
 * setPTZParam reshapes its argument.
 */
package com.sydarel.devicesdk;

import com.sydarel.devicesdk.rv1126.IDisconnectListener;
import com.sydarel.devicesdk.rv1126.IPreListener;
import com.sydarel.devicesdk.rv1126.IUpdateListener;
import com.sydarel.devicesdk.rv1126.IVideoDataListener;
import com.sydarel.devicesdk.rv1126.ImageParam;
import com.sydarel.devicesdk.rv1126.ImageParam2;
import com.sydarel.devicesdk.rv1126.ImageParam3;
import com.sydarel.devicesdk.rv1126.ImageZoom;
import com.sydarel.devicesdk.rv1126.KeepWatachMode;
import com.sydarel.devicesdk.rv1126.LogRequest;
import com.sydarel.devicesdk.rv1126.OSDParam;
import com.sydarel.devicesdk.rv1126.PTZParam;
import com.sydarel.devicesdk.rv1126.RecordList;
import com.sydarel.devicesdk.rv1126.TempResult;
import com.sydarel.devicesdk.rv1126.VideoEncodeParam;
import com.sydarel.devicesdk.rv1126.WebStoreParam;

public final class RV1126Util {

    /**
     * Created in the constructor and never reassigned, so every call on the singleton goes to the
     * same native binding.
     */
    private RV1126JNI rv1126JNI = null;

    /**
     * Runs once, from the holder's static field. Creating RV1126JNI triggers its library load
     * before init is called.
     */
    private RV1126Util() {
        rv1126JNI = new RV1126JNI();
        rv1126JNI.init();
    }

    /**
     * This class is initialized only on the first getInstance call. JVM class initialization runs
     * the constructor exactly once, even with concurrent callers.
     */
    private static class RV1126UtilHolder{
        public static final RV1126Util instance = new RV1126Util();
    }

    public static RV1126Util getInstance(){
        return RV1126UtilHolder.instance;
    }

    public boolean setVideoDataListener(IVideoDataListener listener) {
        return rv1126JNI.setVideoDataListener(listener);
    }

    public void setDisconnectListener(IDisconnectListener listener) {
        rv1126JNI.setOnDisconnectListener(listener);
    }

    /**
     * Blocks until connect yields a non-negative handle, sleeping one second after each attempt
     * including the last, so a first-try success still takes about a second. Example: results -1,
     * -1, 3 return 3 after about three seconds. If connect keeps failing, this loops until the
     * thread is interrupted, and the InterruptedException from sleep is thrown to the caller.
     */
    public int connect2() throws InterruptedException {
        int client_handle = -1;
        do {
            client_handle = connect();
            Thread.sleep(1000);
        } while (client_handle < 0);
        return client_handle;
    }

    /**
     * Makes a single attempt; connect2 treats a negative result as failure and tries again.
     */
    public int connect() {
        return rv1126JNI.connect();
    }

    public boolean disconnect(int client_handle) {
        return rv1126JNI.disconnect(client_handle);
    }

    // MARK: - Video Streaming
    public int startVideoStreaming(int client_handle, int channel, int stream_no) {
        // The int returned is the live_handle that stopVideoStreaming takes.
        return rv1126JNI.startVideoStreaming(client_handle, channel, stream_no);
    }

    public boolean stopVideoStreaming(int client_handle, int live_handle) {
        return rv1126JNI.stopVideoStreaming(client_handle, live_handle);
    }

    public WebStoreParam getStoreParam(int client_handle, int channel){
        return rv1126JNI.getStoreParam(client_handle, channel);
    }

    /**
     * Returns the native int result as is, not a boolean like most setters here.
     */
    public int setStoreParam(int client_handle, int channel, WebStoreParam param) {
        return rv1126JNI.setStoreParam(client_handle, channel, param);
    }

    /**
     * Forwards to RV1126JNI.playBack. The twelve fields give the start and end, one part each, in
     * the order year, month, day, hour, minute, second.
     */
    public RecordList recSearch(int client_handle, int channel, long startyear, long startmonth, long startday, long starthour, long startminute, long startsecond, long endyear, long endmonth, long endday, long endhour, long endminute, long endsecond) {
        return rv1126JNI.playBack(client_handle, channel,  startyear,  startmonth,  startday,  starthour,  startminute,  startsecond,  endyear,  endmonth,  endday,  endhour,  endminute,  endsecond);
    }

    /**
     * Forwards to RV1126JNI.playBackVideo. The returned int is the live_handle passed to
     * playbackControl and stopPlayback.
     */
    public int playback(int client_handle, int channel, int type, long starttime, long endtime){
        return rv1126JNI.playBackVideo(client_handle, channel,  type,  starttime,  endtime);
    }

    public boolean playbackControl(int client_handle, int live_handle,  int cmd, int value) {
        return rv1126JNI.playControlVideo(client_handle, live_handle, cmd, value);
    }

    /**
     * Forwards to RV1126JNI.stopControl with the live_handle from playback.
     */
    public boolean stopPlayback(int client_handle, int live_handle) {
        return rv1126JNI.stopControl(client_handle, live_handle);
    }

    public String getVersion(int client_handle){
        return rv1126JNI.getVersion(client_handle);
    }

    public byte[] getCaptureJpeg(int client_handle, int channel){
        return rv1126JNI.getCaptureJpeg(client_handle, channel);
    }

    public PTZParam getPTZParam(int client_handle, int channel){
        return rv1126JNI.ptzGetParam(client_handle, channel);
    }

    /**
     * Forwards to RV1126JNI.setTime; the value is passed without conversion.
     */
    public boolean syncTime(int client_handle, long syncUTCTime){
        return rv1126JNI.setTime(client_handle, syncUTCTime);
    }

    /**
     * Unpacks addr and protocol type from param. A null param throws NullPointerException here,
     * before any native call.
     */
    public boolean setPTZParam(int client_handle, int channel,  PTZParam param){
        return rv1126JNI.ptzSetParam(client_handle, channel, param.getAddr(), param.getProtocolType());
    }

    public OSDParam getOSDParam(int client_handle, int channel){
        return rv1126JNI.getOSDParam(client_handle, channel);
    }

    public boolean setOSDParam(int client_handle, int channel, OSDParam osdParam){
        return rv1126JNI.setOSDParam(client_handle, channel, osdParam);
    }

    public boolean setImageParam(int client_handle, int channel, ImageParam param) {
        return rv1126JNI.setImageParam(client_handle, channel, param);
    }

    public boolean setImageParam2(int client_handle, int channel, ImageParam2 param) {
        return rv1126JNI.setImageParam2(client_handle, channel, param);
    }

    public boolean setImageParam3(int client_handle, int channel, ImageParam3 param) {
        return rv1126JNI.setImageParam3(client_handle, channel, param);
    }

    public ImageParam getImageParam(int client_handle, int channel){
        return rv1126JNI.getImageParam(client_handle, channel);
    }

    public ImageParam2 getImageParam2(int client_handle, int channel){
        return rv1126JNI.getImageParam2(client_handle, channel);
    }

    public ImageParam3 getImageParam3(int client_handle, int channel) {return rv1126JNI.getImageParam3(client_handle, channel);}

    public boolean ptzCtrl(int client_handle,  int addr, int cmd, int data1, int data2, int funNo) {
        return rv1126JNI.ptzCtrl(client_handle, addr, cmd, data1, data2, funNo);
    }

    public boolean update(int client_handle, String path, IUpdateListener listener) {
        return rv1126JNI.update(client_handle, path, listener);
    }

    public boolean resetSystem(int client_handle) {
        return rv1126JNI.resetSystem(client_handle);
    }

    /**
     * Releases through the same RV1126JNI. The singleton keeps that object and its constructor
     * does not run again, so a later getInstance does not repeat init.
     */
    public boolean release(){
        return rv1126JNI.release();
    }

    public boolean writeFile(int client_handle, String localPath, String remotePath){
        return rv1126JNI.writeFile(client_handle, localPath, remotePath);
    }

    public boolean readFile(int client_handle, String localPath, String remotePath){
        return rv1126JNI.readFile(client_handle, localPath, remotePath);
    }

    /**
     * Forwards to RV1126JNI.runShellCmd with the command string unchanged.
     */
    public boolean runRv1125Shell(int client_handle, String shellCmd){
        return rv1126JNI.runShellCmd(client_handle, shellCmd);
    }

    /**
     * The array layout is decided by native code; nothing here checks its length.
     */
    public int[] getChannelAbility(int client_handle, int channel, int stream_no){ return rv1126JNI.getChannelAbility(client_handle, channel, stream_no); }

    public VideoEncodeParam getVideoEncodeParam(int client_handle, int channel, int stream_no){
        return rv1126JNI.getVideoEncodeParam(client_handle, channel, stream_no);
    }

    public boolean setVideoEncodeParam(int client_handle, int channel, int stream_no, VideoEncodeParam param){
        return rv1126JNI.setVideoEncodeParam(client_handle, channel, stream_no, param);
    }

    /**
     * The listener is handed to native code together with the preset number.
     */
    public boolean goPresetLocation(int client_handle, int preNumber, IPreListener listener) {
        return rv1126JNI.goPresetLocation(client_handle, preNumber, listener);
    }

    public boolean setPresetLocation(int client_handle, int preNumber) {
        return rv1126JNI.setPresetLocation(client_handle, preNumber);
    }

    public boolean delPresetLocation(int client_handle, int preNumber) {
        return rv1126JNI.delPresetLocation(client_handle, preNumber);
    }

    /**
     * Forwards to RV1126JNI.getTemperature; the four coordinates give the region's top and bottom
     * corners.
     */
    public TempResult getTempResult(int client_handle, int topX, int topY, int bottomX, int bottomY, int need_all) {
        return rv1126JNI.getTemperature(client_handle, topX, topY, bottomX, bottomY, need_all);
    }

    public KeepWatachMode getKeepWatachMode(int client_handle, int channel) {
        return rv1126JNI.getKeepWatachMode(client_handle, channel);
    }

    public boolean setKeepWatachMode(int client_handle, int channel, KeepWatachMode keepWatachMode) {
        return rv1126JNI.setKeepWatachMode(client_handle, channel, keepWatachMode);
    }

    public boolean startDigitalMulti(int client_handle, int channel, int stream_no, ImageZoom imageZoom) {
        return rv1126JNI.startDigitalMulti(client_handle, channel, stream_no, imageZoom);
    }

    public boolean getRV1126Log(int client_handle, LogRequest logRequest) {
        return rv1126JNI.getRV1126Log(client_handle, logRequest);
    }
}
