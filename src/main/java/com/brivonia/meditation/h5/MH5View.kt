package com.brivonia.meditation.h5

import com.melrenia.des.common.web.UserInfoCallback

/**
 * The H5 page's view: the user-info callback of BaseH5Presenter.
 */
typealias MH5View = UserInfoCallback
