/*
 * Parcelable singleton case of ItemSelectedUpdateReason. Its fixed toString replaces the default
 * class-and-hash text.
 */
package ru.bravania.app.feature.appsettings.widget

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
object ItemSelectedUpdateReasonEmpty : ItemSelectedUpdateReason() {
  override fun toString(): String = "ItemSelectedUpdateReasonEmpty"
}
