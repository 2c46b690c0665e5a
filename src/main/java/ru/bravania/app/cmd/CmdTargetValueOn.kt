/*
 * Parcelable singleton for the "on" target value. The parcel holds one placeholder int, which
 * createFromParcel reads off and discards before handing back this same object, so identity checks
 * hold.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

object CmdTargetValueOn : CmdTargetValue() {
    override fun toString(): String = "CmdTargetValueOn"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CmdTargetValueOn> {
        override fun createFromParcel(parcel: Parcel): CmdTargetValueOn =
            CmdTargetValueOn.also { parcel.readInt() }

        override fun newArray(size: Int): Array<CmdTargetValueOn?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CmdTargetValueOn> = Creator()
}
