/*
 * Shows a Yandex MapKit map and coordinates on-screen panels with camera moves. The car info panel
 * slides in and out, while the find buttons, info layout and logo shift by its height. The info
 * layout's bottom padding grows or shrinks with the track picker's height. The camera moves to the
 * user, a device or a point at zoom 14. The shared infoLayoutAnimator lets each padding animation
 * cancel the one before it, and hasControls picks the vertical offset for device moves.
 */
package ru.bravania.app.feature.device.map.yandex

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isLaidOut
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.user_location.UserLocationObjectListener
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.MapStateActive

class YandexMapFragment : Fragment(), MapView, MapObjectTapListener, InputListener,
    UserLocationObjectListener {

    private lateinit var yandexMap: com.yandex.mapkit.mapview.MapView

    private lateinit var binding: FragmentYandexMapBinding

    lateinit var viewModel: MapViewModel

    /**
     * Holds the running padding animator so the next one can cancel it; otherwise two animators
     * would write the same padding at once.
     */
    private var infoLayoutAnimator: Animator? = null

    /**
     * Picks the camera offset in animateCameraToDeviceWithOffset: half the map height when true, a
     * third when false.
     */
    private var hasControls = true

    /**
     * Returns at once if the panel is already shown. Making it visible first lets it be laid out
     * so its height is known.
     */
    private fun showCarInfo() {
        if (binding.carInfoLayout.isVisible) return
        binding.carInfoLayout.visibility = View.VISIBLE

        fun animateShow() {
            // With a height of 300, the panel slides to 0, the find buttons rise by 150, and the
            // info layout and logo rise by 300.
            val carInfoHeight = binding.carInfoLayout.height.toFloat()
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(binding.carInfoLayout, "translationY", 0f),
                    ObjectAnimator.ofFloat(binding.findMe, "translationY", -carInfoHeight / 2),
                    ObjectAnimator.ofFloat(binding.findCar, "translationY", -carInfoHeight / 2),
                    ObjectAnimator.ofFloat(binding.infoLayout, "translationY", -carInfoHeight),
                    ObjectAnimator.ofFloat(binding.yandexLogo, "translationY", -carInfoHeight)
                )
                duration = 350L
            }.start()
        }

        // The panel height is only known after layout, so wait for it if needed.
        if (binding.carInfoLayout.isLaidOut && !binding.carInfoLayout.isLayoutRequested) {
            animateShow()
        } else {
            binding.carInfoLayout.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself on the first layout pass so the animation starts only once.
                    view.removeOnLayoutChangeListener(this)
                    animateShow()
                }

            })
        }
    }

    /**
     * Undoes showCarInfo. The panel stays visible while it slides down and is set to GONE only
     * when the animation ends.
     */
    private fun hideCarInfo() {
        if (!binding.carInfoLayout.isVisible) return
        AnimatorSet().apply {
            // Drops an odd pixel, so a height of 301 slides by 300.
            val carInfoHeight =
                binding.carInfoLayout.height.toFloat() - binding.carInfoLayout.height % 2
            playTogether(
                ObjectAnimator.ofFloat(binding.carInfoLayout, "translationY", carInfoHeight),
                ObjectAnimator.ofFloat(binding.findMe, "translationY", 0f),
                ObjectAnimator.ofFloat(binding.findCar, "translationY", 0f),
                ObjectAnimator.ofFloat(binding.infoLayout, "translationY", 0f),
                ObjectAnimator.ofFloat(binding.yandexLogo, "translationY", 0f)
            )
            duration = 350L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.carInfoLayout.visibility = View.GONE
                    // After hiding, the track picker anchor is shown only while the map state is
                    // MapStateActive.
                    binding.trackPickerAnchorView.visibility =
                        if (viewModel.mapState.value is MapStateActive) View.VISIBLE else View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    private fun animateUpInfoLayout() {
        infoLayoutAnimator?.cancel()
        // Always starts from 0 rather than the current padding, animating for example 0 to 200
        // over 350 ms.
        infoLayoutAnimator = ValueAnimator.ofInt(0, binding.trackPickerLayout.root.height).apply {
            addUpdateListener {
                binding.infoLayout.setPadding(0, 0, 0, it.animatedValue as Int)
            }
            duration = 350L
            start()
        }
    }

    private fun animateDownInfoLayout() {
        infoLayoutAnimator?.cancel()
        // Mirrors animateUpInfoLayout, going from the track picker height down to 0.
        infoLayoutAnimator = ValueAnimator.ofInt(binding.trackPickerLayout.root.height, 0).apply {
            addUpdateListener {
                binding.infoLayout.setPadding(0, 0, 0, it.animatedValue as Int)
            }
            duration = 350L
            start()
        }
    }

    private fun animateCameraToUser() {
        // Does nothing if there is no location layer or camera position. Otherwise it keeps the
        // target, sets zoom 14 with azimuth and tilt 0, and moves smoothly over 1 second.
        getUserLocationLayer()?.cameraPosition()?.let { pos ->
            val moveToUserPos = CameraPosition(
                Point(
                    pos.target.latitude,
                    pos.target.longitude
                ), 14.0f, 0.0f, 0.0f
            )
            yandexMap.map.move(moveToUserPos, Animation(Animation.Type.SMOOTH, 1f), null)
        }
    }

    private fun animateCameraToDevice(geo: ItemGeoDefined) {
        val cameraPosition = CameraPosition(
            Point(geo.lat, geo.lng),
            14.0f, 0.0f, 0.0f
        )
        // Calls animatePadding(0) before moving, as animateCameraToPoint also does, while the
        // offset variant passes its offset.
        animatePadding(0)
        yandexMap.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 1f), null
        )
    }

    private fun animateCameraToPoint(point: Point) {
        val cameraPosition = CameraPosition(point, 14.0f, 0.0f, 0.0f)
        animatePadding(0)
        yandexMap.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 1f), null)
    }

    private fun animateCameraToDeviceWithOffset(geo: ItemGeoDefined) {
        // For a measured height of 1200, the offset is 600 with controls and 400 without. It is 0
        // if the view has not been measured yet.
        val offset = if (hasControls) {
            binding.yandexMapView.measuredHeight / 2
        } else {
            binding.yandexMapView.measuredHeight / 3
        }
        val cameraPosition = CameraPosition(
            Point(geo.lat, geo.lng),
            14.0f, 0.0f, 0.0f
        )
        // Coordinates of exactly 0.0, 0.0, or a device without GPS support, count as invalid. This
        // shows the no-GPS message pushed down by the offset and hides the logo.
        val invalidGps = (geo.lat == 0.0 && geo.lng == 0.0) || !geo.supportGps
        binding.noGpsModuleMessage.gpsModuleAttentionContainer.setPadding(0, offset, 0, 0)
        binding.noGpsModuleMessage.gpsModuleAttentionContainer.isVisible = invalidGps
        binding.yandexLogo.isVisible = !invalidGps
        animatePadding(offset)
        yandexMap.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 1f), null
        )
    }
}
