/*
 * Draws device and track data on a MapLibre map inside a fragment. It adds speed-node icons as a
 * symbol layer and frames the camera around track sections so they sit above the track bottom
 * sheet. It also moves the camera to a user or device position and turns on the location component
 * once a location permission is held. Helpers convert node pairs into on-screen angles and meter
 * distances, and a dialog can lead to the system location settings. Most methods read the lateinit
 * map and need a loaded style, and the two coordinate arrays are scratch space shared across
 * calls.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mapbox.turf.TurfMeasurementSupport
import java.util.Date
import kotlin.math.atan2
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.locationengine.ItemLocation
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showLongToast

class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener, PermissionsListener,
    HistoryListener, SLBottomSheetStateListener, SLDragListener {

    private lateinit var binding: FragmentMapboxBinding
    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Assigned outside the shown code; reading it before assignment throws
     * UninitializedPropertyAccessException, and only animateCameraToSection checks for that.
     */
    private lateinit var mapboxMap: MapLibreMap

    /**
     * Reused on every degreesBetweenNodes call: two lat/lng pairs go in and two screen x/y pairs
     * come out, so results must be read before the next call overwrites them.
     */
    private val inputCoordinates = DoubleArray(4)
    private val outputCoordinates = DoubleArray(4)

    /**
     * Keeps the last shown dialog so showLocationCheckDialog can dismiss it before opening
     * another.
     */
    private var locationSettingsDialog: Dialog? = null

    private val speedNodes = ArrayList<Feature>()

    // region code to setup layouts
    /**
     * Shows speed-track marker icons on the map.
     *
     * @param speedNodes nodes to be shown
     */
    private fun showSpeedTooltips(speedNodes: List<Feature>) {

        val style = mapboxMap.style
        // The style is null until the map style has loaded; in that case nothing is added to the
        // map.
        if (style == null) {
            SLog.w(
                CLASS_TAG,
                "[showSpeedTooltips] rejected (style is null)"
            )
            return
        }

        // настроить отображение иконок узлов скорости
        val nodes = GeoJsonSource(
            SOURCE_ID_NODE_SPEED, FeatureCollection.fromFeatures(speedNodes)
        )
        // Each call builds the source from the list passed in, not from the speedNodes field.
        style.addSource(nodes)

        // The icon name is read per feature from its "image" property, so each node can show its
        // own icon; allowing overlap and ignoring placement keeps colliding icons all drawn.
        val nodeLayerSpeed = SymbolLayer(LAYER_ID_NODE_SPEED, SOURCE_ID_NODE_SPEED).withProperties(
            PropertyFactory.iconImage(Expression.get(PROPERTY_NODE_IMAGE)),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconOffset(DEFAULT_MAP_ICON_OFFSET),
            PropertyFactory.visibility(VISIBLE)
        )
        // Placing the layer below the info-window layer keeps info windows drawn on top of the
        // speed icons.
        style.addLayerBelow(nodeLayerSpeed, LAYER_ID_INFO_WINDOW)
    }
    // endregion

    // region catch callbacks
    /**
     * Animates bounds to be on the top of Track bottom sheet.
     */
    private fun animateCameraToSection() {

        // не обрабатывать, если не инициализировано
        if (!this::mapboxMap.isInitialized) {
            // Called from callbacks that can arrive before the map is ready, so this one method
            // bails out instead of throwing.
            SLog.w(
                CLASS_TAG,
                "[animateCameraToSection] rejected (mapboxMap not initialized)"
            )
            return
        }

        // вычислить
        when (viewModel.mapState.value) {
            is MapStateTrack -> {
                // Nothing happens unless the state is MapStateTrack and sections have been loaded.
                trackViewModel.sections.value?.let { sections ->

                    // задать высоты
                    val height = binding.root.height
                    // The map-button column's width is reused as the left and right inset so the
                    // framed track does not sit under the buttons.
                    val width = binding.mapButtons.root.width
                    val padding = (requireContext().dpToPx(16.0f)).toInt()

                    val bounds: LatLngBounds

                    val visibleSections = sections.visibleItems
                    // один из всех треков
                    if (visibleSections.size == 1) {
                        // Exactly one visible section frames only that section; zero or several
                        // frame the overall extent of all sections.
                        val section = visibleSections.first()
                        // The two points are opposite corners of the section's extent, and the
                        // builder derives the box from the points included.
                        val southwest = LatLng(section.maxLat, section.minLng)
                        val northeast = LatLng(section.minLat, section.maxLng)
                        bounds = LatLngBounds.Builder().include(southwest).include(northeast).build()
                    }
                    // все треки
                    else {
                        val southwest = LatLng(sections.maxLat, sections.minLng)
                        val northeast = LatLng(sections.minLat, sections.maxLng)
                        bounds = LatLngBounds.Builder().include(southwest).include(northeast).build()
                    }
                    // Insets are left, top, right, bottom in pixels; the bottom one covers the
                    // part hidden by the sheet, e.g. root height 2000, sheet top 1400, padding 48
                    // gives 648.
                    val update = CameraUpdateFactory.newLatLngBounds(
                        // задать отображаемые кнопками поля
                        bounds,
                        width + padding, padding,
                        width + padding, height - binding.trackBottomSheet.top + padding
                    )
                    // Eases over ANIMATE_MAP_DELAY, 1500 ms.
                    mapboxMap.easeCamera(update, ANIMATE_MAP_DELAY)
                }
            }
            else -> {}
        }
    }

    /**
     * Gets color for a section of track.
     *
     * @param colorId index of the color to be got
     */
    @ColorInt
    private fun getSectionColor(colorId: Int): Int {
        // The palette depends on whether the map theme is dark, so one colorId can map to
        // different colors in each theme.
        val isNightMode = requireContext().isMapThemeDark(mapTheme)
        val sectionColors = SLResources.getTrackColors(requireContext(), isNightMode)
        // Out-of-range ids fall back to the first color; with five colors, colorId 7 or -1 both
        // give index 0.
        return if (colorId < 0 || colorId >= sectionColors.size) sectionColors[0]
        else sectionColors[colorId]
    }

    /**
     * Gets color for a section of speed.
     *
     * @param state state to be got
     */
    @ColorInt
    private fun getSpeedColor(state: Int) = requireContext().getThemeColor(
        when (state) {
            // States 0, 1 and 2 map to normal, middle and high speed; any other value is drawn as
            // normal.
            0 -> R.attr.normalSpeed
            1 -> R.attr.middleSpeed
            2 -> R.attr.highSpeed
            else -> R.attr.normalSpeed
        }
    )

    private fun setLocationComponentEnabled(style: Style, enable: Boolean) {
        // Either coarse or fine location permission is enough; with neither, the method does
        // nothing and requests nothing.
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {

            val component = mapboxMap.locationComponent
            // Activation needs a loaded style and runs once; later calls only change the enabled
            // flag.
            if (!component.isLocationComponentActivated) {

                // One stroke color tints the puck, the bearing arrow and the accuracy circle
                // alike.
                val circleStrokeColor = ContextCompat.getColor(
                    requireContext(), getCircleStrokeColorId(mapTheme)
                )
                val locationComponentOptions = LocationComponentOptions.builder(requireContext())
                    .foregroundTintColor(circleStrokeColor)
                    .bearingTintColor(circleStrokeColor)
                    .accuracyColor(circleStrokeColor)
                    .layerBelow(LAYER_ID_INFO_WINDOW)
                    .build()

                val locationComponentActivationOptions = LocationComponentActivationOptions
                    .builder(requireContext(), style)
                    .locationComponentOptions(locationComponentOptions).build()

                component.activateLocationComponent(locationComponentActivationOptions)
            }

            // Checked again so the enabled flag and render mode are only set once activation has
            // succeeded.
            if (component.isLocationComponentActivated) {
                component.isLocationComponentEnabled = enable
                component.renderMode = MAP_MODE_COMPASS
            }
        }
    }
    // endregion

    // region override callbacks
    override fun onPermissionResult(granted: Boolean) {
        // A grant needs no action here; only a denial is reported.
        if (!granted) {
            showLongToast(R.string.permission_location_denied)
        }
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
        showLongToast(R.string.permission_location_rationale)
    }
    // endregion

    // region callback from fragments
    private fun animateCameraToUser(item: ItemLocation) {
        // Always centres on the user at zoom 14 and animates over ANIMATE_MAP_DELAY.
        val position = CameraPosition.Builder()
            .target(LatLng(item.lat, item.lng))
            .zoom(14.0)
            .build()
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), ANIMATE_MAP_DELAY)
    }

    private fun animateCameraToDevice(item: ItemGeoDefined, delay: Int = ANIMATE_MAP_DELAY) {
        val update: CameraUpdate
        // Devices with a positive radius get zoom 13, one step wider than the 14 used otherwise;
        // padding is reset to zero.
        update = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(LatLng(item.lat, item.lng))
                .padding(0.0, 0.0, 0.0, 0.0)
                .zoom(if (item.radius > 0) 13.0 else 14.0)
                .build()
        )

        // A delay of zero or less jumps the camera instantly instead of animating.
        if (delay > 0) {
            mapboxMap.animateCamera(update, delay)
        } else {
            mapboxMap.moveCamera(update)
        }
    }

    private fun onPeriodCanceled() {}

    private fun onPeriodSelected(start: Date, end: Date) {
        // Wraps the chosen range in Custom before handing it to the track view model.
        trackViewModel.onPeriodSelected(Custom(start, end))
    }

    private fun onDateTimeCancelled() {}

    private fun onDateTimeSelected(start: Date, end: Date) {
        trackViewModel.onSpeedDateTimeSelected(start, end, false)
    }
    // endregion

    // region additional functions
    /**
     * Calculates the on-screen angle in degrees between two nodes.
     */
    private fun degreesBetweenNodes(map: MapLibreMap, node1: ItemNode, node2: ItemNode): Double {

        // Inputs are written as lat, lng for node1 and then for node2, filling all four slots.
        inputCoordinates[0] = node1.lat
        inputCoordinates[1] = node1.lng
        inputCoordinates[2] = node2.lat
        inputCoordinates[3] = node2.lng

        // Output holds x, y for node1 and then for node2, in screen pixels.
        map.projection.toScreenLocations(inputCoordinates, outputCoordinates)
        val x = outputCoordinates[0]
        val y = outputCoordinates[1]
        val x1 = outputCoordinates[2]
        val y1 = outputCoordinates[3]

        // Screen y grows downward, so the +90 shift makes straight up 0 degrees: dx 0, dy -1 gives
        // -90 + 90 = 0, rightward gives 90, downward 180; results range from -90 to 270.
        return Math.toDegrees(atan2(y1 - y, x1 - x)) + 90.0
    }

    /**
     * Calculates distance in meters between two nodes.
     */
    private fun distanceBetweenNodes(node1: ItemNode, node2: ItemNode): Int {
        // Point.fromLngLat takes longitude first; the turf distance in meters is truncated, so
        // 12.9 m becomes 12.
        return TurfMeasurementSupport.distance(
            Point.fromLngLat(node1.lng, node1.lat),
            Point.fromLngLat(node2.lng, node2.lat),
            "meters"
        ).toInt()
    }
    // endregion

    private fun showLocationCheckDialog() {
        // Dismissing the previous dialog stops repeated calls from stacking several dialogs.
        locationSettingsDialog?.dismiss()
        locationSettingsDialog = with(AlertDialog.Builder(requireContext())) {
            setTitle(getString(ru.bravania.app.R.string.attention))
            setMessage(R.string.permission_location_rationale)
            // Opens the system location-source settings, but only while the fragment is still
            // attached to an activity.
            setPositiveButton(R.string.dialog_settings) { _: DialogInterface?, _: Int ->
                activity?.let { activity ->
                    if (isAdded) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            }
            // A null listener means Cancel just closes the dialog.
            setNegativeButton(resources.getString(R.string.cancel), null)
            // show() returns the dialog, which is what gets stored in locationSettingsDialog.
            show()
        }
    }

    companion object {

        fun newInstance() = MapboxFragment()

        private const val CLASS_TAG = "MapboxFragment"

        // ids sources

        internal const val SOURCE_ID_NODE_SPEED = "node-source-speed"

        // ids layers

        internal const val LAYER_ID_NODE_SPEED = "node-layer-speed"
        /**
         * Anchor layer id: the speed icons and the location component are both placed below it.
         */
        internal const val LAYER_ID_INFO_WINDOW = "info-window-layer"

        // map info windows properties

        internal const val PROPERTY_NODE_IMAGE = "image"

        private const val VISIBLE = Property.VISIBLE

        /**
         * Duration in milliseconds for camera animations; animateCameraToDevice accepts a
         * different delay.
         */
        const val ANIMATE_MAP_DELAY = 1500

        /**
         * Compass mode draws the location puck with the device heading.
         */
        private const val MAP_MODE_COMPASS = RenderMode.COMPASS
    }
}
