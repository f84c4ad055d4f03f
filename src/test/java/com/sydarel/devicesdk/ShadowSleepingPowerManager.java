/*
 * Robolectric shadow for PowerManager that stores the time passed to goToSleep in a static field,
 * so tests can read it.
 */
package com.sydarel.devicesdk;

import android.os.PowerManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;

/** Records PowerManager.goToSleep, which Robolectric's own shadow leaves out. */
@Implements(PowerManager.class)
public class ShadowSleepingPowerManager extends ShadowPowerManager
{
    /**
     * Static, so one value is shared by every instance; -1 until goToSleep runs, and nothing here
     * resets it between tests.
     */
    static long sleepTime = -1;

    @Implementation
    protected void goToSleep(long time)
    {
        sleepTime = time;
    }
}
