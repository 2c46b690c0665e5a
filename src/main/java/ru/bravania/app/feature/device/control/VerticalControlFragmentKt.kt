/*
 * Hosts the scrollable Control screen. Two fixed child fragments are added once from XML
 * containers, and a variable column of widget fragments follows the list in the activity-scoped
 * DeviceFeatureViewModel's ScreenConfigScrollable. The view models must be obtained in
 * onActivityCreated before the binding and observers use them. showModules rebuilds the widget
 * containers only when the list changes, and removeWidgetFragments clears old widgets both on view
 * creation and before each rebuild. Swipe to refresh forwards to the feature view model, and an
 * offline banner is placed by a fragment-scoped BannerViewModel.
 */
package ru.bravania.app.feature.device.control

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.HasScrollableContent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.ScreenConfigScrollable
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.di.BannerViewComponent
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.databinding.FragmentControlVerticalBinding
import ru.bravania.app.feature.device.embeddedcommands.EmbeddedCommandsFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesFragment
import ru.bravania.app.feature.device.embeddedholiday.EmbeddedHolidayFragment
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapFragment
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortFragment
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType

internal
/**
 * Bottom padding in dp under the widgets while the customize button is visible, converted to
 * pixels at use.
 */
const val CUSTOMIZE_BUTTON_VERTICAL_PADDING = 24f

internal
/**
 * Used for the left, top and right padding always, and for the bottom when the button is hidden.
 */
const val DEFAULT_PADDING = 0

internal
/**
 * Used for both x and y, so scrollToStart returns to the top-left corner.
 */
const val INITIAL_SCROLL_POSITION = 0

private
const val TAG = "VerticalControlFragment"

internal
/**
 * Has no else branch, so it must name every ItemMainScreenWidgetType value. Each call returns a
 * new fragment.
 */
fun createMainScreenWidgetFragment(type: ItemMainScreenWidgetType): Fragment = when (type) {
    ItemMainScreenWidgetType.MAP ->
        EmbeddedMapFragment.newInstance()
    ItemMainScreenWidgetType.SMART_COMFORT ->
        EmbeddedSmartComfortFragment.newInstance()
    ItemMainScreenWidgetType.COMMANDS ->
        EmbeddedCommandsFragment.newInstance()
    ItemMainScreenWidgetType.ELECTRIC_STATUS ->
        EmbeddedElectricStatusesFragment.newInstance()
    ItemMainScreenWidgetType.HOLIDAY ->
        EmbeddedHolidayFragment.newInstance()
}

/**
 * The scrollable Control layout: the car picture, the quick command buttons, then every enabled
 * main-screen widget one below another, and a "Customize" button. Pull to refresh reloads the
 * vehicle config.
 */
class VerticalControlFragment : Fragment(), HasScrollableContent, FixedModuleMinHeight,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentControlVerticalBinding

    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    /**
     * Taken from the activity's ViewModelStore, so it is shared with other fragments of the same
     * activity.
     */
    private lateinit var featureViewModel: DeviceFeatureViewModel

    private lateinit var bannerViewComponent: BannerViewComponent
    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    /**
     * Scoped to this fragment, unlike featureViewModel.
     */
    private lateinit var bannerViewModel: BannerViewModel

    /**
     * Widget types in the order they are shown, so an equal list does not rebuild the widgets.
     */
    private var shownModules: List<ItemMainScreenWidgetType>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_vertical, container, false)
        // Lets LiveData bound in the layout stop updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setOnRefreshListener(this)
        // Widget containers are made in code with generated ids, so widgets restored from a saved
        // state have no container any more; showModules adds them again.
        removeWidgetFragments()
        // Restored children are reattached by the FragmentManager, so the fixed pair is added only
        // when absent. Checking one of them assumes both are always added together. commitNow
        // makes them exist before this method returns.
        if (childFragmentManager.findFragmentById(R.id.carIndicationFragment) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.carIndicationFragment, CarIndicationFragment.newInstance())
                .replace(R.id.controlButtonsFragment, ControlButtonsFragment.newInstance())
                .commitNow()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val component = getDeviceFeatureComponent(activity)

        featureViewModelFactory = component.viewModelFactory
        // Must be set before binding.deviceFeatureViewModel and the observers below use it.
        featureViewModel = featureViewModelFactory.of(activity).get(DeviceFeatureViewModel::class.java)

        // Restricts this screen's banners to the offline type, drawn in the primary style.
        bannerViewComponent = component.bannerViewComponent
            .allowedBannerTypes(setOf(BannerType.OFFLINE))
            .bannerFragmentFactory(BannerFragmentFactory(OfflineBannerStyle.PRIMARY))
            .build()
        bannerViewModelFactory = bannerViewComponent.viewModelFactory
        bannerViewModel = bannerViewModelFactory.of(this).get(BannerViewModel::class.java)

        binding.deviceFeatureViewModel = featureViewModel

        featureViewModel.screenConfig.observe(viewLifecycleOwner) { screenConfig ->
            val config = screenConfig as? ScreenConfigScrollable ?: return@observe
            showModules(config.modules)
        }
        featureViewModel.refreshInProgress.observe(viewLifecycleOwner) {
            // A null value counts as not refreshing.
            binding.swipeToRefresh.isRefreshing = it == true
        }
        featureViewModel.customizeButtonVisible.observe(viewLifecycleOwner) { visible ->
            // Leaves room between the last widget and the button only while the button shows.
            val bottom = if (visible == true) {
                // Example: 24 dp at density 2.0 gives 48 px.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    CUSTOMIZE_BUTTON_VERTICAL_PADDING,
                    resources.displayMetrics
                ).toInt()
            } else DEFAULT_PADDING
            binding.widgetsContainer.setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, bottom)
        }
        // Each banner type change puts the matching banner fragment in
        // verticalControlBannersLayout.
        bannerViewModel.bannerType.observe(viewLifecycleOwner) { type ->
            showBannerFragment(
                childFragmentManager,
                bannerViewComponent.bannerFragmentFactory,
                type,
                R.id.verticalControlBannersLayout
            )
        }
    }

    override fun onRefresh() {
        // The spinner is not stopped here; it follows refreshInProgress.
        featureViewModel.onRefresh()
    }

    override fun scrollToStart() {
        binding.scrollView.smoothScrollTo(INITIAL_SCROLL_POSITION, INITIAL_SCROLL_POSITION)
    }

    /**
     * Each widget gets its own container with a generated id, and its fragment is created by
     * createMainScreenWidgetFragment.
     */
    private fun showModules(modules: List<ItemMainScreenWidgetType>) {
        // Compares whole lists, so the same types in the same order skip the rebuild. [MAP,
        // COMMANDS] followed by [COMMANDS, MAP] rebuilds everything.
        if (shownModules == modules) return
        SLog.v(TAG, "[showModules] modules: %s", modules)
        shownModules = modules

        // Fragments are removed before their containers, so no widget is left in a view that no
        // longer exists.
        removeWidgetFragments()
        binding.widgetsContainer.removeAllViews()
        val transaction = childFragmentManager.beginTransaction()
        // A duplicated type gets a second container and fragment. An empty list leaves the column
        // empty.
        modules.forEach { type ->
            val container = FrameLayout(requireContext()).apply {
                // Generated ids are unique within the process, so every widget fragment finds its
                // own container.
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            binding.widgetsContainer.addView(container)
            transaction.add(container.id, createMainScreenWidgetFragment(type))
        }
        // Runs synchronously, and does not throw if the state was already saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Widgets have no fixed ids, so they are found by exclusion. Any child fragment outside the
     * three fixed containers counts as a widget, including one with no container.
     */
    private fun removeWidgetFragments() {
        val fixedContainers = setOf(
            R.id.carIndicationFragment,
            R.id.controlButtonsFragment,
            R.id.verticalControlBannersLayout
        )
        val widgets = childFragmentManager.fragments.filter { it.id !in fixedContainers }
        if (widgets.isEmpty()) return
        childFragmentManager.beginTransaction()
            .apply { widgets.forEach { remove(it) } }
            .commitNowAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Clearing this makes the next view rebuild its widgets even when the config list is
        // equal.
        shownModules = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; everything comes from the view models.
         */
        fun newInstance() = VerticalControlFragment()
    }
}
