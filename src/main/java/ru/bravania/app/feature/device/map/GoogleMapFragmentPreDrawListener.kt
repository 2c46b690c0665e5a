/*
 * Defers subscribing to the view-mode stream until the map view first draws. On that first
 * pre-draw it observes mode with the fragment's view lifecycle, so the observer stops with the
 * view. Each state allows camera moves only in REGULAR; REGULAR hides the map content, MAP_ONLY
 * shows it, and other states change nothing. The listener then removes itself so it subscribes
 * only once, using the view's current observer if the captured one is no longer alive. It returns
 * true so drawing goes ahead.
 */
package ru.bravania.app.feature.device.map

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import ru.bravania.app.feature.device.state.ControlViewState

class GoogleMapFragmentPreDrawListener(private val view: View, private val vto: ViewTreeObserver,
                                       private val fragment: GoogleMapFragment
) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.uiStateViewModel.mode.observe(fragment.viewLifecycleOwner, Observer { viewState ->
            fragment.moveCameraAllowed = viewState == ControlViewState.REGULAR
            when (viewState!!) {
                ControlViewState.REGULAR -> {
                    fragment.hideMapContent()
                }
                ControlViewState.MAP_ONLY -> {
                    fragment.showMapContent()
                }
                else -> {
                    //no action
                }
            }
        })
        if (vto.isAlive) {
            vto.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        return true
    }
}
