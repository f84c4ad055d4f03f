/*
 * Declares the Java side of the native device library: a static block loads it, and each method is
 * bound to native code with the same parameters. RV1126Util calls init once when it is created.
 * Callers then use connect, whose int result is the client_handle that almost every later call
 * takes. Video streaming and playback starts return a second int, the live_handle, which the
 * matching control and stop calls take. Listener objects are handed to native code as they are.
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

final class RV1126JNI {
    static {
        // Runs once, when the class is first initialized, so the library is bound before any
        // native method here can be called. If the library cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("devicesdk");
    }

    // MARK: - Initial And Destroy
    public native boolean init();
    /**
     * RV1126Util forwards to this but never calls init again afterwards.
     */
    public native boolean release();

    // MARK: - Connection And Listener
    public native int connect();
    public native boolean disconnect(int client_handle);

    public native boolean setVideoDataListener(IVideoDataListener listener);

    // MARK: - Video Streaming
    public native int startVideoStreaming(int client_handle, int channel, int stream_no);

    /**
     * Takes the live_handle returned by startVideoStreaming, not a channel, together with the
     * connection's client_handle.
     */
    public native boolean stopVideoStreaming(int client_handle, int live_handle);

    // MARK: - Camera Param
    public native WebStoreParam     getStoreParam(int client_handle, int channel);
    /**
     * Unlike most setters here, returns an int rather than a boolean. RV1126Util hands it back
     * unchanged.
     */
    public native int               setStoreParam(int client_handle, int channel, WebStoreParam param);
    public native byte[]            getCaptureJpeg(int client_handle, int channel);
    public native String            getVersion(int client_handle);

    /**
     * Takes the PTZ address and protocol type as two ints rather than a PTZParam.
     * RV1126Util.setPTZParam unpacks them.
     */
    public native boolean    ptzSetParam(int client_handle, int channel, int addr, int protocol_type);

    public native PTZParam ptzGetParam(int client_handle, int channel);

    /**
     * Has no channel parameter, unlike ptzSetParam and ptzGetParam; the target is given by addr.
     */
    public native boolean ptzCtrl(int client_handle, int addr, int cmd, int data1, int data2, int funNo);

    public native boolean setTime(int client_handle, long utcTime);

    /**
     * Returns a bare int array whose layout is set by the native side.
     */
    public native int[] getChannelAbility(int client_handle, int channel, int stream_no);

    public native OSDParam getOSDParam(int client_handle, int channel);

    public native boolean setOSDParam(int client_handle, int channel, OSDParam osdParam);

    public native ImageParam getImageParam(int client_handle, int channel);

    public native boolean setImageParam(int client_handle, int channel, ImageParam param);

    public native ImageParam2 getImageParam2 (int client_handle, int channel);

    public native ImageParam3 getImageParam3(int client_handle, int channel);

    public native boolean setImageParam2(int client_handle, int channel, ImageParam2 param);

    public native boolean setImageParam3(int client_handle, int channel, ImageParam3 param);

    public native boolean update(int client_handle, String path, IUpdateListener listener);

    public native boolean resetSystem(int client_handle);

    public native boolean writeFile(int client_handle, String localPath, String remotePath);

    public native boolean readFile(int client_handle, String localPath, String remotePath);

    public native boolean runShellCmd(int client_handle, String shellCmd);

    public native boolean setVideoEncodeParam(int client_handle, int channel, int stream_no, VideoEncodeParam param);

    public native VideoEncodeParam getVideoEncodeParam(int client_handle, int channel, int stream_no);

    public native boolean goPresetLocation(int client_handle, int preNumber, IPreListener listener);

    public native boolean setPresetLocation(int client_handle, int preNumber);

    public native boolean delPresetLocation(int client_handle, int preNumber);

    /**
     * The region is given by its top and bottom corner coordinates. need_all is an int flag passed
     * through as is.
     */
    public native TempResult getTemperature(int client_handle, int topX, int topY, int bottomX, int bottomY, int need_all);

    // MARK: - Playback
    public native RecordList playBack(int client_handle, int channel, long startyear, long startmonth, long startday, long starthour, long startminute, long startsecond, long endyear, long endmonth, long endday, long endhour, long endminute, long endsecond);

    /**
     * playBack above takes the search window as twelve separate date and time fields and returns a
     * RecordList. This call instead takes start and end as single longs and returns the
     * live_handle that playControlVideo and stopControl take.
     */
    public native int playBackVideo(int client_handle, int channel, int type, long starttime, long endtime);

    public native boolean playControlVideo(int client_handle, int live_handle, int cmd, int value);

    public native boolean stopControl(int client_handle, int live_handle);

    public native KeepWatachMode getKeepWatachMode(int client_handle, int channel);

    public native boolean setKeepWatachMode(int client_handle, int channel, KeepWatachMode keepWatachMode);

    public native boolean startDigitalMulti(int client_handle, int channel, int stream_no, ImageZoom imageZoom);

    public native boolean getRV1126Log(int client_handle, LogRequest logRequest);

    /**
     * Returns nothing, unlike setVideoDataListener, so whether registration worked cannot be seen
     * from Java.
     */
    public native void setOnDisconnectListener(IDisconnectListener listener);
}
