/*
 * Shows one device's location on a MapLibre map with gestures turned off: a marker, an accuracy
 * circle, an info-window bubble, and traffic and parking overlays. Once the child map fragment
 * hands over the map, the fragment observes LiveData from its view models and writes the values
 * into GeoJSON sources. setMapStyle creates those sources each time the theme chooses a style URL.
 * The add*Layer and update* methods find sources and layers by fixed string ids, so both sides
 * must keep the same names. Updates that arrive while the map has no style are skipped. A separate
 * banner view model places banner fragments in a child container.
 */
package ru.bravania.app.feature.device.embeddedmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.get

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.maplibre.turf.TurfTransformation as TurfTransformationSupport

import kotlin.math.max

import okhttp3.OkHttpClient

import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.SupportMapFragment
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.common.SymbolGenerator
import ru.bravania.app.feature.device.control.item.ItemCameraPositionImpl
import ru.bravania.app.feature.device.control.item.ItemCameraPositionNone
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedMaplibreBinding
import ru.bravania.app.feature.device.databinding.InfoWindowLayoutBinding
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.SpeedInfoWindow
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.mapbox.addParkingsLayer
import ru.bravania.app.mapbox.getParkingsLayer
import ru.bravania.app.mapbox.addTrafficLayer
import ru.bravania.app.mapbox.getTrafficLayer
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.std.mvvm.of

/**
 * Needs onAttach, onCreateView and onActivityCreated to run in that order: the map library is set
 * up first, then the child map fragment is found, then the dependencies and the map callback are
 * wired.
 */
internal class EmbeddedMapLibreFragment : Fragment() {

    // region DI components

    private lateinit var mapboxUrlsProvider: MapboxUrlsProvider

    /**
     * Comes from the embedded map Dagger-style component and is passed to `of(...)` to get
     * viewModel, which is owned by this fragment.
     */
    private lateinit var viewModelFactory: EmbeddedMapViewModelFactory
    private lateinit var viewModel: EmbeddedMapViewModel

    /**
     * Theme and settings view models below are obtained with the activity as owner, unlike
     * viewModel and bannerViewModel, which use the fragment.
     */
    private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
    private lateinit var mapThemeViewModel: MapThemeViewModel

    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    private lateinit var mapSettingsViewModel: MapSettingsViewModel

    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var bannerViewModel: BannerViewModel

    // endregion

    // region fields

    private lateinit var binding: FragmentEmbeddedMaplibreBinding

    /**
     * Nested map fragment declared in the layout under R.id.map; it is only valid after
     * onCreateView has run.
     */
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Set inside the getMapAsync callback; every observe* method is started from that callback, so
     * none of them reads this field before it is set.
     */
    private lateinit var map: MapLibreMap

    // endregion

    // region Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent = false because the fragment framework attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_embedded_maplibre, container, false
        )
        // Lets data-bound LiveData in the layout follow the view lifecycle rather than the
        // fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast fails with an exception if the layout's R.id.map child is missing or is not a
        // SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        return binding.root
    }

    /**
     * Runs before onCreateView, so MapLibre is initialised before the layout inflates the map
     * fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // MapLibre initialization
        MapLibre.getInstance(context)
        // HTTP client trusting the supported root CAs
        HttpRequestUtil.setOkHttpClient(
            OkHttpClient().newBuilder()
                .supportedRootCA()
                .build()
        )
    }

    /**
     * Builds the dependencies and starts map setup; by now onCreateView has set binding and
     * mapFragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val baseActivity = requireActivity()

        // The component's own properties shadow the fragment's fields inside apply, so the
        // qualified this@ receiver is needed to assign the fields.
        getDeviceFeatureComponent(baseActivity).embeddedMapLibreViewComponent.build().apply {
            this@EmbeddedMapLibreFragment.mapboxUrlsProvider = mapboxUrlsProvider
            this@EmbeddedMapLibreFragment.viewModelFactory = viewModelFactory
            this@EmbeddedMapLibreFragment.viewModel =
                of(this@EmbeddedMapLibreFragment.viewModelFactory, this@EmbeddedMapLibreFragment).get()
        }

        // banner
        val bannerViewComponent = getDeviceFeatureComponent(baseActivity).bannerViewComponent
            .allowedBannerTypes(
                setOf(BannerType.LBS, BannerType.GPS_RESTORED)
            )
            .bannerFragmentFactory(
                BannerFragmentFactory()
            )
            .build()
        // The banner component is limited to the LBS and GPS_RESTORED banner types; its factory is
        // also reused when banners are shown below.
        bannerViewModelFactory = bannerViewComponent.viewModelFactory
        bannerViewModel = of(bannerViewModelFactory, this).get()
        // map theme
        mapThemeViewModelFactory = getAppComponent(baseActivity).mapThemeViewModelFactory
        mapThemeViewModel = of(mapThemeViewModelFactory, baseActivity).get()
        // map settings
        mapSettingsViewModelFactory = getDeviceFeatureComponent(baseActivity)
            .mapSettingsViewComponent
            .build()
            .mapSettingsViewModelFactory
        mapSettingsViewModel = of(mapSettingsViewModelFactory, baseActivity).get()

        // Observers start only after the map is ready. observeMapTheme comes first because its
        // first emission loads the style that creates the sources the other observers write to.
        mapFragment.getMapAsync { map ->
            this.map = map

            setMapSettings(map)

            observeMapTheme()

            observeMapIcons()
            observeDevice()
            observeCameraPosition()
            observeInfoWindow()

            observeTraffic()
            observeParkings()
        }

        // Each emitted banner type is shown in the embeddedMapLibreBannersLayout container through
        // the component's fragment factory.
        bannerViewModel.bannerType.observe(viewLifecycleOwner) { type ->
            showBannerFragment(
                childFragmentManager,
                bannerViewComponent.bannerFragmentFactory,
                type,
                R.id.embeddedMapLibreBannersLayout
            )
        }
    }

    // endregion

    private fun setMapSettings(map: MapLibreMap) {
        // With scroll, zoom and rotate gestures off, only the camera updates from
        // observeCameraPosition move the map; the attribution and logo are hidden too.
        map.uiSettings.run {
            setScrollGesturesEnabled(false)
            setZoomGesturesEnabled(false)
            setRotateGesturesEnabled(false)
            setAttributionEnabled(false)
            setLogoEnabled(false)
        }
    }

    /**
     * Each theme emission reloads the whole style, and setMapStyle adds all sources and layers
     * again.
     */
    private fun observeMapTheme() {
        // apply map theme
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { mapTheme ->
            val useDarkTheme = requireContext().isMapThemeDark(mapTheme)
            // isMapThemeDark decides both the style URL and the dark flag, which later picks the
            // circle colours and the overlay variants.
            val url = if (useDarkTheme) {
                mapboxUrlsProvider.darkThemeStyleUrl
            } else {
                mapboxUrlsProvider.defaultThemeStyleUrl
            }
            setMapStyle(url, useDarkTheme)
        }
    }

    private fun observeMapIcons() {
        // Registers three images under the names that updateDeviceMarker writes into each
        // feature's car_marker_icon property. The GPS and LBS icons come from loadIcon with a
        // drawable fallback; the "here" icon is always the bundled tracker drawable. Skipped if
        // the map has no style yet.
        viewModel.mapIcons.observe(viewLifecycleOwner) { icons ->
            map.style?.addImages(
                hashMapOf(
                    "car_maker_icon" to loadIcon(icons.locationGps, ru.bravania.app.R.drawable.ic_location_mark),
                    "car_maker_lbs_icon" to loadIcon(icons.locationLbs, ru.bravania.app.R.drawable.ic_lbs_location_mark),
                    "car_maker_icon_here" to BitmapFactory.decodeResource(
                        resources,
                        ru.bravania.app.R.drawable.ic_tracker_map
                    )
                )
            )
        }
    }

    /**
     * The callback runs once the new style has loaded. The marker layer must be added before the
     * circle layers, because those are placed below "car_maker_layer".
     */
    private fun setMapStyle(url: String, darkTheme: Boolean) {
        map.setStyle(
            Style.Builder().fromUri(url)
        ) { style ->
            // add device marker layer
            addDeviceMarkerLayer(style)
            // add circle layer
            addDeviceCircleLayer(style, darkTheme)
            // add info window
            addInfoWindowLayer(style)

            // add traffic layer
            style.addTrafficLayer(
                requireActivity(),
                mapboxUrlsProvider.trafficLayerTilesUrl,
                darkTheme
            )
            // add parkings layer
            style.addParkingsLayer(
                requireActivity(),
                mapboxUrlsProvider.parkingsLayerTilesUrl,
                darkTheme
            )

            // Called last, after every source and layer exists in the new style.
            viewModel.onStyleLoaded()
        }
    }

    // region device marker

    private fun addDeviceMarkerLayer(style: Style) {
        // Starts empty; updateDeviceMarker later replaces its content with a single feature or an
        // empty collection.
        val dataSource = GeoJsonSource("car_maker_source")
        // Image and anchor are data-driven: each feature carries car_marker_icon (an image name)
        // and car_marker_approximate (an anchor value). Overlap and placement checks are off, so
        // the marker is always drawn.
        val markerLayer = SymbolLayer("car_maker_layer", "car_maker_source").withProperties(
            PropertyFactory.iconImage(Expression.get("car_marker_icon")),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconAnchor(Expression.get("car_marker_approximate")),
            PropertyFactory.visibility(Property.VISIBLE)
        )
        style.addSource(dataSource)
        style.addLayer(markerLayer)
    }

    /**
     * Returns null if the current style has no source with this id, and callers then skip the
     * update.
     */
    private fun getDeviceMarkerSource(style: Style): GeoJsonSource? =
        style.getSourceAs("car_maker_source")

    /**
     * Draws the accuracy area as a polygon source with two layers: a fill with an outline colour,
     * and a separate 3-pixel line for a thicker stroke. Colours are read once per style load from
     * the dark or light resources.
     */
    private fun addDeviceCircleLayer(style: Style, darkTheme: Boolean) {
        val circleSource = GeoJsonSource("circle-source")

        @ColorInt val circleFillColor = requireContext().getColor(
            if (darkTheme) ru.bravania.app.R.color.accuracy_circle_dark_fill_color
            else ru.bravania.app.R.color.accuracy_circle_fill_color
        )
        @ColorInt val circleStrokeColor = requireContext().getColor(
            if (darkTheme) ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
            else ru.bravania.app.R.color.accuracy_circle_stroke_color
        )
        val circleLayer = FillLayer(
            "circle-layer", "circle-source"
        ).withProperties(
            PropertyFactory.fillColor(circleFillColor),
            PropertyFactory.fillOutlineColor(circleStrokeColor)
        )
        val circleStrokeLayer = LineLayer(
            "circle-layer-line", "circle-source"
        ).withProperties(
            PropertyFactory.lineColor(circleStrokeColor),
            PropertyFactory.lineWidth(3f)
        )
        // The source must be added before layers that use it; both circle layers sit below the
        // marker so the icon stays on top.
        style.addSource(circleSource)
        // add circle layer under marker layer
        style.addLayerBelow(circleLayer, "car_maker_layer")
        style.addLayerBelow(circleStrokeLayer, "car_maker_layer")
    }

    private fun getDeviceCircleSource(style: Style): GeoJsonSource? =
        style.getSourceAs("circle-source")

    /**
     * The bubble image is anchored at its bottom and shifted up by 36 icon-offset units, so it
     * floats above the point instead of covering it. Overlap is not allowed, but placement checks
     * are ignored.
     */
    private fun addInfoWindowLayer(style: Style) {
        val infoWindowSource = GeoJsonSource("info-window-source")
        val infoWindowLayer = SymbolLayer(
            "info-window-layer",
            "info-window-source"
        ).withProperties(
            PropertyFactory.iconImage("info-window-icon"),
            PropertyFactory.iconAllowOverlap(false),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
            PropertyFactory.iconOffset(arrayOf(0f, -36f)),
            PropertyFactory.visibility(Property.VISIBLE)
        )
        style.addSource(infoWindowSource)
        style.addLayer(infoWindowLayer)
    }

    private fun getInfoWindowSource(style: Style): GeoJsonSource? =
        style.getSourceAs("info-window-source")

    private fun observeDevice() {
        // Each device emission updates the marker and the circle from the same ItemDevice. Either
        // update is skipped when the map has no style.
        viewModel.device.observe(viewLifecycleOwner) { device ->
            // update marker
            map.style?.let { style ->
                updateDeviceMarker(style, device)
            }
            // update circle
            map.style?.let { style ->
                updateDeviceCircle(style, device)
            }
        }
    }

    private fun updateDeviceMarker(style: Style, device: ItemDevice) {
        // ItemGeoNone clears the source with an empty collection, which hides the marker without
        // removing the layer.
        when (val deviceGeo = device.geo) {
            is ItemGeoDefined -> {
                val position = Point.fromLngLat(
                    deviceGeo.lng,
                    deviceGeo.lat
                )
                // A positive radius marks an approximate fix. Example: radius 250 gives a centred
                // anchor and "car_maker_lbs_icon"; radius 0 gives a bottom anchor and
                // "car_maker_icon".
                val approximate = deviceGeo.radius > 0
                val anchor = if (approximate) Property.ICON_ANCHOR_CENTER else Property.ICON_ANCHOR_BOTTOM
                // isHere is checked first, so it picks "car_maker_icon_here" whatever the radius.
                val iconImageId = when {
                    device.isHere -> "car_maker_icon_here"
                    approximate -> "car_maker_lbs_icon"
                    else -> "car_maker_icon"
                }
                // These keys must match the Expression.get names in addDeviceMarkerLayer, or the
                // layer finds no image or anchor.
                val properties = JsonObject().apply {
                    add("car_marker_icon", JsonPrimitive(iconImageId))
                    add("car_marker_approximate", JsonPrimitive(anchor))
                }
                val feature = Feature.fromGeometry(position, properties)
                getDeviceMarkerSource(style)?.setGeoJson(feature)
            }
            is ItemGeoNone -> {
                getDeviceMarkerSource(style)?.setGeoJson(
                    FeatureCollection.fromFeatures(emptyList())
                )
            }
        }
    }

    private fun updateDeviceCircle(style: Style, device: ItemDevice) {
        when (val deviceGeo = device.geo) {
            is ItemGeoDefined -> {
                val position = Point.fromLngLat(
                    deviceGeo.lng,
                    deviceGeo.lat
                )
                // Negative radii are clamped to 0. Example: radius -5 becomes 0.0 metres, and
                // radius 120 becomes a polygon about 120 m around the point.
                val circleRadius = max(deviceGeo.radius, 0).toDouble()
                // Turf approximates the circle as a polygon in metres around the device position,
                // for the fill and line layers to draw.
                val circle = TurfTransformationSupport.circle(
                    position,
                    circleRadius,
                    "meters"
                )
                getDeviceCircleSource(style)?.setGeoJson(circle)
            }
            is ItemGeoNone -> {
                getDeviceCircleSource(style)?.setGeoJson(
                    FeatureCollection.fromFeatures(emptyList())
                )
            }
        }
    }

    private fun observeCameraPosition() {
        // Camera updates do not depend on the style, so unlike the other observers they run even
        // before a style has loaded.
        viewModel.cameraPosition.observe(viewLifecycleOwner) {
            when (it) {
                is ItemCameraPositionImpl -> {
                    val position = LatLng(
                        it.latitude,
                        it.longitude
                    )
                    // Approximate (LBS) positions get zoom 14.0 and exact ones 13.0; padding is
                    // reset to zero on each update.
                    val zoom = if (it.approximate) 14.0 else 13.0 // LBS position
                    val update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(position)
                            .padding(0.0, 0.0, 0.0, 0.0)
                            .zoom(zoom)
                            .build()
                    )
                    if (it.animate) {
                        // Animated moves take 1,500 ms; otherwise the camera jumps at once.
                        map.animateCamera(update, 1_500)
                    } else {
                        map.moveCamera(update)
                    }
                }
                // No position means the camera is left where it is.
                ItemCameraPositionNone -> Unit
            }
        }
    }

    private fun observeInfoWindow() {
        viewModel.infoWindow.observe(viewLifecycleOwner) { infoWindow ->
            map.style?.let { style ->
                updateInfoWindow(style, infoWindow)
            }
        }
    }

    /**
     * A null info window clears the source; otherwise the bubble bitmap is rebuilt and the point
     * feature is replaced.
     */
    private fun updateInfoWindow(style: Style, infoWindow: InfoWindow?) {
        // remove the previous one
        removeImageSafely(style, "info-window-icon")
        if (infoWindow == null) {
            getInfoWindowSource(style)?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
        } else {
            style.addImage("info-window-icon", createInfoWindowBitmap(infoWindow))
            val feature = Feature.fromGeometry(Point.fromLngLat(infoWindow.lng, infoWindow.lat))
            // Only SpeedInfoWindow adds a "time" number property to the feature; other info
            // windows carry geometry only.
            if (infoWindow is SpeedInfoWindow) {
                feature.addNumberProperty("time", infoWindow.time)
            }
            getInfoWindowSource(style)?.setGeoJson(feature)
        }
    }

    /**
     * Checks for the image before removing it, so a style without the icon, such as one just
     * reloaded, is left unchanged.
     */
    private fun removeImageSafely(style: Style, name: String) {
        if (style.getImage(name) != null) {
            style.removeImage(name)
        }
    }

    /**
     * Renders the info-window layout into a bitmap: empty title or description fields are hidden
     * with GONE so they take no space, and the accuracy row is always hidden.
     */
    private fun createInfoWindowBitmap(infoWindow: InfoWindow): Bitmap = InfoWindowLayoutBinding
        .inflate(LayoutInflater.from(requireActivity()))
        .apply {
            title.visibility = if (infoWindow.title.isNotEmpty()) View.VISIBLE else View.GONE
            title.text = infoWindow.title

            date.visibility =
                if (infoWindow.description.isNotEmpty()) View.VISIBLE else View.GONE
            date.text = infoWindow.description

            accuracy.visibility = View.GONE
        }
        .root
        .run {
            // An unspecified measure spec lets the detached view take its natural content size,
            // because it has no parent to size it.
            val spec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // Layout params are set before measuring because the view is inflated without a parent
            // and has none of its own.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The measured view is passed to SymbolGenerator.generate, and its result becomes the
            // returned bitmap.
            measure(spec, spec)
            SymbolGenerator.generate(this)
        }

    // endregion

    // region traffic

    private fun observeTraffic() {
        // A null value counts as disabled because of the == true check. The layer comes from the
        // style-loading code, so nothing changes until a style exists.
        viewModel.trafficEnabled.observe(viewLifecycleOwner) { enabled ->
            val visibility = if (enabled == true) Property.VISIBLE else Property.NONE
            map.style?.let { style ->
                style.getTrafficLayer()?.setProperties(PropertyFactory.visibility(visibility))
            }
        }
    }

    // endregion

    // region parkings

    private fun observeParkings() {
        // Same rule as traffic: null or false hides the parkings layer, and true shows it, if the
        // style has one.
        viewModel.parkingsEnabled.observe(viewLifecycleOwner) { enabled ->
            val visibility = if (enabled == true) Property.VISIBLE else Property.NONE
            map.style?.let { style ->
                style.getParkingsLayer()?.setProperties(PropertyFactory.visibility(visibility))
            }
        }
    }

    // endregion

    companion object {

        /**
         * Takes no arguments; all of its data comes from the injected view models.
         */
        fun newInstance(): EmbeddedMapLibreFragment = EmbeddedMapLibreFragment()
    }
}
