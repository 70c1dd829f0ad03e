/*
 * Carries the business id, business type and order id of a completed payment, and extends
 * CallJsBean. It parcels the three strings in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

data class JsCallPlayPaySuccessBean(
    var businessId: String? = null,
    var businessType: String? = null,
    var orderId: String? = null,
) : CallJsBean(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Only these three strings are written, so any state held by the CallJsBean part is lost when
     * the object is parcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessId)
        parcel.writeString(businessType)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsCallPlayPaySuccessBean> {
        override fun createFromParcel(parcel: Parcel): JsCallPlayPaySuccessBean {
            return JsCallPlayPaySuccessBean(parcel)
        }

        override fun newArray(size: Int): Array<JsCallPlayPaySuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
