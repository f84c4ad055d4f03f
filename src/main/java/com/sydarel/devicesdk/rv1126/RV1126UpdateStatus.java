/*
 * Declares no methods, only fourteen int constants numbered 1 to 14, one per stage of an update.
 * Every stage except the start and the in-progress write has a success and failure pair. Interface
 * fields are implicitly public static final, so they compile into callers as constants.
 */
package com.sydarel.devicesdk.rv1126;

public interface RV1126UpdateStatus {
    /**
     * 升级开始
     */
    int UPDATE_START = 1;
    /**
     * 获取升级包大小成功
     */
    int UPDATE_GET_FILE_SIZE_SUCCESS = 2;
    /**
     * 获取升级包大小失败
     */
    int UPDATE_GET_FILE_SIZE_FAILED = 3;
    /**
     * 准备升级成功
     */
    int UPDATE_PREPARE_SUCCESS = 4;
    /**
     * 准备升级失败
     */
    int UPDATE_PREPARE_FAILED = 5;
    /**
     * 开始写入升级包成功
     */
    int UPDATE_START_WRITE_SUCCESS = 6;
    /**
     * 开始写入升级包失败
     */
    int UPDATE_START_WRITE_FAILED = 7;
    /**
     * 正在写入升级包
     */
    int UPDATE_WRITE_ING = 8;
    /**
     * 写入升级包成功
     */
    int UPDATE_WRITE_SUCCESS = 9;
    /**
     * 写入升级包失败
     */
    int UPDATE_WRITE_FAILED = 10;
    /**
     * 停止写入升级包成功
     */
    int UPDATE_STOP_WRITE_SUCCESS = 11;
    /**
     * 停止写入升级包失败
     */
    int UPDATE_STOP_WRITE_FAILED = 12;
    /**
     * 升级成功
     */
    int UPDATE_SUCCESS = 13;
    /**
     * 升级失败
     */
    int UPDATE_FAILED = 14;
}
