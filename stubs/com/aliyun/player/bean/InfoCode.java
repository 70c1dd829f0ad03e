// Stand-in for the Aliyun player's InfoCode, which the Maven registry does not serve: the kinds of InfoBean.
// The stand-in reports AutoPlayStart, CurrentPosition, BufferedPosition and LoopingStart; android.media.MediaPlayer
// has no cache or decoder switch to report the others by.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    CacheSuccess,
    CacheError,
    CurrentPosition,
    SwitchToSoftwareVideoDecoder,
    LoopingStart,
    BufferedPosition
}
