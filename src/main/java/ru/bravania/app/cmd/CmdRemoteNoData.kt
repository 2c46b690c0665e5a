/*
 * No-data variant of CmdRemote; its parcel form is its SmsFallback alone, written by writeToParcel
 * and read back by the CREATOR companion with this class's loader.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable

data class CmdRemoteNoData(
    override val fallback: SmsFallback
) : CmdRemote() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CmdRemoteNoData> {
        override fun createFromParcel(parcel: Parcel): CmdRemoteNoData =
                CmdRemoteNoData(parcel.readParcelable(
                        CmdRemoteNoData::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CmdRemoteNoData?> =
                arrayOfNulls(size)
    }
}
