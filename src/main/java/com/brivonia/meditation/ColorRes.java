package com.brivonia.meditation;

/**
 * 颜色资源的 id
 */
public final class ColorRes {
    public static final int transparent = R.color.transparent;
}
