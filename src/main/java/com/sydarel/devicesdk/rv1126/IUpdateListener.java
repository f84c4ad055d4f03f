package com.sydarel.devicesdk.rv1126;

/**
 * Progress callback for a firmware upgrade; total also carries the outcome, 100 for failure and
 * 101 for success.
 */
public interface IUpdateListener {
        /**
         * 升级进度
         * @param process   升级阶段:1.正在进行新固件数据写入
         * @param percent   写入进度
         * @param total     总是100-失败 101-成功
         */
        void onUpdateProcess(int process,int percent,int total);
}
