package com.sydarel.devicesdk.rv1126;

/**
 * Stream callback; width, height, code, isKeyframe and frameNum arrive as single signed bytes, so
 * values above 127 show up negative unless masked with 0xFF.
 */
public interface IVideoDataListener {
        /**
         * 视频码流数据回调
         * @param user
         * @param datatype   视频数据类型，0：视频码流
         * @param width      视频帧宽度
         * @param height     视频帧高度
         * @param code       编码类型 H.264-0x00  H米频-0x01
         * @param isKeyframe 判断是否是关键帧
         * @param frameNum   帧号
         * @param stamp      时间戳,值采用UTC格式时间戳/ms
         * @param channel    通路号
         * @param si         码流类型: 0表示主码流 ; 1表示子码流
         * @param bytes      视频码流数据
         */
        void onData(int user,int datatype,
                    byte width,byte height,byte code,
                    byte isKeyframe,byte frameNum,long stamp,
                    short channel,short si,byte[] bytes);

}
