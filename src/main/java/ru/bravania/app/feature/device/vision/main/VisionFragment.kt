/*
 * Shows a camera's live player together with a gallery of recorded photos and videos, a camera
 * picker and toolbars. Views are inflated in onCreateView and lists are wired in onViewCreated;
 * view models, binding variables, observers and menu listeners are set up in the deprecated
 * onActivityCreated, after the view exists. Full-screen state lives in
 * VisionViewModel.inFullScreenMode: clicks and back presses change it and may rotate the activity,
 * and its observer hides the system bars and, on API 36+ devices at least 600 dp wide, resizes the
 * player in place. Gallery paging, period and type filters, sharing and downloads go through
 * VisionGalleryViewModel, and downloads below Android Q wait for the storage write permission.
 * Scroll and app bar offset listeners are active only between onStart and onStop.
 */
package ru.bravania.app.feature.device.vision.main

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ru.bravania.app.databinding.LayoutPlayerInfoBinding
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.FullScreenListener
import ru.bravania.app.feature.device.HandlesBackPressed
import ru.bravania.app.feature.device.HasScrollableContent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.IndicatorAdapter
import ru.bravania.app.feature.device.databinding.FragmentVisionBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModelFactory
import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryAdapter
import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryListener
import ru.bravania.app.feature.device.vision.gallery.adapter.itemdecoration.GalleryDateDecoration
import ru.bravania.app.feature.device.vision.gallery.adapter.itemdecoration.GallerySpanSizeLookup
import ru.bravania.app.feature.device.vision.gallery.model.AllTime
import ru.bravania.app.feature.device.vision.gallery.model.Custom
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryLoading
import ru.bravania.app.feature.device.vision.gallery.model.Today
import ru.bravania.app.feature.device.vision.gallery.model.Week
import ru.bravania.app.feature.device.vision.gallery.model.Yesterday
import ru.bravania.app.feature.device.vision.main.adapter.VisionCameraAdapter
import ru.bravania.app.feature.device.vision.main.adapter.VisionCameraListener
import ru.bravania.app.feature.device.vision.model.ItemCamera
import ru.bravania.app.feature.device.vision.model.ItemVisionMode
import ru.bravania.app.feature.device.vision.utils.shareVisionFile
import ru.bravania.app.ui.PlayerControlListener
import ru.bravania.lib.flexboxlayout.FlexboxLayoutManager
import ru.bravania.lib.player.ItemVideoSizeImpl
import ru.bravania.lib.player.android.PlayerProvider
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getInsetsController
import ru.bravania.lib.std.android.getThemeResId
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

private const val SPAN_COUNT = 3
private const val ZERO = 0
/**
 * Adapter position that scrollToStart scrolls the gallery list to, the first item.
 */
private const val FIRST_POSITION = 0

private const val FOLDABLE_SMALLEST_WIDTH_DP = 600
private const val PLAYER_TOP_MARGIN_DP = 24f
private const val PLAYER_BOTTOM_MARGIN_DP = 16f
private const val PLAYER_LEFT_MARGIN_DP = 16f
private const val PLAYER_RIGHT_MARGIN_DP = 16f
private const val PLAYER_CARD_CORNER_RADIUS_DP = 12f
private const val PLAYER_CARD_ELEVATION_DP = 4f

/**
 * Column count shared by the grid layout manager and the span size lookup, so both work with the
 * same row width.
 */
private const val ITEMS_SPAN_COUNT = 3

internal class VisionFragment :
    Fragment(),
    VisionCameraListener,
    VisionGalleryListener,
    HasScrollableContent,
    PlayerControlListener,
    CanEnterFullScreen,
    HandlesBackPressed {
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var visionViewModelFactory: VisionViewModelFactory
    private lateinit var visionViewModel: VisionViewModel
    private lateinit var galleryViewModelFactory: VisionGalleryViewModelFactory
    private lateinit var galleryViewModel: VisionGalleryViewModel
    private lateinit var binding: FragmentVisionBinding
    private lateinit var cameraAdapter: VisionCameraAdapter
    private lateinit var indicatorAdapter: IndicatorAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var spanSizeLookup: GallerySpanSizeLookup
    private lateinit var adapter: VisionGalleryAdapter
    /**
     * Built in onAttach; launched only for downloads below Android Q.
     */
    private var writePermission: PermissionsRequester? = null
    /**
     * Item held while the permission prompt is open; it is downloaded and cleared once access is
     * granted.
     */
    private var pendingItemToDownload: ItemVisionGalleryImpl? = null
    /**
     * Current long-press menu; it is dismissed on scroll, on app bar movement, on a new long press
     * and when the view is destroyed, so at most one stays open.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * Lazy, so the same listener instance is added in onStart and removed in onStop.
     */
    private val onScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                popupMenu?.dismiss()
                // Load more if required
                if (dy > 0) {
                    (recyclerView.layoutManager as LinearLayoutManager).run {
                        // The paging check runs only while scrolling down (dy > 0). The cast holds
                        // because GridLayoutManager extends LinearLayoutManager.
                        val visibleItemCount = childCount
                        val totalItemCount = itemCount
                        val pastVisibleItemCount = findFirstVisibleItemPosition()
                        // Fires when the visible rows reach the end. For example, 9 children on
                        // screen, a first visible position of 21 and 30 items give 30 >= 30, so
                        // the model is asked for more. It fires again on each further downward
                        // scroll at the end.
                        if (visibleItemCount + pastVisibleItemCount >= totalItemCount) {
                            galleryViewModel.onScrolled()
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy for the same add and remove pairing as the scroll listener.
     */
    private val onOffsetChangeListener by lazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            popupMenu?.dismiss()
            // "No data" message vertical alignment with regard to changed appbar layout
            binding.noData?.run {
                // Top padding follows the visible part of the app bar
                val topPadding = appBarLayout.height + verticalOffset
                // verticalOffset is 0 with the app bar fully expanded and negative as it
                // collapses. For example, a height of 600 px and an offset of -200 give 400 px of
                // top padding, which keeps the message below the bar.
                setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
            }
        }
    }

    /**
     * True on API 36 or later with a smallest screen width of at least 600 dp. Such devices keep
     * their orientation, and full screen resizes the player in place instead of rotating.
     */
    private val isSuspectFoldable: Boolean
        get() {
            return Build.VERSION.SDK_INT >= 36 /* Build.VERSION_CODES.BAKLAVA, which the compile SDK here does not name */ &&
                resources.configuration.smallestScreenWidthDp >= 600
        }

    /**
     * Counts as full screen only when the LiveData holds true; an unset value reads as false.
     */
    override val inFullScreen: Boolean
        get() = visionViewModel.inFullScreenMode.value == true

    /**
     * Expands the app bar and smoothly scrolls the items list to the top.
     */
    override fun scrollToStart() {
        // The app bar is expanded with animation as well, since scrolling the list alone would
        // leave it collapsed.
        binding.scrollingContainer?.setExpanded(true, true)
        binding.recyclerView?.layoutManager?.run {
            // Smooth scroll to position 0 through the list's own layout manager; nothing happens
            // when the list or its manager is absent.
            with(LinearSmoothScroller(requireContext())) {
                targetPosition = FIRST_POSITION
                startSmoothScroll(this)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The request is built before the view exists. Each outcome routes to the handlers at the
        // end of the class, and launch() is called from the long-press download action.
        writePermission =
            constructPermissionsRequest(
                permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                onPermissionDenied = { onWritePermissionDenied(context) },
                onNeverAskAgain = { onWritePermissionNeverAskAgain(context) },
                requiresPermission = { onWritePermissionGranted(context) },
            )
    }

    override fun onBackPressed(): Boolean {
        val activity = requireActivity()
        // On large-screen devices the view model alone decides. Elsewhere a non-portrait screen is
        // first rotated back to portrait and the press is consumed by returning true, so only a
        // later press in portrait reaches the view model.
        return if (isSuspectFoldable) {
            visionViewModel.onBackPressed()
        } else {
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                true
            } else {
                visionViewModel.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself. With
        // viewLifecycleOwner, LiveData bound in the layout stops updating when the view is
        // destroyed.
        binding =
            DataBindingUtil
                .inflate<FragmentVisionBinding>(
                    inflater,
                    R.layout.fragment_vision,
                    container,
                    false,
                ).apply {
                    lifecycleOwner = viewLifecycleOwner
                }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Cameras use a flexbox layout manager. binding.cameras and the other nullable views exist
        // only in some variants of the layout, hence the safe calls throughout.
        cameraAdapter = VisionCameraAdapter(this)
        binding.cameras?.run {
            layoutManager = FlexboxLayoutManager(requireContext(), 0, 1)
            adapter = cameraAdapter
        }
        indicatorAdapter = IndicatorAdapter()
        binding.indicators?.run {
            adapter = indicatorAdapter
        }
        // The span lookup reads the gallery adapter to size each item within the three-column
        // grid; onListUpdated tells it from which position to recompute.
        layoutManager =
            GridLayoutManager(requireContext(), ITEMS_SPAN_COUNT)
        adapter = VisionGalleryAdapter(this)
        spanSizeLookup = GallerySpanSizeLookup(adapter, ITEMS_SPAN_COUNT)
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView?.apply {
            layoutManager = this@VisionFragment.layoutManager
            adapter = this@VisionFragment.adapter
            // The date decoration depends on item positions, which is why onListUpdated
            // invalidates decorations.
            addItemDecoration(GalleryDateDecoration(requireContext()))
        }
        binding.playerControls.show()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        featureViewModelFactory =
            activity
                .getDeviceFeatureComponent()
                .viewModelFactory
        visionViewModelFactory =
            activity
                .getDeviceFeatureComponent()
                .visionViewComponent
                .build()
                .viewModelFactory
        visionViewModel = visionViewModelFactory.of(activity).get(VisionViewModel::class.java)
        galleryViewModelFactory =
            activity
                .getDeviceFeatureComponent()
                .visionGalleryViewComponent
                .build()
                .viewModelFactory
        galleryViewModel = galleryViewModelFactory.of(activity).get(VisionGalleryViewModel::class.java)
        // The fragment receives play and full-screen clicks from the controls. The player view
        // gets a player only when the view model's player manager also implements PlayerProvider.
        binding.playerControls.setListener(this)
        (visionViewModel.playerManager as? PlayerProvider)
            ?.let { binding.playerView.player = it.player }
        // The initial full-screen mode follows orientation: landscape turns it on and portrait
        // turns it off. Any other orientation value leaves the model's mode as it is.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                visionViewModel.setFullScreenMode(true)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                visionViewModel.setFullScreenMode(false)
            }
        }
        binding.galleryViewModel = galleryViewModel
        binding.visionViewModel = visionViewModel
        // Each observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again when the view is recreated.
        observeTargetOrientationChanged()
        observeFullScreenMode()
        observeGalleryTypes()
        observeGalleryPeriods()
        observeFileShare()
        observePlayerError()
        observePlaying()
        observeLoading()
        observeVisionStandalone()
        // The video size sets the player aspect ratio only when the view is created in portrait;
        // in landscape no ratio is taken from the video.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                observeVideoSize()
            }
        }
        binding.galleryToolbar?.run {
            // Period and type items call the gallery model directly, except "other", which opens
            // the period picker; its result arrives through the "period" listener below. The
            // listener returns true for every item, matched or not.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_calendar_today -> {
                        galleryViewModel.onTodayClick()
                    }

                    R.id.action_calendar_yesterday -> {
                        galleryViewModel.onYesterdayClick()
                    }

                    R.id.action_calendar_week -> {
                        galleryViewModel.onWeekClick()
                    }

                    R.id.action_calendar_other -> {
                        PeriodPickerDialogFragment.open(parentFragmentManager)
                    }

                    R.id.action_calendar_all_time -> {
                        galleryViewModel.onAllTimeClick()
                    }

                    R.id.type_photo -> {
                        galleryViewModel.onPhotoTypeClick()
                    }

                    R.id.type_video -> {
                        galleryViewModel.onVideoTypeClick()
                    }
                }
                true
            }
        }
        // The action button in the player info panel asks the view model to load the stream again.
        DataBindingUtil.bind<LayoutPlayerInfoBinding>(binding.playerInfo)?.apply {
            infoAction?.setOnClickListener {
                visionViewModel.loadStream()
            }
        }
        // Because the listener is bound to viewLifecycleOwner, results posted under the "period"
        // key are delivered only while the view is at least started.
        parentFragmentManager.setFragmentResultListener(
            "period",
            viewLifecycleOwner,
        ) { _, bundle ->
            val itemSelectedPeriod =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later read the parcelable with its class; older versions use the
                    // untyped call.
                    bundle.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
                } else {
                    bundle.getParcelable<ItemSelectedPeriod>("selectedPeriod")
                }
            // An empty or missing period changes nothing; only a concrete range is passed on as
            // begin and end dates.
            when (itemSelectedPeriod) {
                is ItemSelectedPeriodEmpty -> Unit
                is ItemSelectedPeriodImpl -> {
                    galleryViewModel.onPeriodSelected(
                        beginDate = itemSelectedPeriod.beginDate,
                        endDate = itemSelectedPeriod.endDate,
                    )
                }

                null -> Unit
            }
        }
        binding.toolbar?.run {
            // Only the settings item is handled here; the profile item gets its own click view in
            // observeVisionStandalone.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_vision_settings -> {
                        visionViewModel.onVisionSettingsClick()
                    }
                }
                true
            }
        }
    }

    override fun onFullScreenClick() {
        // The new mode is the opposite of what the controls show now. This relies on
        // observeFullScreenMode keeping the controls in step with inFullScreenMode.
        val fullScreen = !binding.playerControls.isFullScreen
        visionViewModel.setFullScreenMode(fullScreen)
        // Except on large-screen devices, full screen also rotates the activity: entering locks
        // landscape and leaving locks portrait. The model is updated before the orientation is
        // requested.
        if (!isSuspectFoldable) {
            requireActivity().requestedOrientation =
                when (fullScreen) {
                    true -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    false -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
        }
    }

    override fun onPlayClick() {
        visionViewModel.onPlayClick()
    }

    override fun onItemClick(item: ItemCamera) {
        visionViewModel.onCameraItemClick(item)
    }

    private fun observeTargetOrientationChanged() {
        visionViewModel.onTargetOrientationChanged.observe(viewLifecycleOwner) {
            // The view model can request a specific orientation, and the value is passed to the
            // activity unchanged.
            requireActivity().requestedOrientation = it
        }
    }

    private fun observeFullScreenMode() {
        val activity = requireActivity()
        // The insets controller is fetched once and reused by every emission.
        val controller = activity.getInsetsController()
        visionViewModel.inFullScreenMode.observe(viewLifecycleOwner) { shown ->
            binding.playerControls.isFullScreen = shown
            // Entering hides the status and navigation bars and tells the host activity, if it
            // implements FullScreenListener; leaving shows the bars and reports the exit.
            if (shown) {
                controller.hide(WindowInsetsCompat.Type.systemBars())
                val activity = requireActivity()
                (activity as? FullScreenListener)?.onEnterFullScreen()
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars())
                val activity = requireActivity()
                (activity as? FullScreenListener)?.onExitFullScreen()
            }
            // Large-screen devices keep their orientation, so the chrome around the player is
            // hidden here instead. On exit, the cameras row returns only if the model still marks
            // camera items as visible.
            if (isSuspectFoldable) {
                binding.toolbar?.visibility = if (shown) View.GONE else View.VISIBLE
                binding.galleryToolbar?.visibility = if (shown) View.GONE else View.VISIBLE
                binding.indicators?.visibility = if (shown) View.GONE else View.VISIBLE
                binding.cameras?.visibility = if (shown) View.GONE else if (visionViewModel.cameraItemsVisible.value == true) View.VISIBLE else View.GONE
                binding.itemsContainer?.visibility = if (shown) View.GONE else View.VISIBLE
                // Resizing runs after the visibility changes of the same emission.
                if (shown) {
                    enableFullScreenForFoldable()
                } else {
                    disableFullScreenForFoldable()
                }
            }
        }
    }

    /**
     * Збільшити вью плеєра на всю висоту і ширину екрана
     */
    private fun enableFullScreenForFoldable() {
        // Each block edits the view's layout params and assigns them back; the reassignment makes
        // the view request a new layout. A cast gives null under another parent type, and that
        // block then does nothing.
        val params = (binding.scrollingContainer?.layoutParams as? CoordinatorLayout.LayoutParams)
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.scrollingContainer?.layoutParams = params
        val paramsPlayerContainer = (binding.playerContainer?.layoutParams as? ConstraintLayout.LayoutParams)
        paramsPlayerContainer?.height = ViewGroup.LayoutParams.MATCH_PARENT
        paramsPlayerContainer?.leftMargin = 0
        paramsPlayerContainer?.topMargin = 0
        paramsPlayerContainer?.rightMargin = 0
        paramsPlayerContainer?.bottomMargin = 0
        // Corners and shadow are removed so the card fills the screen edge to edge.
        binding.playerContainer?.radius = 0F
        binding.playerContainer?.cardElevation = 0F
        binding.playerContainer?.layoutParams = paramsPlayerContainer
        val paramsScrollingContent = (binding.scrollingContent?.layoutParams as? AppBarLayout.LayoutParams)
        // NO_SCROLL keeps the app bar content from scrolling away while it fills the screen.
        paramsScrollingContent?.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
        paramsScrollingContent?.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.scrollingContent?.layoutParams = paramsScrollingContent
        // Прибираємо знизу паддінг
        binding.container.setPadding(binding.container.paddingLeft, binding.container.paddingTop, binding.container.paddingRight, 0)
    }

    /**
     * Повернути вью плеєра у стандартний аспект коефіціент відтворюваного відео
     */
    private fun disableFullScreenForFoldable() {
        // Reverses enableFullScreenForFoldable with the same values as the PLAYER_* constants
        // above: 16 dp side and bottom margins, a 24 dp top margin, 12 dp corners and 4 dp
        // elevation.
        val params = (binding.scrollingContainer?.layoutParams as? CoordinatorLayout.LayoutParams)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.scrollingContainer?.layoutParams = params

        val paramsPlayerContainer = (binding.playerContainer?.layoutParams as? ConstraintLayout.LayoutParams)
        // A height of 0 means match constraints, so the player height comes from the dimension
        // ratio set in observeVideoSize.
        paramsPlayerContainer?.height = 0
        paramsPlayerContainer?.leftMargin = requireContext().dpToPx(16F).toInt()
        paramsPlayerContainer?.topMargin = requireContext().dpToPx(24F).toInt()
        paramsPlayerContainer?.rightMargin = requireContext().dpToPx(16F).toInt()
        paramsPlayerContainer?.bottomMargin = requireContext().dpToPx(16F).toInt()
        binding.playerContainer?.radius = requireContext().dpToPx(12F)
        binding.playerContainer?.cardElevation = requireContext().dpToPx(4F)
        binding.playerContainer?.layoutParams = paramsPlayerContainer

        val paramsScrollingContent = (binding.scrollingContent?.layoutParams as? AppBarLayout.LayoutParams)
        // SCROLL with SNAP lets the content scroll off with the list and settle either fully shown
        // or fully hidden.
        paramsScrollingContent?.setScrollFlags(
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP,
        )
        paramsScrollingContent?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.scrollingContent?.layoutParams = paramsScrollingContent

        // Bottom padding goes back to the dimension resolved from the theme's actionBarSize
        // attribute, reversing the zero set when entering full screen.
        binding.container.setPadding(binding.container.paddingLeft, binding.container.paddingTop, binding.container.paddingRight, resources.getDimension(requireContext().getThemeResId(android.R.attr.actionBarSize)).toInt())
    }

    private fun observeVideoSize() {
        visionViewModel.videoSize.observe(viewLifecycleOwner) { size ->
            (size as? ItemVideoSizeImpl)?.let {
                val params = (binding.playerContainer?.layoutParams as? ConstraintLayout.LayoutParams)
                // The ratio is written as width:height, so 1920 by 1080 gives "1920:1080". Other
                // size types leave the last ratio in place.
                params?.dimensionRatio = "${it.width}:${it.height}"
                binding.playerContainer?.layoutParams = params
            }
        }
    }

    private fun observeGalleryTypes() {
        // The photo and video filters are separate check items that mirror the two flags.
        galleryViewModel.galleryTypes.observe(viewLifecycleOwner) { types ->
            binding.galleryToolbar?.menu?.run {
                findItem(R.id.type_photo).isChecked = types.photo
                findItem(R.id.type_video).isChecked = types.video
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun observeGalleryPeriods() {
        galleryViewModel.period.observe(viewLifecycleOwner) { period ->
            binding.galleryToolbar?.menu?.run {
                findItem(R.id.period)?.subMenu?.run {
                    // Every period item is visited. Only the item matching the current period is
                    // checkable and checked, and the rest lose checkability so no stale mark
                    // remains; for example, Week leaves just action_calendar_week checked.
                    repeat(size()) { i ->
                        getItem(i).run {
                            when (period) {
                                is Today -> {
                                    isCheckable = itemId == R.id.action_calendar_today
                                    isChecked = itemId == R.id.action_calendar_today
                                }

                                is Yesterday -> {
                                    isCheckable = itemId == R.id.action_calendar_yesterday
                                    isChecked = itemId == R.id.action_calendar_yesterday
                                }

                                is Week -> {
                                    isCheckable = itemId == R.id.action_calendar_week
                                    isChecked = itemId == R.id.action_calendar_week
                                }

                                is Custom -> {
                                    isCheckable = itemId == R.id.action_calendar_other
                                    isChecked = itemId == R.id.action_calendar_other
                                }

                                is AllTime -> {
                                    isCheckable = itemId == R.id.action_calendar_all_time
                                    isChecked = itemId == R.id.action_calendar_all_time
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeFileShare() {
        galleryViewModel.onShareFileSucceed.observe(viewLifecycleOwner) {
            // The share event is destructured into uri, extension and name and handed to the
            // activity's share helper.
            it.let { (uri, extension, name) ->
                requireActivity().shareVisionFile(uri, extension, name)
            }
        }
    }

    private fun observePlayerError() {
        // Each emission binds the player info layout again. The panel is shown only for
        // PlayerErrorImpl and hidden for any other state, and it keeps its last message text while
        // hidden.
        visionViewModel.playerError.observe(viewLifecycleOwner) { error ->
            DataBindingUtil
                .bind<LayoutPlayerInfoBinding>(binding.playerInfo)
                ?.apply {
                    root.visibility = if (error is PlayerErrorImpl) View.VISIBLE else View.GONE
                    (error as? PlayerErrorImpl)?.let {
                        message.text = it.message
                    }
                }
        }
    }

    private fun observePlaying() {
        // The controls show the playing state while either playing or loading. Each observer reads
        // the other's current value, so whichever changes last gives the combined result; for
        // example, loading true with playing false still shows playing.
        visionViewModel.isPlaying.observe(viewLifecycleOwner) { playing ->
            binding.playerControls.isPlaying = playing || visionViewModel.isLoading.value == true
        }
    }

    private fun observeLoading() {
        // Mirror of observePlaying, so a change in loading alone also updates the combined state.
        visionViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.playerControls.isPlaying = loading || visionViewModel.isPlaying.value == true
        }
    }

    private fun observeVisionStandalone() {
        visionViewModel.visionMode.observe(viewLifecycleOwner) { mode ->
            binding.toolbar?.menu?.apply {
                // Settings show only in PAIRED mode and the profile item only in STANDALONE; the
                // profile item may be absent from the menu.
                findItem(R.id.action_vision_settings).isVisible = mode == ItemVisionMode.PAIRED
                findItem(R.id.action_profile)?.let {
                    it.isVisible = mode == ItemVisionMode.STANDALONE
                    // A new profile action view is inflated on every emission, using the fragment
                    // root for layout params without attaching to it; its button opens the
                    // profile.
                    val button =
                        (layoutInflater.inflate(ru.bravania.app.R.layout.profile_icon_layout, view as? ViewGroup, false))
                    it.actionView = button

                    button.findViewById<ImageButton>(ru.bravania.app.R.id.profile_button).setOnClickListener {
                        visionViewModel.onProfileClick()
                    }
                }
            }
        }
    }

    override fun onItemClick(item: ItemVisionGalleryImpl) {
        galleryViewModel.onItemClick(item)
    }

    override fun onItemLongClick(
        item: ItemVisionGalleryImpl,
        view: View,
    ) {
        // The previous menu is closed first so only one popup stays open.
        popupMenu?.dismiss()
        popupMenu =
            PopupMenu(requireContext(), view).apply {
                menuInflater.inflate(R.menu.vision_gallery_menu, menu)
                // Share is offered only when the item allows it.
                menu.findItem(R.id.share).isVisible = item.shareAvailable
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.share -> galleryViewModel.onShareClick(item)
                        R.id.download -> {
                            // Below Android Q, saving needs the storage write permission, so the
                            // item waits in pendingItemToDownload until the grant handler
                            // downloads it. From Q on, the download starts at once.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                pendingItemToDownload = item
                                writePermission?.launch()
                            } else {
                                galleryViewModel.onDownloadAllowed(item)
                            }
                        }
                    }
                    true
                }
            }.also {
                it.show()
            }
    }

    override fun onListUpdated(
        oldList: List<ItemVisionGallery>,
        list: List<ItemVisionGallery>,
    ) {
        // For example, an old list of [A, B, C, loading] gives last real item C at index 2, so
        // span sizes are recomputed from position 3 and the old loading slot is redrawn. An empty
        // or loading-only old list gives indexOf(null) = -1, so both start at 0.
        binding.recyclerView?.invalidateItemDecorations()
        // Find last item in old list that is not [ItemVisionGalleryLoading]
        val lastItem = oldList.findLast { it !is ItemVisionGalleryLoading }
        // Find index of the item in [oldList]
        val oldPosition = oldList.indexOf(lastItem)
        // Mark that [spanSize] of all next items must be recalculated
        spanSizeLookup.updateSpanIndex(oldPosition + 1)
        // Update the next view after the last item
        adapter.notifyItemChanged(oldPosition + 1)
    }

    override fun onStart() {
        super.onStart()
        // The listeners are attached only while started and removed in onStop, so paging on scroll
        // and padding updates stop when the fragment is not visible.
        binding.recyclerView?.addOnScrollListener(onScrollListener)
        binding.scrollingContainer?.addOnOffsetChangedListener(onOffsetChangeListener)
    }

    override fun onPause() {
        // Called before super so the model learns whether this pause comes from a configuration
        // change such as rotation.
        visionViewModel.onPause(requireActivity().isChangingConfigurations)
        super.onPause()
    }

    override fun onStop() {
        binding.recyclerView?.removeOnScrollListener(onScrollListener)
        binding.scrollingContainer?.removeOnOffsetChangedListener(onOffsetChangeListener)
        super.onStop()
    }

    override fun onDestroyView() {
        popupMenu?.dismiss()
        // The player is held by the view model's player manager, so the view drops its reference
        // when it goes.
        binding.playerView.player = null
        super.onDestroyView()
    }

    private fun onWritePermissionGranted(context: Context) {
        // Nothing happens when no item is pending; otherwise the item is downloaded once and
        // cleared.
        pendingItemToDownload?.run {
            galleryViewModel.onDownloadAllowed(this)
            pendingItemToDownload = null
        }
    }

    private fun onWritePermissionDenied(context: Context) {
        // A denial ends with a short toast and leaves the pending item as it is.
        showShortToast(R.string.write_storage_permission_denied)
    }

    private fun onWritePermissionNeverAskAgain(context: Context) {
        // Never-ask-again shows the same toast as a plain denial.
        showShortToast(R.string.write_storage_permission_denied)
    }
}
