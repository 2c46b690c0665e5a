/*
 * Parcelable case of ItemSelectedUpdateReason that carries one integer id.
 */
package ru.bravania.app.feature.appsettings.widget

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemSelectedUpdateReasonImpl(
  val id: Int,
) : ItemSelectedUpdateReason()
