/*
 * Declares two native calls: switch camera indexes and query an index.
 */
package com.sydarel.devicesdk;

final class DsCameraSwitch {

    native boolean native_switchCamera(int fromCamIndex, int toCamIndex);

    native int native_getCameraIndex(int camIndex);
}
