/*
 * Presenter for MH5Fragment that adds nothing to BaseH5Presenter's behaviour.
 */
package com.brivonia.meditation.h5

import com.melrenia.des.common.web.BaseH5Presenter

class MH5Presenter constructor(view: MH5View) : BaseH5Presenter<MH5View>(view) {

}
