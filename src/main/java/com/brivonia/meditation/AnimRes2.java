package com.brivonia.meditation;

/**
 * 弹窗动画样式的 id
 */
public final class AnimRes2 {
    public static final int scale_in = R.style.scale_in;
}
