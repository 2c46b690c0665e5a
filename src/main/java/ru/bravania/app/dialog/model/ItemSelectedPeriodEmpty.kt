/*
 * Singleton for a selection with no period; parceling writes one placeholder int, and unparceling
 * consumes that int and returns this same object.
 */
package ru.bravania.app.dialog.model

import android.os.Parcel
import android.os.Parcelable

object ItemSelectedPeriodEmpty : ItemSelectedPeriod() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads exactly this one int, so both sides must change together or later
        // values in the parcel get misread.
        parcel.writeInt(1) //write stub
    }

    override fun toString() = "ItemSelectedPeriodEmpty"

    @JvmField
    val CREATOR: Parcelable.Creator<ItemSelectedPeriodEmpty> = object : Parcelable.Creator<ItemSelectedPeriodEmpty> {

        override fun createFromParcel(parcel: Parcel): ItemSelectedPeriodEmpty {
            parcel.readInt() //read stub
            return ItemSelectedPeriodEmpty
        }

        override fun newArray(size: Int): Array<ItemSelectedPeriodEmpty?> {
            return arrayOfNulls(size)
        }

    }
}
