/*
 * ObjectBox entity that adds relations to the period bean: many CourseDetailBean records and one
 * PeriodChildBean. Both relation holders are created with each instance and bound through
 * __boxStore.
 */
package com.melrenia.des.common.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import org.litepal.annotation.Column
import com.google.gson.annotations.Expose

@Entity
class PeriodBean : PeriodBaseBean() {
   // ObjectBox 关联使用
   @JvmField
   @Transient
   var __boxStore: BoxStore? = null

   @Column(ignore = true)
   @Expose(serialize = false, deserialize = false)
   var boxDetail:ToMany<CourseDetailBean>? = ToMany(this, PeriodBean_.boxDetail)

   @Column(ignore = true)
   @Expose(serialize = false, deserialize = false)
   var boxPeriodchild:ToOne<PeriodChildBean>? = ToOne(this, PeriodBean_.boxPeriodchild)

   /**
    * A plain field, separate from the boxPeriodchild relation.
    */
   var period:PeriodChildBean? = null
}
