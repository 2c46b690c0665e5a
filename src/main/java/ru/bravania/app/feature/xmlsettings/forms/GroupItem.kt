/*
 * Holds a group's id, title, modified flag and user list, and writes it to and reads it from an
 * Android Parcel by hand. The Creator must read fields in exactly the order writeToParcel writes
 * them: id, title, modified as 1 or 0, the user count, then each user's enum name. A null string
 * read back throws at the !! checks.
 */
package ru.bravania.app.feature.xmlsettings.forms

import android.os.Parcel
import android.os.Parcelable

data class GroupItem(
    val id: String,
    val title: String,
    val modified: Boolean,
    val users: List<User>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(if (modified) 1 else 0)
        dest.writeInt(users.size)
        // Enum names, not User.value, are written so that User.valueOf can restore them; for
        // example INSTALL is stored as "INSTALL", not "install".
        users.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupItem> = Creator()
    }

    class Creator : Parcelable.Creator<GroupItem> {

        override fun createFromParcel(parcel: Parcel): GroupItem {
            return GroupItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { count ->
                    val users = ArrayList<User>(count)
                    repeat(count) {
                        users += User.valueOf(parcel.readString()!!)
                    }
                    users
                }
            )
        }

        override fun newArray(size: Int): Array<GroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
