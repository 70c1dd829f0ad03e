/*
 * Builds a banner view group: a ViewPager shows one page per URL string, and a RecyclerView shows
 * one indicator flag per page. addItem appends to the URL list and the parallel Boolean list
 * together, so the two stay the same length and page i maps to flag i. onPageSelected then moves
 * the single true flag to the selected page. An RxJava interval delivered on the main thread
 * advances the pages. run starts it, stop and destory dispose it, and touch events pause and
 * resume it.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrenia.des.widget.adapter.BannerAdapter;
import com.melrenia.des.widget.adapter.BannerIndicatorAdapter;
import com.melrenia.des.widget.listeners.OnPageClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import app.resources.ResourceIds;
import app.resources.LayoutRes2;
import app.resources.ViewIds;

public class Banner extends FrameLayout {

    private ViewPager vpBanner;
    private RecyclerView rlvBannerIndicator;

    /**
     * Passed to BannerAdapter during init and only changed in place afterwards, never reassigned,
     * so the adapter and this view work on the same list.
     */
    private List<String> urls;
    /**
     * Indicator flags, one per URL, with true marking the current page; addItem and clean keep
     * this list in step with urls.
     */
    private List<Boolean> booleans;

    private BannerAdapter bannerAdapter;
    private BannerIndicatorAdapter bannerIndicatorAdapter;

    /**
     * The caller's listener; the adapter's own listener forwards to it, so it can be set or
     * replaced at any time after construction.
     */
    private OnPageClickListener onPageClickListener;

    public Banner(Context context) {
        super(context);
        init(null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's children to the banner, so
        // the lookups below search those children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.viewgroup_banner, this);
        vpBanner = view.findViewById(ViewIds.vp_banner);
        rlvBannerIndicator = view.findViewById(ViewIds.rlv_banner_indicator);

        urls = new ArrayList<>();
        bannerAdapter = new BannerAdapter(urls);

        vpBanner.setAdapter(bannerAdapter);
        // Registered once here, and a click is forwarded only while a caller's listener is set.
        bannerAdapter.setOnPageClickListener(new OnPageClickListener() {
            @Override
            public void onClick(int position) {
                if( onPageClickListener != null ){
                    onPageClickListener.onClick(position);
                }
            }
        });
        // Must come after vpBanner is found, because it adds the page-change listener to it.
        initIndicator();
    }

    private void initIndicator() {
        booleans = new ArrayList<>();
        // The divider drawable is drawn between indicator items in the horizontal list, spacing
        // the dots apart.
        Drawable drawable = ContextCompat.getDrawable(getContext(), ResourceIds.divider_v_6_transparent);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(drawable);
        rlvBannerIndicator.addItemDecoration(divider);
        bannerIndicatorAdapter = new BannerIndicatorAdapter(booleans);
        rlvBannerIndicator.setAdapter(bannerIndicatorAdapter);

        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the selected index to true and every other index to false; for example,
                // selecting page 2 of 4 gives [false, false, true, false]. A position past the end
                // of the list leaves every flag false.
                for (int i = 0; i < booleans.size(); i++) {
                    if (position == i) {
                        booleans.set(position, true);
                    } else {
                        booleans.set(i, false);
                    }
                }
                // Redraws every indicator, because two flags change on each selection.
                bannerIndicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stops auto-advance and empties the page urls and the indicator flags.
     */
    public void clean() {
        // The timer is stopped first so that no tick advances pages while the lists are being
        // emptied.
        stop();
        urls.clear();
        booleans.clear();
        bannerIndicatorAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws both the indicator and the pages from the current lists without changing them.
     */
    public void update() {
        bannerIndicatorAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

    public void addItem(String str) {
        urls.add(str);
        // The first page added starts as the selected one, so its flag is true; each later page
        // starts false.
        if (urls.size() == 1) {
            booleans.add(true);
        } else {
            booleans.add(false);
        }
        bannerIndicatorAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Seconds between auto-advance ticks; run multiplies it by 1000 to get milliseconds.
     */
    private int interval_time = 5;
    /**
     * Seconds before the first tick after run starts the timer.
     */
    private int delay_time = 2;

    /**
     * The current auto-advance subscription; it is null until run first starts one and still holds
     * the disposed one after stop.
     */
    private Disposable mDisposables = null;

    /**
     * Disposes the auto-advance timer in the same way as stop.
     */
    public void destory() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press or drag pauses auto-advance, and lifting the finger restarts it with the full
        // initial delay; the event is always passed on, so the ViewPager still handles swipes.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
            case MotionEvent.ACTION_UP:
                run();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // Periodically advances to the next page, wrapping around to the first one
    public void run() {
        // No timer is started while the adapter has no pages.
        if( bannerAdapter.getCount()<=0 ){
            return ;
        }
        // Disposing any previous timer first keeps at most one running, so the repeated calls from
        // touch-up do not stack.
        stop();
        // The first tick comes after 2000 ms and then one every 5000 ms; ticks are observed on the
        // main thread because they change the ViewPager.
        mDisposables = Observable.interval(delay_time * 1000, interval_time * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // On the last page it wraps to the first; for example, with 3 pages,
                        // current item 2 plus 1 equals 3, so it goes to 0. Otherwise it moves
                        // forward by one.
                        if ((vpBanner.getCurrentItem() + 1) == bannerAdapter.getCount()) {
                            vpBanner.setCurrentItem(0);
                        } else {
                            vpBanner.setCurrentItem(vpBanner.getCurrentItem() + 1);
                        }
                    }
                });
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    /**
     * Disposing an already disposed subscription does nothing, so stop can be called repeatedly.
     */
    public void stop() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
