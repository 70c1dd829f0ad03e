/*
 * Fragment version that passes itself as the H5View into a new H5Presenter.
 */
package com.melrenia.des.base

abstract class SampleFragment : WanFragment<H5Presenter>(), H5View {

    override fun createPresenter(): H5Presenter = H5Presenter(this)
}
