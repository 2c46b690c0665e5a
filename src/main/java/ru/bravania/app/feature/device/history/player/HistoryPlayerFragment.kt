/*
 * Shows a video player for one history event, building its view model from the navigation URL and
 * event id through the device feature component. Full-screen state follows screen orientation:
 * landscape means full screen, and back first returns to portrait before the view model handles
 * it. View-model LiveData drives the keep-screen-on flag, requested orientation, system bar
 * visibility and the player's aspect ratio. The player is attached to the view in onResume and
 * detached in onPause. The view model is assigned in onActivityCreated, before the observers and
 * the full-screen button listener are set up.
 */
package ru.bravania.app.feature.device.history.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentHistoryPlayerBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.player.ItemVideoSizeImpl
import ru.bravania.lib.player.android.PlayerProvider
import ru.bravania.lib.std.android.getInsetsController
import ru.bravania.lib.std.mvvm.of

class HistoryPlayerFragment : Fragment() {
    private val args: HistoryPlayerFragmentArgs by navArgs()

    private lateinit var viewModelFactory: HistoryPlayerViewModelFactory
    private lateinit var viewModel: HistoryPlayerViewModel
    private lateinit var binding: FragmentHistoryPlayerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    requireActivity().let {
                        // Any requested orientation other than portrait, including landscape or
                        // unspecified, is changed to portrait and the press is consumed. Only a
                        // press while already portrait reaches the view model.
                        if (it.requestedOrientation != PORTRAIT_ORIENTATION) {
                            it.requestedOrientation = PORTRAIT_ORIENTATION
                        } else {
                            viewModel.onBackPressed()
                        }
                    }
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_player, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is nullable in the binding, so at least one layout variant lacks it. Its
        // navigation button goes straight to the view model and skips the orientation check.
        binding.toolbar?.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val component = activity
            .getDeviceFeatureComponent()
            .historyPlayerViewComponent
            .url(args.url)
            .eventId(args.eventId)
            .build()
        viewModelFactory = component.viewModelFactory
        viewModel = viewModelFactory.of(this).get(HistoryPlayerViewModel::class.java)
        binding.viewModel = viewModel

        // This brings the view model's full-screen state in line with the current orientation
        // after the view is recreated. Any other orientation value leaves that state unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> viewModel.onExitFullScreenMode()
            Configuration.ORIENTATION_LANDSCAPE -> viewModel.onEnterFullScreenMode()
        }
        binding.playerView.apply {
            setShowNextButton(false)
            setShowRewindButton(false)
            setShowPreviousButton(false)
            setShowFastForwardButton(false)
            // Orientation is requested only when the view model's enter or exit call returns true.
            // The returned values of the calls above are not used.
            setFullscreenButtonClickListener { isFullScreen ->
                if (isFullScreen) {
                    if (viewModel.onEnterFullScreenMode()) {
                        @SuppressLint("SourceLockedOrientationActivity")
                        requireActivity().requestedOrientation = LANDSCAPE_ORIENTATION
                    }
                } else {
                    if (viewModel.onExitFullScreenMode()) {
                        @SuppressLint("SourceLockedOrientationActivity")
                        requireActivity().requestedOrientation = PORTRAIT_ORIENTATION
                    }
                }
            }

        }

        observeStayAwake()
        observeTargetOrientationChanged()
        observeFullScreenMode()

        // The aspect ratio is observed only while the activity is locked to portrait. With a
        // landscape or unspecified request, the layout keeps its own sizing.
        if (requireActivity().requestedOrientation == PORTRAIT_ORIENTATION) {
            observeVideoSize()
        }
    }

    private fun observeStayAwake() {
        viewModel.stayAwake.observe(viewLifecycleOwner) {
            val window = requireActivity().window
            // A null value counts as false, so it clears the flag.
            if (it == true) {
                window.addFlags(FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun observeTargetOrientationChanged() {
        viewModel.onTargetOrientationChanged.observe(viewLifecycleOwner) {
            // The emitted value is used as an ActivityInfo screen orientation constant.
            @SuppressLint("SourceLockedOrientationActivity")
            requireActivity().requestedOrientation = it
        }
    }

    private fun observeFullScreenMode() {
        val activity = requireActivity()
        val insetsController = activity.getInsetsController()
        viewModel.inFullScreenMode.observe(viewLifecycleOwner) {
            // A null value counts as not full screen. The button icon is updated here too, so it
            // stays correct when the state comes from rotation and not from a tap.
            binding.playerView.setFullscreenButtonState(it == true)
            if (it == true) {
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                insetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    private fun observeVideoSize() {
        viewModel.videoSize.observe(viewLifecycleOwner) {
            when (it) {
                is ItemVideoSizeImpl -> {
                    val constraintLayoutParams =
                        binding.playerView.layoutParams as? ConstraintLayout.LayoutParams
                    // For example, a 1920 by 1080 size gives "1920:1080", and ConstraintLayout
                    // sizes the player at that ratio along its match-constraints dimension.
                    constraintLayoutParams?.dimensionRatio = "${it.width}:${it.height}"
                    binding.playerView.layoutParams = constraintLayoutParams
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        val manager = viewModel.playerManager
        // The player is only bound when the manager also implements PlayerProvider; otherwise the
        // view stays without a player.
        if (manager is PlayerProvider) {
            binding.playerView.player = manager.player
        }
    }

    override fun onPause() {
        // The view model learns whether this pause comes from a configuration change such as
        // rotation. The view then releases its reference to the player.
        viewModel.onPause(requireActivity().isChangingConfigurations)
        binding.playerView.player = null
        super.onPause()
    }

    private companion object {
        const val PORTRAIT_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        const val LANDSCAPE_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
