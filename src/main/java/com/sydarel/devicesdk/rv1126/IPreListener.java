/*
 * A single callback that receives a preset index together with an int result code.
 */
package com.sydarel.devicesdk.rv1126;

public interface IPreListener {
    void onReachPreLocation(int preIndex,int result);
}
