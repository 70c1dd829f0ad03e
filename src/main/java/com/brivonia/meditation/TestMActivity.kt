/*
 * Minimal activity that inflates activity_test_m and leaves initView empty, so it only shows that
 * layout.
 */
package com.brivonia.meditation

import com.melrenia.des.base.SampleActivity

class TestMActivity : SampleActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_test_m
    }

    override fun initView() {

    }

}
