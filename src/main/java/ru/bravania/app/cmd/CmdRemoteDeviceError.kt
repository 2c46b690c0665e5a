/*
 * CmdRemote variant that goes through a Parcel by writing its one SmsFallback field and reading it
 * back in the companion named CREATOR, the name Android looks up.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdRemoteDeviceError(
    override val fallback: SmsFallback
) : CmdRemote() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CmdRemoteDeviceError> {
        /**
         * Uses this class's loader; the !! throws if null is read, though writeToParcel always
         * writes a non-null fallback.
         */
        override fun createFromParcel(parcel: Parcel): CmdRemoteDeviceError =
                CmdRemoteDeviceError(parcel.readParcelable(
                        CmdRemoteDeviceError::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CmdRemoteDeviceError?> =
                arrayOfNulls(size)
    }
}
