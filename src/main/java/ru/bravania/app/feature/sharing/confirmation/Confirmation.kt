/*
 * Defines the fragment-result request key, the bundle key and a two-value Parcelable answer that
 * the confirmation screens send back to whoever listens for it.
 */
package ru.bravania.app.feature.sharing.confirmation

import android.os.Parcel
import android.os.Parcelable

const val CONFIRMATION_REQUEST = "confirmation"
const val KEY_CONFIRMATION = "confirmed"

enum class Confirmation : Parcelable {
  CONFIRMED,
  REJECTED;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class Creator : Parcelable.Creator<Confirmation> {
    override fun createFromParcel(parcel: Parcel): Confirmation {
      // Reads back the name that writeToParcel wrote; a missing or unknown name throws.
      return Confirmation.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Confirmation?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Confirmation> = Creator()
  }

}
