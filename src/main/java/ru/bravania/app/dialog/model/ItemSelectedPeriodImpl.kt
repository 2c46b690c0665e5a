/*
 * A selected period from beginDate to endDate, parceled as two Serializable dates that
 * createFromParcel reads back in write order.
 */
package ru.bravania.app.dialog.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ItemSelectedPeriodImpl(val beginDate: Date, val endDate: Date) : ItemSelectedPeriod() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Begin is written first and end second; swapping the order on one side without the other
        // would exchange the dates.
        parcel.writeSerializable(beginDate)
        parcel.writeSerializable(endDate)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemSelectedPeriodImpl> = object : Parcelable.Creator<ItemSelectedPeriodImpl> {

            override fun createFromParcel(parcel: Parcel): ItemSelectedPeriodImpl {
                // Argument order matches write order; the non-null casts hold because
                // writeToParcel writes only the non-null fields.
                return ItemSelectedPeriodImpl(
                        parcel.readSerializable() as Date,
                        parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<ItemSelectedPeriodImpl?> {
                return arrayOfNulls(size)
            }

        }
    }
}
