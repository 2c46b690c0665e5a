/*
 * Draws a tracked device on a Yandex MapKit map: a placemark with an icon picked from the device
 * data, an accuracy circle plus a second circle whose radius is animated back and forth, and a
 * tappable info-window placemark. Every map object is added to the one MapObjectCollection and
 * kept in a nullable field so that the show, hide and remove helpers can reach it later. Those
 * helpers either check isValid first or wrap removal in runCatching. createCircleLayer starts the
 * pulse animation, and removeCircleLayer cancels it before removing both circles.
 */
package ru.bravania.app.feature.device.map.yandex

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.runtime.ui_view.ViewProvider
import kotlin.math.max
import ru.bravania.app.appComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.databinding.YandexMapInfoWindowBinding
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.StopInfoWindow
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.util.downscaleIn
import ru.bravania.lib.std.android.dpToPx

class YandexMapFragment :
    Fragment(),
    MapView,
    MapObjectTapListener,
    InputListener,
    UserLocationObjectListener {

	//region Map objects
	private lateinit var binding: FragmentYandexMapBinding
	/**
	 * Must be assigned before any create, show or remove helper runs, because those helpers read
	 * it directly.
	 */
	private lateinit var mapObjects: MapObjectCollection
	private var infoWindowPlacemark: PlacemarkMapObject? = null
	private var deviceCircle: CircleMapObject? = null
	private var pulseCircle: CircleMapObject? = null
	private var deviceMarker: PlacemarkMapObject? = null
	/**
	 * Holds the running pulse animation so a new animation, a removal or a zero radius can cancel
	 * it first.
	 */
	private var circleAnimator: Animator? = null
	/**
	 * Starts as a default ItemDevice; showStateInactive reads its geo to decide whether to move
	 * the camera.
	 */
	private var device: ItemDevice = ItemDevice()
	//endregion


	private fun showStateInactive() {
		val geo = device.geo
		// The camera moves only for a defined position; any other geo type leaves the camera where
		// it is.
		if (geo is ItemGeoDefined) {
			animateCameraToDeviceWithOffset(geo)
		}

		with(binding) {
			lbsInfoLayout.isVisible = true
			// The bottom padding equals the bottom navigation height, which lifts the content of
			// the info layout above that height.
			lbsInfoLayout.setPadding(
				0,
				0,
				0,
				resources.getDimensionPixelSize(ru.bravania.app.R.dimen.design_bottom_navigation_height)
			)
			findCar.isGone = true
			findMe.isGone = true
			period.isGone = true
			speedTime.isGone = true
			trackPickerAnchorView.isGone = true
			trackPickerLayout.trackPicker.isGone = true
		}

		setUserLocation(false)
	}
	private fun showDeviceCircle() {
		// Both circles are shown together or not at all: if pulseCircle is null or invalid, the
		// return leaves the whole method and a valid deviceCircle stays hidden too.
		deviceCircle?.let { circle ->
			if (!circle.isValid) return
			val pulse = pulseCircle ?: return
			if (!pulse.isValid) return

			circle.isVisible = true
			pulse.isVisible = true
		}
	}

	private fun showWindowPlacemark() {
		infoWindowPlacemark?.let { placemark ->
			if (!placemark.isValid) return
			placemark.isVisible = true
		}
	}

	private fun showDeviceMarker() {
		deviceMarker?.let { marker ->
			if (!marker.isValid) return
			marker.isVisible = true
		}
	}

	private fun hideWindowPlacemark() {
		infoWindowPlacemark?.let { placemark ->
			if (!placemark.isValid) return
			placemark.isVisible = false
		}
	}

	private fun hideDeviceMarker() {
		deviceMarker?.let { marker ->
			if (!marker.isValid) return
			marker.isVisible = false
		}
	}

	private fun hideDeviceCircle() {
		// Hiding follows the same rule as showing, so neither circle changes unless both exist and
		// are valid.
		deviceCircle?.let { circle ->
			if (!circle.isValid) return
			val pulse = pulseCircle ?: return
			if (!pulse.isValid) return

			circle.isVisible = false
			pulse.isVisible = false
		}
	}

	private fun createDeviceMarker(item: ItemDevice) {
		val geo = item.geo
		if (geo !is ItemGeoDefined) return

		val markerView = View(requireContext())
		// Icon choice when isHere is false: a radius above 0 picks the locationLbs file, or else
		// ic_lbs_location_mark. A radius of 0 or less picks the locationGps file, or else
		// ic_location_mark. An empty path falls back to the bundled resource. Only bitmaps decoded
		// from a file are downscaled by the density ratio.
		val markerBg = markerView.let { view ->
			when {
				item.isHere -> {
					ContextCompat.getDrawable(
						view.context,
						R.drawable.ic_tracker_map
					)
				}
				else -> {
					val resources = view.resources
					val mapIcons = item.mapIcons
					BitmapDrawable(
						resources,
						if (geo.radius > 0) {
							if (mapIcons.locationLbs.isNotEmpty()) {
								BitmapFactory.decodeFile(
									mapIcons.locationLbs
								).downscaleIn(
									requireActivity().appComponent.densityProvider.ratioToClosestDensityType
								)
							} else {
								BitmapFactory.decodeResource(
									view.resources,
									R.drawable.ic_lbs_location_mark
								)
							}
						} else if (mapIcons.locationGps.isNotEmpty()) {
							BitmapFactory.decodeFile(
								mapIcons.locationGps
							).downscaleIn(
								requireActivity().appComponent.densityProvider.ratioToClosestDensityType
							)
						} else {
							BitmapFactory.decodeResource(
								view.resources,
								R.drawable.ic_location_mark
							)
						}
					)
				}
			}
		}

		markerView.background = markerBg

		deviceMarker = mapObjects.addPlacemark(
			Point(geo.lat, geo.lng),
			ViewProvider(markerView),
			IconStyle().apply {
				// With a radius, the icon is centred on the point (0.5, 0.5). Without one, its
				// bottom-centre edge sits on the point (0.5, 1.0).
				val anchorY = if (geo.radius > 0) {
					0.5f
				} else {
					1.0f
				}
				anchor = PointF(0.5f, anchorY)
			},
		)

		deviceMarker?.addTapListener(this)
	}

	private fun createCircleLayer(item: ItemDevice) {
		val geo = item.geo
		// No circles are drawn without a defined position or with a radius of exactly 0, and any
		// running pulse is stopped. A negative radius passes this check and is clamped to 0 by max
		// below.
		if (geo !is ItemGeoDefined || geo.radius == 0) {
			circleAnimator?.cancel()
			return
		}

		val radius = max(geo.radius, 0).toFloat()
		val strokeWidth = requireContext().dpToPx(1f)
		val point = Point(geo.lat, geo.lng)

		deviceCircle = mapObjects.addCircle(
			Circle(point, radius),
			resources.getColor(R.color.accuracy_circle_stroke_color),
			strokeWidth,
			resources.getColor(R.color.accuracy_circle_fill_color)
		)

		// The pulse circle has fill only, with a stroke width of 0, while deviceCircle draws a 1dp
		// stroke.
		pulseCircle = mapObjects.addCircle(
			Circle(point, radius),
			resources.getColor(R.color.accuracy_circle_fill_color),
			0f,
			resources.getColor(R.color.accuracy_circle_fill_color)
		)

		animatePulseCircle(point, radius)
	}

	private fun animatePulseCircle(point: Point, radius: Float) {
		circleAnimator?.cancel()

		val armPx = requireContext().dpToPx(48f)
		val startRadius = radius / 2
		// Example: a radius of 400 gives a start of 200. Where 48dp is 96px, the animation runs
		// from 200 down to 96 and back. A radius of 150 gives 75 ≤ 96, so there is no pulse, and
		// the earlier animator is already cancelled.
		if (startRadius <= armPx) return

		circleAnimator = ValueAnimator.ofFloat(startRadius, armPx).apply {
			duration = 2_000L
			addUpdateListener {
				// Each frame replaces the pulse geometry with a new Circle at the same centre.
				pulseCircle?.geometry = Circle(point, it.animatedValue as Float)
			}
			repeatCount = ValueAnimator.INFINITE
			// Together with INFINITE repeats, the radius shrinks for 2 seconds and then grows for
			// 2 seconds, until the animator is cancelled.
			repeatMode = ValueAnimator.REVERSE
			start()
		}
	}

	private fun removeCircleLayer() {
		// Cancelling first stops the update listener from writing geometry to the pulse circle
		// after it is removed.
		circleAnimator?.cancel()
		deviceCircle?.let { circle ->
			val collection = mapObjects
			// A failed removal is swallowed. The fields keep their references afterwards, which is
			// why the show and hide helpers check isValid.
			runCatching { collection.remove(circle) }
		}
		pulseCircle?.let { circle ->
			val collection = mapObjects
			runCatching { collection.remove(circle) }
		}
	}

	private fun removeDeviceMarker() {
		deviceMarker?.let { marker ->
			val collection = mapObjects
			runCatching { collection.remove(marker) }
		}
	}
	// ==========================================
	//region Info windows
	private fun removeInfoWindow() {
		infoWindowPlacemark?.let { placemark ->
			val collection = mapObjects
			runCatching { collection.remove(placemark) }
		}
	}

	private fun showInfoWindow(infoWindow: InfoWindow) {
		// Only one info window exists at a time, because the previous one is removed before the
		// new one is added.
		removeInfoWindow()

		infoWindowPlacemark = mapObjects.addPlacemark(
			Point(infoWindow.lat, infoWindow.lng),
			ViewProvider(createInfoWindowView(infoWindow)),
		)
		// Stores the InfoWindow on the placemark itself, and the fragment receives taps on it.
		infoWindowPlacemark?.userData = infoWindow
		infoWindowPlacemark?.addTapListener(this)
	}

	private fun createInfoWindowView(infoWindow: InfoWindow): View {
		return YandexMapInfoWindowBinding
			.inflate(LayoutInflater.from(requireContext()))
			.apply {
				title.isVisible = infoWindow.title.isNotEmpty()
				title.text = infoWindow.title
				// A StopInfoWindow reserves two description lines and any other window reserves
				// one.
				description.minLines = when (infoWindow) {
					is StopInfoWindow -> 2
					else -> 1
				}
				// An empty description or title hides its view instead of leaving a blank line.
				description.isVisible = infoWindow.description.isNotEmpty()
				description.text = infoWindow.description
				root.layoutParams = FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
				)

				// The 250 bottom padding is in raw pixels and is not converted from dp.
				root.setPadding(0, 0, 0, 250)
			}
			.root
	}
	//endregion
}
