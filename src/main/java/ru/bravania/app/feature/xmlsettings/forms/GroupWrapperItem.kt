/*
 * Pairs a FormItem with a GroupItem as a list row and takes the row id from the group. Parceling
 * writes the form and then the group into the same Parcel. The Creator reads them back in that
 * same order, each through its own CREATOR, so swapping either side breaks the other.
 */
package ru.bravania.app.feature.xmlsettings.forms

import android.os.Parcel
import android.os.Parcelable

data class GroupWrapperItem(val form: FormItem, val group: GroupItem) : ItemSettingsUI(), Parcelable {

    override val id: String
        get() = group.id

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        form.writeToParcel(dest, flags)
        group.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GroupWrapperItem> = Creator()
    }

    class Creator : Parcelable.Creator<GroupWrapperItem> {

        override fun createFromParcel(parcel: Parcel): GroupWrapperItem {
            return GroupWrapperItem(
                FormItem.CREATOR.createFromParcel(parcel),
                GroupItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GroupWrapperItem?> {
            return arrayOfNulls(size)
        }
    }
}
