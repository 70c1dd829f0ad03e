/*
 * Holds a persisted record that links to one PeriodMeditionBean through boxPeriod, which resolves
 * through __boxStore once ObjectBox has attached the entity.
 */
package com.melrenia.des.common.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

import com.google.gson.annotations.Expose

@Entity
class PeriodChildMeditionBean() : PeriodBaseBean() {
    // ObjectBox 关联使用
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * 冥想名称
     */
    var meditationName: String? = null

    var meditationType: Int? = null

    /**
     * 内容类型
     */
    var contentType: Int? = null

    var isBgm: Int? = null

    /**
     * Skipped by Gson in both directions when Expose filtering is enabled.
     */
    @Expose(serialize = false, deserialize = false)
    var boxPeriod: ToOne<PeriodMeditionBean>? = ToOne(this, PeriodChildMeditionBean_.boxPeriod)
}
