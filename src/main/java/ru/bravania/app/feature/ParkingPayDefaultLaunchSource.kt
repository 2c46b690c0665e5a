/*
 * Data-less parking-pay launch source; it writes one int, which the creator consumes before
 * returning the same singleton.
 */
package ru.bravania.app.feature

import android.os.Parcel
import android.os.Parcelable

data object ParkingPayDefaultLaunchSource : ParkingPayLaunchSource() {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	@JvmField
	val CREATOR: Parcelable.Creator<ParkingPayDefaultLaunchSource> = object : Parcelable.Creator<ParkingPayDefaultLaunchSource> {
		override fun createFromParcel(parcel: Parcel): ParkingPayDefaultLaunchSource {
			// The int is read only to advance the parcel past what writeToParcel wrote.
			parcel.readInt()
			return ParkingPayDefaultLaunchSource
		}

		override fun newArray(size: Int): Array<ParkingPayDefaultLaunchSource?> {
			return arrayOfNulls(size)
		}
	}
}
