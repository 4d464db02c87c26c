/*
 * Log-off condition record with an id, title and description, made Parcelable by hand so it can
 * travel in Intents or Bundles.
 */
package com.belbeto.dispatch.module.sign.entity

import android.os.Parcel
import android.os.Parcelable

data class LogoffConditionBean(var id: Long, var title: String, var desc: String) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order (id, title, desc) must match the read order in createFromParcel.
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogoffConditionBean> {
            override fun createFromParcel(parcel: Parcel): LogoffConditionBean {
                return LogoffConditionBean(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LogoffConditionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
