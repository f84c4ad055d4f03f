/*
 * Holds a scheduled power-on and power-off setting as four plain ints with getters and setters.
 * toString renders them as a Chinese text summary, treating each time as minutes after midnight.
 */
package com.sydarel.devicesdk;

public final class McuDevTimeParam {
    private int bOpenWeekday;                   //开机星期
    private int nOpenTime;                      //开机时间
    private int bCloseWeekday;                  //关机星期
    private int nCloseTime;                     //关机时间

    public int getbOpenWeekday() {
        return bOpenWeekday;
    }

    public void setbOpenWeekday(int bOpenWeekday) {
        this.bOpenWeekday = bOpenWeekday;
    }

    public int getnOpenTime() {
        return nOpenTime;
    }

    public void setnOpenTime(int nOpenTime) {
        this.nOpenTime = nOpenTime;
    }

    public int getbCloseWeekday() {
        return bCloseWeekday;
    }

    public void setbCloseWeekday(int bCloseWeekday) {
        this.bCloseWeekday = bCloseWeekday;
    }

    public int getnCloseTime() {
        return nCloseTime;
    }

    public void setnCloseTime(int nCloseTime) {
        this.nCloseTime = nCloseTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the value 1 prints as every day (每天); any other value, including 0, prints as not
        // configured (未配置).
        builder.append("关机配置=").append(bCloseWeekday == 1 ? "每天" : "未配置");
        builder.append(", ");
        // Example: nCloseTime 605 gives 605/60 = 10 and 605%60 = 5, printed as "10:05". Nothing
        // wraps the value, so 1440 or more prints an hour above 23.
        builder.append("关机时间=").append(String.format("%02d:%02d", nCloseTime / 60, nCloseTime % 60));
        builder.append(", ");
        builder.append("开机配置=").append(bOpenWeekday == 1 ? "每天" : "未配置");
        builder.append(", ");
        builder.append("开机时间=").append(String.format("%02d:%02d", nOpenTime / 60, nOpenTime % 60));
        return builder.toString();
    }
}
