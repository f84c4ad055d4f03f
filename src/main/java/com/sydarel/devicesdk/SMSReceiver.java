package com.sydarel.devicesdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Turns SMS broadcasts into ISMSReceiver callbacks; any other action is ignored.
 */
final class SMSReceiver extends BroadcastReceiver {

    /**
     * This field is static but not final, so reassigning it changes which action every receiver
     * instance accepts.
     */
    static String ACTION = "android.intent.action.SMS_PLUGGED";

    //监听
    private final ISMSReceiver iSMSReceiver;
    public SMSReceiver(ISMSReceiver iSMSReceiver){
        this.iSMSReceiver = iSMSReceiver;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION.equals(action)) {//判断action
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Reads the sender from "OA", the service centre's time stamp from "SCTS" and the
                // body from "UD"; a missing key gives null, which is passed through.
                String address = bundle.getString("OA");
                String serviceCenterTime = bundle.getString("SCTS");
                String smsBodyStr = bundle.getString("UD");
                if (iSMSReceiver != null){
                    // The callback takes the body second and the "SCTS" value third, which is not
                    // the order the values are read in.
                    iSMSReceiver.onReceive(address,smsBodyStr,serviceCenterTime);
                }
            }
        }
    }
}
