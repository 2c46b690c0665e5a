/*
 * Holds two boolean display flags for a service message and carries them through an Android
 * Parcel, writing each flag as the int 1 or 0; on reading, any nonzero int counts as true.
 */
package ru.bravania.app.servicemessage.model

import android.os.Parcel
import android.os.Parcelable

data class Properties(
        val ignoreReadState: Boolean = false, val expandedByDefault: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Properties> = object : Parcelable.Creator<Properties> {
            // Reads the ints in the same order writeToParcel writes them, so swapping either side
            // would swap the two flags.
            override fun createFromParcel(parcel: Parcel) = Properties(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<Properties?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ignoreReadState) 1 else 0)
        dest.writeInt(if (expandedByDefault) 1 else 0)
    }
}
