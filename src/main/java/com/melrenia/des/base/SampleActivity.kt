/*
 * Title activity bound to the H5View contract that creates an H5Presenter over itself.
 */
package com.melrenia.des.base

abstract class SampleActivity : TitleActivity<H5Presenter>(), H5View {

    override fun createPresenter(): H5Presenter = H5Presenter(this)
}
