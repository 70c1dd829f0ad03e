package com.melrenia.des.widget.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of TitleActivity: a back icon and a close icon on the left, the title in the
 * middle, and a right text and a right icon, which stay hidden until a page uses them. Colours and
 * icons are given as resource ids.
 */
public class NavigationBar extends FrameLayout {

    /** Taps on the back and close icons. */
    public interface NavBarBackListener {
        void onClickBack();

        void onClickClose();
    }

    private final ImageView backView;
    private final ImageView navBarClose;
    private final TextView tvTitle;
    private final TextView tvNavbarRight;
    private final ImageView rightBtnView;
    private NavBarBackListener navBarBackListener;
    private int backIcon;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(44);
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        backView = icon(context);
        backView.setVisibility(GONE);
        backView.setOnClickListener(v -> {
            if (navBarBackListener != null) navBarBackListener.onClickBack();
        });
        navBarClose = icon(context);
        navBarClose.setVisibility(GONE);
        navBarClose.setOnClickListener(v -> {
            if (navBarBackListener != null) navBarBackListener.onClickClose();
        });
        left.addView(backView, height, height);
        left.addView(navBarClose, height, height);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        titleParams.leftMargin = height * 2;
        titleParams.rightMargin = height * 2;
        addView(tvTitle, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        tvNavbarRight = new TextView(context);
        tvNavbarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavbarRight.setPadding(dp(12), 0, dp(12), 0);
        tvNavbarRight.setVisibility(GONE);
        rightBtnView = icon(context);
        rightBtnView.setVisibility(GONE);
        right.addView(tvNavbarRight, LayoutParams.WRAP_CONTENT, height);
        right.addView(rightBtnView, height, height);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private ImageView icon(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNavBarBackListener(NavBarBackListener listener) {
        navBarBackListener = listener;
    }

    public void showBack() {
        backView.setVisibility(VISIBLE);
    }

    public int getBackIcon() {
        return backIcon;
    }

    public void setBackIcon(int drawableRes) {
        backIcon = drawableRes;
        backView.setImageResource(drawableRes);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitileColor(int colorRes) {
        tvTitle.setTextColor(getContext().getColor(colorRes));
    }

    public void setNavBarBg(int colorRes) {
        setBackgroundColor(getContext().getColor(colorRes));
    }

    public ImageView getBackView() {
        return backView;
    }

    public ImageView getNavBarClose() {
        return navBarClose;
    }

    public ImageView getRightBtnView() {
        return rightBtnView;
    }

    public TextView getTvNavbarRight() {
        return tvNavbarRight;
    }
}
