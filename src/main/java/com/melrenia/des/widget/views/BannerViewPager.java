/*
 * Extends ViewPager with its own auto-advance: an RxJava interval moves to the next page at a
 * fixed period while the recorded page count is above one. run(size) stores that count and
 * restarts the timer. Touches pause the timer, and lifting or cancelling a touch restarts it with
 * the stored count. Attaching to the window starts the timer and detaching stops it, so a caller
 * only needs to call run once with the page count.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

public class BannerViewPager extends ViewPager {

    private int interval_time = 5;
    /**
     * Seconds before the first tick; after that, ticks come every interval_time seconds.
     */
    private int delay_time = 5;
    private Disposable mDisposables = null;
    /**
     * Page count from the last run call; it serves both as the argument for restarting and as the
     * point where paging wraps.
     */
    private int size = 0;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reuses the stored count, so a restart needs an earlier run(size); while size is
                // still 0, nothing starts.
                run(size);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-advance after reattaching; with a size of 0 or 1, no timer starts.
        run(size);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    // Restarts the periodic page advance when there is more than one page
    public void run(int size) {
        this.size = size;
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        // With one page or none, the old timer stays disposed and no new one begins.
        if (this.size > 1) {
            mDisposables = Observable.interval(delay_time * 1000, interval_time * 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            try {
                                int position = getCurrentItem();
                                if (position >= 0) {
                                    if (getAdapter() != null) {
                                        // Advances only when an adapter is set and holds more
                                        // than one page.
                                        if (getAdapter().getCount() > 1) {
                                            // Wraps against the stored size rather than the
                                            // adapter count and jumps to 0 without animation. For
                                            // example, with size 4, page 3 goes to 0, while page 1
                                            // goes to 2 with a smooth scroll.
                                            if (position + 1 == BannerViewPager.this.size) {
                                                setCurrentItem(0, false);
                                            } else {
                                                setCurrentItem(position + 1, true);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    public void clean() {
        stop();
    }

    public void stop() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
