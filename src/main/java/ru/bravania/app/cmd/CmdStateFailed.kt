/*
 * Parcelable view-side record of a failed command: the command name followed by a nested
 * CmdException, read back by the Creator in the same order. Both reads are non-null asserted, so a
 * parcel missing either value throws.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdStateFailed(
    val cmdName: String,
    val error: CmdException
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cmdName)
        dest.writeParcelable(error, flags)
    }

    class Creator : Parcelable.Creator<CmdStateFailed> {
        override fun createFromParcel(parcel: Parcel) = CmdStateFailed(
            cmdName = parcel.readString()!!,
            error = parcel.readParcelable<CmdException>(CmdStateFailed::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<CmdStateFailed?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmdStateFailed> = Creator()
    }
}
