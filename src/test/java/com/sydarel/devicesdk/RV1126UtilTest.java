/*
 * Robolectric tests of RV1126Util against the Board file: each test starts from an empty board and
 * a handle from connect, then checks settings that round trip through paired set and get calls,
 * values the board supplies, and commands it records as keys. Frames, JPEGs, firmware and remote
 * files are temp files whose paths go into the board. Several checks make sure a handle, stream,
 * playback or preset that is gone is refused.
 */
package com.sydarel.devicesdk;

import static org.junit.Assert.*;

import com.sydarel.devicesdk.rv1126.ImageParam;
import com.sydarel.devicesdk.rv1126.ImageParam2;
import com.sydarel.devicesdk.rv1126.ImageParam3;
import com.sydarel.devicesdk.rv1126.ImageZoom;
import com.sydarel.devicesdk.rv1126.KeepWatachMode;
import com.sydarel.devicesdk.rv1126.LogRequest;
import com.sydarel.devicesdk.rv1126.OSDParam;
import com.sydarel.devicesdk.rv1126.PTZParam;
import com.sydarel.devicesdk.rv1126.PTZ_CMD;
import com.sydarel.devicesdk.rv1126.RV1126UpdateStatus;
import com.sydarel.devicesdk.rv1126.RecordList;
import com.sydarel.devicesdk.rv1126.TempResult;
import com.sydarel.devicesdk.rv1126.VideoEncodeParam;
import com.sydarel.devicesdk.rv1126.WebStoreParam;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RV1126UtilTest
{
    private final RV1126Util util = RV1126Util.getInstance();
    private int handle;

    @Before
    public void connect() throws Exception
    {
        Board.write();
        handle = util.connect();
    }

    /**
     * Writes content to a new temp file; tests that need the path gone delete it themselves.
     */
    private static File file(byte[] content) throws Exception
    {
        File file = File.createTempFile("rv1126", ".bin");
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void connectionsGetNewHandlesAndDisconnectIsHeard() throws Exception
    {
        int[] heard = {0};
        util.setDisconnectListener(user -> heard[0] = user);
        int second = util.connect2();
        // A second connection gets its own handle.
        assertNotEquals(handle, second);
        assertTrue(util.disconnect(second));
        // The disconnect listener is told which handle closed; a second disconnect of it fails.
        assertEquals(second, heard[0]);
        assertFalse(util.disconnect(second));
        // An unknown handle gives a null version.
        assertNull(util.getVersion(-7));
    }

    @Test
    public void streamingGivesTheBoardsFrame() throws Exception
    {
        byte[] frame = {0, 0, 0, 1, 0x65, 7};
        Board.write("rv1126_frame=" + file(frame));
        List<Object> heard = new ArrayList<>();
        util.setVideoDataListener((user, type, w, h, code, key, num, stamp, channel, si, bytes) ->
                heard.addAll(List.of(user, key, channel, si, bytes, stamp > 0)));
        int live = util.startVideoStreaming(handle, 2, 1);
        // The listener runs inside startVideoStreaming, as heard is checked right after with no
        // wait; the 2 and 1 passed come back as channel and si shorts, with the frame flagged key
        // (1).
        assertEquals(List.of(handle, (byte) 1, (short) 2, (short) 1), heard.subList(0, 4));
        assertArrayEquals(frame, (byte[]) heard.get(4));
        assertEquals(true, heard.get(5));
        // A stream stops once; the second stop of the same id fails.
        assertTrue(util.stopVideoStreaming(handle, live));
        assertFalse(util.stopVideoStreaming(handle, live));
    }

    @Test
    public void storeParamRoundTrips()
    {
        WebStoreParam param = new WebStoreParam();
        param.setRecordEnable(1);
        param.setOverwrite(1);
        param.setRecordTime(30);
        assertEquals(0, util.setStoreParam(handle, 0, param));
        WebStoreParam read = util.getStoreParam(handle, 0);
        assertArrayEquals(new int[]{1, 1, 30}, new int[]{read.getRecordEnable(), read.getOverwrite(), read.getRecordTime()});
    }

    @Test
    public void recSearchFindsRecordsInTheWindowAndPlaysThem() throws Exception
    {
        Board.write("RecvFileInfo.rec_type=0,1,0", "RecvFileInfo.file_size=100,200,300",
                "RecvFileInfo.begin_time=1704070800,1704100000,1704200000",
                "RecvFileInfo.end_time=1704074400,1704103600,1704203600");
        RecordList records = util.recSearch(handle, 0, 2024, 1, 1, 0, 0, 0, 2024, 1, 1, 23, 59, 59);
        // The window is the whole of 1 January; the third record begins 129,200 s (about 36 hours)
        // after the first and is left out, so two are found.
        assertEquals(2, records.getFilenum());
        RecordList.RecvFileInfo second = records.getList().get(1);
        // Records keep board order, so the second is the rec_type 1 one.
        assertArrayEquals(new int[]{1, 200, 1704100000}, new int[]{second.getRec_type(), second.getFile_size(), second.getBegin_time()});
        int live = util.playback(handle, 0, 0, 1704070800, 1704074400);
        assertTrue(util.playbackControl(handle, live, 1, 2));
        // Playback control is recorded as its two values joined by a comma.
        assertEquals("1,2", Board.read("rv1126_play_control"));
        assertTrue(util.stopPlayback(handle, live));
        // After stopPlayback the same id no longer accepts control.
        assertFalse(util.playbackControl(handle, live, 1, 2));
    }

    @Test
    public void versionJpegAndTime() throws Exception
    {
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, (byte) 0xff, (byte) 0xd9};
        Board.write("rv1126_version=V2.3", "rv1126_jpeg=" + file(jpeg));
        assertEquals("V2.3", util.getVersion(handle));
        // The JPEG bytes come from the file named by rv1126_jpeg, unchanged.
        assertArrayEquals(jpeg, util.getCaptureJpeg(handle, 0));
        assertTrue(util.syncTime(handle, 1700000000L));
        // Unlike DsDeviceSdk.syncTime, the seconds are recorded as given, with no hour shift.
        assertEquals("1700000000", Board.read("rv1126_time"));
    }

    @Test
    public void ptzParamRoundTripsAndCommandIsRecorded() throws Exception
    {
        PTZParam param = new PTZParam();
        param.setAddr(3);
        param.setProtocolType(1);
        assertTrue(util.setPTZParam(handle, 0, param));
        assertEquals(3, util.getPTZParam(handle, 0).getAddr());
        assertEquals(1, util.getPTZParam(handle, 0).getProtocolType());
        assertTrue(util.ptzCtrl(handle, 3, PTZ_CMD.PTZ_CMD_ZONE_SCAN_OFF.getCmd(), 5, 6, 0));
        // PTZ_CMD_ZONE_SCAN_OFF gives command 32, recorded after 3 and before 5, 6 and 0, in call
        // order.
        assertEquals("3,32,5,6,0", Board.read("rv1126_ptz_ctrl"));
    }

    @Test
    public void presetsAreKeptUntilDeleted()
    {
        int[] reached = {-1, -1};
        assertTrue(util.setPresetLocation(handle, 5));
        assertTrue(util.goPresetLocation(handle, 5, (index, result) -> {
            reached[0] = index;
            reached[1] = result;
        }));
        // goPresetLocation reports back before it returns, with the index and result 0.
        assertArrayEquals(new int[]{5, 0}, reached);
        assertTrue(util.delPresetLocation(handle, 5));
        // Once deleted the preset is refused and the listener must not run at all.
        assertFalse(util.goPresetLocation(handle, 5, (index, result) -> fail()));
    }

    @Test
    public void osdParamRoundTripsWithTitles()
    {
        OSDParam param = new OSDParam();
        param.setTimeEnable((byte) 1);
        param.setTimeType((byte) 4);
        param.setTimeColor(1);
        param.setTimeX(16);
        param.setEnableTitle(new byte[]{1, 0});
        param.setTitleX(new int[]{10, 20});
        param.setTitleY(new int[]{30, 40});
        param.setTitle(new String[]{"Tower 7", "North"});
        assertTrue(util.setOSDParam(handle, 0, param));
        OSDParam read = util.getOSDParam(handle, 0);
        // Compared by toString, so every field it prints must match, titles and their positions
        // included.
        assertEquals(param.toString(), read.toString());
        assertEquals(1, read.getTimeEnable());
    }

    @Test
    public void imageSettingsRoundTrip()
    {
        ImageParam image = new ImageParam();
        image.setBrightness(60);
        image.setSharpness(7);
        ImageParam2 image2 = new ImageParam2();
        image2.setMirror(1);
        image2.setU8AutoC2B(2);
        ImageParam3 image3 = new ImageParam3();
        image3.setBlueText(9);
        image3.setAe_mode(3);
        assertTrue(util.setImageParam(handle, 0, image));
        assertTrue(util.setImageParam2(handle, 0, image2));
        assertTrue(util.setImageParam3(handle, 0, image3));
        // ImageParam is checked field by field, the two others by toString.
        assertEquals(60, util.getImageParam(handle, 0).getBrightness());
        assertEquals(7, util.getImageParam(handle, 0).getSharpness());
        assertEquals(image2.toString(), util.getImageParam2(handle, 0).toString());
        assertEquals(image3.toString(), util.getImageParam3(handle, 0).toString());
    }

    @Test
    public void videoEncodeRoundTripsAndAbilityFromTheBoard() throws Exception
    {
        Board.write("rv1126_channel_ability=1920,1080,25");
        VideoEncodeParam param = new VideoEncodeParam();
        param.setWidth((short) 1920);
        param.setEnc_type((short) 1);
        // 8,000,000,000 is past the int range, so the bit rate must stay long through set and get.
        param.setBitrateRate(8_000_000_000L);
        param.setMaxQFactor((short) 51);
        assertTrue(util.setVideoEncodeParam(handle, 0, 0, param));
        assertEquals(param.toString(), util.getVideoEncodeParam(handle, 0, 0).toString());
        // The ability is the board's comma list parsed into ints in the same order.
        assertArrayEquals(new int[]{1920, 1080, 25}, util.getChannelAbility(handle, 0, 0));
    }

    @Test
    public void updateReportsToTheEnd() throws Exception
    {
        List<int[]> steps = new ArrayList<>();
        File firmware = file(new byte[4096]);
        assertTrue(util.update(handle, firmware.getPath(), (process, percent, total) -> steps.add(new int[]{process, percent, total})));
        // Success ends with UPDATE_SUCCESS, 100 and 101 as its last report.
        assertArrayEquals(new int[]{RV1126UpdateStatus.UPDATE_SUCCESS, 100, 101}, steps.get(steps.size() - 1));
        firmware.delete();
        steps.clear();
        assertFalse(util.update(handle, firmware.getPath(), (process, percent, total) -> steps.add(new int[]{process, percent, total})));
        // A missing firmware file ends with UPDATE_FAILED, 0 and 100, and update returns false.
        assertArrayEquals(new int[]{RV1126UpdateStatus.UPDATE_FAILED, 0, 100}, steps.get(steps.size() - 1));
    }

    @Test
    public void resetFilesAndShell() throws Exception
    {
        File fs = Files.createTempDirectory("rv1126fs").toFile();
        Board.write("rv1126_fs=" + fs);
        WebStoreParam param = new WebStoreParam();
        param.setRecordTime(30);
        util.setStoreParam(handle, 0, param);
        assertTrue(util.resetSystem(handle));
        // The reset puts the store setting back to 0 from the 30 set before.
        assertEquals(0, util.getStoreParam(handle, 0).getRecordTime());
        File local = file("log line".getBytes());
        assertTrue(util.writeFile(handle, local.getPath(), "copy.txt"));
        local.delete();
        // The local copy was deleted, so this read alone recreates it from copy.txt.
        assertTrue(util.readFile(handle, local.getPath(), "copy.txt"));
        assertEquals("log line", new String(Files.readAllBytes(local.toPath())));
        // The shell finds copy.txt but not missing.txt, so it sees the files that writeFile puts.
        assertTrue(util.runRv1125Shell(handle, "test -f copy.txt"));
        assertFalse(util.runRv1125Shell(handle, "test -f missing.txt"));
    }

    @Test
    public void temperaturesInsideTheRectangle() throws Exception
    {
        Board.write("PointTemp.x=1,5,9", "PointTemp.y=1,5,9", "PointTemp.temp=20.5,30,40");
        // The rectangle 0, 0, 6, 6 holds points (1,1) and (5,5) but not (9,9): max 30, min 20.5,
        // average (20.5 + 30) / 2 = 25.25.
        TempResult all = util.getTempResult(handle, 0, 0, 6, 6, 1);
        assertArrayEquals(new float[]{30f, 25.25f, 20.5f}, new float[]{all.getMaxTemp(), all.getAverageTemp(), all.getMinTemp()}, 0.001f);
        assertEquals(2, all.getDatas().size());
        // Points keep board order, so the second kept is x 5 with 30.
        assertEquals(5, all.getDatas().get(1).getX());
        assertEquals(30f, all.getDatas().get(1).getTemp(), 0.001f);
        TempResult summary = util.getTempResult(handle, 0, 0, 6, 6, 0);
        // With last argument 0 the point list is null but the summary values are still filled.
        assertNull(summary.getDatas());
        assertEquals(30f, summary.getMaxTemp(), 0.001f);
    }

    @Test
    public void keepWatchModeRoundTrips()
    {
        KeepWatachMode mode = new KeepWatachMode();
        mode.setIsOpen((byte) 1);
        mode.setKeepWatchWaitTime(30);
        mode.setPresentCount(2);
        mode.setPresentNum(new int[]{1, 4});
        assertTrue(util.setKeepWatachMode(handle, 0, mode));
        KeepWatachMode read = util.getKeepWatachMode(handle, 0);
        assertEquals(1, read.getIsOpen());
        assertEquals(30, read.getKeepWatchWaitTime());
        assertEquals(2, read.getPresentCount());
        // presentCount 2 matches the two preset numbers, which come back in order.
        assertArrayEquals(new int[]{1, 4}, read.getPresentNum());
    }

    @Test
    public void zoomAndLogRequestRecordedThenRelease() throws Exception
    {
        ImageZoom zoom = new ImageZoom();
        zoom.setX(100);
        zoom.setWidth(640);
        assertTrue(util.startDigitalMulti(handle, 0, 0, zoom));
        LogRequest request = new LogRequest();
        request.setFuncid(7);
        request.setPageSize(20);
        assertTrue(util.getRV1126Log(handle, request));
        // The zoom and log request are recorded field by field under class-named keys.
        assertEquals("100", Board.read("ImageZoom.x"));
        assertEquals("640", Board.read("ImageZoom.width"));
        assertEquals("7", Board.read("LogRequest.funcid"));
        assertEquals("20", Board.read("LogRequest.pageSize"));
        assertTrue(util.release());
        // After release the earlier handle no longer answers.
        assertNull(util.getVersion(handle));
    }
}
