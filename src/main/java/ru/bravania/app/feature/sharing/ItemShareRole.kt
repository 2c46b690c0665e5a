/*
 * Pairs a role with its SharedDeviceLifetime and parcels both in a fixed order: the role's name
 * string first, then the lifetime as a nested Parcelable. createFromParcel must read them in that
 * same order.
 */
package ru.bravania.app.feature.sharing

import android.os.Parcel
import android.os.Parcelable

data class ItemShareRole(
    val role: ItemRole,
    val expiration: SharedDeviceLifetime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The role is written inline through its own writeToParcel, so the reader must use
        // ItemRole.CREATOR directly rather than readParcelable.
        role.writeToParcel(dest, flags)
        dest.writeParcelable(expiration, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemShareRole> = object : Parcelable.Creator<ItemShareRole> {
            override fun createFromParcel(parcel: Parcel): ItemShareRole {
                return ItemShareRole(
                    ItemRole.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(ItemShareRole::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ItemShareRole?> {
                return arrayOfNulls(size)
            }
        }
    }
}
