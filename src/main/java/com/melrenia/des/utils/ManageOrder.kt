/*
 * Reads and writes OrderVideoBean records in the ObjectBox box from ObjectBoxManager, keyed by
 * orderNo. findOrders matches the number without regard to case, and updateOrder stores only beans
 * that have an orderNo.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.model.OrderVideoBean_
import database.ObjectBoxManager
import io.objectbox.query.QueryBuilder

object ManageOrder {
    fun findOrders(orderNo: String?): OrderVideoBean? {
        return if (orderNo != null) {
            // If any ?. step is null, the result is null and nothing is thrown; with
            // CASE_INSENSITIVE, "ab1" and "AB1" return the same record.
            val bean = ObjectBoxManager.getOrderVideoBox()?.query()?.equal(OrderVideoBean_.orderNo, orderNo, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                ?.build()?.findFirst()
            LogUtils.logd("ManageOrder findOrders ${bean?.orderNo}==$orderNo")
            bean
        } else null
    }

    fun updateOrder(bean: OrderVideoBean?) {
        // A null bean, or a null or empty orderNo, returns here before put.
        if (bean?.orderNo.isNullOrEmpty()) return
        bean?.let {
            val id = ObjectBoxManager.getOrderVideoBox()?.put(bean)
            LogUtils.logd("ManageOrder updateOrder $id")
        }
    }
}
