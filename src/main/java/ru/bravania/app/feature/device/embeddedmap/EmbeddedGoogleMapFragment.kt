/*
 * Shows a Google map locked to one device (scroll, zoom and rotate gestures off), with the
 * device's marker, an accuracy circle, a pulse circle and a strip of LBS or GPS-restored banners.
 * onActivityCreated gets the view models from DI components and requests the map. When the map
 * arrives, the callback creates the marker and circle collections and then subscribes to theme,
 * layer, device, camera and info-window LiveData. The map, the current theme type and the
 * collections are shared by those observers, so the collections must exist before any observer
 * runs. The banner layout's height becomes the map's bottom padding each time that layout changes.
 */
package ru.bravania.app.feature.device.embeddedmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import kotlin.math.max
import ru.bravania.app.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.di.BannerViewComponent
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.control.item.ItemCameraPositionImpl
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedGoogleMapBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.google.DevicePopupAdapter
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.map.model.ItemMapLayer
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.getAppComponent
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.vehicles.data.DensityProvider

/**
 * A map with only device info.
 */
class EmbeddedGoogleMapFragment : Fragment() {

  /**
   * Looked up in onCreateView as a child fragment of the inflated layout; the cast throws if the
   * map id is missing or holds another fragment type.
   */
  private lateinit var mapFragment: SupportMapFragment
  /**
   * Set only inside the getMapAsync callback, so onDestroyView and updateMapPadding check
   * isInitialized; the colour getters below read it and must not run before then.
   */
  private lateinit var map: GoogleMap

  private lateinit var binding: FragmentEmbeddedGoogleMapBinding

  private lateinit var viewModel: EmbeddedMapViewModel
  private lateinit var viewModelFactory: EmbeddedMapViewModelFactory

  private lateinit var mapThemeViewModel: MapThemeViewModel
  private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
  /**
   * Stays LIGHT_THEME until the theme LiveData first emits; darkThemeIsActive reads it on every
   * access.
   */
  private var mapThemeType = ItemMapThemeType.LIGHT_THEME
  private lateinit var mapSettingsViewModel: MapSettingsViewModel
  private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory

  private lateinit var densityProvider: DensityProvider
  private lateinit var bannerViewModel: BannerViewModel
  private lateinit var bannerViewModelFactory: BannerViewModelFactory

  /**
   * Recomputed on each read, so it always reflects the latest mapThemeType.
   */
  private val darkThemeIsActive
    get() = requireContext().isMapThemeDark(mapThemeType)

  private lateinit var markerManager: MarkerManager
  private lateinit var deviceMarkerCollection: MarkerManager.Collection

  private lateinit var circleManager: CircleManager
  private lateinit var deviceCircleCollection: CircleManager.Collection
  private lateinit var devicePulseCircleCollection: CircleManager.Collection
  /**
   * Satellite and hybrid maps always get the dark colour whatever the theme; other map types
   * follow the theme, e.g. a normal map with a light theme gives accuracy_circle_stroke_color.
   * These getters are used only when new circles are built in updateDeviceCircle.
   */
  @get:ColorRes
  private val circleStrokeColorRes: Int
    get() = when(map.mapType){
      GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID -> R.color.accuracy_circle_dark_stroke_color
      else -> {
        when (darkThemeIsActive) {
          true -> R.color.accuracy_circle_dark_stroke_color
          else -> R.color.accuracy_circle_stroke_color
        }
      }
    }
  @get:ColorRes
  private val circleFillColorRes: Int
    get() = when(map.mapType){
      GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID -> R.color.accuracy_circle_dark_fill_color
      else -> {
        when (darkThemeIsActive) {
          true -> R.color.accuracy_circle_dark_fill_color
          else -> R.color.accuracy_circle_fill_color
        }
      }
    }
  /**
   * Same rule as the circle colours; the pulse circle is drawn with zero stroke width, so it only
   * needs a fill colour.
   */
  @get:ColorRes
  private val pulseFillColorRes: Int
    get() = when(map.mapType){
      GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID -> R.color.accuracy_circle_dark_pulse_fill_color
      else -> {
        when (darkThemeIsActive) {
          true -> R.color.accuracy_circle_dark_pulse_fill_color
          else -> R.color.accuracy_circle_pulse_fill_color
        }
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the fragment returns the root and the framework attaches it.
    binding = DataBindingUtil.inflate(
      inflater, ru.bravania.app.feature.device.R.layout.fragment_embedded_google_map, container, false
    )
    binding.lifecycleOwner = viewLifecycleOwner
    mapFragment = childFragmentManager.findFragmentById(ru.bravania.app.feature.device.R.id.map) as SupportMapFragment
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Re-applies the bottom padding whenever the banner layout changes size, such as when a banner
    // appears or goes away; before the map is ready the call does nothing.
    binding.embeddedGoogleMapBannersLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      updateMapPadding()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModelFactory = requireActivity().getDeviceFeatureComponent().embeddedGoogleMapViewComponent
      .build()
      .viewModelFactory
    viewModel = viewModelFactory.of(this).get(EmbeddedMapViewModel::class.java)
    // banner
    val bannerViewComponent: BannerViewComponent = requireActivity().getDeviceFeatureComponent()
      .bannerViewComponent
      .allowedBannerTypes(setOf(BannerType.LBS, BannerType.GPS_RESTORED))
      .bannerFragmentFactory(BannerFragmentFactory())
      .build()
    bannerViewModelFactory = bannerViewComponent.viewModelFactory
    bannerViewModel = bannerViewModelFactory.of(this).get(BannerViewModel::class.java)

    mapThemeViewModelFactory = requireActivity().getAppComponent().mapThemeViewModelFactory
    mapThemeViewModel = mapThemeViewModelFactory.of(requireActivity()).get(MapThemeViewModel::class.java)
    mapSettingsViewModelFactory = requireActivity().getDeviceFeatureComponent()
      .mapSettingsViewComponent
      .build()
      .mapSettingsViewModelFactory
    mapSettingsViewModel = mapSettingsViewModelFactory.of(requireActivity()).get(MapSettingsViewModel::class.java)

    densityProvider = requireActivity().getAppComponent().densityProvider

    // The try covers only exceptions thrown while requesting the map; the callback body runs later
    // and is outside this catch.
    try {
      mapFragment.getMapAsync { googleMap ->
        map = googleMap
        with(googleMap.uiSettings) {
          isScrollGesturesEnabled = false
          isZoomGesturesEnabled = false
          isRotateGesturesEnabled = false
          isMyLocationButtonEnabled = false
          setMapToolbarEnabled(false)
        }

        // Runs before the view check and before any observer, because every observer below uses
        // the collections created here.
        initMapManagers(googleMap)

        // The map can arrive after the view is destroyed; viewLifecycleOwner would then throw, so
        // no observers are registered.
        if (view == null) {
          SLog.w(TAG, "[onViewCreated] view is null")
          return@getMapAsync
        }

        observeMapTheme()
        observeMapLayer()
        observeDevice()
        observeCameraPosition()
        observeInfoWindow()

        // Applied once here because the layout listener may already have fired while the map was
        // not yet set.
        updateMapPadding()
      }
    } catch (e: Throwable) {
      SLog.e(TAG, "[onViewCreated] failed: %s", e)
    }

    // Registered outside the map callback so banners work even if the map never loads; each
    // emitted type is shown in the banners layout.
    bannerViewModel.bannerType.observe(viewLifecycleOwner) { bannerType ->
      showBannerFragment(
        childFragmentManager,
        bannerViewComponent.bannerFragmentFactory,
        bannerType,
        ru.bravania.app.feature.device.R.id.embeddedGoogleMapBannersLayout
      )
    }
  }

  /**
   * Both managers wrap the same map; accuracy and pulse circles live in separate collections so
   * they can be recoloured separately. The popup adapter is set on the device marker collection,
   * so it applies to that collection's markers.
   */
  private fun initMapManagers(map: GoogleMap) {
    markerManager = MarkerManager(map)
    deviceMarkerCollection = markerManager.newCollection(DEVICE_COLLECTION_KEY)
      .apply {
        setInfoWindowAdapter(
          DevicePopupAdapter(requireActivity().layoutInflater)
        )
      }

    circleManager = CircleManager(map)
    deviceCircleCollection = circleManager.newCollection(DEVICE_COLLECTION_KEY)
    devicePulseCircleCollection = circleManager.newCollection(DEVICE_PULSE_COLLECTION_KEY)
  }

  /**
   * Removes markers and circles from the map; if the map callback never ran there is nothing to
   * clear.
   */
  override fun onDestroyView() {
    if (::map.isInitialized) {
      map.clear()
    }
    super.onDestroyView()
  }


  // =========================================================================
  //  Map theme
  // =========================================================================
  //  Map type
  // =========================================================================
  private fun observeMapTheme() {
    mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { theme ->
      this.mapThemeType = theme
      // A dark theme loads the raw dark style, otherwise the default style is restored;
      // setMapStyle returns whether the style was applied, and the view model is told only on
      // success.
      val mapStyleIsApplied = when (darkThemeIsActive) {
        true -> map.setMapStyle(
          MapStyleOptions.loadRawResourceStyle(
            requireContext(),
            ru.bravania.app.feature.device.R.raw.google_map_style_dark
          )
        )
        // null to set default light theme
        else -> map.setMapStyle(null)
      }

      if (mapStyleIsApplied) {
        viewModel.onStyleLoaded()
      } else {
        SLog.w(TAG, "[observeMapTheme] failed to load map style")
      }
    }
  }

  private fun observeMapLayer() {
    // Existing circles are recoloured first; circles added later take their colours from the
    // getters, which read the map type set here.
    mapSettingsViewModel.mapLayer.observe(viewLifecycleOwner) { mapLayer ->
      when(mapLayer) {
        ItemMapLayer.SATELLITE -> {
          setDarkThemeCircleColor()
          map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
        ItemMapLayer.HYBRID -> {
          setDarkThemeCircleColor()
          map.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
        else ->{
          // Normal and any other layers pick circle colours by theme.
          if (darkThemeIsActive) setDarkThemeCircleColor() else setLightThemeCircleColor()
          map.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
      }
    }
  }

  /**
   * Recolours only circles already on the map; the pulse circles get only a fill because they have
   * no stroke.
   */
  private fun setDarkThemeCircleColor(){
    deviceCircleCollection.circles.forEach { circle ->
      circle.strokeColor = ContextCompat.getColor(requireContext(), R.color.accuracy_circle_dark_stroke_color)
      circle.fillColor = ContextCompat.getColor(requireContext(), R.color.accuracy_circle_dark_fill_color)
    }
    devicePulseCircleCollection.circles.forEach { circle ->
      circle.fillColor = ContextCompat.getColor(requireContext(), R.color.accuracy_circle_dark_pulse_fill_color)
    }
  }

  private fun setLightThemeCircleColor(){
    deviceCircleCollection.circles.forEach { circle ->
      circle.strokeColor = ContextCompat.getColor(requireContext(), R.color.accuracy_circle_stroke_color)
      circle.fillColor = ContextCompat.getColor(requireContext(), R.color.accuracy_circle_fill_color)
    }
    devicePulseCircleCollection.circles.forEach { circle ->
      circle.fillColor = ContextCompat.getColor(requireContext(), R.color.accuracy_circle_pulse_fill_color)
    }
  }

  // =========================================================================
  //  Devices
  // =========================================================================

  private fun observeDevice() {
    viewModel.device.observe(viewLifecycleOwner) { device ->
      updateDeviceMarker(device)
      updateDeviceCircle(device)
    }
  }

  /**
   * A positive radius means an LBS fix. Example: radius 50 gives the LBS icon anchored at its
   * centre, radius 0 gives the GPS icon with the default bottom-centre anchor. isHere overrides
   * both with the tracker icon. ItemGeoNone leaves the current marker untouched.
   */
  private fun updateDeviceMarker(item: ItemDevice) {
    val geo = item.geo
    when (geo) {
      is ItemGeoDefined -> {
        val geoPosition = LatLng(geo.lat, geo.lng)
        val isLbs = geo.radius > 0
        val icon: Bitmap = when {
          item.isHere ->
            BitmapFactory.decodeResource(resources, R.drawable.ic_tracker_map)
          isLbs -> {
            loadIcon(item.mapIcons.locationLbs, R.drawable.ic_lbs_location_mark)
          }
          else -> loadIcon(
            item.mapIcons.locationGps,
            R.drawable.ic_location_mark
          )
        }

        val options = MarkerOptions()
          .position(geoPosition)
          .icon(BitmapDescriptorFactory.fromBitmap(icon))
        if (isLbs) {
          options.anchor(0.5f, 0.5f)
        }

        // The marker is replaced on each update, so the title, snippet and open state are read
        // from the old marker before clearing.
        val oldTitle = deviceMarkerCollection.markers.firstOrNull()?.title
        val oldSnippet = deviceMarkerCollection.markers.firstOrNull()?.snippet
        val oldInfoWindowIsShown =
          deviceMarkerCollection.markers.firstOrNull()?.isInfoWindowShown ?: false

        deviceMarkerCollection.clear()
        deviceMarkerCollection.addMarker(options)

        // Carries text set by observeInfoWindow over to the new marker, so a position update does
        // not wipe the popup.
        deviceMarkerCollection.markers.map { marker ->
          marker.title = oldTitle
          marker.snippet = oldSnippet
        }

        // Reopens the popup if it was open or had any text; a new marker otherwise starts with no
        // popup.
        if (oldInfoWindowIsShown || !oldTitle.isNullOrBlank() || !oldSnippet.isNullOrBlank()) {
          deviceMarkerCollection.markers.forEach { marker ->
            marker.showInfoWindow()
          }
        }
      }
      is ItemGeoNone -> Unit
    }
  }

  private fun updateDeviceCircle(item: ItemDevice) {
    val geo = item.geo
    // For ItemGeoNone the existing circles stay. For a defined position both collections are
    // cleared first, so a radius of 0 leaves no circles at all.
    if (geo is ItemGeoDefined) {
      deviceCircleCollection.clear()
      devicePulseCircleCollection.clear()
      // no radius, no circle
      if (geo.radius == 0) return

      val geoPosition = LatLng(geo.lat, geo.lng)
      // A negative radius passes the zero check and is clamped to 0 here. Example: radius 120
      // gives two circles of 120 metres around the same centre, the first with a 3 dp stroke and
      // the pulse with none.
      val radius = max(geo.radius, 0).toDouble()
      val strokeWidth = requireContext().dpToPx(3f)

      val theme = requireContext().theme

      val circleOptions = CircleOptions().center(geoPosition)
        .radius(radius)
        .strokeWidth(strokeWidth)
        .strokeColor(resources.getColor(circleStrokeColorRes, theme))
        .fillColor(resources.getColor(circleFillColorRes, theme))

      val pulseCircleOptions = CircleOptions().center(geoPosition)
        .radius(radius)
        .strokeWidth(0F)
        .fillColor(resources.getColor(pulseFillColorRes, theme))

      deviceCircleCollection.addCircle(circleOptions)
      devicePulseCircleCollection.addCircle(pulseCircleOptions)
    }
  }

  /**
   * Bottom padding equals the banner strip's height, so the map's centre and controls shift above
   * the area covered by banners. Does nothing until the map is set.
   */
  private fun updateMapPadding() {
    if (::map.isInitialized) {
      map.setPadding(
        0,
        0,
        0,
        calculateInfoLayoutHeight()
      )
    }
  }

  private fun calculateInfoLayoutHeight(): Int {
    return binding.embeddedGoogleMapBannersLayout.height
  }

  private fun observeCameraPosition() {
    // Only ItemCameraPositionImpl values move the camera; any other value is ignored.
    viewModel.cameraPosition.observe(viewLifecycleOwner) { position ->
      when (position) {
        is ItemCameraPositionImpl -> Unit
        else -> return@observe
      }
      val target = LatLng(position.latitude, position.longitude)
      // Zoom is always 14, whatever the current zoom.
      val cameraPosition = CameraPosition.Builder().target(target).zoom(14f).build()
      val updateCamera = CameraUpdateFactory.newCameraPosition(cameraPosition)
      // The animate flag decides between an animated move and an instant jump.
      when (position.animate) {
        true -> map.animateCamera(updateCamera)
        false -> map.moveCamera(updateCamera)
      }
    }
  }

  private fun observeInfoWindow() {
    // Null values are ignored. Each device marker is moved to the popup's position, given its
    // title and description, and opened; updateDeviceMarker later copies that text onto the
    // replacement marker.
    viewModel.infoWindow.observe(viewLifecycleOwner) { infoWindow: InfoWindow? ->
      if (infoWindow == null) return@observe
      deviceMarkerCollection.markers.forEach { marker ->
        marker.position = LatLng(infoWindow.lat, infoWindow.lng)
        marker.title = infoWindow.title
        marker.snippet = infoWindow.description
        marker.showInfoWindow()
      }
    }
  }

  companion object {
    /**
     * Collection keys within each manager; the marker and circle managers are separate, so both
     * can use "device".
     */
    const val DEVICE_COLLECTION_KEY = "device"
    const val DEVICE_PULSE_COLLECTION_KEY = "pulse"

    fun newInstance(): EmbeddedGoogleMapFragment {
      return EmbeddedGoogleMapFragment()
    }

    private const val TAG = "EmbeddedGoogleMapFragment"
  }
}
