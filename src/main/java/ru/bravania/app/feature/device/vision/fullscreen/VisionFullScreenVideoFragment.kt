/*
 * Shows one full-screen video page: a preview image from the arguments, plus a media3 PlayerView
 * bound to a view model that belongs to the parent fragment. That view model's live data drives
 * the activity's orientation, system bars and keep-screen-on flag. Arguments are read in onCreate,
 * the binding is inflated in onCreateView, and the view model and observers are wired in
 * onActivityCreated, so click and back handling depend on that order having run. The player is set
 * on the view only between onResume and onPause.
 */
package ru.bravania.app.feature.device.vision.fullscreen

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.FullScreenListener
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenVideoBinding
import ru.bravania.lib.player.ItemVideoSizeImpl
import ru.bravania.lib.player.android.PlayerProvider
import ru.bravania.lib.std.android.getInsetsController
import ru.bravania.lib.std.mvvm.of
import androidx.media3.ui.PlayerView

class VisionFullScreenVideoFragment : Fragment(), VisionFullScreenPageFragment,
    PlayerView.FullscreenButtonClickListener {
    companion object {
        /**
         * Both URLs are mandatory: onCreate throws IllegalStateException if either key is missing
         * from the arguments.
         */
        fun newInstance(previewUrl: String, url: String): VisionFullScreenVideoFragment {
            val fragment = VisionFullScreenVideoFragment()
            val params = Bundle()
            params.putString(KEY_PREVIEW_URL, previewUrl)
            params.putString(KEY_URL, url)
            fragment.arguments = params
            return fragment
        }
    }

    /**
     * Scoped to the parent fragment rather than this page, and assigned in onActivityCreated;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FullScreenGalleryViewModel
    private lateinit var viewModelFactory: FullScreenGalleryViewModelFactory
    private lateinit var binding: FragmentVisionFullscreenVideoBinding

    private var previewUrl: String? = null
    private var url: String? = null

    /**
     * True only on SDK 36 or newer with a smallest width of at least 600dp. For example, a 673dp
     * screen on SDK 36 counts, while a 411dp screen does not. When true, the button and back
     * handlers do not request an orientation themselves.
     */
    private val isSuspectFoldable: Boolean get() {
        val isSuitableOs = Build.VERSION.SDK_INT >= 36 /* Build.VERSION_CODES.BAKLAVA, which the compile SDK here does not name */
        val isBigScreen = resources.configuration.smallestScreenWidthDp >= FOLDABLE_SMALLEST_WIDTH_DP
        return isSuitableOs && isBigScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkNotNull turns a missing argument into IllegalStateException with the given message.
        previewUrl = checkNotNull(arguments?.getString(KEY_PREVIEW_URL)) {
            "previewUrl must be provided"
        }
        url = checkNotNull(arguments?.getString(KEY_URL)) {
            "url must be provided"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vision_fullscreen_video, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewUrl?.let(binding.preview::setImageURI)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment is not nested inside
        // another fragment.
        viewModelFactory = requireParentFragment().fullScreenGalleryComponent.getViewModelFactory()
        viewModel = viewModelFactory.of(requireParentFragment())[FullScreenGalleryViewModel::class.java]
        binding.viewModel = viewModel

        // Sync fullscreen mode with the current orientation
        when (resources.configuration.orientation) {
            // ORIENTATION_UNDEFINED matches neither branch, so the mode is left as the view model
            // already has it. The Boolean results are ignored here.
            Configuration.ORIENTATION_LANDSCAPE -> viewModel.onEnterFullScreenMode()
            Configuration.ORIENTATION_PORTRAIT -> viewModel.onExitFullScreenMode()
        }

        binding.playerView.apply {
            setShowNextButton(false)
            setShowRewindButton(false)
            setShowPreviousButton(false)
            setShowFastForwardButton(false)
            // Fullscreen button taps are routed to onFullscreenButtonClick below.
            setFullscreenButtonClickListener(this@VisionFullScreenVideoFragment)
        }

        observeStayAwake()
        observeTargetOrientationChanged()
        observeFullScreenMode()

        // Observe video size only while the requested orientation is portrait
        if (requireActivity().requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            // This is checked once at setup. If another orientation was requested at that moment,
            // the aspect ratio is not applied for this view, even after a later switch to
            // portrait.
            observeVideoSize()
        }

    }

    override fun onFullscreenButtonClick(isFullscreen: Boolean) {
        // Orientation is requested only when the view model call returns true and the screen is
        // not a suspect foldable.
        if (isFullscreen) {
            // Make fullscreen mode orientation LANDSCAPE
            if (viewModel.onEnterFullScreenMode() && !isSuspectFoldable) {
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            }
        } else {
            // Make non-fullscreen mode orientation PORTRAIT
            if (viewModel.onExitFullScreenMode() && !isSuspectFoldable) {
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Returns true when the press is consumed here and false to let the caller close the page. For
     * example, on a phone in landscape the first press requests portrait and returns true; once
     * the configuration reports portrait, the next press returns false.
     */
    override fun onBackPressed(): Boolean {
        val activity = requireActivity()
        return when {
            isSuspectFoldable -> {
                // On foldables the view model decides how to handle back
                viewModel.onBackPressed()
            }
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                // In portrait let the back press close the fragment
                false
            }
            else -> {
                // Otherwise return to PORTRAIT orientation
                activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                true
            }
        }
    }

    private fun observeStayAwake() {
        viewModel.stayAwake.observe(viewLifecycleOwner) { stayAwake ->
            requireActivity()
                .window
                .apply {
                    // Comparing with true treats a null value like false, so the flag is cleared.
                    if (stayAwake == true) {
                        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
        }
    }

    private fun observeTargetOrientationChanged() {
        // The !! throws NullPointerException if the live data emits null.
        viewModel.onTargetOrientationChanged.observe(viewLifecycleOwner) { targetOrientation ->
            requireActivity().requestedOrientation = targetOrientation!!
        }
    }

    private fun observeFullScreenMode() {
        val activity = requireActivity()
        // The controller is captured once at setup and reused for every emission.
        val controller = activity.getInsetsController()
        // The parent is notified only if it implements FullScreenListener, and that happens before
        // the button state and system bars are updated.
        viewModel.inFullScreenMode.observe(viewLifecycleOwner) { isFullScreen ->
            if (isFullScreen == true) {
                (requireParentFragment() as? FullScreenListener)?.onEnterFullScreen()
            } else {
                (requireParentFragment() as? FullScreenListener)?.onExitFullScreen()
            }
            // Customize fullscreen button
            binding.playerView.setFullscreenButtonState(isFullScreen!!)

            if (isFullScreen == true) {
                // Hide system bars
                controller.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                // Show system bars
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    private fun observeVideoSize() {
        viewModel.videoSize
            .observe(viewLifecycleOwner) { videoSize ->
            // Apply the video aspect ratio to the player view
            (videoSize as? ItemVideoSizeImpl)?.let {
                // A 1920x1080 video yields dimensionRatio "1920:1080". Sizes of other types are
                // ignored. Reassigning layoutParams makes the view lay out again.
                binding.playerView.layoutParams =
                    (binding.playerView.layoutParams as? ConstraintLayout.LayoutParams)
                        ?.apply {
                            dimensionRatio = "${it.width}:${it.height}"
                        }
            }
        }
    }

    override fun onResume() {
        // The player is set only if playerManager implements PlayerProvider; otherwise the view
        // stays without a player.
        super.onResume()
        // Attach the player to the view while the fragment is resumed
        (viewModel.playerManager as? PlayerProvider)?.let { playerProvider ->
            binding.playerView.player = playerProvider.player
        }
    }

    /**
     * Pairs with onResume, so the player is set on this view only while the fragment is resumed.
     */
    override fun onPause() {
        // Detach the player from the view when the fragment pauses
        binding.playerView.player = null
        super.onPause()
    }
}
