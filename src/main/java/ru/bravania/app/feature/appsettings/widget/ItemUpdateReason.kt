/*
 * Immutable row model for the update-reason list; checked defaults to false.
 */
package ru.bravania.app.feature.appsettings.widget

data class ItemUpdateReason(
  val id: Int,
  val title: String,
  val reason: UpdateReason,
  val checked: Boolean = false,
)
