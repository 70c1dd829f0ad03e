// Stand-in for the Aliyun player's CacheConfig, which the Maven registry does not serve: the settings of its local
// media cache. The stand-in plays through android.media.MediaPlayer, which keeps no such cache.
package com.aliyun.player.nativeclass;

public class CacheConfig {

    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
