/*
 * Parking-pay launch source that carries a URI and parcels that one field: it writes it and reads
 * it back in the same order.
 */
package ru.bravania.app.feature

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ParkingPayDeepLinkLaunchSource(val uri: Uri) : ParkingPayLaunchSource() {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(uri, flags)
	}

	companion object CREATOR : Parcelable.Creator<ParkingPayDeepLinkLaunchSource> {
		override fun createFromParcel(parcel: Parcel): ParkingPayDeepLinkLaunchSource {
			// The !! throws if the parcel holds null, which writeToParcel does not write, because
			// uri is non-null.
			return ParkingPayDeepLinkLaunchSource(parcel.readParcelable(ParkingPayDeepLinkLaunchSource::class.java.classLoader)!!)
		}

		override fun newArray(size: Int): Array<ParkingPayDeepLinkLaunchSource?> {
			return arrayOfNulls(size)
		}
	}
}
