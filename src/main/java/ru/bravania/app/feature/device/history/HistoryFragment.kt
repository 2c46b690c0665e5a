/*
 * Shows a device's history list under a row of filters, with a period menu in the toolbar and an
 * offline banner above. The fragment runs onCreateView, then onViewCreated, then
 * onActivityCreated. onCreateView inflates the binding and builds the filter auto-scroller.
 * onViewCreated sets up the adapters, decorations, swipe-to-refresh and period menu.
 * onActivityCreated resolves the view models from the device feature component and wires the
 * LiveData observers. Row taps, filter taps, menu items and the period picker's result are all
 * forwarded to HistoryViewModel. Touching the filter row or pausing the fragment stops the
 * auto-scroller.
 */
package ru.bravania.app.feature.device.history

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.Date
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.HasScrollableContent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.control.scroll.RecyclerViewAutoScroller
import ru.bravania.app.feature.device.databinding.FragmentHistoryBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.history.info.HistoryInfoDialogFragment
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.model.Today
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.model.Yesterday
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.setColors
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of

/**
 * Start inset for the list dividers, passed to DividerDecoration.
 */
private const val HISTORY_ITEM_MARGIN_START = 75f
/**
 * Bottom margin handed to BottomMarginDecoration for the history list.
 */
private const val HISTORY_ITEMS_MARGIN_BOTTOM = 96
/**
 * Adapter position of the first row, the target of scrollToStart and of the jump made after
 * inserts.
 */
private const val FIRST_POSITION = 0

/**
 * The fragment is its own refresh listener, the filter listener for HistoryFilterAdapter and the
 * play and info listener for HistoryAdapter, so adapter callbacks pass through it to the view
 * model.
 */
internal class HistoryFragment : Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    HistoryFilterListener,
    HistoryListener,
    HasScrollableContent {

    /**
     * Built in onCreateView for the current view's filter list.
     */
    private lateinit var autoScroller: RecyclerViewAutoScroller

    /**
     * Smoothly scrolls the history list back to the first row, and does nothing if the
     * RecyclerView has no layout manager yet.
     */
    override fun scrollToStart() {
        val layoutManager = binding.recyclerView.layoutManager ?: return
        val smoothScroller = LinearSmoothScroller(requireContext())
        smoothScroller.targetPosition = FIRST_POSITION
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Assigned in onActivityCreated; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var viewModelFactory: HistoryViewModelFactory
    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var viewModel: HistoryViewModel
    private lateinit var bannerViewModel: BannerViewModel

    /**
     * Set in onCreateView and used by every later lifecycle method and listener.
     */
    private lateinit var binding: FragmentHistoryBinding
    private lateinit var filterAdapter: HistoryFilterAdapter
    private lateinit var viewAdapter: HistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<FragmentHistoryBinding>(
            inflater,
            R.layout.fragment_history,
            container,
            false
        ).also {
            // With the view lifecycle owner, LiveData bound in the layout updates only while the
            // view exists.
            it.lifecycleOwner = viewLifecycleOwner
        }
        // Built here because it needs the filter RecyclerView, which exists only once the binding
        // is inflated.
        autoScroller = RecyclerViewAutoScroller(binding.historyFilterRecyclerView)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Banner component limited to the OFFLINE banner type and drawn with the SECONDARY offline
        // style.
        val bannerFragmentComponent = getDeviceFeatureComponent(requireActivity())
            .bannerViewComponent
            .allowedBannerTypes(allowedBannerTypes = setOf(BannerType.OFFLINE))
            .bannerFragmentFactory(bannerFragmentFactory = BannerFragmentFactory(OfflineBannerStyle.SECONDARY))
            .build()

        featureViewModelFactory =
            getDeviceFeatureComponent(requireActivity()).viewModelFactory

        viewModelFactory = getDeviceFeatureComponent(requireActivity()).historyViewComponent
            .build()
            .viewModelFactory

        bannerViewModelFactory = bannerFragmentComponent.viewModelFactory

        // The history view model is requested with the activity, while the banner view model below
        // is requested with this fragment.
        viewModel = of(viewModelFactory, requireActivity())
            .get(HistoryViewModel::class.java)

        bannerViewModel = of(bannerViewModelFactory, this)
            .get(BannerViewModel::class.java)

        binding.also { binding ->
            binding.viewModel = viewModel
            // Keeps the swipe spinner in step with the view model, so a refresh started from any
            // source shows or hides it.
            viewModel.inProgress.observe(viewLifecycleOwner) {
                binding.swipeToRefresh.isRefreshing = it
            }
            // The emitted value is ignored, and every emission starts the filter row's automatic
            // scrolling again.
            viewModel.onFilterScrollNeeded.observe(viewLifecycleOwner) {
                autoScroller.start()
            }
            // Any touch on the filter list stops the automatic scrolling
            binding.historyFilterRecyclerView.setOnTouchListener { _, _ ->
                autoScroller.stop()
                // Returning false leaves the touch unconsumed, so the filter list still scrolls
                // and its items still get clicks.
                false
            }
            // Every emitted banner type goes to showBannerFragment, with the child fragment
            // manager and historyBannersLayout as container.
            bannerViewModel.bannerType.observe(viewLifecycleOwner, { bannerType ->
                showBannerFragment(
                    fragmentManager = childFragmentManager,
                    bannerFragmentFactory = bannerFragmentComponent.bannerFragmentFactory,
                    bannerType = bannerType,
                    containerViewId = R.id.historyBannersLayout
                )
            })
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters get this fragment as listener, so their clicks reach the overrides at the
        // bottom of the class.
        filterAdapter = HistoryFilterAdapter(this)
        binding.historyFilterRecyclerView.adapter = filterAdapter

        viewAdapter = HistoryAdapter(this)
        viewAdapter = HistoryAdapter(this)

        val dividerColor = requireContext().getThemeColor(ru.bravania.app.R.attr.dividerColorVariant)
        val dividerDecoration = DividerDecoration(
            context = requireContext(),
            startMargin = HISTORY_ITEM_MARGIN_START,
            color = dividerColor,
        )

        binding.recyclerView.also { recyclerView ->
            recyclerView.adapter = viewAdapter
            recyclerView.addItemDecoration(dividerDecoration)
            recyclerView.addItemDecoration(
                BottomMarginDecoration(
                    context = requireContext(),
                    bottomMargin = HISTORY_ITEMS_MARGIN_BOTTOM
                )
            )
            // Decorations draw in the order they are added, so the date decoration draws after the
            // dividers.
            recyclerView.addItemDecoration(
                DateDecoration(context = requireContext())
            )
            // Any insertion, including the first load into an empty list, jumps the list to its
            // first row without animation.
            viewAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    recyclerView.scrollToPosition(FIRST_POSITION)
                }
            })
        }

        binding.swipeToRefresh.also { swipeToRefresh ->
            swipeToRefresh.setOnRefreshListener(this)
            swipeToRefresh.setColors()
        }

        binding.toolbar.also { toolbar ->
            toolbar.inflateMenu(R.menu.period_menu)
            // viewModel is read only when an item is clicked, which happens after
            // onActivityCreated has set it. Every click returns true and is treated as handled,
            // even for an unknown id.
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_calendar_today -> viewModel.onPeriodSelected(Today)
                    R.id.action_calendar_yesterday -> viewModel.onPeriodSelected(Yesterday)
                    R.id.action_calendar_week -> viewModel.onPeriodSelected(Week)
                    // The picker's answer arrives later through the "period" fragment result
                    // registered below.
                    R.id.action_calendar_other -> {
                        PeriodPickerDialogFragment.open(parentFragmentManager)
                    }
                }
                return@setOnMenuItemClickListener true
            }
            // Registered on the same parentFragmentManager the picker is opened with. It is tied
            // to the view lifecycle, so results are delivered only while the view is at least
            // started.
            parentFragmentManager.setFragmentResultListener(
                "period",
                viewLifecycleOwner
            ) { _, bundle ->
                val selectedPeriod: ItemSelectedPeriod? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "selectedPeriod",
                        ItemSelectedPeriod::class.java
                    )
                } else {
                    bundle.getParcelable("selectedPeriod")
                }
                selectedPeriod?.let {
                    // ItemSelectedPeriodImpl becomes a Custom period from its begin and end dates,
                    // and ItemSelectedPeriodEmpty goes to onPeriodCanceled.
                    when (it) {
                        is ItemSelectedPeriodImpl -> onPeriodSelected(it.beginDate, it.endDate)
                        is ItemSelectedPeriodEmpty -> onPeriodCanceled()
                    }
                }
            }
        }
    }

    /**
     * After the swipe, the spinner is shown and hidden by the inProgress observer, not here.
     */
    override fun onRefresh() = viewModel.onRefresh()

    override fun onPause() {
        super.onPause()
        // Auto-scrolling stays stopped until the next onFilterScrollNeeded emission.
        autoScroller.stop()
    }

    override fun onPlayClick(item: ItemHistory) = viewModel.onPlayClick(item)

    /**
     * Wraps the picker's two dates in a Custom period, keeping beginDate as from and endDate as
     * to.
     */
    private fun onPeriodSelected(from: Date, to: Date) =
        viewModel.onPeriodSelected(
            Custom(
                from = from,
                to = to,
            )
        )

    private fun onPeriodCanceled() {
    }

    override fun onFilterClick(item: ItemFilter) = viewModel.onFilterClick(item)

    /**
     * Only an ItemHistoryDeeplinkImpl opens HistoryInfoDialogFragment with its link, and
     * ItemHistoryDeeplinkEmpty does nothing.
     */
    override fun onInfoClick(item: ItemHistory) {
        item.deeplink.let {
            when (it) {
                is ItemHistoryDeeplinkImpl -> HistoryInfoDialogFragment.open(
                    childFragmentManager,
                    it.link
                )
                ItemHistoryDeeplinkEmpty -> Unit
            }
        }
    }
}
