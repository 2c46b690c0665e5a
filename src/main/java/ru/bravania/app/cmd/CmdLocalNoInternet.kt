/*
 * Parcelable error that holds an SmsFallback, parcelled as one nested Parcelable in the same way
 * as CmdLocalBleCompletedWithError.
 */
package ru.bravania.app.cmd

import android.os.Parcel
import android.os.Parcelable
import ru.bravania.app.cmd.CmdLocalNoInternet.Creator

data class CmdLocalNoInternet(val fallback: SmsFallback) : CmdLocal() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fallback, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmdLocalNoInternet> = Creator()
    }

    class Creator : Parcelable.Creator<CmdLocalNoInternet> {
        /**
         * This class's loader is passed so the nested SmsFallback can be resolved; a null result
         * throws on the assertion.
         */
        override fun createFromParcel(parcel: Parcel) = CmdLocalNoInternet(
                fallback = parcel.readParcelable<SmsFallback>(CmdLocalNoInternet::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CmdLocalNoInternet>(size)
    }
}
