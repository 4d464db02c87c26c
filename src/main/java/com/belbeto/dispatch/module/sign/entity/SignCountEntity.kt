/*
 * Pair of sign-up counts, failed and still checking, made Parcelable by hand so it can be passed
 * between screens.
 */
package com.belbeto.dispatch.module.sign.entity

import android.os.Parcel
import android.os.Parcelable

data class SignCountEntity(
    val SIGN_UP_FAIL: Int,
    val SIGN_UP_CHECKING: Int
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as two ints in field order, and createFromParcel reads them back in that same
        // order.
        parcel.writeInt(SIGN_UP_FAIL)
        parcel.writeInt(SIGN_UP_CHECKING)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignCountEntity> {
            override fun createFromParcel(parcel: Parcel): SignCountEntity {
                return SignCountEntity(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SignCountEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
