/*
 * Marker object for a popup that supplies no view of its own.
 */
package ru.bravania.app.inapppopup.model

object NoViewProvided : ViewProvider
