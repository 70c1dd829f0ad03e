// Stand-in for the Aliyun player (com.aliyun.player.AliPlayer), which the Maven registry does not serve. It hands
// playback on to android.media.MediaPlayer: prepare() opens the source and prepares it asynchronously; start, pause,
// seek, looping, volume and duration go to the MediaPlayer; while playing, the position is reported every
// POSITION_INTERVAL_MS as an InfoBean of code CurrentPosition (a jump back while looping is reported as LoopingStart).
// Listeners are called on the main thread. The states told to OnStateChangedListener are 0 idle, 1 initialized,
// 2 prepared, 3 started, 4 paused, 6 completion and 7 error.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

public class AliPlayer {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    public interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    private static final int INITIALIZED = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int COMPLETION = 6;
    private static final int ERROR = 7;
    private static final long POSITION_INTERVAL_MS = 500;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable positionTick = this::reportPosition;

    private MediaPlayer mediaPlayer;
    private UrlSource source;
    private PlayerConfig config = new PlayerConfig();
    private SurfaceHolder display;
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float volume = 1f;
    private long pendingSeek = -1;
    private long lastPosition;
    private int state;

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    /** Opens the source and prepares it in the background; OnPreparedListener is told when it is ready. */
    public synchronized void prepare() {
        releasePlayer();
        String uri = source == null ? null : source.getUri();
        if (uri == null || uri.isEmpty()) {
            fail(-1, "No data source", "");
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> onMediaPrepared(mp));
        player.setOnCompletionListener(mp -> onMediaCompletion(mp));
        player.setOnErrorListener((mp, what, extra) -> {
            onMediaError(mp, what, extra);
            return true;
        });
        player.setOnSeekCompleteListener(mp -> deliver(() -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
        }));
        player.setOnBufferingUpdateListener((mp, percent) -> onMediaBuffering(mp, percent));
        try {
            Uri parsed = Uri.parse(uri);
            if (parsed.getScheme() == null) {
                player.setDataSource(uri);
            } else if ("file".equals(parsed.getScheme())) {
                player.setDataSource(parsed.getPath());
            } else {
                Map<String, String> headers = new HashMap<>();
                if (config != null && config.mUserAgent != null) headers.put("User-Agent", config.mUserAgent);
                player.setDataSource(context, parsed, headers);
            }
            setState(INITIALIZED);
            player.setLooping(loop);
            applyVolume();
            if (display != null) player.setDisplay(display);
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            fail(-1, "Can't open " + uri + ": " + e, "");
        }
    }

    public synchronized void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        if (!mediaPlayer.isPlaying()) mediaPlayer.start();
        setState(STARTED);
        main.removeCallbacks(positionTick);
        main.postDelayed(positionTick, POSITION_INTERVAL_MS);
    }

    public synchronized void pause() {
        startWhenPrepared = false;
        if (!prepared) return;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        main.removeCallbacks(positionTick);
        if (state == STARTED) setState(PAUSED);
    }

    public synchronized void seekTo(long positionMs) {
        lastPosition = positionMs;
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeek = positionMs;
        }
    }

    public synchronized void release() {
        releasePlayer();
    }

    /** The duration in milliseconds, 0 until prepared. */
    public synchronized long getDuration() {
        return prepared ? Math.max(0, mediaPlayer.getDuration()) : 0;
    }

    public synchronized void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) mediaPlayer.setLooping(loop);
    }

    public boolean isLoop() {
        return loop;
    }

    public synchronized void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public synchronized void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    /** With auto play, playback starts as soon as the source is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public synchronized void setDisplay(SurfaceHolder holder) {
        this.display = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    /** MediaPlayer follows the surface's size by itself. */
    public void surfaceChanged() {
    }

    /** MediaPlayer keeps no local media cache. */
    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    /** MediaPlayer picks its decoders itself. */
    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    private synchronized void onMediaPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        prepared = true;
        if (pendingSeek >= 0) {
            mp.seekTo((int) pendingSeek);
            pendingSeek = -1;
        }
        setState(PREPARED);
        deliver(() -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        });
        if (autoPlay || startWhenPrepared) {
            start();
            if (autoPlay) info(InfoCode.AutoPlayStart, 0);
        }
    }

    private synchronized void onMediaCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        main.removeCallbacks(positionTick);
        setState(COMPLETION);
        deliver(() -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        });
    }

    private synchronized void onMediaError(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) return;
        main.removeCallbacks(positionTick);
        fail(what, "MediaPlayer error " + what + " (" + extra + ")", String.valueOf(extra));
    }

    private synchronized void onMediaBuffering(MediaPlayer mp, int percent) {
        if (mp != mediaPlayer || !prepared) return;
        info(InfoCode.BufferedPosition, getDuration() * percent / 100);
    }

    private synchronized void reportPosition() {
        if (!prepared || !mediaPlayer.isPlaying()) return;
        long position = mediaPlayer.getCurrentPosition();
        if (loop && position + POSITION_INTERVAL_MS < lastPosition) {
            info(InfoCode.LoopingStart, position);
        }
        lastPosition = position;
        info(InfoCode.CurrentPosition, position);
        main.postDelayed(positionTick, POSITION_INTERVAL_MS);
    }

    private void releasePlayer() {
        main.removeCallbacks(positionTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        startWhenPrepared = false;
        pendingSeek = -1;
        lastPosition = 0;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = mute ? 0f : volume;
            mediaPlayer.setVolume(v, v);
        }
    }

    private void fail(int code, String msg, String extra) {
        setState(ERROR);
        ErrorInfo error = new ErrorInfo(code, msg, extra);
        deliver(() -> {
            if (onErrorListener != null) onErrorListener.onError(error);
        });
    }

    private void info(InfoCode code, long value) {
        InfoBean bean = new InfoBean(code, value, "");
        deliver(() -> {
            if (onInfoListener != null) onInfoListener.onInfo(bean);
        });
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        deliver(() -> {
            if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
        });
    }

    private void deliver(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            main.post(call);
        }
    }
}
