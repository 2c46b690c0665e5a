/*
 * Enum of onboarding screen identifiers that can travel in a Parcel. It is written as its constant
 * name and restored with valueOf, so the value string never goes into the parcel.
 */
package ru.bravania.app.onboarding.model

import android.os.Parcel
import android.os.Parcelable

enum class ItemScreenName(val value: String) : Parcelable {
    PARKING_PAY("parking");

    companion object CREATOR : Parcelable.Creator<ItemScreenName> {
        override fun createFromParcel(parcel: Parcel): ItemScreenName {
            // Reads back the constant name that writeToParcel wrote. A null string throws here,
            // and an unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemScreenName?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
