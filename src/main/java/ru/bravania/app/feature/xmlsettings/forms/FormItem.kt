package ru.bravania.app.feature.xmlsettings.forms

import android.os.Parcel
import android.os.Parcelable

/**
 * One form of the unit's settings with its groups. It is modified when any of its groups is.
 */
data class FormItem(
    override val id: String,
    val title: String,
    val groups: List<GroupItem>,
    val modified: Boolean
) : ItemSettingsUI(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The count goes first so createFromParcel knows how many groups follow; the field order
        // here must match the read order below.
        dest.writeInt(groups.size)
        groups.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (modified) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormItem> = Creator()
    }

    class Creator : Parcelable.Creator<FormItem> {
        override fun createFromParcel(parcel: Parcel): FormItem {
            return FormItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    val groups = ArrayList<GroupItem>(count)
                    repeat(count) {
                        groups += GroupItem.CREATOR.createFromParcel(parcel)
                    }
                    groups
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FormItem?> {
            return arrayOfNulls(size)
        }
    }
}
