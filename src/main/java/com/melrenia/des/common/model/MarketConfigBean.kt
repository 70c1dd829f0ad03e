package com.melrenia.des.common.model

class MarketConfigBean {
    var aRouterBean: ARouterBean? = null

    var periodList: List<PeriodMeditionBean>? = null

    var bgmList: List<BgmBean>? = null

    var playPannelColor: String? = null
}
