/*
 * Puts the draw-over-apps permission check behind an interface for the view model.
 */
package ru.bravania.app.feature.appsettings.main

interface OverlayPermissionManager {

    fun canDrawOverlays(): Boolean
}
