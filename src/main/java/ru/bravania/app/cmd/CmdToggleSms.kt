/*
 * Parcelable record of a named toggle command, holding a phone number and separate SMS texts for
 * on and off. The four strings are written and read by position in the same order, so reordering
 * either side silently swaps fields. A null read throws.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdToggleSms(
    val name: String,
    val phone: String,
    val smsOn: String,
    val smsOff: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(smsOn)
        dest.writeString(smsOff)
    }

    class Creator : Parcelable.Creator<CmdToggleSms> {
        override fun createFromParcel(parcel: Parcel): CmdToggleSms =
            CmdToggleSms(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<CmdToggleSms?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmdToggleSms> = Creator()
    }
}
