/*
 * Shows an offline-reason banner bound to the activity-scoped ConnectionStatusViewModel, and
 * reports its type as BannerType.OFFLINE. onCreateView inflates layout_offline_reason and returns
 * its root. onActivityCreated runs later; it takes the view model from the device feature
 * component's factory and hands it to the binding. Until that second step, the layout's viewModel
 * variable is unset.
 */
package ru.bravania.app.feature.device.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.control.StatusViewModelFactory
import ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel
import ru.bravania.app.feature.device.databinding.LayoutOfflineReasonBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

class OfflineReasonBannerFragment : Fragment(), BannerFragment {
    private lateinit var binding: LayoutOfflineReasonBinding
    private lateinit var viewModel: ConnectionStatusViewModel
    private lateinit var viewModelFactory: StatusViewModelFactory

    override val type: BannerType
        get() = BannerType.OFFLINE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_offline_reason,
                container, false)
        // Lets LiveData read by the layout's expressions be observed under this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory comes from the component reached through the activity. requireActivity()
        // throws if the fragment is not attached.
        viewModelFactory = getDeviceFeatureComponent(requireActivity()).statusViewModelFactory
        // Shared with the activity, which shows the status dialog that the info tap requests.
        viewModel = viewModelFactory.of(requireActivity())
            .get(ConnectionStatusViewModel::class.java)
        // binding is already initialized here, because onCreateView runs before this callback.
        binding.viewModel = viewModel
    }

    companion object {
        fun newInstance() = OfflineReasonBannerFragment()
    }
}
