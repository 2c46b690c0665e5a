/*
 * Offline variant of CmdRemote; parcelling writes only the fallback, so two parcelled copies
 * compare equal as data classes exactly when their fallbacks are equal.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdRemoteDeviceOffline(
    override val fallback: SmsFallback
) : CmdRemote() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CmdRemoteDeviceOffline> {
        /**
         * Must read fields in the order writeToParcel wrote them; there is just one, the
         * SmsFallback, restored with this class's loader.
         */
        override fun createFromParcel(parcel: Parcel): CmdRemoteDeviceOffline =
                CmdRemoteDeviceOffline(parcel.readParcelable(
                        CmdRemoteDeviceOffline::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CmdRemoteDeviceOffline?> =
                arrayOfNulls(size)
    }
}
