/*
 * Declares the JNI bridge to the device's native driver, grouped by hardware: the power MCU and
 * its BMS readout, the 4G modem, an RS-485 port, a battery serial port, tracerbp charge-controller
 * readings, the nrsec security chip, an ADC, lens focus motors and three heaters. Every method is
 * native with no Java body, so each call passes straight to the compiled implementation. Most
 * return an int status or reading. A few return strings, byte arrays or objects such as
 * McuDevParam, BmsInfo and SimRegInfo. The class holds no fields.
 */
package com.sydarel.devicesdk;

/**
 * Being final and package-private keeps these raw entry points inside com.sydarel.devicesdk. Under
 * JNI naming rules each method binds to a native symbol built from the package, class and method
 * names, with each underscore escaped as _1. Renaming the class, moving the package or renaming a
 * method therefore makes calls fail with UnsatisfiedLinkError, even though the Java still
 * compiles.
 */
final class DsDeviceNativeLib {

    //电源芯片初始化
    public native int ds_sdk_mcu_init();

    /**
     * Each of the five subsystems with a lifecycle (mcu, 4g, 485, bat, nrsec) declares both an
     * init and an init_thread variant alongside uninit, open and close. This class enforces no
     * order among them and keeps no record of which have been called.
     */
    public native int ds_sdk_mcu_init_thread();

    //电源芯片反初始化
    public native int ds_sdk_mcu_uninit();

    //打开电源芯片
    public native int ds_sdk_mcu_open();

    //关闭电源芯片
    public native int ds_sdk_mcu_close();

    //心跳
    public native int ds_sdk_mcu_heartbeat();

    //电源芯片版本
    public native String ds_sdk_mcu_get_version();

    //获取太阳能电池板电压(mV)
    public native int ds_sdk_mcu_get_solar_volt();

    //获取电池电压(mV)
    public native int ds_sdk_mcu_get_bat_volt();

    //获取系统工作电流(mA)
    public native int ds_sdk_mcu_get_work_current();

    //获取当前充电状态 0: 关闭 1: 充电中 2: 充电完成
    public native int ds_sdk_mcu_get_charge_status();

    //获取当前充电电流(mA)
    public native int ds_sdk_mcu_get_charge_current();

    //获取电池温度(℃*100)
    public native int ds_sdk_mcu_get_bat_temp();

    //获取电池容量(mAH)
    public native int ds_sdk_mcu_get_bat_capacity();

    //获取主板温度(℃*100)
    public native int ds_sdk_mcu_get_board_temp();

    //获取参数
    public native McuDevParam ds_sdk_mcu_get_param();

    //设置参数
    public native int ds_sdk_mcu_set_param(McuDevParam param);

    //设置电池高压保护值(mV)
    public native int ds_sdk_mcu_set_bat_hi_volt(int hiVolt);

    //获取电池高压保护值(mV)
    public native int ds_sdk_mcu_get_bat_hi_volt();

    //设置电池低压保护值(mV)
    public native int ds_sdk_mcu_set_bat_low_volt(int lowVolt);

    //获取电池低压保护值(mV)
    public native int ds_sdk_mcu_get_bat_low_volt();

    //打开4G供电
    public native int ds_sdk_mcu_power_on_4g();

    //关闭4G供电
    public native int ds_sdk_mcu_power_off_4g();

    //打开5V供电
    public native int ds_sdk_mcu_power_on_5v();

    //关闭5V供电
    public native int ds_sdk_mcu_power_off_5v();

    //打开eth0供电
    public native int ds_sdk_mcu_power_on_eth();

    //关闭eth0供电
    public native int ds_sdk_mcu_power_off_eth();

    //打开485供电
    public native int ds_sdk_mcu_power_on_485();

    //关闭485供电
    public native int ds_sdk_mcu_power_off_485();

    //打开CPR供电
    public native int ds_sdk_mcu_power_on_cpr();

    //关闭CPR供电
    public native int ds_sdk_mcu_power_off_cpr();

    //获取芯片信息
    public native McuDevInfo ds_sdk_mcu_get_devinfo();

    //关闭系统
    public native int ds_sdk_mcu_shutdown_delay(int delay);

    //升级电源芯片固件
    public native int ds_sdk_mcu_update(String filepath);

    //获取设备运行时间
    public native McuDevTimeParam ds_sdk_mcu_get_dev_time_ctrl();

    //rtc同步
    public native int ds_sdk_mcu_rtc_sync(long time);

    //设置运行时间参数
    public native int ds_sdk_mcu_set_dev_time_ctrl(McuDevTimeParam param);

    //bms信息
    public native BmsInfo ds_sdk_bms_get_info();

    /**
     * The 4G group returns SIM status, signal, registration and dial status as bare ints whose
     * codes are not defined in this class. ICCID, IMEI, APN and IP come back as strings.
     * ds_sdk_4g_set_apn_2 extends set_apn with a username, a password and an int authtype.
     * ds_sdk_4g_send_sms takes the SMSC and the message as two separate PDU strings rather than
     * plain text.
     */
    public native int ds_sdk_4g_init();

    //4G硬件初始化
    public native int ds_sdk_4g_init_thread();

    //4G硬件反初始化
    public native int ds_sdk_4g_uninit();

    //打开4G模块并拨号
    public native int ds_sdk_4g_open();

    //关闭4G模块
    public native int ds_sdk_4g_close();

    //获取SIM卡状态
    public native int ds_sdk_4g_get_sim_status();

    //获取4G模块ICCID
    public native String ds_sdk_4g_get_iccid();

    //获取实时信号强度
    public native int ds_sdk_4g_get_signal();

    //实时获取网络注册状态
    public native int ds_sdk_4g_get_net_reg_status();

    //实时获取网络拨号状态
    public native int ds_sdk_4g_get_net_status();

    //获取APN配置
    public native String ds_sdk_4g_get_apn();

    //获取APN配置扩展
    public native ApnInfo ds_sdk_4g_get_apn_2();

    //设置APN配置
    public native int ds_sdk_4g_set_apn(String apn);

    //设置APN配置扩展
    public native int ds_sdk_4g_set_apn_2(String apn, String username, String password, int authtype);

    //获取SIM卡信息
    public native SimRegInfo ds_sdk_4g_get_sim_reg_info();

    //获取IMEI
    public native String ds_sdk_4g_get_imei();

    //配置4G模块使能
    public native int ds_sdk_4g_set_enable(int enable);

    //获取4Gip地址
    public native String ds_sdk_4g_get_ip();

    //发送短信
    public native int ds_sdk_4g_send_sms(String smscPdu, String smsPdu);

    //获取4G累计网络流量
    public native DataTraffic ds_sdk_4g_get_flow_static();


    //485初始化
    public native int ds_sdk_485_init();

    //485初始化
    public native int ds_sdk_485_init_thread();

    /**
     * The 485 and battery ports follow the same pattern. open takes a baud rate. read_data takes a
     * request buffer with its byte count, a minimum reply length and a timeout, and returns the
     * reply as a byte array. Only the 485 version adds the int clean argument, so the two cannot
     * share a call site unchanged.
     */
    public native int ds_sdk_485_uninit();

    //打开485串口
    public native int ds_sdk_485_open(int baudRate);

    //关闭485串口
    public native int ds_sdk_485_close();

    //读取485数据内容
    public native byte[] ds_sdk_485_read_data(byte[] sendData, int sendLen, int recvMinLen, int timeout, int clean);

    //获取主板电源状态
    public native int ds_sdk_485_get_rv1126_power_status();

    //设置主板电源状态
    public native int ds_sdk_485_set_rv1126_power(int enable);

    //获取HAT板供电状态
    public native int ds_sdk_485_get_hat_power_status();

    //设置HAT板供电
    public native int ds_sdk_485_set_hat_power(int enable);

    //云台自检
    public native int ds_sdk_485_set_selfcheck_ptz(int typesel);

    //电池相关
    public native int ds_sdk_bat_init();

    //电池初始化
    public native int ds_sdk_bat_init_thread();

    /**
     * Units differ between groups. ds_sdk_mcu_get_bat_temp reports ℃*100 while
     * ds_sdk_tracerbp_get_bat_temp reports whole ℃, so 25 ℃ reads 2500 from the first and 25 from
     * the second. Likewise, tracerbp battery capacity is a percentage while the MCU version is in
     * mAH.
     */
    public native int ds_sdk_bat_uninit();

    //打开电池串口
    public native int ds_sdk_bat_open(int baudRate);

    //关闭电池串口
    public native int ds_sdk_bat_close();

    //读取电池数据内容
    public native byte[] ds_sdk_bat_read_data(byte[] sendData, int sendLen, int recvMinLen, int timeout);


    //光伏阵列电压(mV)
    public native int ds_sdk_tracerbp_get_array_volt();

    //光伏阵列电流(mA)
    public native int ds_sdk_tracerbp_get_array_current();

    //电池电压(mV)
    public native int ds_sdk_tracerbp_get_bat_volt();

    //电池电流(mA)
    public native int ds_sdk_tracerbp_get_bat_current();

    //电池温度(℃)
    public native int ds_sdk_tracerbp_get_bat_temp();

    //电池容量(%)
    public native int ds_sdk_tracerbp_get_bat_capacity();

    //获取充电器状态
    public native int ds_sdk_tracerbp_get_charge_status();


    /**
     * In the nrsec group, sm1_enc and sm1_dec take only data and a length, so the SM1 key and IV
     * reach the chip solely through the separate import calls. SM2 key export, import, signing,
     * verification and encryption pick a key by an int type argument whose values are not listed
     * here. The later calls cover the ADC channel read, the delayed reboot, focus motor moves by
     * speed, and on/off pairs for heaters 1 to 3.
     */
    public native int ds_sdk_nrsec_init();

    //nrsec初始化
    public native int ds_sdk_nrsec_init_thread();

    //nrsec反初始化
    public native int ds_sdk_nrsec_uninit();

    //nrsec打开
    public native int ds_sdk_nrsec_open();

    //nrsec关闭
    public native int ds_sdk_nrsec_close();

    //获取nrsec版本号
    public native String ds_sdk_nrsec_get_version();

    //获取随机数
    public native byte[] ds_sdk_nrsec_get_random_num(int length);

    //获取安全芯片证书
    public native byte[] ds_sdk_nrsec_get_safely_certificate(byte[] pin, int pinLen);

    //sm1导入密钥
    public native int ds_sdk_nrsec_sm1_import_key(byte[] key);

    //sm1导入IV
    public native int ds_sdk_nrsec_sm1_import_iv(byte[] iv);

    //sm1加密
    public native byte[] ds_sdk_nrsec_sm1_enc(byte[] indata, int inLen);

    //sm1解密
    public native byte[] ds_sdk_nrsec_sm1_dec(byte[] indata, int inLen);

    //sm2产生密钥对
    public native int ds_sdk_nrsec_sm2_gen_keypair(int vld_period);

    //导出sm2公钥
    public native byte[] ds_sdk_nrsec_sm2_exp_pubKey(int type);

    //导出sm2私钥
    public native byte[] ds_sdk_nrsec_sm2_exp_priKey(int type);

    //导入sm2公钥
    public native int ds_sdk_nrsec_sm2_import_pubKey(byte[] key, int type);

    //导入sm2私钥
    public native int ds_sdk_nrsec_sm2_import_priKey(byte[] key, int type);

    //sm3杂凑
    public native byte[] ds_sdk_nrsec_sm3_hash(byte[] data, int dataLen);

    //sm3
    public native byte[] ds_sdk_nrsec_sm3(byte[] inData, int inDataLen, byte[] IDinfo, byte[] pukBuffer, int PukType);

    //sm2签名
    public native byte[] ds_sdk_nrsec_sm2_signature(byte[] inData, int inDataLen, int PrikeyType);

    //sm2签名验证
    public native int ds_sdk_nrsec_sm2_attestation(byte[] inData, int inDataLen, int pubkeytype);

    //sm2加密
    public native byte[] ds_sdk_nrsec_sm2_enc(byte[] inData, int inDataLen, int pubKeyType);

    //sm2解密
    public native byte[] ds_sdk_nrsec_sm2_dec(byte[] inData, int inDataLen, int PrikeyType);

    //产生sm2证书请求文件
    public native byte[] ds_sdk_nrsec_gen_sm2_cert_req(byte[] inData, int inDataLen, int pubkeytype, int vbsTime);

    //读取ADC电压值
    public native int getADCVolt(int channel);


    //硬件系统重启
    public native int ds_sdk_mcu_reboot_delay(int delay);

    //焦距停止移动
    public native int ds_sdk_mcu_af_stop(int focusmoto);

    //焦距广角移动
    public native int ds_sdk_mcu_af_zoomwide(int speed);

    //焦距长焦移动
    public native int ds_sdk_mcu_af_zoomtele(int speed);

    //焦距近移动
    public native int ds_sdk_mcu_af_focusnear(int speed);

    //焦距远移动
    public native int ds_sdk_mcu_af_focusfar(int speed);

    //焦距复位
    public native int ds_sdk_mcu_af_lens_reset(int focusmoto);


    //设置电机自动聚焦模式
    public native int ds_sdk_mcu_af_set_focus_mode(int mode, int direction);

    //获取镜头版本
    public native String ds_sdk_mcu_af_getlensversion(int param);

    //加热控制
    public native int ds_sdk_mcu_power_on_heat1();

    //加热控制
    public native int ds_sdk_mcu_power_off_heat1();


    //加热2控制
    public native int ds_sdk_mcu_power_on_heat2();

    //加热2控制
    public native int ds_sdk_mcu_power_off_heat2();

    //加热3控制
    public native int ds_sdk_mcu_power_on_heat3();

    //加热3控制
    public native int ds_sdk_mcu_power_off_heat3();

}
