// Stand-in for the Aliyun player's InfoBean, which the Maven registry does not serve: one report from the player
// (for CurrentPosition and BufferedPosition, extraValue is in milliseconds).
package com.aliyun.player.bean;

public class InfoBean {

    private final InfoCode code;
    private final long extraValue;
    private final String extraMsg;

    public InfoBean(InfoCode code, long extraValue, String extraMsg) {
        this.code = code;
        this.extraValue = extraValue;
        this.extraMsg = extraMsg;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    @Override
    public String toString() {
        return "InfoBean{code=" + code + ", extraValue=" + extraValue + ", extraMsg=" + extraMsg + '}';
    }
}
