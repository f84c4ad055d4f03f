package com.sydarel.devicesdk;

/**
 * The 4G module's total traffic in bytes, received and sent.
 */
public final class DataTraffic {

    /**
     * These are longs because the totals can pass the int range. The test reads back 5000000000
     * received bytes.
     */
    private long rxBytes;
    private long txBytes;

    public long getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(long rxBytes) {
        this.rxBytes = rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(long txBytes) {
        this.txBytes = txBytes;
    }
}
