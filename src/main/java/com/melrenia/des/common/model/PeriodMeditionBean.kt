/*
 * Holds a persisted record with a to-many link to CourseDetailBean entries and a to-one link to a
 * PeriodChildMeditionBean. Both links resolve through __boxStore.
 */
package com.melrenia.des.common.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import com.google.gson.annotations.Expose

@Entity
class PeriodMeditionBean() : PeriodBaseBean() {
    // ObjectBox 关联使用
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    var period: PeriodChildMeditionBean? = null

    /**
     * Holds many CourseDetailBean targets; modify the list, then put this entity so the links are
     * saved.
     */
    @Expose(serialize = false, deserialize = false)
    var boxDetail: ToMany<CourseDetailBean>? = ToMany(this, PeriodMeditionBean_.boxDetail)

    /**
     * Mirrors the child's boxPeriod from this side.
     */
    @Expose(serialize = false, deserialize = false)
    var boxPeriodchild: ToOne<PeriodChildMeditionBean>? = ToOne(this, PeriodMeditionBean_.boxPeriodchild)

}
