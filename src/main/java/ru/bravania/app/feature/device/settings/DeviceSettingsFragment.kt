/*
 * Shows the device settings screen: a list of setting rows with group dividers, an offline banner
 * area, and the dialogs and toasts that the view model triggers. The view is inflated in
 * onCreateView. The list and its divider decoration are set up in onViewCreated. The view models
 * are built from the activity's device feature component in onActivityCreated, and their LiveData
 * is then observed with the view lifecycle. Row taps and hint buttons reach the fragment through
 * the adapter's listeners and are forwarded to the settings view model.
 */
package ru.bravania.app.feature.device.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller

import ru.bravania.app.feature.device.HasScrollableContent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.app.informing.InformingDialogFragment
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

private const val FIRST_POSITION = 0

class DeviceSettingsFragment : Fragment(), Listener, HasScrollableContent, HintListener {

    companion object {

        fun newInstance() = DeviceSettingsFragment()
    }

    private lateinit var binding: FragmentDeviceSettingsBinding
    private lateinit var adapter: DeviceSettingsAdapter
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var viewModelFactory: DeviceSettingsViewModelFactory
    private lateinit var viewModel: DeviceSettingsViewModel
    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var bannerViewModel: BannerViewModel
    private var errorDialog: AlertDialog? = null

    override fun scrollToStart() {
        // Returns without scrolling when no layout manager is attached yet; otherwise it
        // smooth-scrolls to position 0.
        val layoutManager = binding.recyclerView.layoutManager ?: return
        val linearSmoothScroller = LinearSmoothScroller(requireContext())
        linearSmoothScroller.targetPosition = FIRST_POSITION
        layoutManager.startSmoothScroll(linearSmoothScroller)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings, container, false)
        // Lets data-binding expressions in the layout observe LiveData, such as fields of the
        // bound view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed twice because it serves as both the row listener and the hint
        // listener.
        adapter = DeviceSettingsAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DeviceSettingsDividerDecoration(requireContext()))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        featureViewModelFactory = requireActivity().getDeviceFeatureComponent().viewModelFactory
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .deviceSettingsViewComponent.build().viewModelFactory
        // Scoped to the activity's ViewModelStore, so every request for this class made through
        // that activity gets the same instance.
        viewModel = viewModelFactory.of(requireActivity())
            .get(DeviceSettingsViewModel::class.java)

        // The banner component allows only offline banners and renders them in the secondary
        // offline style. It is kept in a local because the banner observer below needs its
        // fragment factory.
        val bannerViewComponent = requireActivity().getDeviceFeatureComponent()
            .bannerViewComponent
            .allowedBannerTypes(setOf(BannerType.OFFLINE))
            .bannerFragmentFactory(BannerFragmentFactory(OfflineBannerStyle.SECONDARY))
            .build()
        bannerViewModelFactory = bannerViewComponent.viewModelFactory
        // Scoped to this fragment, unlike the settings view model.
        bannerViewModel = bannerViewModelFactory.of(this)
            .get(BannerViewModel::class.java)

        binding.viewModel = viewModel

        viewModel.onXmlSettingsRestricted.observe(viewLifecycleOwner, {
            showLongToast(R.string.xml_settings_restricted)
        })

        viewModel.onStatusOffline.observe(viewLifecycleOwner, {
            // Dismissing the previous dialog first keeps at most one offline dialog on screen when
            // the event fires more than once.
            errorDialog?.dismiss()
            // The dialog is not cancelable, so only the close button removes it. That button has
            // no listener and just closes the dialog.
            errorDialog = AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(R.string.device_unavailable))
                .setMessage(resources.getString(R.string.device_unavailable_msg))
                .setPositiveButton(resources.getString(ru.bravania.app.R.string.close), null)
                .setCancelable(false)
                .show()
        })

        // Only demo-mode errors give feedback; every other error result is ignored here.
        viewModel.error.observe(viewLifecycleOwner, { errorResult ->
            when (errorResult) {
                is ErrorResult.DemoException -> showShortToast(ru.bravania.app.R.string.demo_exception)
                else -> Unit
            }
        })

        viewModel.onInformingShowNeeded.observe(viewLifecycleOwner) { data ->
            InformingDialogFragment.open(childFragmentManager, data)
        }

        // Each emitted banner type is shown inside the deviceSettingsBannersLayout container
        // through the child fragment manager.
        bannerViewModel.bannerType.observe(viewLifecycleOwner) { type ->
            showBannerFragment(
                childFragmentManager,
                bannerViewComponent.bannerFragmentFactory,
                type,
                R.id.deviceSettingsBannersLayout
            )
        }
    }

    override fun onItemClick(item: ItemDeviceSettingImpl) {
        viewModel.onItemClick(item)
        // The view model handles the tap first. A parking pay tap is also recorded as a statistics
        // event.
        if (item.type == ItemSettingType.PARKING_PAY) {
            DeviceStatisticsManager.collectParkingPayBannerTapEvent()
        }
    }

    override fun onHintActionClick(item: ItemDeviceSettingHint) {
        viewModel.onHintActionClick(item)
    }

    override fun onHintCancelClick(item: ItemDeviceSettingHint) {
        viewModel.onHintCancelClick(item)
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown over, and nulled so
        // a later view starts without one.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }
}
