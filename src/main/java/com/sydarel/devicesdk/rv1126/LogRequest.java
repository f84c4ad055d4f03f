package com.sydarel.devicesdk.rv1126;

/**
 * Query fields for a log lookup; all are private and there are no accessors, so the values stay at
 * zero as shown.
 */
public class LogRequest {
     private int starttime;
     private int endtime;
     private int funcid;
     private int pageSize;
     private int pageNum;

}
