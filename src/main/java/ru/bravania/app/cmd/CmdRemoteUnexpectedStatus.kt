/*
 * Unexpected-status variant of CmdRemote, parcelled as just its SmsFallback; the CREATOR companion
 * must stay named CREATOR for Android to find it.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdRemoteUnexpectedStatus(
    override val fallback: SmsFallback
) : CmdRemote() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CmdRemoteUnexpectedStatus> {
        /**
         * Reads the single parcelable written by writeToParcel; a null read throws on the !!.
         */
        override fun createFromParcel(parcel: Parcel): CmdRemoteUnexpectedStatus =
                CmdRemoteUnexpectedStatus(parcel.readParcelable(
                        CmdRemoteUnexpectedStatus::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CmdRemoteUnexpectedStatus?> =
                arrayOfNulls(size)
    }
}
