/*
 * Describes a geofence by its id, title, radius, center point and color string, and serializes it
 * through Parcel. The center is written inline by delegating to ItemCoordinates, so its two
 * doubles sit between the radius and the color in the stream.
 */
package ru.bravania.app.feature.device.settings.geofences.models

import android.os.Parcel
import android.os.Parcelable

data class ItemGeofence(
    val id: String,
    val title: String,
    val radius: Int,
    val center: ItemCoordinates,
    val color: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(radius)
        // This nested write has no type header, so createFromParcel must read the center at
        // exactly this position.
        center.writeToParcel(parcel, flags)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<ItemGeofence> {
        /**
         * Each !! throws if the parcel yields a null string, so a geofence written with a missing
         * string fails here rather than later.
         */
        override fun createFromParcel(parcel: Parcel): ItemGeofence = ItemGeofence(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            radius = parcel.readInt(),
            center = ItemCoordinates.createFromParcel(parcel),
            color = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ItemGeofence?> {
            return arrayOfNulls(size)
        }

    }
}
