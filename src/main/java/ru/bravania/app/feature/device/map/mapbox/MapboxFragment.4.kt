/*
 * Shows a MapLibre map screen inside a Fragment and keeps it in step with MapViewModel,
 * TrackViewModel and MapThemeViewModel. Clicks, menu items and picker dialogs go to the view
 * models, and the view models send state back as LiveData. Each observer is tied to
 * viewLifecycleOwner and redraws the map, the location component, the traffic layer, the events
 * bottom sheet or the progress dialog. Observers that read mapboxMap.style need mapboxMap assigned
 * first, and they skip their work while the style has not loaded.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import ru.bravania.app.dialog.DateTimePickerDialogFragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.dialog.model.PeriodPickerParams
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester

internal class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener, PermissionsListener, HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    companion object {

        fun newInstance(): MapboxFragment {
            return MapboxFragment()
        }

    }

    /**
     * Holds the camera-idle listener that observeTraffic registered, so a later emission can
     * remove it before adding another; null until traffic is first enabled.
     */
    private var trafficUpdaterListener: MapLibreMap.OnCameraIdleListener? = null

    private lateinit var binding: FragmentMapboxBinding
    private lateinit var locationPermission: PermissionsRequester
    /**
     * Lateinit: any observer below that runs before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapboxMap: MapLibreMap
    private lateinit var mapThemeViewModel: MapThemeViewModel
    private lateinit var trackViewModel: TrackViewModel
    private lateinit var viewModel: MapViewModel

    private fun onPeriodPickerClick(view: View) {
        // Hides the events bottom sheet before the period picker dialog opens.
        trackViewModel.hideEventsBottomSheet()
        PeriodPickerDialogFragment.open(parentFragmentManager, PeriodPickerParams(3))
    }

    private fun onDateTimePickerClick(view: View) {
        // Hides the events sheet the same way, then opens the date-time picker with 3 as its
        // maxPeriodRangeInDays argument.
        trackViewModel.hideEventsBottomSheet()
        DateTimePickerDialogFragment.open(
            fragmentManager = parentFragmentManager,
            maxPeriodRangeInDays = 3,
        )
    }

    private fun onMapCloseClick(view: View) {
        viewModel.onMapCloseClick()
    }

    /**
     * Ids not listed in the when are ignored, but true is still returned, so every item counts as
     * handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_map_settings -> viewModel.onMapSettingsClick()
            R.id.action_light_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.LIGHT_THEME)
            R.id.action_dark_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.DARK_THEME)
            R.id.action_follow_app_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.FOLLOW_APP_THEME)
        }

        return true
    }

    private fun onDateTimeResult(requestKey: String, bundle: Bundle) {
        // On API 33 and above the typed getParcelable overload is used, and older versions fall
        // back to the deprecated untyped one. Both give null when the "selectedDate" key is
        // missing.
        val period = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("selectedDate", ItemSelectedPeriod::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ItemSelectedPeriod>("selectedDate")
        }
        // A null result does nothing. ItemSelectedPeriodImpl passes its begin and end dates on,
        // ItemSelectedPeriodEmpty counts as a cancel, and any other subtype is ignored.
        period?.let {
            when (it) {
                is ItemSelectedPeriodImpl -> onDateTimeSelected(it.beginDate, it.endDate)
                is ItemSelectedPeriodEmpty -> onDateTimeCancelled()
            }
        }
    }

    private fun onPeriodResult(requestKey: String, bundle: Bundle) {
        // Same decoding as onDateTimeResult, but under the "selectedPeriod" key, and it routes to
        // the period callbacks.
        val period = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ItemSelectedPeriod>("selectedPeriod")
        }
        period?.let {
            when (it) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(it.beginDate, it.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
            }
        }
    }

    private fun observeState() {
        viewModel.mapState.observe(viewLifecycleOwner) { newState ->
            val style = mapboxMap.style
            // A state that arrives before the style has loaded is only logged and dropped; nothing
            // retries it until mapState emits again.
            if (style == null) {
                SLog.w("MapboxFragment", "[observeState] rejected (style is null)")
                return@observe
            }
            SLog.d("MapboxFragment", "[observeState] newState: %s", newState)

            val isTrack = newState is MapStateTrack
            // Any state other than MapStateTrack first tells trackViewModel that the track view is
            // gone, and only then is the device state drawn.
            if (!isTrack) trackViewModel.onTrackViewDismissed()

            when (newState) {

                is MapStateDevice -> {
                    showStateActiveDevice(newState, style)
                }

                is MapStateTrack -> {
                    showStateActiveTrack(style)
                }
            }
        }
    }

    private fun observeUnits() {
        // Forwards each units value to trackViewModel so track views use the same unit info as the
        // map.
        viewModel.units.observe(viewLifecycleOwner) { unitInfo ->
            trackViewModel.setUnitInfo(unitInfo)
        }
    }

    private fun onLocationGranted() {
        viewModel.onLocationGranted()

        val state = viewModel.mapState.value
        // The location component is turned on only when a state has already been emitted and it is
        // not a track; a null state or an unloaded style leaves it as it is.
        if (state != null && state !is MapStateTrack) {
            val style = mapboxMap.style
            if (style != null) {
                setLocationComponentEnabled(style, true)
            }
        }
    }

    private fun onLocationDenied() {
        viewModel.onLocationDenied()
        // Unlike the granted path, denial turns the component off whatever the current map state
        // is.
        mapboxMap.style?.let { setLocationComponentEnabled(it, false) }
    }

    private fun observeLocationPermissionRequest() {
        viewModel.onLocationPermissionRequestNeeded.observe(viewLifecycleOwner) {
            // Each emission launches the permission request again, so repeated events mean
            // repeated prompts.
            locationPermission.launch()
        }
    }

    private fun observeEventListEmpty() {
        trackViewModel.onEventListEmpty.observe(viewLifecycleOwner) {
            showShortToast(R.string.track_no_events_message)
        }
    }

    private fun observeEventBottomSheetVisibility() {
        trackViewModel.eventsBottomSheetVisible.observe(viewLifecycleOwner) { visible ->
            when (visible) {
                // Only true expands the sheet; false and null both hide it.
                true -> binding.eventsBottomSheet.expand()
                else -> binding.eventsBottomSheet.hide()
            }
        }
    }

    private fun observeProgress() {
        viewModel.isProgressShown().observe(viewLifecycleOwner) { show ->
            if (show == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeLocationProviderDisabled() {
        viewModel.onLocationProviderDisabled.observe(
            viewLifecycleOwner,
            Observer {
                // Opens the location-check dialog on every emission.
                showLocationCheckDialog()
            }
        )
    }

    private fun observeCameraMoveToUser() {
        viewModel.onCameraMoveToUserNeeded.observe(viewLifecycleOwner) { location ->
            animateCameraToUser(location)
        }
    }

    private fun observeTraffic() {
        viewModel.trafficEnabled.observe(viewLifecycleOwner) { enabled ->
            setTrafficLayerVisible(enabled)

            //  reset traffic map updater, if necessary
            trafficUpdaterListener?.let { mapboxMap.removeOnCameraIdleListener(it) }

            if (enabled) {
                // Traffic is refreshed once right away, then again each time the camera comes to
                // rest through the new listener.
                updateTraffic()
                //  subscribe with new listener instance
                val listener = MapLibreMap.OnCameraIdleListener { updateTraffic() }
                mapboxMap.addOnCameraIdleListener(listener)
                trafficUpdaterListener = listener
            }
        }
    }

}
