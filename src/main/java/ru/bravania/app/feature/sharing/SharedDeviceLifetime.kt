/*
 * Describes how long a device share lasts, either without end or until a date kept as a string,
 * and lets either form travel in an Android Parcel. Each subtype has its own CREATOR and wire
 * format. Unlimited writes one int, and Defined writes one string. Reading must use the CREATOR of
 * the subtype that was written.
 */
package ru.bravania.app.feature.sharing

import android.os.Parcel
import android.os.Parcelable

sealed class SharedDeviceLifetime : Parcelable {

    object Unlimited : SharedDeviceLifetime() {
        @JvmField
        val CREATOR: Parcelable.Creator<Unlimited> = object : Parcelable.Creator<Unlimited> {
            override fun createFromParcel(parcel: Parcel): Unlimited {
                // The int is read only to consume the marker written below, and its value is
                // ignored because Unlimited is a single object.
                parcel.readInt()
                return Unlimited
            }

            override fun newArray(size: Int): Array<Unlimited?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Defined(
        val date: String,
    ) : SharedDeviceLifetime() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(date)
        }

        companion object CREATOR : Parcelable.Creator<Defined> {
            override fun createFromParcel(parcel: Parcel): Defined {
                // The date is never null, so the string written by writeToParcel is always
                // non-null when read back through this creator.
                return Defined(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Defined?> {
                return arrayOfNulls(size)
            }
        }
    }
}
