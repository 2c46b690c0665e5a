/*
 * Hosts a Yandex MapKit map inside a Fragment and routes user input on it to two view models. The
 * same instance serves as the map-object tap listener, the map input listener and the
 * user-location listener. Object taps are sorted first by identity against the device marker and
 * the info-window placemark, then by the runtime type of the object's userData, and each case goes
 * to MapViewModel or TrackViewModel. The removal and visibility helpers all work on the shared
 * mapObjects collection. A dialog can send the user to the system location settings, and
 * newInstance stores the initial MapState in the fragment arguments.
 */
package ru.bravania.app.feature.device.map.yandex

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import java.io.Serializable
import java.util.Date
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.SpeedInfoWindow
import ru.bravania.app.feature.device.map.StopInfoWindow
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateInactive
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.utils.hasLocationPermissions
import ru.bravania.lib.std.android.dpToPx

class YandexMapFragment : Fragment(), MapView, MapObjectTapListener, InputListener,
        UserLocationObjectListener {
    /**
     * Nullable map view; setUserLocation does nothing while it is null.
     */
    private var yandexMap: com.yandex.mapkit.mapview.MapView? = null
    /**
     * Must be assigned before any tap or map-click callback arrives, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel
    private var device: ItemDevice = ItemDevice()
    private var state: MapState = MapStateInactive
    /**
     * The removal helpers read this as a receiver before their runCatching block, so an
     * uninitialized collection throws there instead of being swallowed.
     */
    private lateinit var mapObjects: MapObjectCollection
    /**
     * Compared with == in onMapObjectTap, while infoWindowPlacemark is compared by identity.
     */
    private var deviceMarker: PlacemarkMapObject? = null
    private var infoWindowPlacemark: PlacemarkMapObject? = null
    /**
     * Kept so that opening a new dialog can dismiss the previous one rather than stacking them.
     */
    private var locationSettingsDialog: Dialog? = null

    private fun onPeriodSelected(selectedFrom: Date, selectedTo: Date) =
        trackViewModel.onPeriodSelected(Custom(selectedFrom, selectedTo))

    private fun onPeriodCanceled() {
        // stub
    }

    /**
     * Passes false, whereas a tap on the speed info window passes true for the same call.
     */
    private fun onDateTimeSelected(selectedFrom: Date, selectedTo: Date) =
        trackViewModel.onSpeedDateTimeSelected(selectedFrom, selectedTo, false)

    private fun onDateTimeCancelled() {
        // stub
    }

    private fun showLocationCheckDialog() {
        // Dismisses any earlier dialog before replacing the reference.
        locationSettingsDialog?.dismiss()
        locationSettingsDialog =
            AlertDialog.Builder(requireContext())
                .setTitle(getString(ru.bravania.app.R.string.attention))
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(R.string.dialog_settings) { _, _ ->
                    if (activity != null && isAdded) {
                        startActivity(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        )
                    }
                }
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .show()
    }

    private val isLocationProviderEnabled: Boolean
        get() {
            // The cast needs a non-null activity, so this property may only be read while the
            // fragment is attached.
            val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // True when either the network or the GPS provider is on.
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // The first matching branch wins. The identity checks come before the userData type
        // checks, so the info-window placemark never falls through to onSpeedInfoClick. Speed and
        // stop windows are tested before the general InfoWindow branch.
        when {
            mapObject == deviceMarker -> viewModel.onCarIconClick()
            // Asks for a two-minute window centred on the point. For example, time 1_000_000 ms
            // gives a range from 940_000 to 1_060_000.
            mapObject === infoWindowPlacemark ->
                if (infoWindowPlacemark?.userData is SpeedInfoWindow) {
                    (mapObject.userData as? SpeedInfoWindow)?.let { speedWindow ->
                        trackViewModel.onSpeedDateTimeSelected(
                            Date(speedWindow.time - 60_000),
                            Date(speedWindow.time + 60_000),
                            true
                        )
                    }
                }

            mapObject.userData is SpeedInfoWindow ->
                (mapObject.userData as? SpeedInfoWindow)?.let { speedWindow ->
                    viewModel.onSpeedInfoClick(
                        buttonTitle = speedWindow.title,
                        buttonSubtitle = speedWindow.subtitle,
                        description = speedWindow.description,
                        lat = speedWindow.lat,
                        lng = speedWindow.lng,
                        speed = speedWindow.speed,
                        speedUnit = speedWindow.speedUnit,
                        time = speedWindow.time
                    )
                }

            mapObject.userData is StopInfoWindow ->
                (mapObject.userData as? StopInfoWindow)?.let { stopWindow ->
                    viewModel.onStopIconClick(
                        buttonTitle = stopWindow.title,
                        buttonSubtitle = stopWindow.subtitle,
                        description = stopWindow.description,
                        lat = stopWindow.lat,
                        lng = stopWindow.lng
                    )
                }

            mapObject.userData is InfoWindow ->
                (mapObject.userData as? InfoWindow)?.let { parkingWindow ->
                    viewModel.onParkingIconClick(
                        buttonTitle = parkingWindow.title,
                        buttonSubtitle = parkingWindow.subtitle,
                        description = parkingWindow.description,
                        lat = parkingWindow.lat,
                        lng = parkingWindow.lng
                    )
                }

            // Any list in userData is passed whole to the events bottom sheet, without checking
            // its element types.
            mapObject.userData is List<*> ->
                (mapObject.userData as? List<*>)?.let { eventList ->
                    trackViewModel.showEventsBottomSheet(eventList)
                }
        }
        // Every tap is reported as handled, even when no branch matched.
        return true
    }

    /**
     * The layer is shown only when location permission is granted and the caller allows it;
     * otherwise it is hidden.
     */
    private fun setUserLocation(isPhoneLocationAllowed: Boolean) {
        if (yandexMap == null) {
            return
        }

        val userLocationLayer = userLocationLayer ?: return

        userLocationLayer.isVisible =
            requireContext().hasLocationPermissions().and(isPhoneLocationAllowed)
    }

    override fun onObjectAdded(userLocationView: UserLocationView) {
        // Shows the accuracy circle as soon as the user-location view appears.
        userLocationView.accuracyCircle.setVisible(true)
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
        // stub
    }

    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {
        // Styling is applied again on every update, with a 1 dp stroke converted to pixels for the
        // current display.
        val lineWidth = requireContext().dpToPx(1f)
        userLocationView.accuracyCircle.fillColor =
            resources.getColor(R.color.accuracy_circle_fill_color)
        userLocationView.accuracyCircle.strokeWidth = lineWidth
        userLocationView.accuracyCircle.strokeColor =
            resources.getColor(R.color.accuracy_circle_stroke_color)
    }

    override fun onMapTap(map: Map, point: Point) {
        // A tap on empty map notifies the map view model and also closes the events bottom sheet.
        viewModel.onMapClick()
        trackViewModel.hideEventsBottomSheet()
    }

    override fun onMapLongTap(map: Map, point: Point) {
        // stub
    }

    private fun getFormattedSpeed(speed: Int, speedUnit: UnitType): String =
        when (speedUnit) {
            UnitType.KM -> {
                String.format(resources.getString(R.string.speed_value_km), speed)
            }
            UnitType.ML -> {
                String.format(resources.getString(R.string.speed_value_mph), speed)
            }
        }

    private fun remove(mapObject: PlacemarkMapObject) {
        // Any failure while removing is swallowed, so calling this with an object that was already
        // removed has no effect.
        runCatching {
            mapObjects.remove(mapObject)
        }
    }

    private fun removePolylines(polylines: MutableList<PolylineMapObject>) {
        polylines.forEach {
            mapObjects.runCatching {
                // Inside this block the collection is the closest receiver, so its own remove is
                // called, not the fragment's private remove.
                remove(it)
            }
        }
        // The list is cleared even if some removals failed, so the fragment drops every reference.
        polylines.clear()
    }

    private fun removeMarkers(markers: MutableList<PlacemarkMapObject>) {
        markers.forEach {
            // The collection's own remove is called here as well, and failures are ignored per
            // marker.
            mapObjects.runCatching {
                remove(it)
            }
        }
        markers.clear()
    }

    private fun setVisibility(
        markers: MutableList<PlacemarkMapObject>,
        isVisible: Boolean
    ): MutableList<PlacemarkMapObject> {
        markers.forEach {
            it.runCatching {
                setVisible(isVisible)
            }
        }

        // Returns the same list that was passed in, so calls can be chained.
        return markers
    }

    companion object {
        fun newInstance(
            state: MapState = MapStateInactive
        ): YandexMapFragment {
            return YandexMapFragment().apply {
                arguments = Bundle().apply {
                    // MapState implementations must be Serializable, or this cast throws
                    // ClassCastException at runtime.
                    putSerializable(ARG_STATE, state as Serializable)
                }
            }
        }

        /**
         * Bundle key for the MapState passed to newInstance.
         */
        private const val ARG_STATE = "map_state"
    }
}
