package ru.bravania.app.feature.device.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.DevicePagerAdapter
import ru.bravania.app.feature.device.DevicePagerIndicatorAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.ScreenConfigDefault
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.di.BannerViewComponent
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.databinding.FragmentControlHorizontalBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "HorizontalControlFragment"
/**
 * FIRST_POSITION is zero-based, like the other index constants here.
 */
private const val FIRST_POSITION = 0

/**
 * The default Control layout: the car picture, the quick command buttons and a pager of
 * main-screen widgets with page dots. The selected page is saved per device.
 */
class HorizontalControlFragment : Fragment() {

    private lateinit var binding: FragmentControlHorizontalBinding

    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var featureViewModel: DeviceFeatureViewModel

    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    private lateinit var mapSettingsViewModel: MapSettingsViewModel

    private lateinit var bannerViewComponent: BannerViewComponent
    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var bannerViewModel: BannerViewModel

    private lateinit var pagerAdapter: DevicePagerAdapter
    private val indicatorAdapter = DevicePagerIndicatorAdapter()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            indicatorAdapter.setData(pagerAdapter.itemCount, position)
            pagerAdapter.getPageType(position)?.let { featureViewModel.onPageTypeChanged(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_horizontal, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = DevicePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPagerIndicator.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.viewPagerIndicator.adapter = indicatorAdapter

        // The containers may already hold their fragments after a configuration change.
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
        featureViewModel = featureViewModelFactory.of(activity).get(DeviceFeatureViewModel::class.java)

        mapSettingsViewModelFactory = component.mapSettingsViewComponent.build().mapSettingsViewModelFactory
        mapSettingsViewModel = mapSettingsViewModelFactory.of(activity).get(MapSettingsViewModel::class.java)

        bannerViewComponent = component.bannerViewComponent
            .allowedBannerTypes(setOf(BannerType.OFFLINE))
            .bannerFragmentFactory(BannerFragmentFactory(OfflineBannerStyle.PRIMARY))
            .build()
        bannerViewModelFactory = bannerViewComponent.viewModelFactory
        // Unlike the others, the banner view model belongs to this fragment.
        bannerViewModel = bannerViewModelFactory.of(this).get(BannerViewModel::class.java)

        binding.deviceFeatureViewModel = featureViewModel
        binding.mapSettingsViewModel = mapSettingsViewModel

        featureViewModel.screenConfig.observe(viewLifecycleOwner) { screenConfig ->
            val config = screenConfig as? ScreenConfigDefault ?: return@observe
            SLog.v(TAG, "[screenConfig] pages: %s, selected: %s", config.pages, config.selectedPagePosition)
            pagerAdapter.setData(config.pages)
            val position = config.selectedPagePosition.takeIf { it in config.pages.indices } ?: FIRST_POSITION
            if (binding.viewPager.currentItem != position) {
                binding.viewPager.setCurrentItem(position, false)
            }
            indicatorAdapter.setData(config.pages.size, position)
            binding.viewPagerIndicator.visibility = if (config.pages.size > 1) View.VISIBLE else View.GONE
        }

        bannerViewModel.bannerType.observe(viewLifecycleOwner) { type ->
            showBannerFragment(
                childFragmentManager,
                bannerViewComponent.bannerFragmentFactory,
                type,
                R.id.horizontalControlBannersLayout
            )
        }
    }

    override fun onStart() {
        super.onStart()
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onStop()
    }

    override fun onDestroyView() {
        binding.viewPager.adapter = null
        binding.viewPagerIndicator.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = HorizontalControlFragment()
    }
}
