/*
 * Holds a user, their name and the roles shared with them, and parcels these by hand. The layout
 * is a role count, then each role record in turn, then the user string and the name string.
 * createFromParcel reads in exactly this order, so any change to the writer must be matched in the
 * reader.
 */
package ru.bravania.app.feature.sharing

import android.os.Parcel
import android.os.Parcelable

data class ItemUserWithSharedDevice(
    val roles: List<ItemShareRole>,
    val user: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many role records follow. For example, two roles
        // write 2 and then two role records.
        dest.writeInt(roles.size)
        roles.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(user)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemUserWithSharedDevice> = object : Parcelable.Creator<ItemUserWithSharedDevice> {
            override fun createFromParcel(parcel: Parcel): ItemUserWithSharedDevice {
                return ItemUserWithSharedDevice(
                    buildList {
                        // readInt is evaluated once, and the loop reads that many role records; a
                        // count of 0 yields an empty list.
                        repeat(parcel.readInt()) {
                            add(ItemShareRole.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ItemUserWithSharedDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
