// Stand-in for the Aliyun player's ErrorInfo, which the Maven registry does not serve: why playback failed. The code
// and extra are android.media.MediaPlayer's error codes (what and extra), or -1 when the source could not be opened.
package com.aliyun.player.bean;

public class ErrorInfo {

    private final int code;
    private final String msg;
    private final String extra;

    public ErrorInfo(int code, String msg, String extra) {
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtra() {
        return extra;
    }
}
