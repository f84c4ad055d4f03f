package com.sydarel.devicesdk.rv1126;

/**
 * Callback for a dropped video connection; user identifies which connection went away.
 */
public interface IDisconnectListener {
    /**
     * 视频掉线
     * @param user
     */
    void onDisconnect(int user);
}
