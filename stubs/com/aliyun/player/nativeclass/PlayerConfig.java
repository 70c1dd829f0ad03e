// Stand-in for the Aliyun player's PlayerConfig, which the Maven registry does not serve: network and buffer settings.
// Of these, android.media.MediaPlayer takes only the user agent (as a request header); it sets its own timeouts,
// retries and buffering.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public int mNetworkTimeout;
    public int mNetworkRetryCount;
    public String mUserAgent;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
    public boolean mEnableLocalCache;
}
