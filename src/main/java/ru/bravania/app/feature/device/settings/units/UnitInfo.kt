/*
 * Holds the distance unit and whether values need conversion, and is Parcelable so it can be
 * passed in a Bundle.
 */
package ru.bravania.app.feature.device.settings.units

import android.os.Parcel
import android.os.Parcelable
import ru.bravania.app.feature.device.common.UnitType

data class UnitInfo(
  val unit: UnitType = UnitType.KM,
  val convert: Boolean = false
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(unit.name)
    parcel.writeInt(if (convert) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UnitInfo> {
    override fun createFromParcel(parcel: Parcel): UnitInfo {
      // Reads in the order writeToParcel wrote: the enum name, then 1 or 0. valueOf throws if the
      // name matches no UnitType constant.
      return UnitInfo(UnitType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<UnitInfo?> {
      return arrayOfNulls(size)
    }
  }
}
