/*
 * Shows a MapLibre map and draws device state on it by updating GeoJSON sources and switching the
 * visibility of symbol and circle layers, which are looked up by fixed ids in the current style.
 * Info windows and tooltips are inflated from layouts, measured off-screen and turned into bitmaps
 * with SymbolGenerator so the map can draw them as icons. History events packed into feature
 * properties are rebuilt into ItemHistory objects. mapboxMap must be assigned before any map
 * helper runs, and while its style is null those helpers do nothing. Dialogs are dismissed on
 * pause or stop, and the banner layout listener is tied to the start/stop pair.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.app.Dialog
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mapbox.turf.TurfTransformationSupport
import java.util.Date
import kotlin.math.max
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import ru.bravania.app.feature.device.common.SymbolGenerator
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.databinding.InfoWindowLayoutBinding
import ru.bravania.app.feature.device.databinding.ParkingPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.SpeedTooltipLayoutBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.history.ItemHistoryDeeplink
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkEmpty
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.ItemHistoryDescription
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionError
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSource
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSourceError
import ru.bravania.app.feature.device.history.ItemVisionUrl
import ru.bravania.app.feature.device.history.ItemVisionUrlEmpty
import ru.bravania.app.feature.device.history.ItemVisionUrlImpl
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.ParkingBetweenTracksInfoWindow
import ru.bravania.app.feature.device.map.SpeedInfoWindow
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.StopInfoWindow
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.sdk.history.domain.model.EventGroup

class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener, PermissionsListener, HistoryListener,
        SLBottomSheetStateListener, SLDragListener {
    /**
     * Read in onStart and onStop, so it must be assigned before the fragment starts.
     */
    private lateinit var binding: FragmentMapboxBinding
    /**
     * Each dialog reference stays null until its dialog is shown; onPause dismisses this one along
     * with the location-settings and LBS dialogs, while routeDialog is dismissed only in onStop.
     */
    private var dialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null
    private var lbsInfoDialog: AlertDialog? = null
    private var routeDialog: AlertDialog? = null
    /**
     * Every map helper below reads this map's style, so calling one before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapboxMap: MapLibreMap
    /**
     * Used only by getMapTheme to get the dark style URL it compares against.
     */
    private lateinit var mapboxUrlsProvider: MapboxUrlsProvider

    // Rebuilds the history events stored as flat indexed properties on a map feature
    private fun mapboxPropertyToEvents(feature: Feature): List<ItemHistory> {
        // The image value is the key suffix for every other property, so image "p3" with index 0
        // reads keys such as "eventId_p3_0" and "eventTime_p3_0".
        val pointInfoImageName = feature.getStringProperty("image")
        // The count sets how many indices, from 0 to count-1, are read; a count of 0 returns an
        // empty list.
        val eventsCount = feature.getNumberProperty("eventCount_" + pointInfoImageName).toInt()
        val events = mutableListOf<ItemHistory>()
        (0 until eventsCount).forEach { eventIndex ->
            val eventScrollY = feature.getNumberProperty("eventIndex_" + pointInfoImageName + "_" + eventIndex).toInt()
            val eventId = feature.getNumberProperty("eventId_" + pointInfoImageName + "_" + eventIndex).toInt()
            val eventTime = feature.getStringProperty("eventTime_" + pointInfoImageName + "_" + eventIndex)
            val eventDescription = feature.getStringProperty("eventDescription_" + pointInfoImageName + "_" + eventIndex)
            // valueOf throws IllegalArgumentException for a name that is not an EventGroup
            // constant.
            val eventGroup = feature.getStringProperty("eventGroup_" + pointInfoImageName + "_" + eventIndex)
                    .let { EventGroup.valueOf(it) }
            // The date is stored as epoch milliseconds and rebuilt into a Date.
            val eventDate = feature.getNumberProperty("eventDate_" + pointInfoImageName + "_" + eventIndex).toLong()
                    .let { Date(it) }
            // A missing string gives null, which falls back to the empty deeplink object; the
            // vision URL below follows the same rule.
            val eventDeeplink: ItemHistoryDeeplink = feature.getStringProperty("eventDeeplink_" + pointInfoImageName + "_" + eventIndex)
                    ?.let { ItemHistoryDeeplinkImpl(it) }
                    ?: ItemHistoryDeeplinkEmpty
            val eventVisionUrl: ItemVisionUrl = feature.getStringProperty("eventVisionUrl_" + pointInfoImageName + "_" + eventIndex)
                    ?.let { ItemVisionUrlImpl(it) }
                    ?: ItemVisionUrlEmpty
            val eventType = feature.getStringProperty("eventType_" + pointInfoImageName + "_" + eventIndex)
            // The stored type is matched against class simple names, so renaming one of these
            // classes changes which branch decodes it. The error and source keys are read only for
            // the variants that carry them.
            when (eventType) {
                ItemHistoryDescription::class.simpleName -> {
                    events += ItemHistoryDescription(eventScrollY, eventId, eventTime, eventDescription, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                ItemHistoryDescriptionError::class.simpleName -> {
                    val eventError = feature.getStringProperty("eventError_" + pointInfoImageName + "_" + eventIndex)
                    events += ItemHistoryDescriptionError(eventScrollY, eventId, eventTime, eventDescription, eventError, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                ItemHistoryDescriptionSource::class.simpleName -> {
                    val eventSource = feature.getStringProperty("eventSource_" + pointInfoImageName + "_" + eventIndex)
                    events += ItemHistoryDescriptionSource(eventScrollY, eventId, eventTime, eventDescription, eventSource, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                ItemHistoryDescriptionSourceError::class.simpleName -> {
                    val eventError = feature.getStringProperty("eventError_" + pointInfoImageName + "_" + eventIndex)
                    val eventSource = feature.getStringProperty("eventSource_" + pointInfoImageName + "_" + eventIndex)
                    events += ItemHistoryDescriptionSourceError(eventScrollY, eventId, eventTime, eventDescription, eventSource, eventError, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                else -> {
                    // An unknown or missing type throws IllegalStateException, so no partial list
                    // is returned for the feature.
                    error("Invalid PROPERTY_EVENT_TYPE: $eventType")
                }
            }
        }
        return events
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps these dialogs from outliving the visible state.
        locationSettingsDialog?.dismiss()
        lbsInfoDialog?.dismiss()
        dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Matches the removal in onStop, so the banner layout is observed only while the fragment
        // is started.
        binding.mapboxBannersLayout.addOnLayoutChangeListener(getBannerLayoutChangeListener())
    }

    override fun onStop() {
        super.onStop()
        // Unlike the dialogs closed in onPause, the route dialog stays open across a pause and
        // closes only on stop.
        routeDialog?.dismiss()
        binding.mapboxBannersLayout.removeOnLayoutChangeListener(getBannerLayoutChangeListener())
    }

    private fun createDeviceMarker(geo: ItemGeoDefined, isHere: Boolean) {
        // While the style is still loading it is null, and the marker update is skipped.
        mapboxMap.style?.let { style ->
            val imageName = if (isHere) {
                "car_maker_icon_here"
            } else {
                // isHere takes priority over the radius. For example, isHere false with radius 150
                // selects "car_maker_lbs_icon" with a center anchor, and radius 0 selects
                // "car_maker_icon" with a bottom anchor.
                if (geo.radius > 0) {
                    "car_maker_lbs_icon"
                } else {
                    "car_maker_icon"
                }
            }
            // The source gets a single point each time, which replaces the previous one, so only
            // one device marker exists.
            style.getSourceAs<GeoJsonSource>("car_maker_source")?.setGeoJson(Feature.fromGeometry(Point.fromLngLat(geo.lng, geo.lat)))
            style.getLayerAs<SymbolLayer>("car_maker_layer")?.withProperties(
                    iconImage(imageName),
                    iconAnchor(if (geo.radius > 0) Property.ICON_ANCHOR_CENTER else Property.ICON_ANCHOR_BOTTOM),
                    visibility(Property.VISIBLE)
            )
        }
    }

    private fun createCircleLayer(geo: ItemGeoDefined) {
        mapboxMap.style?.let { style ->
            val stroke = max(geo.radius.toDouble(), 0.0)
            val point = Point.fromLngLat(geo.lng, geo.lat)
            style.getSourceAs<GeoJsonSource>("circle-source")?.setGeoJson(TurfTransformationSupport.circle(point, stroke, "meters"))
            val pulseStroke = stroke / 2
            style.getSourceAs<GeoJsonSource>("circle-pulse-source")?.setGeoJson(TurfTransformationSupport.circle(Point.fromLngLat(geo.lng, geo.lat), pulseStroke, "meters"))
            // All three circle layers are shown together, and removeCircleLayer hides the same
            // three.
            style.getLayer("circle-layer")?.setProperties(visibility(Property.VISIBLE))
            style.getLayer("circle-layer-line")?.setProperties(visibility(Property.VISIBLE))
            style.getLayer("circle-pulse-layer")?.setProperties(visibility(Property.VISIBLE))
        }
    }

    private fun removeDeviceMarker() {
        mapboxMap.style?.let { style ->
            style.getLayerAs<SymbolLayer>("car_maker_layer")?.setProperties(visibility(Property.NONE))
        }
    }

    private fun removeCircleLayer() {
        mapboxMap.style?.let { style ->
            style.getLayer("circle-layer")?.setProperties(visibility(Property.NONE))
            style.getLayer("circle-layer-line")?.setProperties(visibility(Property.NONE))
            style.getLayer("circle-pulse-layer")?.setProperties(visibility(Property.NONE))
        }
    }

    private fun getMapTheme(): ItemMapThemeType {
        // Only an exact match with the dark style URL counts as dark; any other URI, including a
        // null style, gives LIGHT_THEME.
        return if (mapboxMap.style?.uri == mapboxUrlsProvider.getDarkThemeStyleUrl()) {
            ItemMapThemeType.DARK_THEME
        } else {
            ItemMapThemeType.LIGHT_THEME
        }
    }

    private fun showInfoWindow(infoWindow: InfoWindow) {
        mapboxMap.style?.let { style ->
            val bitmap = createInfoWindowBitmap(infoWindow)
            val feature = Feature.fromGeometry(Point.fromLngLat(infoWindow.lng, infoWindow.lat))
            // Only speed windows attach a numeric time property to the feature.
            if (infoWindow is SpeedInfoWindow) {
                feature.addNumberProperty("time", infoWindow.time)
            }
            // Adding an image under the same fixed name replaces the earlier bitmap, so one info
            // window is shown at a time.
            style.addImage("info-window-icon", bitmap)
            style.getSourceAs<GeoJsonSource>("info-window-source")?.setGeoJson(FeatureCollection.fromFeature(feature))
            style.getLayerAs<SymbolLayer>("info-window-layer")?.withProperties(visibility(Property.VISIBLE))
        }
    }

    private fun createInfoWindowBitmap(infoWindow: InfoWindow): Bitmap {
        // The view is inflated with no parent, so it gets explicit layout params below before it
        // is measured. requireContext throws if the fragment is not attached.
        val infoWindowBinding = InfoWindowLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        infoWindowBinding.title.isVisible = infoWindow.title.isNotEmpty()
        infoWindowBinding.title.text = infoWindow.title
        infoWindowBinding.accuracy.isVisible = infoWindow.subtitle.isNotEmpty()
        // Stop and parking windows keep at least two subtitle lines; all other windows use one.
        infoWindowBinding.accuracy.minLines = if (infoWindow is StopInfoWindow || infoWindow is ParkingBetweenTracksInfoWindow) 2 else 1
        infoWindowBinding.accuracy.text = infoWindow.subtitle
        infoWindowBinding.date.isVisible = infoWindow.description.isNotEmpty()
        infoWindowBinding.date.text = infoWindow.description
        infoWindowBinding.root.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // An UNSPECIFIED spec lets the detached view measure to its wrap-content size before it is
        // turned into a bitmap.
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        infoWindowBinding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(infoWindowBinding.root)
    }

    private fun createEventTooltipBitmap(): Bitmap {
        // Has no data binding; the layout is drawn exactly as inflated.
        val binding = EventTooltipLayoutBinding.inflate(layoutInflater)
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createSpeedTooltipBitmap(tooltip: SpeedTooltip): Bitmap {
        val binding = SpeedTooltipLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        // Only these two fields are filled in; the rest of the layout stays as inflated.
        binding.speed.text = tooltip.speed
        binding.time.text = tooltip.time
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createParkingPointWithEventsBitmap(): Bitmap {
        // Like the event tooltip, this view is static and only measured before it is rendered.
        val binding = ParkingPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(binding.root)
    }
}
