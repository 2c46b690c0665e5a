/*
 * Parcelable error that carries a phone number, written to the parcel and read back as a single
 * string.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable
import ru.bravania.app.cmd.CmdLocalCallUnsupported.Creator

data class CmdLocalCallUnsupported(
        val phone: String
) : CmdLocal() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmdLocalCallUnsupported> = Creator()
    }

    class Creator : Parcelable.Creator<CmdLocalCallUnsupported> {
        override fun createFromParcel(parcel: Parcel) = CmdLocalCallUnsupported(
                phone = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CmdLocalCallUnsupported>(size)
    }
}
