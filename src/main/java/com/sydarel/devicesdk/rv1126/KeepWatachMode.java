/*
 * Mutable holder for a watch configuration: an on/off byte, three int settings, a count and an int
 * array. Each is reached through a getter and setter, with no checks between them.
 */
package com.sydarel.devicesdk.rv1126;

public class KeepWatachMode {
    private byte isOpen;
    private int keepWatchWaitTime;
    private int keepWatchMode;
    private int keepWatchNum;
    /**
     * Not derived from presentNum, so callers must keep it equal to the array's length themselves.
     */
    private int presentCount;
    /**
     * Held by reference: setPresentNum stores the caller's array and getPresentNum returns it, so
     * edits to that array show in this object.
     */
    private int[] presentNum;

    public byte getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(byte isOpen) {
        this.isOpen = isOpen;
    }

    public int getKeepWatchWaitTime() {
        return keepWatchWaitTime;
    }

    public void setKeepWatchWaitTime(int keepWatchWaitTime) {
        this.keepWatchWaitTime = keepWatchWaitTime;
    }

    public int getKeepWatchMode() {
        return keepWatchMode;
    }

    public void setKeepWatchMode(int keepWatchMode) {
        this.keepWatchMode = keepWatchMode;
    }

    public int getKeepWatchNum() {
        return keepWatchNum;
    }

    public void setKeepWatchNum(int keepWatchNum) {
        this.keepWatchNum = keepWatchNum;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(int presentCount) {
        this.presentCount = presentCount;
    }

    public int[] getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(int[] presentNum) {
        this.presentNum = presentNum;
    }
}
