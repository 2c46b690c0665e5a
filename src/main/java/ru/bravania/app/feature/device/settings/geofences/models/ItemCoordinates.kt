/*
 * Holds a latitude/longitude pair as a Parcelable, so it can be written to a Parcel on its own or
 * nested inside ItemGeofence's parcel data.
 */
package ru.bravania.app.feature.device.settings.geofences.models

import android.os.Parcel
import android.os.Parcelable

data class ItemCoordinates(
    val latitude: Double,
    val longitude: Double
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel, latitude first and then
     * longitude; swapping one side silently exchanges the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR: Parcelable.Creator<ItemCoordinates> {
        override fun createFromParcel(parcel: Parcel): ItemCoordinates = ItemCoordinates(
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble()
        )

        override fun newArray(size: Int): Array<ItemCoordinates?> {
            return arrayOfNulls(size)
        }

    }
}
