package com.brivonia.meditation;

/**
 * 文字资源的 id
 */
public final class StringRes2 {
    public static final int toast_pay_cancel = R.string.toast_pay_cancel;
    public static final int toast_pay_falue = R.string.toast_pay_falue;
    public static final int toast_pay_success = R.string.toast_pay_success;
}
