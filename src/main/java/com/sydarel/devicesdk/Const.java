package com.sydarel.devicesdk;

/**
 * Status enums that DsDeviceSdk picks by index from the native status codes, so the order of each
 * enum is the order of the codes.
 */
public final class Const
{
    /**
     * SIM card status; a failed read maps to SIM_ERROR (index 2).
     */
    public enum SIM_STATUS
    {
        SIM_NOT_INSERTED,
        SIM_READY,
        /**
         * Index 2. p4gGetSIMStatus also answers this after p4gClose, so a closed driver reads as
         * an error.
         */
        SIM_ERROR
    }

    /**
     * 3GPP network registration codes 0 to 5.
     */
    public enum NET_REG_STATUS
    {
        /**
         * Index 0, which p4gGetNetRegStatus also gives after p4gClose.
         */
        NOT_REGISTERED,
        REGISTERED_HOME,
        SEARCHING,
        REGISTRATION_DENIED,
        UNKNOWN,
        REGISTERED_ROAMING
    }

    /**
     * Dial (data connection) status.
     */
    public enum NET_CONN_STATUS
    {
        DISCONNECTED,
        CONNECTED
    }
}
