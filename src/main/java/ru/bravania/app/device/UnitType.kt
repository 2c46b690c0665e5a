/*
 * Distance unit that parcels itself as its constant name. It is restored with valueOf, which
 * throws if the stored string is null or matches no constant.
 */
package ru.bravania.app.device

import android.os.Parcel
import android.os.Parcelable

enum class UnitType : Parcelable {
    KM,
    ML;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UnitType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<UnitType>(size)
    }
}
