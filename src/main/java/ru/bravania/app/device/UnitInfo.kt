/*
 * Carries the distance unit and a conversion flag through an Android Parcel. The unit's name is
 * written first and then the flag as 1 or 0, and createFromParcel reads them back in that same
 * order.
 */
package ru.bravania.app.device

import android.os.Parcel
import android.os.Parcelable

data class UnitInfo(val unit: UnitType = UnitType.KM, val convert: Boolean = false) : Parcelable{
    override fun describeContents(): Int {
    return 0
}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        unit.writeToParcel(dest, flags)
        dest.writeInt(if (convert) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UnitInfo> {
        override fun createFromParcel(parcel: Parcel) = UnitInfo(
            parcel.let { UnitType.CREATOR.createFromParcel(it) },
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<UnitInfo>(size)
    }
}
