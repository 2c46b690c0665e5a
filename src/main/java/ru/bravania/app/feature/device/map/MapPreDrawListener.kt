/*
 * Waits for the map view's first pre-draw pass, then subscribes to the fragment's control-view
 * mode. In REGULAR mode camera moves are allowed, the map is made non-interactive and map content
 * is hidden. In MAP_ONLY mode map content is shown, and other modes leave the content as it is.
 * The listener removes itself in the same pass, so the subscription is made only once.
 */
package ru.bravania.app.feature.device.map

import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Observer

import ru.bravania.app.feature.device.state.ControlViewState

class MapPreDrawListener(
    private val receiverView: View,
    private val vto: ViewTreeObserver,
    private val fragment: YandexMapFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {

        with(receiverView) {
            with(fragment) {
                uiStateViewModel.mode.observe(viewLifecycleOwner, Observer { state ->

                    moveCameraAllowed = state == ControlViewState.REGULAR
                    mapView.setNoninteractive(state == ControlViewState.REGULAR)

                    // The !! throws if the LiveData emits null.
                    when (state!!) {
                        ControlViewState.REGULAR -> hideMapContent()
                        ControlViewState.MAP_ONLY -> showMapContent()
                        else -> {
                        }
                    }
                })
            }

            // A stale observer can no longer be used, so the view's current observer is used to
            // remove the listener instead.
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this@MapPreDrawListener)
            } else {
                receiverView.viewTreeObserver.removeOnPreDrawListener(this@MapPreDrawListener)
            }
        }

        // Returning true lets the current frame draw.
        return true
    }
}
