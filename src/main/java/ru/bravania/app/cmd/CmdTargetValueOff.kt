/*
 * Parcelable singleton for the "off" target value. The parcel holds one placeholder int, which
 * createFromParcel consumes to keep the read position aligned before returning this same object.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

object CmdTargetValueOff : CmdTargetValue() {
    override fun toString(): String = "CmdTargetValueOff"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CmdTargetValueOff> {
        override fun createFromParcel(parcel: Parcel): CmdTargetValueOff =
            CmdTargetValueOff.also { parcel.readInt() }

        override fun newArray(size: Int): Array<CmdTargetValueOff?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CmdTargetValueOff> = Creator()
}
