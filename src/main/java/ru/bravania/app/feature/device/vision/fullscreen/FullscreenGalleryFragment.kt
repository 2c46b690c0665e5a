/*
 * Hosts the full-screen vision gallery: a ViewPager2 of page fragments and a horizontal strip of
 * thumbnails, kept in step with each other. FullScreenGalleryViewModel holds the current page and
 * item. VisionGalleryViewModel, taken with the activity as owner, supplies the item list and loads
 * more items on demand. Selecting a pager page loads that item and scrolls the strip, and snapping
 * the strip sets the current page, which moves the pager. Back and the toolbar navigation button
 * first ask the current page fragment to consume the event.
 */
package ru.bravania.app.feature.device.vision.fullscreen

import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewComponent
import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import ru.bravania.app.feature.device.FullScreenListener
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenGalleryBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.vision.fullscreen.adapter.FullscreenGalleryPagerAdapter
import ru.bravania.app.feature.device.vision.fullscreen.adapter.SmallMediaListener
import ru.bravania.app.feature.device.vision.fullscreen.adapter.VisionFullScreenMediaAdapter
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModelFactory
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.utils.shareVisionFile
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.findViewPagerFragment
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

private const val CHILD_WIDTH_DP = 52f
private const val MAX_CHILD_TRANSLATION_DP = 8f
private const val DEFAULT_CHILD_TRANSLATION_Y = 0f

/**
 * Casts the receiver, so it works only on this fragment and only after onActivityCreated has built
 * component.
 */
val Fragment.fullScreenGalleryComponent: FullScreenGalleryViewComponent
    get() = (this as FullscreenGalleryFragment).component

class FullscreenGalleryFragment : Fragment(), SmallMediaListener, FullScreenListener {

    private val args: FullscreenGalleryFragmentArgs by navArgs()

    internal lateinit var component: FullScreenGalleryViewComponent
    private lateinit var viewModelFactory: FullScreenGalleryViewModelFactory
    private lateinit var viewModel: FullScreenGalleryViewModel

    private lateinit var galleryViewModelFactory: VisionGalleryViewModelFactory
    private lateinit var galleryViewModel: VisionGalleryViewModel

    private lateinit var binding: FragmentVisionFullscreenGalleryBinding

    private lateinit var adapter: VisionFullScreenMediaAdapter
    private lateinit var pagerAdapter: FullscreenGalleryPagerAdapter
    private lateinit var snapHelper: SnapHelper

    private var writePermission: PermissionsRequester? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On older Android versions downloading goes through this requester. A grant calls
        // onDownloadAllowed; a denial or never-ask-again shows the same toast.
        writePermission = constructPermissionsRequest(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onPermissionDenied = { onWritePermissionDenied(context) },
            onNeverAskAgain = { onWritePermissionNeverAskAgain(context) },
            requiresPermission = { onWritePermissionGranted(context) }
        )
        // Registered with this fragment as lifecycle owner. The current page, such as a zoomed
        // photo, gets the first chance to handle back; otherwise the screen navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val item = findViewPagerFragment(binding.viewPager.currentItem) as? VisionFullScreenPageFragment
                if (item?.onBackPressed() == true) return
                viewModel.navigateUp()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =

        DataBindingUtil
            .inflate<FragmentVisionFullscreenGalleryBinding>(
                inflater,
                R.layout.fragment_vision_fullscreen_gallery,
                container,
                false
            ).apply {
                // Needed so LiveData bound in the layout updates the views.
                lifecycleOwner = this@FullscreenGalleryFragment
                binding = this
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = FullscreenGalleryPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // Swiping the pager is enabled only when the activity requests portrait orientation.
        binding.viewPager.isUserInputEnabled = requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        adapter = VisionFullScreenMediaAdapter(this)

        // Makes the thumbnail strip settle with one item centered; notifySnapPositionChange reads
        // which item that is.
        snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView?.adapter = adapter

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The component carries the navigation start position into the view model, and currentPage
        // starts there.
        component = requireActivity()

            .getDeviceFeatureComponent().visionFullScreenGalleryViewComponent
            .startPosition(args.position)
            .build()
        viewModelFactory = component.getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(FullScreenGalleryViewModel::class.java)

        galleryViewModelFactory = requireActivity().getDeviceFeatureComponent().visionGalleryViewComponent.build().viewModelFactory
        // Taken with the activity as owner rather than this fragment, unlike viewModel above.
        galleryViewModel = galleryViewModelFactory.of(requireActivity()).get(VisionGalleryViewModel::class.java)

        binding.viewModel = viewModel
        binding.galleryViewModel = galleryViewModel

        galleryViewModel.items.observe(viewLifecycleOwner, Observer {
            pagerAdapter.submitData(it.items)
        })

        viewModel.shareAvailable.observe(viewLifecycleOwner, Observer {
            // The share menu item is visible only while the current item is downloaded.
            binding.toolbar?.menu?.findItem(R.id.share)?.isVisible = it
        })

        viewModel.onDownloadStarted.observe(viewLifecycleOwner, Observer {
            showShortToast(R.string.download_started)
        })

        viewModel.onSaveSuccess.observe(viewLifecycleOwner, Observer {
            showShortToast(R.string.saved_to_gallery_success)
        })

        viewModel.onSaveError.observe(viewLifecycleOwner, Observer {
            showShortToast(R.string.save_to_gallery_error)
        })

        // Moves the pager without animation, which fires onPageSelected in onPageChangeCallback,
        // and that loads the item.
        viewModel.currentPage.observe(viewLifecycleOwner, Observer {
            binding.viewPager.setCurrentItem(it, false)
        })

        binding.toolbar?.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.share -> {
                    viewModel.onShareClick()
                }
                R.id.download -> {
                    // Scoped storage needs no write permission from Android Q on
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        writePermission?.launch()
                    } else {
                        viewModel.onDownloadAllowed()
                    }
                }
            }
            // Every menu click is reported as handled, including unknown ids.
            return@setOnMenuItemClickListener true
        }

        binding.toolbar?.setNavigationOnClickListener {
            val item = findViewPagerFragment(binding.viewPager.currentItem) as? VisionFullScreenPageFragment
            if (item?.onBackPressed() == true) return@setNavigationOnClickListener
            viewModel.navigateUp()
        }

        observeFileShare()

    }

    private fun observeFileShare() {
        viewModel.onShareFileSucceed.observe(viewLifecycleOwner, Observer {
            val (path, title, mimeType) = it
            requireActivity().shareVisionFile(path, title, mimeType)
        })
    }

    override fun onStart() {
        super.onStart()

        // The listeners added here are removed in onStop, so they are active only while the
        // fragment is started.
        binding.recyclerView?.addOnScrollListener(onScrollListener)
        binding.recyclerView?.addOnLayoutChangeListener(recyclerViewLayoutListener)
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

    }

    override fun onPause() {
        // Passes isChangingConfigurations, so the view model pauses playback only when the screen
        // is really being left.
        viewModel.onPause(requireActivity().isChangingConfigurations)
        super.onPause()
    }

    override fun onStop() {
        binding.recyclerView?.removeOnScrollListener(onScrollListener)
        binding.recyclerView?.removeOnLayoutChangeListener(recyclerViewLayoutListener)
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)

        super.onStop()
    }

    /**
     * Hides the toolbar, selected-item icon and thumbnail strip so the page takes the whole
     * screen; onExitFullScreen shows them again.
     */
    override fun onEnterFullScreen() {
        binding.toolbar?.visibility = View.GONE
        binding.selectedItemIcon?.visibility = View.GONE
        binding.recyclerView?.visibility = View.GONE
    }

    override fun onExitFullScreen() {
        binding.toolbar?.visibility = View.VISIBLE
        binding.selectedItemIcon?.visibility = View.VISIBLE
        binding.recyclerView?.visibility = View.VISIBLE
    }

    override fun onItemClick(item: ItemVisionGalleryImpl) {
        // The item's id is used directly as the pager position, with animation.
        binding.viewPager.setCurrentItem(item.id, true)
    }

    private fun onWritePermissionGranted(context: Context) {
        viewModel.onDownloadAllowed()
    }

    private fun onWritePermissionDenied(context: Context) {
        showShortToast(R.string.write_storage_permission_denied)
    }

    private fun onWritePermissionNeverAskAgain(context: Context) {
        showShortToast(R.string.write_storage_permission_denied)
    }

    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {

            /**
             * True from the start of a drag until the pager is idle again. Only swipes are written
             * back to the view model's page, so programmatic moves from currentPage do not loop.
             */
            private var isUserScroll: Boolean = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isUserScroll = true
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        isUserScroll = false
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                val pager = (binding.viewPager.adapter as? FullscreenGalleryPagerAdapter) ?: return
                val item = pager.getItemByPosition(position) ?: return
                if (isUserScroll) {
                    viewModel.onPageSelected(position)
                }
                // Runs for every selection, whether user or programmatic; the view model rejects
                // an item that is already shown.
                viewModel.getGalleryItem(item)
                binding.recyclerView?.let { recyclerView ->
                    recyclerView.post {
                        recyclerView.scrollToPosition(position)
                    }
                }
            }
        }
    }

    private val onScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {

            /**
             * Stops repeated idle events on the same thumbnail from reselecting the page.
             */
            private var lastSnappedPosition = RecyclerView.NO_POSITION

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySnapPositionChange(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val center = recyclerView.width / 2f

                    val defaultTransitionOffset = recyclerView.context.dpToPx(MAX_CHILD_TRANSLATION_DP).toInt()
                    // Half of the average child slot; coerceAtLeast(1) avoids division by zero
                    // when no children are laid out. Example: a width of 1080 px with 9 children
                    // gives 60 px.
                    val defaultTransitionThreshold = recyclerView.width / layoutManager.childCount.coerceAtLeast(1) / 2

                    // Lift the items near the center along a cosine curve
                    for (i in 0 until layoutManager.childCount) {
                        val child = layoutManager.getChildAt(i) ?: continue

                        val childCenter = (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2f
                        val childBias = abs(center - childCenter)

                        val transition = if (childBias < defaultTransitionThreshold) {
                            // Cosine falloff from the full offset at the center down to zero at
                            // the threshold. Example with a threshold of 60: bias 0 gives the full
                            // 8 dp, bias 30 gives cos(pi/4), about 71 percent, and bias 60 or more
                            // gives none.
                            defaultTransitionOffset * cos(childBias / defaultTransitionThreshold * (PI / 2)).toFloat()
                        } else {
                            DEFAULT_CHILD_TRANSLATION_Y
                        }
                        // A negative translation lifts the child upward.
                        child.translationY = -transition
                    }

                    // Request more items when scrolled to the end
                    if (dx > 0) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        // Fires on rightward scrolls when the last laid-out child reaches the end
                        // of the adapter. Example: 7 children starting at position 3 with 10 items
                        // in total gives 10 >= 10.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            galleryViewModel.onScrolled()
                        }
                    }
                }
            }

            private fun notifySnapPositionChange(recyclerView: RecyclerView) {
                val layoutManager = recyclerView.layoutManager ?: return
                val snappedView = snapHelper.findSnapView(layoutManager) ?: return
                val snappedPosition = layoutManager.getPosition(snappedView)
                // Invalid positions and the position already reported are ignored.
                if (snappedPosition != RecyclerView.NO_POSITION && snappedPosition != this.lastSnappedPosition) {
                    this.lastSnappedPosition = snappedPosition
                    viewModel.onPageSelected(snappedPosition)
                }
            }
        }
    }

    private val recyclerViewLayoutListener by lazy {
        View.OnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
            val layoutWidth = kotlin.math.abs(right - left)
            val paddingX = v.context.dpToPx(CHILD_WIDTH_DP).toInt()
            // Equal side padding lets the first and last 52 dp items sit in the center. Example:
            // at 1080 px wide and 3x density the item is 156 px, leaving 462 px of padding on each
            // side.
            val padding = (layoutWidth - paddingX) / 2
            v.setPadding(padding, v.paddingTop, padding, v.paddingBottom)
        }
    }

}
