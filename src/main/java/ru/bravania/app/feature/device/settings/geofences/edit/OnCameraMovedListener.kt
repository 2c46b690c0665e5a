/*
 * Reduces MapLibre camera events to gesture-only callbacks. onCameraMoveStarted fires when a user
 * gesture starts a move, and onCameraMoved fires once when the camera next becomes idle after such
 * a gesture. Moves started by the API or by animations trigger neither, and the flag resets on
 * every idle.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import org.maplibre.android.maps.MapLibreMap

abstract class OnCameraMovedListener : MapLibreMap.OnCameraMoveStartedListener, MapLibreMap.OnCameraIdleListener {
    private var startedByGesture = false
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
            onCameraMoveStarted()
            startedByGesture = true
        }
    }

    override fun onCameraIdle() {
        if (startedByGesture) {
            onCameraMoved()
        }
        startedByGesture = false
    }

    open fun onCameraMoveStarted() {}
    abstract fun onCameraMoved()
}
