/*
 * Enumerates movement, lens and camera control commands, pairing each with a display label and an
 * int command code. The codes run from 0 to 57 in declaration order, so each constant's cmd equals
 * its ordinal(). Callers pick a constant, read getCmd for the numeric code and use getName for the
 * label.
 */
package com.sydarel.devicesdk.rv1126;

public enum  PTZ_CMD {

    /**
     * 停止
     */
    PTZ_CMD_STOP("停止",0),
    /**
     * 上
     */
    PTZ_CMD_UP("上",1),
    /**
     * 下
     */
    PTZ_CMD_DOWN("下",2),
    /**
     * 左
     */
    PTZ_CMD_LEFT("左",3),
    /**
     * 右
     */
    PTZ_CMD_RIGHT("右",4),
    /**
     * 左上
     */
    PTZ_CMD_LEFT_UP("左上",5),
    /**
     * 左下
     */
    PTZ_CMD_LEFT_DOWN("左下",6),
    /**
     * 右上
     */
    PTZ_CMD_RIGHT_UP("右上",7),
    /**
     * 右下
     */
    PTZ_CMD_RIGHT_DOWN("右下",8),
    /**
     * 自动扫描
     */
    PTZ_CMD_AUTOSCAN("自动扫描",9),
    /**
     * 手动扫描
     */
    PTZ_CMD_MANUALSCAN("手动扫描",10),
    /**
     * 聚焦+
     */
    PTZ_CMD_FOCUS_NEAR("聚焦+",11),
    /**
     * 聚焦-
     */
    PTZ_CMD_FOCUS_FAR("聚焦-",12),
    /**
     * 光圈+
     */
    PTZ_CMD_IRIS_CLOSE("光圈+",13),
    /**
     * 光圈-
     */
    PTZ_CMD_IRIS_OPEN("光圈-",14),
    /**
     * 变倍+
     */
    PTZ_CMD_ZOOM_WIDE("变倍+",15),
    /**
     * 变倍-
     */
    PTZ_CMD_ZOOM_TELE("变倍-",16),
    /**
     * 打开关闭
     */
    PTZ_CMD_SENSE("",17),
    /**
     * 预置位设置
     */
    PTZ_CMD_SET_PRESET("预置位设置",18),
    /**
     * 预置位清除
     */
    PTZ_CMD_CLR_PRESET("预置位清除",19),
    /**
     * 预置位调用
     */
    PTZ_CMD_GOTO_PRESET("预置位调用",20),
    /**
     * 翻转
     */
    PTZ_CMD_FLIP("翻转",21),
    /**
     * 零位调用
     */
    PTZ_CMD_GOTO_ZEROPAN("零位调用",22),
    /**
     * 设置辅助开关
     */
    PTZ_CMD_SET_AUX("设置辅助开关",23),
    /**
     * 清除辅助开关
     */
    PTZ_CMD_CLR_AUX("清除辅助开关",24),
    /**
     * 远程恢复
     */
    PTZ_CMD_REMOTE_RESET("远程恢复",25),
    /**
     * 设置花样扫描开始
     */
    PTZ_CMD_ZONE_START("设置花样扫描开始",26),
    /**
     * 设置花样扫描结束
     */
    PTZ_CMD_ZONE_END("设置花样扫描结束",27),
    /**
     * 写字符
     */
    PTZ_CMD_WR_CHAR("写字符",28),
    /**
     * 清楚字符
     */
    PTZ_CMD_CLR_SCR("清楚字符",29),
    /**
     * 报警确认
     */
    PTZ_CMD_ALM_ACK("报警确认",30),
    /**
     * 开启花样扫描
     */
    PTZ_CMD_ZONE_SCAN_ON("开启花样扫描",31),
    /**
     * 停止花样扫描
     */
    PTZ_CMD_ZONE_SCAN_OFF("停止花样扫描",32),
    /**
     * 模式开始
     */
    PTZ_CMD_PTN_START("",33),
    /**
     * 模式停止
     */
    PTZ_CMD_PTN_STOP("",34),
    /**
     * 执行模式
     */
    PTZ_CMD_RUN_PTN("",35),
    /**
     * 变倍速度
     */
    PTZ_CMD_ZOOM_SPEED("变倍速度",36),
    /**
     * 聚焦速度
     */
    PTZ_CMD_FOCUS_SPEED("聚焦速度",37),
    /**
     * 相机复位
     */
    PTZ_CMD_RESET_CAMERA("相机复位",38),
    /**
     * 自动聚焦
     */
    PTZ_CMD_AUTO_FOCUS("自动聚焦",39),
    /**
     * 自动光圈
     */
    PTZ_CMD_AUTO_IRIS("自动光圈",40),
    /**
     * 自动增益
     */
    PTZ_CMD_AUTO_AGC("自动增益",41),
    /**
     * 背光补偿
     */
    PTZ_CMD_BACKLIGHT_COMP("",42),
    /**
     * 自动白平衡
     */
    PTZ_CMD_AUTO_WB("自动白平衡",43),
    /**
     * 补光灯
     */
    PTZ_CMD_DEV_PHASE_DELAY("",44),
    /**
     * 设置快门速度
     */
    PTZ_CMD_SET_SHTTER_SPEED("设置快门速度",45),
    /**
     * 调整低照度补偿相位延迟
     */
    PTZ_CMD_ADJ_LL_PHASE_DELAY("",46),
    /**
     * 调整自动白平衡红蓝
     */
    PTZ_CMD_ADJ_WB_RB("调整自动白平衡红蓝",47),
    /**
     * 调整自动白平衡
     */
    PTZ_CMD_ADJ_WB_MG("调整自动白平衡",48),
    /**
     * 调整自动增益
     */
    PTZ_CMD_ADJ_GAIN("调整自动增益",49),
    /**
     * 调整自动光圈level
     */
    PTZ_CMD_AUTO_IRIS_LV("调整自动光圈level",50),
    /**
     * 调整自动光圈peak
     */
    PTZ_CMD_AUTO_IRIS_PEAK("调整自动光圈peak",51),
    /**
     * 查询
     */
    PTZ_CMD_QUERY("查询",52),
    /**
     * 无效
     */
    PTZ_CMD_INVALID("",53),



    /**
     * focusadd_stop
     */
    PTZ_FOCUSADD_STOP("停止",54),
    /**
     *focussub_stop
     */
    PTZ_FOCUSSUB_STOP("停止",55),
    /**
     * zoomadd_stop
     */
    PTZ_ZOOMADD_STOP("停止",56),
    /**
     * zoomsub_stop
     */
    PTZ_ZOOMSUB_STOP("停止",57),
    /**
     * Ends the constant list. A new constant goes above this semicolon and takes the next code,
     * 58, to keep cmd equal to ordinal().
     */
    ;

    /**
     * Labels are not unique: PTZ_CMD_STOP and the four *_STOP constants after PTZ_CMD_INVALID
     * share the same label. Look constants up by cmd, not by name.
     */
    private String name;
    /**
     * The numeric command code. No code-to-constant lookup exists here, so callers map back by
     * scanning values(), or by values()[code] while codes equal ordinals.
     */
    private int cmd;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances.
     */
    PTZ_CMD(String name, int cmd) {
        this.name = name;
        this.cmd = cmd;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are JVM-wide singletons, so setName or setCmd changes the value seen by every
     * user of that constant. setCmd can also break the cmd-equals-ordinal rule.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getCmd() {
        return cmd;
    }

    /**
     * Has the same shared effect as setName. A changed code also stops values()[code] from finding
     * this constant.
     */
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
