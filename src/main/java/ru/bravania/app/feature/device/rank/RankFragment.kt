/*
 * Hosts a two-page ViewPager2 that switches between the rank quality and rank history fragments,
 * plus an area for offline banners. onCreateView inflates the data-bound layout. onViewCreated
 * attaches RankPagerAdapter and selects the default page. onActivityCreated obtains view models
 * from the device feature component and starts observing the banner type. A page-change callback
 * is registered only between onStart and onStop, and it repaints the two page indicators when the
 * selected page changes. The binding field is set in onCreateView, so every later callback relies
 * on that having run first.
 */
package ru.bravania.app.feature.device.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import ru.bravania.app.feature.device.HasScrollableContent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.databinding.FragmentRankBinding
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

/**
 * Implements HasScrollableContent so a container can send it back to the first page through
 * scrollToStart.
 */
class RankFragment : Fragment(), HasScrollableContent {

    companion object {

        fun newInstance(): RankFragment = RankFragment()
    }

    private lateinit var binding: FragmentRankBinding
    private lateinit var viewModelFactory: RankViewModelFactory
    private lateinit var viewModel: RankViewModel
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var bannerViewModel: BannerViewModel
    private lateinit var bannerViewModelFactory: BannerViewModelFactory

    /**
     * Forwards page selections to the private onPageSelected. It is kept as a single instance so
     * that the same object can be unregistered in onStop.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = this@RankFragment.onPageSelected(position)
    }

    override fun scrollToStart() {
        // Position 0 is RANK_QUALITY_POSITION, so this returns to the quality page.
        binding.viewPager.setCurrentItem(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false)
        // Makes the fragment the lifecycle owner for the binding's LiveData expressions.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        featureViewModelFactory = getDeviceFeatureComponent(requireActivity()).viewModelFactory
        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .rankViewComponent.build().viewModelFactory

        // Scoped to the activity, so this RankViewModel is shared with other fragments of the same
        // activity and outlives a recreated fragment.
        viewModel = viewModelFactory.of(requireActivity()).get(RankViewModel::class.java)

        // Restricts banners to BannerType.OFFLINE and renders them with the SECONDARY offline
        // style.
        val bannerComponent = getDeviceFeatureComponent(requireActivity())
            .bannerViewComponent
            .allowedBannerTypes(setOf(BannerType.OFFLINE))
            .bannerFragmentFactory(BannerFragmentFactory(OfflineBannerStyle.SECONDARY))
            .build()
        bannerViewModelFactory = bannerComponent.viewModelFactory
        // Unlike RankViewModel, the banner view model is scoped to this fragment.
        bannerViewModel = bannerViewModelFactory.of(this).get(BannerViewModel::class.java)

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // Each emitted type is shown in rankBannersLayout through the child fragment manager.
        bannerViewModel.bannerType.observe(viewLifecycleOwner) { type ->
            showBannerFragment(
                childFragmentManager,
                bannerComponent.bannerFragmentFactory,
                type,
                R.id.rankBannersLayout
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RankPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // With only COUNT = 2 pages, a limit of 1 also keeps the page that is not showing alive.
        binding.viewPager.offscreenPageLimit = 1
        // Starts on the quality page, position 0.
        binding.viewPager.currentItem = DEFAULT_VIEW_PAGER_POSITION
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the indicators are updated only while the
        // fragment is started.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Any position other than RANK_QUALITY_POSITION and RANK_HISTORY_POSITION leaves the
     * indicators unchanged.
     */
    private fun onPageSelected(position: Int) {
        // indicator1 marks the quality page and indicator2 the history page. In either handled
        // case, exactly one of them gets the selected drawable.
        when(position) {
            RANK_QUALITY_POSITION -> {
                binding.indicator1.setImageResource(ru.bravania.app.R.drawable.slider_page_indicator_selected)
                binding.indicator2.setImageResource(ru.bravania.app.R.drawable.slider_page_indicator)
            }
            RANK_HISTORY_POSITION -> {
                binding.indicator1.setImageResource(ru.bravania.app.R.drawable.slider_page_indicator)
                binding.indicator2.setImageResource(ru.bravania.app.R.drawable.slider_page_indicator_selected)
            }
        }
    }
}
