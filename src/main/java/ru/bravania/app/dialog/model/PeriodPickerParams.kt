/*
 * Optional period-picker limits; each nullable Int is parceled behind a presence flag, and minDate
 * goes as a nullable Serializable.
 */
package ru.bravania.app.dialog.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PeriodPickerParams(val monthsLimit: Int? = null,
                              val minDate: Date? = null,
                              val maxDayGap: Int? = null): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Flag 0 means null with nothing following; flag 1 means the value follows, e.g.
        // monthsLimit = 3 writes 1 then 3.
        if (monthsLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monthsLimit)
        }

        // No flag here: a null minDate is written as a null Serializable and reads back as null.
        dest.writeSerializable(minDate)

        if (maxDayGap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDayGap)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PeriodPickerParams> = object : Parcelable.Creator<PeriodPickerParams> {

            override fun createFromParcel(parcel: Parcel): PeriodPickerParams {
                // Arguments are evaluated left to right, so the reads follow write order; any
                // nonzero flag counts as present.
                return PeriodPickerParams(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readSerializable() as Date?,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PeriodPickerParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
