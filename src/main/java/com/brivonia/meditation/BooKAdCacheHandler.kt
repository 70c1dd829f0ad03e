/*
 * Caches an ad bean and prepares its materials: when the bean's update flag is true, it is saved
 * as JSON under "spf_photo_skip". Then each ad with a non-empty material URL is fetched, images
 * through preLoadImg and other types through DownHelper with its own observer. Each finished fetch
 * writes a path into its ad and saves the whole bean again, so the stored copy gains file paths
 * one by one, in whatever order fetches complete. A null bean, a false flag or an empty list
 * leaves storage untouched.
 */
package com.brivonia.meditation

import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import java.util.Observable
import java.util.Observer

/**
 * 结果 数据缓存处理
 */
object BooKAdCacheHandler : (BooKAdBean?) -> Unit {
    override fun invoke(kad: BooKAdBean?) {
        // 数据处理开始
        kad?.run {
            // 数据更新？
            if (this@run.needUpdate.toBooleanNonNull()) {
                // 本地存储最新数据
                getSpf().putString("spf_photo_skip", toJson(kad)).commit()
                // 不为空？
                this.adList.let { list ->
                    if (!list.isNullOrEmpty()) {
                        list.forEach { ad ->
                            // 过程1 :路径取值
                            ad.materialUrl.let {
                                // 过程2 :路径存在 ？
                                if (!it.isNullOrEmpty()) {
                                    // 过程3 :是图片？ 是图片则预下载处理
                                    if (ad.materialType == "0") {
                                        ad.materialUrl?.preLoadImg {
                                            // 保存资源路径
                                            ad.filePath = ad.materialUrl
                                            // The ad is an element of kad's list, so setting its
                                            // filePath changes kad and this save includes the new
                                            // path.
                                            getSpf().putString("spf_photo_skip", toJson(kad)).commit()
                                        }
                                    } else {
                                        // 过程3 :其他素材 请求下载
                                        val down: DownHelper = DownHelper
                                        // 文件下载回调
                                        val downObserver =
                                            object : Observer {
                                                override fun update(observable: Observable?, arg: Any?) {
                                                    // 下载状态
                                                    if (arg is VoiceStateBean) {
                                                        val state: VoiceStateBean = arg
                                                        // 已经下载完成 (this ad's own download: its url matches)
                                                        if (null != state.downStatus && state.downStatus == 8 && state.downUrl == ad.materialUrl) {
                                                            ad.filePath = state.filePath
                                                            getSpf().putString("spf_photo_skip", toJson(kad)).commit()
                                                            // Inside the object expression this is the observer
                                                            // itself, so it unregisters only after its own match
                                                            // and keeps listening until then.
                                                            DownHelper.removeObserver(this)
                                                        }
                                                    }
                                                }
                                            }
                                        down.addObserver(downObserver)
                                        ad.materialUrl.let {
                                            down.startDownload(
                                                it!!,
                                                System.currentTimeMillis().toString(),
                                                "booAd",
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
