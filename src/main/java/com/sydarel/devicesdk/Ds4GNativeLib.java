package com.sydarel.devicesdk;

/**
 * The return value tells which plug-in module is configured: 0 not set, 1 4G (the default), 2
 * WiFi, 3 Lora. Check for 0 before picking a module.
 */
final class Ds4GNativeLib {

    /*
      return
      0: not set
      1: 4G Module(default)
      2: WIFi Module
      3: Lora Module
      */
    public native int is_config_plug_4g();
}
