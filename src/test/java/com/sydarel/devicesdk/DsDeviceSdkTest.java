/*
 * Robolectric tests of the DsDeviceSdk driver calls against the Board file: values written to the
 * board come back through getters, and commands are checked as keys written back to it. openAll
 * runs before every test, emptying the board, calling init and then opening the mcu, 4G, RS485 and
 * battery ports, so each test starts with those four open. Besides round trips, several tests
 * close a port and check that reads then give -1, null or an error constant instead of board data.
 */
package com.sydarel.devicesdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class DsDeviceSdkTest
{
    private final DsDeviceSdk sdk = DsDeviceSdk.getInstance();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void openAll() throws Exception
    {
        // Writing no lines empties the board, so keys left by an earlier test cannot answer this
        // one's reads.
        Board.write();
        sdk.init();
        sdk.mcuOpen();
        sdk.p4gOpen();
        sdk.rs485Open(9600);
        sdk.batOpen(9600);
    }

    @Test
    public void initAndReleaseBringEveryDriverUpAndDown()
    {
        sdk.release();
        // After release every open, nrsecOpen included, returns -1, so release tears the drivers
        // down rather than only closing ports.
        assertArrayEquals(new int[]{-1, -1, -1, -1, -1}, new int[]{sdk.mcuOpen(), sdk.p4gOpen(), sdk.rs485Open(9600), sdk.batOpen(9600), sdk.nrsecOpen()});
        sdk.init();
        assertArrayEquals(new int[]{0, 0, 0, 0, 0}, new int[]{sdk.mcuOpen(), sdk.p4gOpen(), sdk.rs485Open(9600), sdk.batOpen(9600), sdk.nrsecOpen()});
    }

    @Test
    public void powerChipReadsTheBoardOnlyWhenOpen() throws Exception
    {
        Board.write("mcu_version=M1.2", "mcu_solar_volt=18000", "mcu_bat_volt=12600", "mcu_work_current=350",
                "mcu_charge_current=900", "mcu_charge_status=1", "mcu_bat_temp=2510", "mcu_board_temp=3120",
                "mcu_bat_capacity=20000", "adc_2=1234");
        assertEquals(0, sdk.mcuClose());
        // With the chip closed the read gives -1 even though the board holds 12600.
        assertEquals(-1, sdk.mcuGetBatVolt());
        assertEquals(0, sdk.mcuOpen());
        assertEquals("M1.2", sdk.mcuGetVersion());
        // The light sensitive voltage is read from adc_2, the only value here not under an mcu_
        // key.
        assertArrayEquals(new int[]{18000, 12600, 350, 900, 1, 2510, 3120, 20000, 1234},
                new int[]{sdk.mcuGetSolarVolt(), sdk.mcuGetBatVolt(), sdk.mcuGetWorkCurrent(), sdk.mcuGetChargeCurrent(),
                        sdk.mcuGetChargeStatus(), sdk.mcuGetBatTemp(), sdk.mcuGetBoardTemp(), sdk.mcuGetBatCapacity(),
                        sdk.getLightSensitiveVolt()});
        assertEquals(0, sdk.mcuHeartbeat());
        // A heartbeat is seen only as the board key mcu_heartbeat set to 1.
        assertEquals("1", Board.read("mcu_heartbeat"));
    }

    @Test
    public void devParamAndBatteryLimitsRoundTrip()
    {
        McuDevParam param = new McuDevParam();
        param.setHeartbeatType(1);
        param.setHeartbeatTime(60);
        param.setBatHiVolt(14400);
        param.setBatLowVolt(10800);
        assertEquals(0, sdk.mcuSetDevParam(param));
        McuDevParam read = sdk.mcuGetDevParam();
        assertArrayEquals(new int[]{1, 60, 14400, 10800},
                new int[]{read.getHeartbeatType(), read.getHeartbeatTime(), read.getBatHiVolt(), read.getBatLowVolt()});
        // These single-value setters return a boolean, unlike the int status of mcuSetDevParam.
        assertTrue(sdk.mcuSetBatHiVolt(14000));
        assertTrue(sdk.mcuSetBatLowVolt(11000));
        assertEquals(14000, sdk.mcuGetBatHiVolt());
        assertEquals(11000, sdk.mcuGetBatLowVolt());
        // Values set one at a time show up in the next mcuGetDevParam, so both paths share the
        // same stored limits.
        assertEquals(14000, sdk.mcuGetDevParam().getBatHiVolt());
        assertEquals(11000, sdk.mcuGetDevParam().getBatLowVolt());
    }

    /**
     * Asserts the switch call reported success and that the board key mcu_power_<line> now holds
     * state as text.
     */
    private static void line(boolean ok, String line, int state) throws Exception
    {
        assertTrue(ok);
        assertEquals(String.valueOf(state), Board.read("mcu_power_" + line));
    }

    @Test
    public void powerLinesSwitchOnAndOff() throws Exception
    {
        line(sdk.mcuPowerOn4G(), "4g", 1);
        line(sdk.mcuPowerOff4G(), "4g", 0);
        line(sdk.mcuPowerOn5V(), "5v", 1);
        line(sdk.mcuPowerOff5V(), "5v", 0);
        line(sdk.mcuPowerOnEth(), "eth", 1);
        line(sdk.mcuPowerOffEth(), "eth", 0);
        line(sdk.mcuPowerOn485(), "485", 1);
        line(sdk.mcuPowerOff485(), "485", 0);
        line(sdk.mcuPowerOnCPR(), "cpr", 1);
        line(sdk.mcuPowerOffCPR(), "cpr", 0);
        line(sdk.mcuPowerOnHEAT1(), "heat1", 1);
        line(sdk.mcuPowerOffHEAT1(), "heat1", 0);
        line(sdk.mcuPowerOnHEAT2(), "heat2", 1);
        line(sdk.mcuPowerOffHEAT2(), "heat2", 0);
        line(sdk.mcuPowerOnHEAT3(), "heat3", 1);
        line(sdk.mcuPowerOffHEAT3(), "heat3", 0);
        // The extra camera has no key of its own: its switch moves the heat3 line.
        line(sdk.mcuPowerOnExtraCamera(), "heat3", 1);
        line(sdk.mcuPowerOffExtraCamera(), "heat3", 0);
        // Likewise the sound and light alarm switches the 485 line.
        line(sdk.mcuPowerOnSoundAndLightAlarm(), "485", 1);
        line(sdk.mcuPowerOffSoundAndLightAlarm(), "485", 0);
    }

    @Test
    public void lowPowerSwitchesTheLinesWithFiveVoltsLast() throws Exception
    {
        // Clearing first leaves only this test's messages under tag ~ to compare.
        ShadowLog.clear();
        sdk.mcuLowPowerEnter();
        sdk.mcuLowPowerExit();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("~"))
        {
            logs.add(item.msg);
        }
        // Entering low power switches 4g, eth, 485 and cpr off and only then 5v; exiting switches
        // them on in the same order, again 5v last, each log line ending in =0.
        assertEquals(List.of("ds_sdk_mcu_power_off_4g=0", "ds_sdk_mcu_power_off_eth=0", "ds_sdk_mcu_power_off_485=0",
                "ds_sdk_mcu_power_off_cpr=0", "ds_sdk_mcu_power_off_5v=0", "ds_sdk_mcu_power_on_4g=0",
                "ds_sdk_mcu_power_on_eth=0", "ds_sdk_mcu_power_on_485=0", "ds_sdk_mcu_power_on_cpr=0",
                "ds_sdk_mcu_power_on_5v=0"), logs);
        // So after exit the 5v line is left on.
        assertEquals("1", Board.read("mcu_power_5v"));
    }

    @Test
    public void goToSleepHandsPowerManagerTheUptime()
    {
        // Sleeping 250 ms first makes uptime non-zero, so a match with sleepTime shows goToSleep
        // passed the current uptimeMillis to PowerManager rather than a default zero.
        SystemClock.sleep(250);
        sdk.goToSleep(app);
        assertEquals(SystemClock.uptimeMillis(), ShadowSleepingPowerManager.sleepTime);
    }

    @Test
    public void devInfoFromTheBoardAndShutdownAndRebootRecorded() throws Exception
    {
        // 1700000000000 does not fit in an int, so the heartbeat start time must be kept as a long
        // from board to getter.
        Board.write("McuDevInfo.nDevState=2", "McuDevInfo.nLPMode=1", "McuDevInfo.nHeartbeatStartTime=1700000000000");
        McuDevInfo info = sdk.mcuGetDevInfo();
        assertEquals(2, info.getDevState());
        assertEquals(1, info.getLPMode());
        assertEquals(1700000000000L, info.getHeartbeatStartTime());
        assertTrue(sdk.mcuShutdown(30));
        assertTrue(sdk.mcuReboot(5));
        // The delays are recorded as given, 30 and 5, under separate keys.
        assertEquals("30", Board.read("mcu_shutdown_delay"));
        assertEquals("5", Board.read("mcu_reboot_delay"));
    }

    @Test
    public void mcuUpdateNeedsAFirmwareFileThatExists() throws Exception
    {
        File firmware = File.createTempFile("mcu", ".bin");
        // The temp file is empty, so what passes is that the path exists; after delete the same
        // path gives -1.
        assertEquals(0, sdk.mcuUpdate(firmware.getPath()));
        firmware.delete();
        assertEquals(-1, sdk.mcuUpdate(firmware.getPath()));
    }

    @Test
    public void bmsInfoFromTheBoard() throws Exception
    {
        Board.write("BmsInfo.batVolt=1250", "BmsInfo.totalCurrent=25", "BmsInfo.SOC=85", "BmsInfo.protectFlagBit2=4");
        BmsInfo bms = sdk.mcuGetBMSInfo();
        assertArrayEquals(new int[]{1250, 25, 85, 4}, new int[]{bms.getBatVolt(), bms.getTotalCurrent(), bms.getSOC(), bms.getProtectFlagBit2()});
    }

    @Test
    public void scheduleRoundTripsAndPrintsHoursAndMinutes()
    {
        McuDevTimeParam param = new McuDevTimeParam();
        param.setbOpenWeekday(1);
        param.setnOpenTime(390);
        param.setnCloseTime(1350);
        assertEquals(0, sdk.setScheduleOnOffTime(param));
        // Open and close times are minutes of the day: 390 is 6 x 60 + 30, printed 06:30, and 1350
        // is 22 x 60 + 30, printed 22:30; bOpenWeekday 1 prints 每天, while the close setting, never
        // set, prints 未配置.
        assertEquals("关机配置=未配置, 关机时间=22:30, 开机配置=每天, 开机时间=06:30", sdk.getScheduleOnOffTime().toString());
    }

    @Test
    public void syncTimeHandsTheRtcSecondsPlusEightHours() throws Exception
    {
        assertEquals(0, sdk.syncTime(1_000_000L));
        // 1,000,000 ms is 1,000 s; adding eight hours, 28,800 s, gives the 29800 recorded, so
        // syncTime takes milliseconds and hands on shifted seconds.
        assertEquals("29800", Board.read("mcu_rtc_sync"));
    }

    @Test
    public void configuredPlugInModuleFromTheBoard() throws Exception
    {
        Board.write("is_config_plug_4g=3");
        assertEquals(3, sdk.mcuIsConfigPlug4g());
    }

    @Test
    public void fourGStatusMapsToConstAndFailsBeforeOpen() throws Exception
    {
        Board.write("4g_sim_status=1", "4g_iccid=8986001", "4g_signal=25", "4g_net_reg_status=5", "4g_net_status=1",
                "SimRegInfo.operate_name=CMCC", "SimRegInfo.network_type=4", "4g_imei=86001", "4g_ip=10.0.0.2");
        assertEquals(Const.SIM_STATUS.SIM_READY, sdk.p4gGetSIMStatus());
        // Board code 5 gives REGISTERED_ROAMING, the sixth constant, because the enum is picked by
        // index.
        assertEquals(Const.NET_REG_STATUS.REGISTERED_ROAMING, sdk.p4gGetNetRegStatus());
        assertEquals(Const.NET_CONN_STATUS.CONNECTED, sdk.p4gGetNetStatus());
        assertEquals("8986001", sdk.p4gGetICCID());
        assertEquals(25, sdk.p4gGetSignal());
        assertEquals("CMCC", sdk.p4gGetSimRegInfo().getOperate_name());
        assertEquals(4, sdk.p4gGetSimRegInfo().getNetwork_type());
        assertEquals("86001", sdk.p4gGetIMEI());
        assertEquals("10.0.0.2", sdk.p4gGetIP());
        assertEquals(0, sdk.p4gClose());
        // Once the 4G port is closed the reads ignore the board and return the failure constants.
        assertEquals(Const.SIM_STATUS.SIM_ERROR, sdk.p4gGetSIMStatus());
        assertEquals(Const.NET_REG_STATUS.NOT_REGISTERED, sdk.p4gGetNetRegStatus());
        assertEquals(Const.NET_CONN_STATUS.DISCONNECTED, sdk.p4gGetNetStatus());
    }

    @Test
    public void apnSetInBothFormsReadsBack() throws Exception
    {
        assertEquals(0, sdk.p4gSetApn("cmnet"));
        assertEquals("cmnet", sdk.p4gGetApn());
        assertEquals(0, sdk.p4gSetApn("cmiot", "user", "secret", 2));
        ApnInfo apn = sdk.p4gGetApn2();
        assertArrayEquals(new Object[]{"cmiot", "user", "secret", 2}, new Object[]{apn.getApn(), apn.getUsername(), apn.getPassword(), apn.getAuthtype()});
        // The long form also replaces the name the short getter returns, so both forms store the
        // same APN.
        assertEquals("cmiot", sdk.p4gGetApn());
        assertEquals(0, sdk.p4gSetNetEnable(true));
        assertEquals("1", Board.read("4g_enable"));
    }

    @Test
    public void smsRecordedAndTrafficFromTheBoard() throws Exception
    {
        // 5,000,000,000 is past Integer.MAX_VALUE, so received bytes must stay long the whole way.
        Board.write("DataTraffic.rxBytes=5000000000", "DataTraffic.txBytes=1200");
        assertEquals(0, sdk.p4gSendSMS("10086", "hello"));
        // The number and text are recorded joined by a comma.
        assertEquals("10086,hello", Board.read("4g_send_sms"));
        assertEquals(5000000000L, sdk.p4gGetFlowTraffic().getRxBytes());
        assertEquals(1200L, sdk.p4gGetFlowTraffic().getTxBytes());
    }

    @Test
    public void smsBroadcastReachesTheReceiverUntilUnregistered()
    {
        // An array lets the lambda store results, since captured locals must be effectively final.
        String[] heard = new String[3];
        sdk.registerSMSReceiver(app, (phone, text, time) -> {
            heard[0] = phone;
            heard[1] = text;
            heard[2] = time;
        });
        // Extras OA, UD and SCTS arrive at the listener as phone, text and time.
        Intent sms = new Intent(SMSReceiver.ACTION).putExtra("OA", "10086").putExtra("UD", "hi").putExtra("SCTS", "23/01/01");
        // The same extras under another action must not reach the listener, so the receiver
        // filters on SMSReceiver.ACTION.
        app.sendBroadcast(new Intent("other.action").putExtras(sms));
        // Broadcasts run on the main looper, so it is idled before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(heard[0]);
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"10086", "hi", "23/01/01"}, heard);
        sdk.unregisterSMSReceiver(app);
        // Cleared so that only a new delivery could set it again.
        heard[0] = null;
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(heard[0]);
    }

    @Test
    public void configNetworkBindsTheProcessToTheAvailableNetwork()
    {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        Network[] heard = new Network[1];
        sdk.configNetwork(manager, DsDeviceSdk.SIM2, network -> heard[0] = network);
        Network network = ShadowNetwork.newInstance(7);
        // Robolectric does not call the callbacks itself, so the test does; the list is copied
        // because, as the final check shows, the callback is removed when it fires.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks()))
        {
            callback.onAvailable(network);
        }
        // onAvailable binds the whole process to the network.
        assertEquals(network, manager.getBoundNetworkForProcess());
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        // The listener gets the same Network object, not an equal one.
        assertSame(network, heard[0]);
    }

    @Test
    public void rs485LoopsBackAndKeepsPowerSettings() throws Exception
    {
        // The RS485 port gives back the bytes it is handed, so reading them back checks both
        // directions.
        assertArrayEquals(new byte[]{1, 2, 3}, sdk.rs485ReadBuf(new byte[]{1, 2, 3}, 100, 10, 10));
        assertTrue(sdk.rs485SetRV1126PowerStatusForPtz(1));
        assertTrue(sdk.rs485SetDevicePowerStatusForPtz(0));
        assertTrue(sdk.rs485SetSelfCheckForPtz(2));
        assertEquals(1, sdk.rs485GetRV1126PowerStatusForPtz());
        assertEquals(0, sdk.rs485GetDevicePowerStatusForPtz());
        // The self-check value is checked on the board instead of through a getter.
        assertEquals("2", Board.read("485_selfcheck_ptz"));
        assertEquals(0, sdk.rs485Close());
        // Once closed the port returns null instead of the bytes.
        assertNull(sdk.rs485ReadBuf(new byte[]{1}, 100, 10, 10));
    }

    @Test
    public void batteryPortLoopsBack()
    {
        // The battery port answers the same way, taking one int fewer than rs485ReadBuf.
        assertArrayEquals(new byte[]{0x7e, 9}, sdk.batReadBuf(new byte[]{0x7e, 9}, 100, 10));
        assertEquals(0, sdk.batClose());
        assertNull(sdk.batReadBuf(new byte[]{1}, 100, 10));
    }

    @Test
    public void tracerBpReadsTheBoard() throws Exception
    {
        Board.write("tracerbp_array_volt=36000", "tracerbp_array_current=2100", "tracerbp_bat_volt=12800",
                "tracerbp_charge_status=2", "tracerbp_bat_current=1500", "tracerbp_bat_temp=27", "tracerbp_bat_capacity=76");
        assertArrayEquals(new int[]{36000, 2100, 12800, 2, 1500, 27, 76},
                new int[]{sdk.tracerBpGetArrayVolt(), sdk.tracerBpGetArrayCurrent(), sdk.tracerBpGetBatVolt(),
                        sdk.tracerBpGetChargeStatus(), sdk.tracerBpGetBatCurrent(), sdk.tracerBpGetBatTemp(), sdk.tracerBpGetBatCapacity()});
    }

    @Test
    public void switchedCameraAnswersItsIndex()
    {
        assertTrue(sdk.switchCamera(1, 2));
        // Index 1, switched to 2, reports 2; index 3, not switched in this test, reports itself.
        assertEquals(2, sdk.getCameraIndex(1));
        assertEquals(3, sdk.getCameraIndex(3));
    }

    @Test
    public void lensCommandsAreRecorded() throws Exception
    {
        Board.write("af_1_version=L2.0");
        // Each lens command is recorded under af_<n> for the lens number passed, so six numbers
        // keep the six records apart.
        String[] done = {"stop", "zoomwide", "zoomtele", "focusnear", "focusfar", "lens_reset"};
        int[] results = {sdk.setAFStop(1), sdk.setAFZoomWide(2), sdk.setAFZoomTele(3), sdk.setAFFocusNear(4), sdk.setAFFocusFar(5), sdk.setAFLensReset(6)};
        for (int i = 0; i < done.length; i++)
        {
            assertEquals(0, results[i]);
            assertEquals(done[i], Board.read("af_" + (i + 1)));
        }
        assertEquals(0, sdk.setAFFocusMode(1, 2));
        // Focus mode is recorded as name,value and replaces the stop recorded earlier for lens 1.
        assertEquals("focus_mode,2", Board.read("af_1"));
        // Each lens version comes from its own af_<n>_version key.
        assertEquals("L2.0", sdk.getAFLensVersion(1));
    }
}
