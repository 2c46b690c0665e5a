/*
 * Screen that lets the user pick a color for a geofence and previews it as a filled circle on a
 * non-interactive MapLibre map. Navigation arguments feed a Dagger subcomponent that builds
 * EditGeofenceColorViewModel, and a shared MapThemeViewModel chooses the map style. The map
 * observers are attached only inside getMapAsync, after the lateinit map is set. The view model's
 * LiveData and single events then drive the preview, the progress dialog, the delete confirmation
 * and error alerts. Every host lifecycle callback is forwarded to the MapView, which needs them to
 * manage its renderer.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.maplibre.turf.TurfTransformation as TurfTransformationSupport
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import org.maplibre.android.MapLibre
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Geometry
import org.maplibre.geojson.Point
import ru.bravania.app.getAppComponent
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentEditGeofenceColorBinding
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor
import ru.bravania.app.feature.device.settings.geofences.models.ItemCoordinates
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.addGeofencesLayer
import ru.bravania.app.mapbox.getGeofencesSource
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.lib.flexboxlayout.FlexboxLayoutManager
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.std.mvvm.of

private const val CURRENT_GEOFENCE = "currentGeofence"
private const val NEW_GEOFENCE_DRAFT = "newGeofenceDraft"

/**
 * Padding around the geofence when the camera is fitted, in dp; each value is converted to pixels
 * in updateCameraPosition.
 */
private const val CAMERA_PADDING_START_DP = 72
private const val CAMERA_PADDING_TOP_DP = 72
private const val CAMERA_PADDING_END_DP = 72
private const val CAMERA_PADDING_BOTTOM_DP = 72

private const val CAMERA_MOVE_DURATION = 1_000

class EditGeofenceColorFragment : Fragment(), ColorSelectListener {

  private lateinit var viewComponent: EditGeofenceColorViewComponent

  private lateinit var viewModelFactory: EditGeofenceColorViewModelFactory
  private lateinit var viewModel: EditGeofenceColorViewModel

  private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
  private lateinit var mapThemeViewModel: MapThemeViewModel

  private lateinit var mapboxUrlsProvider: MapboxUrlsProvider

  private val args: EditGeofenceColorFragmentArgs by navArgs()

  private lateinit var binding: FragmentEditGeofenceColorBinding
  private lateinit var adapter: ColorsAdapter

  private lateinit var map: MapLibreMap

  /**
   * At most one alert shown at a time; it is dismissed and cleared in onDestroyView so no dialog
   * outlives the view.
   */
  private var alertDialog: AlertDialog? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // MapLibre must be initialised before the layout with the map view is inflated in
    // onCreateView.
    MapLibre.getInstance(context)
    // Map tile and style requests use this OkHttp client, built with the root certificates added
    // by supportedRootCA.
    HttpRequestUtil.setOkHttpClient(
      OkHttpClient().newBuilder()
        .supportedRootCA()
        .build()
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_edit_geofence_color,
      container,
      false
    )

    // Needed so LiveData bound in the layout updates the views.
    binding.setLifecycleOwner(this)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding.mapPreview.onDestroy()

    alertDialog?.dismiss()
    alertDialog = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must come before any other MapView call; the matching onDestroy is in onDestroyView.
    binding.mapPreview.onCreate(savedInstanceState)

    binding.apply {
      // The delete action is shown only when an existing geofence was passed in, matching the view
      // model's editing flag.
      toolbar.menu.findItem(R.id.removeItem)
        .setVisible(args.geofence != null)

      toolbar.setNavigationOnClickListener {
        this@EditGeofenceColorFragment.viewModel.onBackButtonClick()
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The subcomponent binds the arguments and the int array of geofence colors so the view model
    // factory can inject them.
    viewComponent = requireActivity().getDeviceFeatureComponent().editGeofenceColorViewComponent
      .deviceId(args.deviceId)
      .geofence(args.geofence)
      .geofenceDraft(args.geofenceDraft)
      .availableColors(resources.getIntArray(R.array.geofence_colors).toList())
      .build()

    viewModelFactory = viewComponent.viewModelFactory
    viewModel =
      viewModelFactory.of(this).get(EditGeofenceColorViewModel::class.java)
    mapThemeViewModelFactory = requireActivity().getAppComponent().mapThemeViewModelFactory
    // Scoped to the activity, so the theme is shared with other screens instead of owned by this
    // fragment.
    mapThemeViewModel =
      mapThemeViewModelFactory.of(requireActivity()).get(MapThemeViewModel::class.java)
    mapboxUrlsProvider = viewComponent.mapboxUrlsProvider

    binding.viewModel = viewModel

    // These observers use the lateinit map, so they are registered only once the map is ready;
    // registering them earlier would throw on access.
    binding.mapPreview.getMapAsync { map ->
      this.map = map
      setMapSettings(map)
      observeMapTheme()
      observeGeofence()
      observeClearPreview()
    }

    adapter = ColorsAdapter(this)
    binding.colorsRecyclerView.adapter = adapter

    binding.colorsRecyclerView.layoutManager = FlexboxLayoutManager(binding.root.context)
      .apply {
        flexDirection = 0
        justifyContent = 4
        alignItems = 2
      }

    // Every menu click is reported as handled, including items other than removeItem.
    binding.toolbar.setOnMenuItemClickListener {
      if (it.itemId == R.id.removeItem) {
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
        viewModel.onDeleteButtonClick()
      }
      true
    }

    observeProgress()
    observeDeleteEvent()
    observeErrors()
  }

  private fun observeMapTheme() {
    // On each theme value the style is reloaded, and the crosshair and radius text are recolored
    // to stay readable on it.
    mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { mapTheme ->
      val isMapThemeDark = requireContext().isMapThemeDark(mapTheme)

      val styleUrl = when (isMapThemeDark) {
        true -> mapboxUrlsProvider.darkThemeStyleUrl
        false -> mapboxUrlsProvider.defaultThemeStyleUrl
      }

      val textColor = when (isMapThemeDark) {
        true -> requireContext().getColor(R.color.crosshair_color_on_dark)
        false -> requireContext().getColor(R.color.crosshair_color_on_light)
      }

      binding.crosshair.setColorFilter(textColor)
      binding.radiusText.setTextColor(textColor)

      // setStyle drops existing layers, so the geofences layer is added again each time a style
      // finishes loading.
      map.setStyle(Style.Builder().fromUri(styleUrl)) { style ->
        style.addGeofencesLayer()
      }
    }
  }

  private fun observeProgress() {
    viewModel.loading.observe(viewLifecycleOwner, {
      // Any value other than true, including null, closes the progress dialog.
      when (it) {
        true -> ProgressDialogFragment.open(childFragmentManager)
        else -> ProgressDialogFragment.close(childFragmentManager)
      }
    })
  }

  private fun observeClearPreview() {
    // Hides the radius label and sets an empty feature collection, which removes the circle
    // without removing the source.
    viewModel.clearPreview.observe(viewLifecycleOwner, {
      binding.radiusText.visibility = View.GONE
      map.getStyle { style ->
        style.getGeofencesSource()?.setGeoJson(FeatureCollection.fromFeatures(listOf()))
      }
    })
  }

  private fun observeErrors() {
    viewModel.showError.observe(viewLifecycleOwner, {
      // The when is exhaustive over EditGeofenceError, so a new error type will not compile until
      // it has a message here.
      val message = when (it) {
        is EditGeofenceError.GeofenceNotFound -> R.string.geofence_not_found
        is EditGeofenceError.GeofencesLimitReached -> R.string.geofences_limit_reached
        is EditGeofenceError.FailedToSave -> R.string.failed_to_save_geofence
        is EditGeofenceError.FailedToDelete -> R.string.failed_to_delete_geofence
      }

      showErrorAlert(message)
    })
  }

  private fun showErrorAlert(@StringRes messageResId: Int) {
    // Dismisses the earlier alert first so error dialogs do not stack.
    alertDialog?.dismiss()
    alertDialog = AlertDialog.Builder(requireContext())
      .setTitle(resources.getString(ru.bravania.app.R.string.error))
      .setMessage(messageResId)
      .setPositiveButton(resources.getString(ru.bravania.app.R.string.close), null)
      .setCancelable(false)
      .show()
  }

  private fun observeDeleteEvent() {
    viewModel.showDeleteDialog.observe(viewLifecycleOwner, {
      // Any open alert is cancelled first; only the Yes button calls deleteGeofence, No simply
      // closes the dialog.
      alertDialog?.cancel()

      alertDialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.geofence_deletion_title)
        .setMessage(R.string.geofence_deletion_message)
        .setPositiveButton(ru.bravania.app.R.string.yes) { _, _ ->
          viewModel.deleteGeofence()
        }
        .setNegativeButton(ru.bravania.app.R.string.no) { _, _ -> }
        .setCancelable(false)
        .show()
    })
  }

  /**
   * Only the int color goes to the view model, which then updates both the selection list and the
   * draft geofence.
   */
  override fun onColorSelected(color: ItemColor) {
    viewModel.onColorChanged(color.intValue)
  }

  private fun setMapSettings(map: MapLibreMap) {
    // Gestures are off so the user cannot move the preview; the camera changes only through
    // updateCameraPosition.
    map.uiSettings.apply {
      isScrollGesturesEnabled = false
      isZoomGesturesEnabled = false
      isAttributionEnabled = false
      isLogoEnabled = false
      isRotateGesturesEnabled = false
    }
  }

  private fun observeGeofence() {
    // Runs on the first value and on every color change, since onColorChanged emits a new copy of
    // the draft; each emission redraws the circle and refits the camera.
    viewModel.newGeofence.observe(viewLifecycleOwner, { geofence ->
      val geofenceGeometry = createGeofenceGeometry(geofence.center, geofence.radius)
      drawGeofence(createGeofenceFeature(geofenceGeometry, geofence.color))

      binding.radiusText.visibility = View.VISIBLE

      updateCameraPosition(geofenceGeometry)
    })
  }

  /**
   * The hex color is stored in the feature's "color" property.
   */
  private fun createGeofenceFeature(
    geometry: Geometry,
    color: String
  ): Feature = Feature.fromGeometry(
    geometry,
    JsonObject().apply { add("color", JsonPrimitive(color)) }
  )

  /**
   * Turf returns a polygon approximating a circle of the given radius in meters; Point.fromLngLat
   * takes longitude first.
   */
  private fun createGeofenceGeometry(center: ItemCoordinates, radius: Int): Geometry =
    TurfTransformationSupport.circle(
      Point.fromLngLat(center.longitude, center.latitude),
      radius.toDouble(),
      "meters"
    )

  private fun drawGeofence(feature: Feature) {
    // getStyle waits for the style to load, and a missing geofences source means nothing is drawn.
    map.getStyle { style ->
      style.getGeofencesSource()?.setGeoJson(feature)
    }
  }

  private fun updateCameraPosition(geometry: Geometry) {
    // MapLibre reads the padding array as left, top, right, bottom, so the list keeps that order.
    val geometryPadding = listOf(CAMERA_PADDING_START_DP, CAMERA_PADDING_TOP_DP, CAMERA_PADDING_END_DP, CAMERA_PADDING_BOTTOM_DP).map { padding ->
      padding.dpToPx()
    }.toIntArray()

    // The camera jumps without animation, and stays put when no camera can be computed for the
    // geometry.
    map.getCameraForGeometry(geometry, geometryPadding)?.let { cameraPosition ->
      map.cameraPosition = cameraPosition
    }
  }

  /**
   * Rounds to the nearest pixel, e.g. 72 dp at density 2.75 gives 198 px.
   */
  private fun Int.dpToPx() = (this * requireContext().resources.displayMetrics.density).roundToInt()

  /**
   * MapView must get each lifecycle callback to start, pause and stop rendering; the overrides
   * below forward them one to one.
   */
  override fun onStart() {
    super.onStart()
    binding.mapPreview.onStart()
  }

  override fun onResume() {
    super.onResume()
    binding.mapPreview.onResume()
  }

  override fun onPause() {
    super.onPause()
    binding.mapPreview.onPause()
  }

  override fun onStop() {
    super.onStop()
    binding.mapPreview.onStop()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.mapPreview.onLowMemory()
  }

  /**
   * Lets the MapView save its own camera state into the bundle it later gets in onCreate.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.mapPreview.onSaveInstanceState(outState)
  }
}
