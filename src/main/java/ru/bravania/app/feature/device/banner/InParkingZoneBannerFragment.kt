/*
 * Shows the parking-pay banner, whose data-bound layout is driven by a parking-pay indication view
 * model. The view is inflated first in onCreateView. Then, once the activity exists, a factory is
 * taken from a newly built parking-pay component of the device feature, and the view model is
 * bound into the layout.
 */
package ru.bravania.app.feature.device.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.ParkingPayIndicationViewModel
import ru.bravania.app.feature.device.ParkingPayIndicationViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.databinding.LayoutInParkingPayZoneBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

class InParkingZoneBannerFragment : Fragment(), BannerFragment {
    private lateinit var binding: LayoutInParkingPayZoneBinding
    private lateinit var viewModel: ParkingPayIndicationViewModel
    private lateinit var viewModelFactory: ParkingPayIndicationViewModelFactory

    /**
     * The factory creates this class for PARKING_PAY_LAYER_AWARE as well, but the duplicate check
     * in showBannerFragment always sees it as PARKING_PAY.
     */
    override val type: BannerType
        get() = BannerType.PARKING_PAY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_in_parking_pay_zone,
                container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a new component from the activity's device feature component.
        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .parkingPayIndicationComponent
            .build()
            .getViewModelFactory()
        // The view model is scoped to the activity, so it outlives this fragment when the banner
        // is replaced and is shared with other activity-scoped users.
        viewModel = viewModelFactory.of(requireActivity())
            .get(ParkingPayIndicationViewModel::class.java)
        binding.viewModel = viewModel
    }

    companion object {
        fun newInstance() = InParkingZoneBannerFragment()
    }
}
