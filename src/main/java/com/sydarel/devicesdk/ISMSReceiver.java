package com.sydarel.devicesdk;

/**
 * Callback that SMSReceiver uses to deliver each incoming SMS.
 */
public interface ISMSReceiver
{
    /**
     * Get the received phone number, content, and time
     *
     * @param szPhone   phone number
     * @param szContent content
     * @param szTime    time
     */
    void onReceive(String szPhone, String szContent, String szTime);
}
