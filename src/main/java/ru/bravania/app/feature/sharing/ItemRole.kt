/*
 * Enumerates the roles that can be granted on a shared device and makes them Parcelable by hand.
 * writeToParcel stores the constant's name and CREATOR rebuilds it with valueOf. The parcel form
 * therefore depends on names and not on ordinals: reordering the constants is harmless, but
 * renaming one breaks reading parcels written under the old name.
 */
package ru.bravania.app.feature.sharing

import android.os.Parcel
import android.os.Parcelable

enum class ItemRole : Parcelable {
    /**
     * Управление устройством
     */
    CONTROL,

    /**
     * Отслеживание местоположения
     */
    LOCATION,

    /**
     * Просмотр журнала собитий
     */
    EVENTS_LOG,

    /**
     * Стиль вождения
     */
    DRIVE_STYLE,

    /**
     * Уведомления
     */
    NOTIFICATIONS,

    /**
     * Настройки
     */
    SETTINGS,

    /**
     * Настройка пользователей
     */
    USER,

    /**
     * Техническое обслуживание
     */
    SUPPORT,

    /**
     * Полный доступ
     */
    FULL_ACCESS,

    /**
     * Установка
     */
    INSTALLER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemRole> = object : Parcelable.Creator<ItemRole> {
            override fun createFromParcel(parcel: Parcel): ItemRole {
                // valueOf throws IllegalArgumentException for an unknown name, and !! throws if
                // the string read is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ItemRole?> {
                return arrayOfNulls(size)
            }
        }
    }
}
