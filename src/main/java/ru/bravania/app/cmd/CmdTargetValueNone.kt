/*
 * Parcelable singleton for the "none" target value. It writes one placeholder int, and its Creator
 * reads that int back but returns this same object, so unparcelling never makes a second instance.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

object CmdTargetValueNone : CmdTargetValue() {
    override fun toString(): String = "CmdTargetValueNone"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CmdTargetValueNone> {
        override fun createFromParcel(parcel: Parcel): CmdTargetValueNone =
            CmdTargetValueNone.also { parcel.readInt() }

        override fun newArray(size: Int): Array<CmdTargetValueNone?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CmdTargetValueNone> = Creator()
}
