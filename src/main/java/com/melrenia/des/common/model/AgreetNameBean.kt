/*
 * Holds nullable contract fields as a MultiItemEntity for multi-type adapters.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class AgreetNameBean : MultiItemEntity, Serializable {
    var contractNo: String? = null
    var contractUrl: String? = null
    var name: String? = null
    var type: String? = null
    var status: String? = null
    var userid: String? = null
    var teacherid: String? = null
    var agreementClassify: String? = null

    /**
     * Returns the constant -255 for every instance, so all these items share one view type.
     */
    override val itemType: Int get() {
        return -255
    }
}
