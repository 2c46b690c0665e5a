/*
 * Parcelable error that holds an SmsFallback. writeToParcel writes that single field and Creator
 * reads it back, so the two must change together.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable
import ru.bravania.app.cmd.CmdLocalBleCompletedWithError.Creator

data class CmdLocalBleCompletedWithError(
        val fallback: SmsFallback
) : CmdLocal() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmdLocalBleCompletedWithError> = Creator()
    }

    class Creator : Parcelable.Creator<CmdLocalBleCompletedWithError> {
        override fun createFromParcel(parcel: Parcel) = CmdLocalBleCompletedWithError(
                fallback = parcel.readParcelable<SmsFallback>(CmdLocalBleCompletedWithError::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CmdLocalBleCompletedWithError>(size)
    }
}
