/*
 * Wraps native device calls behind one process-wide object. The calls cover MCU power rails and
 * sensors, the 4G modem, RS485, the battery port, nrsec, camera switching and lens control, plus
 * Android SMS broadcasts and network binding. Callers get the instance from getInstance, call init
 * to start the MCU, 4G, 485, nrsec and battery subsystems, and call release to undo them. Most
 * methods pass their arguments straight to DsDeviceNativeLib and return its code, while the
 * boolean variants turn a native 0 into true. The only mutable state is the SMS receiver field,
 * which registerSMSReceiver and unregisterSMSReceiver share.
 */
package com.sydarel.devicesdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public final class DsDeviceSdk
{
    /**
     * Created in the private constructor, this object handles most device calls; mcuIsConfigPlug4g
     * uses p4gnativelib instead, and the two camera methods use cameraSwitch.
     */
    private final DsDeviceNativeLib nativeLib;
    /**
     * Only mcuIsConfigPlug4g uses this object.
     */
    private final Ds4GNativeLib p4gnativelib = new Ds4GNativeLib();

    /**
     * Runs once, when DsDeviceSdk is first initialized, which any getInstance call forces, so the
     * library is loaded before the singleton is built. If the library cannot be found, loadLibrary
     * throws UnsatisfiedLinkError and the class fails to initialize.
     */
    static
    {
        System.loadLibrary("devicesdk");
    }

    /**
     * The nested class is initialized only on the first getInstance call, and the JVM runs that
     * initialization once even under concurrent calls. So exactly one DsDeviceSdk is created,
     * lazily and with no explicit locking.
     */
    private static class DsDeviceSdkHolder
    {
        public static final DsDeviceSdk instance = new DsDeviceSdk();
    }

    public static DsDeviceSdk getInstance()
    {
        return DsDeviceSdkHolder.instance;
    }

    /**
     * Used only by switchCamera and getCameraIndex.
     */
    private final DsCameraSwitch cameraSwitch = new DsCameraSwitch();
    /**
     * Holds the SMS receiver currently registered on the application context, or null when none
     * is; registerSMSReceiver sets it and unregisterSMSReceiver clears it.
     */
    private SMSReceiver receiver;

    private DsDeviceSdk()
    {
        nativeLib = new DsDeviceNativeLib();
    }

    /**
     * Initializes five subsystems in a fixed order: MCU, 4G, 485, nrsec, then battery. Each native
     * return code is dropped and a failure does not stop the later steps. A caller that must know
     * whether a subsystem started should call that subsystem's own init method, such as mcuInit,
     * and check its result.
     */
    public void init()
    {
        nativeLib.ds_sdk_mcu_init();
        nativeLib.ds_sdk_4g_init();
        nativeLib.ds_sdk_485_init();
        nativeLib.ds_sdk_nrsec_init();
        nativeLib.ds_sdk_bat_init();
    }

    /**
     * Uninitializes the same five subsystems in the same order as init, not in reverse, and also
     * discards every return code.
     */
    public void release()
    {
        nativeLib.ds_sdk_mcu_uninit();
        nativeLib.ds_sdk_4g_uninit();
        nativeLib.ds_sdk_485_uninit();
        nativeLib.ds_sdk_nrsec_uninit();
        nativeLib.ds_sdk_bat_uninit();
    }

    /* -------------------Sdk MCU Driver API Interface------------------------ */
    // mcu
    public int mcuInit()
    {
        // init and this method call the same native function, so calling both runs MCU
        // initialization twice; the same holds for p4gInit, rs485Init, nrsecInit and batInit.
        return nativeLib.ds_sdk_mcu_init();
    }

    public int mcuUnInit()
    {
        return nativeLib.ds_sdk_mcu_uninit();
    }

    public int mcuOpen()
    {
        return nativeLib.ds_sdk_mcu_open();
    }

    public int mcuClose()
    {
        return nativeLib.ds_sdk_mcu_close();
    }

    // get mcu version
    public String mcuGetVersion()
    {
        return nativeLib.ds_sdk_mcu_get_version();
    }

    public int mcuGetSolarVolt()
    {
        return nativeLib.ds_sdk_mcu_get_solar_volt();
    }

    public int mcuGetBatVolt()
    {
        return nativeLib.ds_sdk_mcu_get_bat_volt();
    }

    public int mcuGetWorkCurrent()
    {
        return nativeLib.ds_sdk_mcu_get_work_current();
    }

    public int mcuGetChargeStatus()
    {
        return nativeLib.ds_sdk_mcu_get_charge_status();
    }

    public int mcuGetChargeCurrent()
    {
        return nativeLib.ds_sdk_mcu_get_charge_current();
    }

    public int mcuGetBatTemp()
    {
        return nativeLib.ds_sdk_mcu_get_bat_temp();
    }

    public int mcuHeartbeat()
    {
        return nativeLib.ds_sdk_mcu_heartbeat();
    }

    public int mcuGetBatCapacity()
    {
        return nativeLib.ds_sdk_mcu_get_bat_capacity();
    }

    public McuDevParam mcuGetDevParam()
    {
        return nativeLib.ds_sdk_mcu_get_param();
    }

    public int mcuSetDevParam(McuDevParam param)
    {
        // A freshly constructed McuDevParam carries 0 in every field, so starting from the object
        // mcuGetDevParam returns avoids sending zeros for fields the caller did not mean to
        // change.
        return nativeLib.ds_sdk_mcu_set_param(param);
    }

    //board temperature
    public int mcuGetBoardTemp()
    {
        return nativeLib.ds_sdk_mcu_get_board_temp();
    }

    //set mcu battery high volt
    public boolean mcuSetBatHiVolt(final int volt)
    {
        // True only when the native call returns 0; any other code, positive or negative, gives
        // false. The other boolean methods here that compare a native result with 0 follow the
        // same rule.
        return nativeLib.ds_sdk_mcu_set_bat_hi_volt(volt) == 0;
    }

    public int mcuGetBatHiVolt()
    {
        return nativeLib.ds_sdk_mcu_get_bat_hi_volt();
    }

    //set mcu battery low volt
    public boolean mcuSetBatLowVolt(final int volt)
    {
        return nativeLib.ds_sdk_mcu_set_bat_low_volt(volt) == 0;
    }

    public int mcuGetBatLowVolt()
    {
        return nativeLib.ds_sdk_mcu_get_bat_low_volt();
    }

    /**
     * The power saving mode of the entire system 01
     */
    public void mcuLowPowerEnter()
    {
        // Switches off the 4G, Ethernet, 485 and CPR rails in that order, waits 100 ms, and
        // switches off 5V last. Each native result is only logged under the tag "~", so a failing
        // rail does not stop the rails after it and the caller gets no result. The sound-and-light
        // alarm methods drive this same 485 rail, so this sequence also cuts the alarm.
        try
        {
            int ret = nativeLib.ds_sdk_mcu_power_off_4g();
            Log.d("~", "ds_sdk_mcu_power_off_4g=" + ret);

            ret = nativeLib.ds_sdk_mcu_power_off_eth();
            Log.d("~", "ds_sdk_mcu_power_off_eth=" + ret);

            ret = nativeLib.ds_sdk_mcu_power_off_485();
            Log.d("~", "ds_sdk_mcu_power_off_485=" + ret);

            ret = nativeLib.ds_sdk_mcu_power_off_cpr();
            Log.d("~", "ds_sdk_mcu_power_off_cpr=" + ret);

            Thread.sleep(100);
            ret = nativeLib.ds_sdk_mcu_power_off_5v();
            Log.d("~", "ds_sdk_mcu_power_off_5v=" + ret);
        }
        catch (InterruptedException e)
        {
            // An interrupt during the 100 ms pause cuts 5V at once and keeps the interrupt status.
            e.printStackTrace();
            Thread.currentThread().interrupt();
            int ret = nativeLib.ds_sdk_mcu_power_off_5v();
            Log.d("~", "ds_sdk_mcu_power_off_5v=" + ret);
        }
    }

    /**
     * <p>
     * The power saving mode of the entire system 02
     */
    public void mcuLowPowerExit()
    {
        // Mirrors mcuLowPowerEnter: it powers on 4G, Ethernet, 485 and CPR, waits 100 ms, then
        // powers on 5V, logging each result and never returning it.
        try
        {
            int ret = nativeLib.ds_sdk_mcu_power_on_4g();
            Log.d("~", "ds_sdk_mcu_power_on_4g=" + ret);

            ret = nativeLib.ds_sdk_mcu_power_on_eth();
            Log.d("~", "ds_sdk_mcu_power_on_eth=" + ret);

            ret = nativeLib.ds_sdk_mcu_power_on_485();
            Log.d("~", "ds_sdk_mcu_power_on_485=" + ret);

            ret = nativeLib.ds_sdk_mcu_power_on_cpr();
            Log.d("~", "ds_sdk_mcu_power_on_cpr=" + ret);

            Thread.sleep(100);
            ret = nativeLib.ds_sdk_mcu_power_on_5v();
            Log.d("~", "ds_sdk_mcu_power_on_5v=" + ret);
        }
        catch (InterruptedException e)
        {
            // An interrupt during the pause powers 5V back on at once and keeps the interrupt status.
            e.printStackTrace();
            Thread.currentThread().interrupt();
            int ret = nativeLib.ds_sdk_mcu_power_on_5v();
            Log.d("~", "ds_sdk_mcu_power_on_5v=" + ret);
        }
    }

    /**
     * Looks up PowerManager.goToSleep(long) by name at run time and invokes it with the current
     * uptime as the event time. If the method is missing or inaccessible, or throws inside the
     * platform (which arrives wrapped in InvocationTargetException), the exception is only
     * printed. The method then returns normally, so the caller cannot tell whether the call took
     * effect.
     */
    public void goToSleep(Context context)
    {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        try
        {
            powerManager.getClass()
                        .getMethod("goToSleep", long.class)
                        .invoke(powerManager, SystemClock.uptimeMillis());
        }
        catch (IllegalAccessException |
                InvocationTargetException |
                NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    public boolean mcuPowerOn4G()
    {
        return nativeLib.ds_sdk_mcu_power_on_4g() == 0;
    }

    public boolean mcuPowerOff4G()
    {
        return nativeLib.ds_sdk_mcu_power_off_4g() == 0;
    }

    public boolean mcuPowerOn5V()
    {
        return nativeLib.ds_sdk_mcu_power_on_5v() == 0;
    }

    public boolean mcuPowerOff5V()
    {
        return nativeLib.ds_sdk_mcu_power_off_5v() == 0;
    }

    public boolean mcuPowerOnEth()
    {
        return nativeLib.ds_sdk_mcu_power_on_eth() == 0;
    }

    public boolean mcuPowerOffEth()
    {
        return nativeLib.ds_sdk_mcu_power_off_eth() == 0;
    }

    public boolean mcuPowerOn485()
    {
        return nativeLib.ds_sdk_mcu_power_on_485() == 0;
    }

    public boolean mcuPowerOff485()
    {
        return nativeLib.ds_sdk_mcu_power_off_485() == 0;
    }

    public boolean mcuPowerOnCPR()
    {
        return nativeLib.ds_sdk_mcu_power_on_cpr() == 0;
    }

    public boolean mcuPowerOffCPR()
    {
        return nativeLib.ds_sdk_mcu_power_off_cpr() == 0;
    }

    public McuDevInfo mcuGetDevInfo()
    {
        return nativeLib.ds_sdk_mcu_get_devinfo();
    }

    public boolean mcuShutdown(final int nDelay)
    {
        return nativeLib.ds_sdk_mcu_shutdown_delay(nDelay) == 0;
    }

    public boolean mcuReboot(final int nDelay)
    {
        return nativeLib.ds_sdk_mcu_reboot_delay(nDelay) == 0;
    }

    public int mcuUpdate(final String szFilePath)
    {
        return nativeLib.ds_sdk_mcu_update(szFilePath);
    }

    public BmsInfo mcuGetBMSInfo()
    {
        return nativeLib.ds_sdk_bms_get_info();
    }

    /**
     * <p>
     * Get Schedule Information
     */
    public McuDevTimeParam getScheduleOnOffTime()
    {
        return nativeLib.ds_sdk_mcu_get_dev_time_ctrl();
    }

    /**
     * <p>
     * Time synchronization, the current time is millisecond-level timestamp
     *
     * @param nTimeStamp millisecond-level time stamp
     */
    public int syncTime(long nTimeStamp)
    {
        // Converts milliseconds to whole seconds by integer division, dropping the remainder, then
        // adds 28800 before passing the value on. For example, 5999 ms gives 5 + 28800 = 28805.
        return nativeLib.ds_sdk_mcu_rtc_sync(nTimeStamp / 1000 + 28800);
    }

    public int setScheduleOnOffTime(McuDevTimeParam param)
    {
        return nativeLib.ds_sdk_mcu_set_dev_time_ctrl(param);
    }

    public int mcuIsConfigPlug4g()
    {
        return p4gnativelib.is_config_plug_4g();
    }

    // --------------------Sdk 4G Driver API Interface------------------------
    public int p4gInit()
    {
        return nativeLib.ds_sdk_4g_init();
    }

    public int p4gUnInit()
    {
        return nativeLib.ds_sdk_4g_uninit();
    }

    public int p4gOpen()
    {
        return nativeLib.ds_sdk_4g_open();
    }

    public int p4gClose()
    {
        return nativeLib.ds_sdk_4g_close();
    }

    /**
     * <p>
     * get current SIM_STATUS
     */
    public Const.SIM_STATUS p4gGetSIMStatus()
    {
        // A negative native result becomes SIM_ERROR. Any value at or above the enum's size throws
        // ArrayIndexOutOfBoundsException.
        int status = nativeLib.ds_sdk_4g_get_sim_status();
        if (status < 0)
        {
            status = Const.SIM_STATUS.SIM_ERROR.ordinal();
        }
        return Const.SIM_STATUS.values()[status];
    }

    public String p4gGetICCID()
    {
        return nativeLib.ds_sdk_4g_get_iccid();
    }

    public int p4gGetSignal()
    {
        return nativeLib.ds_sdk_4g_get_signal();
    }

    /**
     * <p>
     * get current NET_REG_STATUS
     */
    public Const.NET_REG_STATUS p4gGetNetRegStatus()
    {
        // A negative native result becomes NOT_REGISTERED. An index past the enum's size throws.
        int status = nativeLib.ds_sdk_4g_get_net_reg_status();
        if (status < 0)
        {
            status = Const.NET_REG_STATUS.NOT_REGISTERED.ordinal();
        }
        return Const.NET_REG_STATUS.values()[status];
    }

    /**
     * <p>
     * get current NET_CONN_STATUS
     */
    public Const.NET_CONN_STATUS p4gGetNetStatus()
    {
        // A negative native result becomes DISCONNECTED. An index past the enum's size throws.
        int status = nativeLib.ds_sdk_4g_get_net_status();
        if (status < 0)
        {
            status = Const.NET_CONN_STATUS.DISCONNECTED.ordinal();
        }
        return Const.NET_CONN_STATUS.values()[status];
    }

    public SimRegInfo p4gGetSimRegInfo()
    {
        return nativeLib.ds_sdk_4g_get_sim_reg_info();
    }

    public String p4gGetIMEI()
    {
        return nativeLib.ds_sdk_4g_get_imei();
    }

    public String p4gGetApn()
    {
        return nativeLib.ds_sdk_4g_get_apn();
    }

    public ApnInfo p4gGetApn2()
    {
        return nativeLib.ds_sdk_4g_get_apn_2();
    }

    /**
     * <p>
     * set apn
     */
    public int p4gSetApn(final String szApn)
    {
        return nativeLib.ds_sdk_4g_set_apn(szApn);
    }

    /**
     * This overload also sends a user name, a password and an authentication mode to a separate
     * native call; the one-argument form sets the APN string alone.
     */
    public int p4gSetApn(final String szApn, final String szUser, final String szPwd, final int nApnAuth)
    {
        return nativeLib.ds_sdk_4g_set_apn_2(szApn, szUser, szPwd, nApnAuth);
    }

    /**
     * <p>
     * enable 4g public network,if enable is true then call "p4gSetApn" to set
     * the Apn string;
     */
    public int p4gSetNetEnable(boolean enable)
    {
        return nativeLib.ds_sdk_4g_set_enable(enable ? 1 : 0);
    }

    public String p4gGetIP()
    {
        return nativeLib.ds_sdk_4g_get_ip();
    }

    /**
     * <p>
     * send sms to the target phone
     *
     * @param szPhone String type phone
     * @param szMsg   String type sms
     */
    public int p4gSendSMS(final String szPhone, final String szMsg)
    {
        return nativeLib.ds_sdk_4g_send_sms(szPhone, szMsg);
    }

    /**
     * @return 4g flow traffic
     */
    public DataTraffic p4gGetFlowTraffic()
    {
        return nativeLib.ds_sdk_4g_get_flow_static();
    }


    /**
     * 设置短信广播注册，用于接收短信
     */
    public void registerSMSReceiver(Context context, final ISMSReceiver ismsReceiver)
    {
        // Registers on the application context. Only the latest receiver is kept in the field, so
        // the earlier one is unregistered first.
        if (receiver != null)
        {
            context.getApplicationContext().unregisterReceiver(receiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(SMSReceiver.ACTION);
        receiver = new SMSReceiver(ismsReceiver);
        // The new receiver wraps the caller's callback, and keeping it in the field is what lets
        // unregisterSMSReceiver find it later. Both methods use the application context, so
        // register and unregister always act on the same context, whichever Context the caller
        // passes.
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    /**
     * 解除短信广播注册
     */
    public void unregisterSMSReceiver(Context context)
    {
        // Unregisters the last receiver registered. If none is registered, the field is null and
        // Android throws.
        context.getApplicationContext().unregisterReceiver(receiver);
        // Clearing the field stops a later registerSMSReceiver from trying to unregister a
        // receiver that is already gone.
        receiver = null;
    }


    //-------------------device different network type config------------------------------------------------
    public static final int SIM1 = 1;
    public static final int SIM2 = 2;
    public static final int WIFI = 0;

    /**
     * Requests a network with internet capability and a transport chosen by netType: SIM2 adds
     * cellular, SIM1 adds Ethernet and WIFI adds Wi-Fi. Any other value adds no transport, so any
     * internet-capable network can satisfy the request. On the first onAvailable the whole process
     * is bound to that network, the system callback is unregistered, and only then is the caller's
     * callback told. If no matching network appears, the caller's callback is never called.
     */
    public void configNetwork(ConnectivityManager connectivityManager, int netType, INetworkCallback callback)
    {
        NetworkRequest.Builder request = new NetworkRequest.Builder();
        request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (netType == SIM2)
        {
            //SIM2卡上网
            request.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        else if (netType == SIM1)
        {
            //SIM1卡上网
            request.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        else if (netType == WIFI)
        {
            //WIFI上网
            request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        connectivityManager.requestNetwork(request.build(), new ConnectivityManager.NetworkCallback()
        {
            @Override
            public void onAvailable(Network network)
            {
                super.onAvailable(network);
                connectivityManager.bindProcessToNetwork(network);
                // Unregistering here, before the caller hears of the network, stops this request
                // from calling back again, while the process binding from the line above stays in
                // place.
                connectivityManager.unregisterNetworkCallback(this);
                callback.onAvailable(network);
            }
        });

    }

    /* --------------- Sdk 485 Driver API Interface ---------------- */

    public int rs485Init()
    {
        return nativeLib.ds_sdk_485_init();
    }

    public int rs485UnInit()
    {
        return nativeLib.ds_sdk_485_uninit();
    }

    public int rs485Open(int baudRate)
    {
        return nativeLib.ds_sdk_485_open(baudRate);
    }

    public int rs485Close()
    {
        return nativeLib.ds_sdk_485_close();
    }

    public byte[] rs485ReadBuf(byte[] inBuf, int overtime, int perOverTime, int waitTime)
    {
        // inBuf.length is sent as the buffer length, so a null inBuf throws NullPointerException
        // here before any native code runs. The three timing values pass through unchanged.
        return nativeLib.ds_sdk_485_read_data(inBuf, inBuf.length, overtime, perOverTime, waitTime);
    }

    /**
     * rv1126 ptz power status
     *
     * @return 1 is on,0 is off;
     */
    public int rs485GetRV1126PowerStatusForPtz()
    {
        return nativeLib.ds_sdk_485_get_rv1126_power_status();
    }

    /**
     * 设置RV1126电源，1为开启，0为关闭
     *
     * @param status 1 or 0
     * @return 是否成功
     */
    public boolean rs485SetRV1126PowerStatusForPtz(int status)
    {
        // The status is not checked here, so values other than 1 and 0 reach the native call as
        // given; only the native 0 result gives true.
        return nativeLib.ds_sdk_485_set_rv1126_power(status) == 0;
    }

    /**
     * 获取云台485设备电源状态
     *
     * @return 1 on, 0 off
     */
    public int rs485GetDevicePowerStatusForPtz()
    {
        return nativeLib.ds_sdk_485_get_hat_power_status();
    }

    /**
     * 设置云台485设备电源
     *
     * @param status 1 on, 0 off;
     * @return 是否成功
     */
    public boolean rs485SetDevicePowerStatusForPtz(int status)
    {
        return nativeLib.ds_sdk_485_set_hat_power(status) == 0;
    }

    /**
     * The interface switches the RS485 line to checking mode.
     */
    public boolean rs485SetSelfCheckForPtz(int status)
    {
        return nativeLib.ds_sdk_485_set_selfcheck_ptz(status) == 0;
    }

    /* --------------- Sdk BATTERY Driver API Interface ---------------- */
    public int batInit()
    {
        return nativeLib.ds_sdk_bat_init();
    }

    public int batUnInit()
    {
        return nativeLib.ds_sdk_bat_uninit();
    }

    public int batOpen(int baudrate)
    {
        return nativeLib.ds_sdk_bat_open(baudrate);
    }

    public int batClose()
    {
        return nativeLib.ds_sdk_bat_close();
    }

    public byte[] batReadBuf(byte[] inBuf, int overtime, int perOverTime)
    {
        // Works like rs485ReadBuf, with the length taken from inBuf.length, but passes two timing
        // values and no waitTime.
        return nativeLib.ds_sdk_bat_read_data(inBuf, inBuf.length, overtime, perOverTime);
    }

    /* --------------- Sdk TracerBP Driver API Interface ---------------- */
    public int tracerBpGetArrayVolt()
    {
        return nativeLib.ds_sdk_tracerbp_get_array_volt();
    }

    public int tracerBpGetArrayCurrent()
    {
        return nativeLib.ds_sdk_tracerbp_get_array_current();
    }

    public int tracerBpGetBatVolt()
    {
        return nativeLib.ds_sdk_tracerbp_get_bat_volt();
    }

    public int tracerBpGetChargeStatus()
    {
        return nativeLib.ds_sdk_tracerbp_get_charge_status();
    }

    public int tracerBpGetBatCurrent()
    {
        return nativeLib.ds_sdk_tracerbp_get_bat_current();
    }

    public int tracerBpGetBatTemp()
    {
        return nativeLib.ds_sdk_tracerbp_get_bat_temp();
    }

    public int tracerBpGetBatCapacity()
    {
        return nativeLib.ds_sdk_tracerbp_get_bat_capacity();
    }

    /* --------------- Sdk 密码卡 Driver API Interface ---------------- */

    public int nrsecInit()
    {
        return nativeLib.ds_sdk_nrsec_init();
    }

    public int nrsecUninit()
    {
        return nativeLib.ds_sdk_nrsec_uninit();
    }

    public int nrsecOpen()
    {
        return nativeLib.ds_sdk_nrsec_open();
    }

    public int nrsecClose()
    {
        return nativeLib.ds_sdk_nrsec_close();
    }

    public String nrsecGetVersion()
    {
        return nativeLib.ds_sdk_nrsec_get_version();
    }

    public byte[] nrsecGetRandomNum(int len)
    {
        return nativeLib.ds_sdk_nrsec_get_random_num(len);
    }

    public byte[] nrsecGetSafelyCertificate(byte[] in, int len)
    {
        return nativeLib.ds_sdk_nrsec_get_safely_certificate(in, len);
    }

    public int nrsecSM1ImportKey(byte[] in)
    {
        return nativeLib.ds_sdk_nrsec_sm1_import_key(in);
    }

    public int nrsecSM1ImportIV(byte[] in)
    {
        return nativeLib.ds_sdk_nrsec_sm1_import_iv(in);
    }

    public byte[] nrsecSM1Enc(byte[] in, int len)
    {
        return nativeLib.ds_sdk_nrsec_sm1_enc(in, len);
    }

    public byte[] nrsecSM1Dec(byte[] in, int len)
    {
        return nativeLib.ds_sdk_nrsec_sm1_dec(in, len);
    }

    public int nrsecSM2GenKeypair(int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_gen_keypair(index);
    }

    public byte[] nrsecSM2ExpPubKey(int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_exp_pubKey(index);
    }

    public byte[] nrsecSM2ExpPriKey(int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_exp_priKey(index);
    }

    public int nrsecSM2ImportPubKey(byte[] in, int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_import_pubKey(in, index);
    }

    public int nrsecSM2ImportPriKey(byte[] in, int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_import_priKey(in, index);
    }

    public byte[] nrsecSM3Hash(byte[] in, int len)
    {
        return nativeLib.ds_sdk_nrsec_sm3_hash(in, len);
    }

    public byte[] nrsecSM3(byte[] in, int inLen, byte[] out, byte[] pPublicKeyInfo, int KeyInfoLen)
    {
        return nativeLib.ds_sdk_nrsec_sm3(in, inLen, out, pPublicKeyInfo, KeyInfoLen);
    }

    public byte[] nrsecSM2Signature(byte[] in, int len, int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_signature(in, len, index);
    }

    public int nrsecSM2Attestation(byte[] in, int len, int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_attestation(in, len, index);
    }

    public byte[] nrsecSM2Enc(byte[] in, int len, int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_enc(in, len, index);
    }

    public byte[] nrsecSM2Dec(byte[] in, int len, int index)
    {
        return nativeLib.ds_sdk_nrsec_sm2_dec(in, len, index);
    }

    public byte[] nrsecGenSM2CertReq(byte[] in, int index, int len, int curve)
    {
        // The native call takes len before index, the reverse of this method's parameter order, so
        // keep the two swapped when changing either signature.
        return nativeLib.ds_sdk_nrsec_gen_sm2_cert_req(in, len, index, curve);
    }

    //-----------------------------Camera Interface-----------------------------------------
    public boolean switchCamera(int camera, int nPort)
    {
        return cameraSwitch.native_switchCamera(camera, nPort);
    }

    public int getCameraIndex(int camera)
    {
        return cameraSwitch.native_getCameraIndex(camera);
    }

//----------------------mcu adc interface----------------------------------------

    public int getLightSensitiveVolt()
    {
        return nativeLib.getADCVolt(2);
    }


    //----------------------AF Interface-------------------------------------------------------------
    public int setAFStop(final int nCh)
    {
        // The lens methods from here on pass nCh unchanged and return the raw native code rather
        // than a boolean.
        return nativeLib.ds_sdk_mcu_af_stop(nCh);
    }

    public int setAFZoomWide(final int nCh)
    {
        return nativeLib.ds_sdk_mcu_af_zoomwide(nCh);
    }

    public int setAFZoomTele(final int nCh)
    {
        return nativeLib.ds_sdk_mcu_af_zoomtele(nCh);
    }

    public int setAFFocusNear(final int nCh)
    {
        return nativeLib.ds_sdk_mcu_af_focusnear(nCh);
    }

    public int setAFFocusFar(final int nCh)
    {
        return nativeLib.ds_sdk_mcu_af_focusfar(nCh);
    }

    public int setAFLensReset(final int nCh)
    {
        return nativeLib.ds_sdk_mcu_af_lens_reset(nCh);
    }

    public int setAFFocusMode(final int nCh, final int nMode)
    {
        return nativeLib.ds_sdk_mcu_af_set_focus_mode(nCh, nMode);
    }

    public String getAFLensVersion(final int nCh)
    {
        return nativeLib.ds_sdk_mcu_af_getlensversion(nCh);
    }


    // device peripheral power controller
    // extra heater1
    public boolean mcuPowerOnHEAT1()
    {
        return nativeLib.ds_sdk_mcu_power_on_heat1() == 0;
    }

    public boolean mcuPowerOffHEAT1()
    {
        return nativeLib.ds_sdk_mcu_power_off_heat1() == 0;
    }

    // extra heater2
    public boolean mcuPowerOnHEAT2()
    {
        return nativeLib.ds_sdk_mcu_power_on_heat2() == 0;
    }

    public boolean mcuPowerOffHEAT2()
    {
        return nativeLib.ds_sdk_mcu_power_off_heat2() == 0;
    }

    // extra heater3
    public boolean mcuPowerOnHEAT3()
    {
        return nativeLib.ds_sdk_mcu_power_on_heat3() == 0;
    }

    public boolean mcuPowerOffHEAT3()
    {
        return nativeLib.ds_sdk_mcu_power_off_heat3() == 0;
    }

    // extra camera, shares the heater3 power line
    public boolean mcuPowerOnExtraCamera()
    {
        // Calls the same native functions as mcuPowerOnHEAT3 and mcuPowerOffHEAT3, so switching
        // the extra camera also switches heater 3, and the reverse.
        return nativeLib.ds_sdk_mcu_power_on_heat3() == 0;
    }

    public boolean mcuPowerOffExtraCamera()
    {
        return nativeLib.ds_sdk_mcu_power_off_heat3() == 0;
    }

    // sound and light alarm, shares the 485 power line
    public boolean mcuPowerOnSoundAndLightAlarm()
    {
        // Uses the same native calls as mcuPowerOn485 and mcuPowerOff485, and mcuLowPowerEnter and
        // mcuLowPowerExit drive this rail too, so the alarm's power follows every one of those
        // calls.
        return nativeLib.ds_sdk_mcu_power_on_485() == 0;
    }

    public boolean mcuPowerOffSoundAndLightAlarm()
    {
        return nativeLib.ds_sdk_mcu_power_off_485() == 0;
    }
}
