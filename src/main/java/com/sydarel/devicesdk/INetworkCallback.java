package com.sydarel.devicesdk;

import android.net.Network;

/**
 * Receives the network chosen by configNetwork, after the process has already been bound to it.
 */
public interface INetworkCallback
{
    /**
     * 网络回调
     *
     * @param network Network类
     */
    void onAvailable(Network network);
}
