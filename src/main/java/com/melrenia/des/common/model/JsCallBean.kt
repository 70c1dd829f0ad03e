/*
 * Mutable record of a JavaScript bridge call: the callback names, parameters and transaction can
 * go through Gson, while fields whose Expose option turns off Gson reading and writing track call
 * state, the download subscription and per-period progress at runtime. Parcelling carries none of
 * this data, so a parcelled copy comes back empty.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.reactivex.disposables.Disposable
import java.io.Serializable
import com.google.gson.annotations.Expose as SerializeOption

@Keep
class JsCallBean : Serializable, Parcelable {
    var failCb: String? = null

    var successCb: String? = null

    var params: String? = null

    var transaction: String? = null

    //是否调用中
    @SerializeOption(serialize = false, deserialize = false)
    var isCall = false

    //是否取消
    @SerializeOption(serialize = false, deserialize = false)
    var isCancel = false

    @SerializeOption(serialize = false, deserialize = false)
    var downloadAllHandler: Disposable? = null

    @SerializeOption(serialize = false, deserialize = false)
    var periodId: Long? = null

    @SerializeOption(serialize = false, deserialize = false)
    var totalLenght: Long? = 0

    /**
     * Set from totalLenght at construction, so it starts at 0; later changes to totalLenght do not
     * carry over.
     */
    @SerializeOption(serialize = false, deserialize = false)
    var currentProgre: Long? = totalLenght

    @SerializeOption(serialize = false, deserialize = false)
    var mapProgressPeriod: HashSet<PeriodMeditionBean> = hashSetOf()

    @SerializeOption(serialize = false, deserialize = false)
    var mapProgressComplete: HashMap<Long, Boolean> = hashMapOf()

    override fun describeContents(): Int {
        return 0
    }

    // 只写入占位值，读取时返回空的新实例
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads back, keeping the parcel's reads and writes
        // in step.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<JsCallBean> {
        override fun createFromParcel(parcel: Parcel): JsCallBean {
            parcel.readInt()
            return JsCallBean()
        }

        override fun newArray(size: Int): Array<JsCallBean?> {
            return arrayOfNulls(size)
        }
    }
}
