/*
 * Presenter for H5View, inheriting all behavior from BaseMvpPresenter without additions.
 */
package com.melrenia.des.base

class H5Presenter(view: H5View) : BaseMvpPresenter<H5View>(view)
