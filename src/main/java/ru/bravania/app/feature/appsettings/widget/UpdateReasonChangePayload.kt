/*
 * Sealed payload type whose only case, None, carries no data.
 */
package ru.bravania.app.feature.appsettings.widget

sealed class UpdateReasonChangePayload {
  object None : UpdateReasonChangePayload()
}
