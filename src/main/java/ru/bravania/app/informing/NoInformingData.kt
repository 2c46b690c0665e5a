/*
 * Parcelable singleton for "no informing payload": writeToParcel writes one int marker, and the
 * creator reads it back and returns the same object.
 */
package ru.bravania.app.informing

import android.os.Parcel
import android.os.Parcelable

object NoInformingData : InformingData() {
    @JvmField val CREATOR: Parcelable.Creator<NoInformingData> = Creator()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "NoInformingData"
    class Creator : Parcelable.Creator<NoInformingData> {
        override fun createFromParcel(parcel: Parcel): NoInformingData {
            // Reads the marker written by writeToParcel so the parcel position stays aligned.
            parcel.readInt()
            return NoInformingData
        }

        override fun newArray(size: Int): Array<NoInformingData?> = arrayOfNulls(size)

    }
}
