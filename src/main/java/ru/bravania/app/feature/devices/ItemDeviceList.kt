/*
 * Describes one row of the device list and flattens it into a Parcel by hand. writeToParcel writes
 * the fields in a fixed order and Creator reads them back in that same order, so the two must
 * change together.
 */
package ru.bravania.app.feature.devices

import android.os.Parcel
import android.os.Parcelable

data class ItemDeviceList(
    val id: Long,
    val name: String,
    val uaUrl: String,
    val type: String,
    val status: Status,
    val shared: Boolean,
    val selected: Boolean,
    val formattedDate: String,
    val reorderEnabled: Boolean
) : Parcelable {
    /**
     * Written to the parcel by name, so renaming a constant makes valueOf throw when an older
     * parcel is read.
     */
    enum class Status {
        ONLINE,
        OFFLINE,
        UNKNOWN,
        BLE
    }

    override fun describeContents() = 0

    /**
     * Booleans go out as 1 or 0; on reading, any non-zero int counts as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(uaUrl)
        dest.writeString(type)
        dest.writeString(status.name)
        dest.writeInt(if (shared) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(formattedDate)
        dest.writeInt(if (reorderEnabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<ItemDeviceList> {
        override fun createFromParcel(parcel: Parcel): ItemDeviceList = ItemDeviceList(
            id = parcel.readLong(),
            name = parcel.readString()!!,
            uaUrl = parcel.readString()!!,
            type = parcel.readString()!!,
            status = Status.valueOf(parcel.readString()!!),
            shared = parcel.readInt() != 0,
            selected = parcel.readInt() != 0,
            formattedDate = parcel.readString()!!,
            reorderEnabled = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ItemDeviceList?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, the form Android looks up when rebuilding the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDeviceList> = Creator()
    }
}
