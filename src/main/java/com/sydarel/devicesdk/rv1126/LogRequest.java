/*
 * Mutable request object holding five ints: a start and end time, a funcid filter, and the paging
 * values pageSize and pageNum. Each has a plain getter and setter.
 */
package com.sydarel.devicesdk.rv1126;

/**
 * Query fields for a log lookup.
 */
public class LogRequest {
     /**
      * Both times are plain ints and nothing here orders them, so callers must ensure starttime
      * does not exceed endtime.
      */
     private int starttime;
     private int endtime;
     private int funcid;
     private int pageSize;
     private int pageNum;

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public int getFuncid() {
        return funcid;
    }

    public void setFuncid(int funcid) {
        this.funcid = funcid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
