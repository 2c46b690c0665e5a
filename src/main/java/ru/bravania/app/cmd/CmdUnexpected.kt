/*
 * Parcelable singleton error used when a failure is not recognised. It writes one placeholder int,
 * and its Creator reads that int and returns this same object, so identity checks still hold after
 * unparcelling.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

object CmdUnexpected : CmdException() {
    override fun toString(): String = "CmdUnexpected"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CmdUnexpected> {
        override fun createFromParcel(parcel: Parcel): CmdUnexpected =
            CmdUnexpected.also { parcel.readInt() }

        override fun newArray(size: Int): Array<CmdUnexpected?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CmdUnexpected> = Creator()
}
