/*
 * Timeout variant of CmdRemote that round-trips through a Parcel carrying nothing but its
 * SmsFallback, written in writeToParcel and rebuilt by the CREATOR companion.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdRemoteDeviceTimeout(
    override val fallback: SmsFallback
) : CmdRemote() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CmdRemoteDeviceTimeout> {
        /**
         * The !! fails on a null parcelable, which a correctly written parcel of this class never
         * holds.
         */
        override fun createFromParcel(parcel: Parcel): CmdRemoteDeviceTimeout =
                CmdRemoteDeviceTimeout(parcel.readParcelable(
                        CmdRemoteDeviceTimeout::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CmdRemoteDeviceTimeout?> =
                arrayOfNulls(size)
    }
}
