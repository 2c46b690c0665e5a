/*
 * Holds what the trunk link notification shows (device id, link, formatted expiration and
 * description) and carries it through an Android Parcel.
 */
package ru.bravania.app.sharing.trunk

import android.os.Parcel
import android.os.Parcelable

public data class TrunkLinkNotificationData(
    val deviceId: Long,
    val link: String,
    val expiration: String,
    val description: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deviceId)
        parcel.writeString(link)
        parcel.writeString(expiration)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TrunkLinkNotificationData> =
            object : Parcelable.Creator<TrunkLinkNotificationData> {
                // Reads the fields in the order writeToParcel writes them. The non-null assertions
                // hold because every string property is non-null when written.
                override fun createFromParcel(parcel: Parcel) = TrunkLinkNotificationData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<TrunkLinkNotificationData?>(size)
            }
    }
}
