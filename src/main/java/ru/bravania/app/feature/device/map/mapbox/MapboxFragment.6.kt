/*
 * Shows a tracked device on a MapLibre map, with its marker, accuracy circle, info window and
 * track overlays. onMapReady stores the map, applies UI settings and subscribes to the view
 * models' LiveData. The map theme observer loads a style and, in the style callback, rebuilds the
 * overlay sources and layers, then tells both view models the style is ready. Device updates are
 * dropped until a style exists; after that they refresh the marker, clear the track when another
 * located device appears outside track mode, and move the camera. Icon bitmaps go into the current
 * style under the keys that the symbol layers use.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import kotlin.ranges.IntRange
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.info.HistoryInfoDialogFragment
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.mapbox.addGeofencesLayer
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.mapbox.addParkingsLayer
import ru.bravania.app.mapbox.addTrafficLayer
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.log.SLog

/**
 * Registers itself as the map click listener in onMapReady; of the history callbacks, one opens an
 * info dialog and the other forwards playback to the view model.
 */
class MapboxFragment : Fragment(),
    OnMapReadyCallback,
    MapLibreMap.OnMapClickListener,
    PermissionsListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    /**
     * Must be assigned before onMapReady runs, because its observers and the style callback read
     * these.
     */
    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel
    private lateinit var mapThemeViewModel: MapThemeViewModel
    private lateinit var mapboxUrlsProvider: MapboxUrlsProvider

    /**
     * The last device that observeDevice accepted; an id of -1 is read as no device shown yet.
     */
    private var device: ItemDevice = ItemDevice()

    /**
     * Assigned in onMapReady before any observer that dereferences it is registered.
     */
    private lateinit var mapboxMap: MapLibreMap
    private lateinit var trackPickerBinding: TrackPickerBinding
    /**
     * Marks that no track is selected; resetTrack puts it back.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))
    private var track: ItemSections = emptyTrack

    private fun observeDevice() {
        viewModel.device.observe(viewLifecycleOwner) { item ->
            if (mapboxMap.style == null) {
                SLog.w("MapboxFragment", "[observeDevice] rejected (style is null)")
                return@observe
            }
            val geo = item.geo
            val state = viewModel.mapState.value
            // Both flags compare with the previous device, so they must be computed before the
            // assignment at the end of this block.
            val currentDeviceIsEmpty = this.device.id == -1L
            val deviceChanged = this.device.id != item.id
            // In track mode the marker is drawn only for the first device, so the track view keeps
            // control. In other modes the marker always refreshes. For example, showing device 5
            // and receiving located device 7 clears the track first.
            if (state is MapStateTrack) {
                if (currentDeviceIsEmpty) {
                    updateDeviceMarker(item)
                }
            } else {
                if (deviceChanged && geo is ItemGeoDefined) {
                    resetTrack()
                    removeTrackAndNodes()
                }
                updateDeviceMarker(item)
            }
            (geo as? ItemGeoDefined)?.let {
                animateCameraIfRequired(it, state, currentDeviceIsEmpty, deviceChanged)
            }
            // Stored last, so the next emission is compared against this item.
            this.device = item
        }
    }

    /**
     * A radius of 0 draws the marker without a circle; an undefined geo removes both.
     */
    private fun updateDeviceMarker(item: ItemDevice) {
        val geo = item.geo
        if (geo is ItemGeoDefined) {
            createDeviceMarker(geo, item.isHere)
            if (geo.radius == 0) {
                removeCircleLayer()
                return
            }
            createCircleLayer(geo)
            return
        }
        removeDeviceMarker()
        removeCircleLayer()
    }

    private fun resetTrack() {
        // Clears the view model's sections before dropping the local reference.
        trackViewModel.goneSections()
        track = emptyTrack
    }

    private fun animateCameraIfRequired(
        geo: ItemGeoDefined,
        currentState: MapState?,
        currentDeviceIsEmpty: Boolean,
        deviceChanged: Boolean
    ) {
        // In device mode, any switch pans with a 1500 ms animation unless this is the first
        // device.
        if (currentState is MapStateDevice && deviceChanged) {
            // Jump immediately when no device was shown before
            animateCameraToDevice(geo, if (!currentDeviceIsEmpty) 1500 else 0)
            return
        }
        // In track mode only the first device moves the camera, with the default duration.
        if (currentState is MapStateTrack && currentDeviceIsEmpty) {
            animateCameraToDevice(geo)
        }
    }

    private fun observeInfoWindow() {
        viewModel.infoWindow.observe(viewLifecycleOwner) { window ->
            if (window == null) {
                removeInfoWindow()
                return@observe
            }
            showInfoWindow(window)
        }
    }

    private fun observeMapIcons() {
        // Does nothing while no style is loaded, because of the safe call. The keys are the image
        // names that the symbol layers look up.
        viewModel.mapIcons.observe(viewLifecycleOwner) { icons ->
            mapboxMap.style?.addImages(
                hashMapOf(
                    "car_maker_icon" to loadIcon(
                        icons.locationGps,
                        ru.bravania.app.R.drawable.ic_location_mark
                    ),
                    "car_maker_lbs_icon" to loadIcon(
                        icons.locationLbs,
                        ru.bravania.app.R.drawable.ic_lbs_location_mark
                    ),
                    "car_maker_icon_here" to BitmapFactory.decodeResource(
                        resources,
                        ru.bravania.app.R.drawable.ic_tracker_map
                    ),
                    "node-point" to SLResources.getParkingPin(requireContext()),
                    "node-point-start" to SLResources.getStartPin(requireContext()),
                    "node-point-end" to SLResources.getFinishPin(requireContext()),
                    "node-point-arrow" to SLResources.getArrow(requireContext().resources),
                    "node-point-stop" to createStopPointBitmap(),
                    "node-point-parking" to createParkingBetweenTracksPointBitmap()
                )
            )
        }
    }

    override fun onInfoClick(item: ItemHistory) {
        // Only deeplinks of type ItemHistoryDeeplinkImpl open a dialog; other types are ignored.
        when (val deeplink = item.deeplink) {
            is ItemHistoryDeeplinkImpl -> HistoryInfoDialogFragment.open(
                childFragmentManager, deeplink.link
            )
        }
    }

    override fun onPlayClick(item: ItemHistory) {
        viewModel.onPlayClick(item)
    }

    override fun onMapReady(map: MapLibreMap) {
        map.addOnMapClickListener(this)
        // Reports the zoom after each gesture or animation settles, not on every frame.
        map.addOnCameraIdleListener {
            val zoom = map.cameraPosition.zoom
            viewModel.onZoomChange(zoom = zoom)
        }

        mapboxMap = map

        mapboxSettings()

        observeMapTheme()
        observeMapIcons()
        // observeDevice drops emissions until the theme observer has set a style.
        observeDevice()
        observeInfoWindow()
        observeSections()
        observeState()

        observeTraffic()
        observeParkings()
        observeGeofences()
        observeGeofencesJson()
        observeCurrentZoom()

        observeLocationPermissionRequest()
    }

    private fun mapboxSettings() {
        mapboxMap.uiSettings.run {
            isAttributionEnabled = false
            isLogoEnabled = false
            isRotateGesturesEnabled = false
        }
    }

    private fun setMapStyle(url: String, darkTheme: Boolean) {
        // Each theme change replaces the whole style, so this callback adds every overlay source
        // and layer again; the IfNeeded helpers skip ids that already exist.
        mapboxMap.setStyle(
            Style.Builder().fromUri(url)
        ) { style ->
            SLog.d("MapboxFragment", "onMapReady style: %s", style)

            addTrafficLayer(style, requireActivity(), mapboxUrlsProvider.trafficLayerTilesUrl, darkTheme)
            addParkingsLayer(style, requireActivity(), mapboxUrlsProvider.parkingsLayerTilesUrl, darkTheme)
            addGeofencesLayer(style)
            val mapTheme = getMapTheme()
            // Notice: addCircle* first
            addCircleSourceIfNeeded(style)
            addCircleLayerIfNeeded(style, mapTheme)
            addCircleLayerLineIfNeeded(style, mapTheme)
            // Notice: addCirclePulse* second
            addCirclePulseSourceIfNeeded(style)
            addCirclePulseLayerIfNeeded(style, mapTheme)

            // Notice: addCarMarker* third
            addCarMarkerSourceIfNeeded(style)
            addCarMarkerLayerIfNeeded(style)

            addInfoWindowSourceIfNeeded(style)
            addInfoWindowLayerIfNeeded(style)

            // Sent only after every source and layer exists, so work the view models start next
            // can find them.
            viewModel.onStyleLoaded()
            trackViewModel.onStyleLoaded()
        }
    }

    private fun observeMapTheme() {
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { mapTheme ->
            val darkTheme = requireContext().isMapThemeDark(mapTheme)

            val url =
                if (darkTheme) mapboxUrlsProvider.darkThemeStyleUrl
                else mapboxUrlsProvider.defaultThemeStyleUrl

            setMapStyle(url, darkTheme)

            trackPickerBinding.trackSections.setDarkThemeActive(darkTheme)
        }
    }

    private fun addInfoWindowSourceIfNeeded(style: Style) {
        // The check avoids adding a source whose id is already in the style, which MapLibre
        // rejects.
        if (style.getSourceAs<GeoJsonSource>("info-window-source") == null) {
            style.addSource(GeoJsonSource("info-window-source"))
        }
    }

    private fun addInfoWindowLayerIfNeeded(style: Style) {
        if (style.getLayerAs<SymbolLayer>("info-window-layer") == null) {
            // Drawn bottom-anchored and shifted 36 units up, so the window sits above the point.
            // Overlap is allowed so collisions never hide it.
            style.addLayer(
                SymbolLayer("info-window-layer", "info-window-source").withProperties(
                    PropertyFactory.iconImage("info-window-icon"),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                    PropertyFactory.iconOffset(arrayOf(0f, -36f))
                )
            )
        }
    }

    private fun addCarMarkerSourceIfNeeded(style: Style) {
        if (style.getSourceAs<GeoJsonSource>("car_maker_source") == null) {
            style.addSource(GeoJsonSource("car_maker_source"))
        }
    }

    private fun addCarMarkerLayerIfNeeded(style: Style) {
        if (style.getLayerAs<SymbolLayer>("car_maker_layer") == null) {
            // Overlap and ignore-placement keep the marker visible even when it collides with
            // other symbols.
            style.addLayer(
                SymbolLayer("car_maker_layer", "car_maker_source")
                    .withProperties(
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true)
                    )
            )
        }
    }

}
