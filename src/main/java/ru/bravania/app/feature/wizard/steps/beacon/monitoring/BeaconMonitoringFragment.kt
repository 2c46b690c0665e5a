/*
 * Hosts the beacon monitoring wizard step: it inflates a data-bound layout, then attaches a view
 * model obtained through the wizard feature's dependency graph. onCreateView must run first,
 * because onActivityCreated writes into the binding that onCreateView stores. The factory is
 * reached through the activity, so the view model is only created once the activity exists.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconMonitoringBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class BeaconMonitoringFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconMonitoringBinding
    private lateinit var viewModelFactory: BeaconMonitoringViewModelFactory
    private lateinit var viewModel: BeaconMonitoringViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = DataBindingUtil.inflate<FragmentWizBeaconMonitoringBinding>(
            inflater, R.layout.fragment_wiz_beacon_monitoring, container, false
    ).apply {
        binding = this
        // With a lifecycle owner set, LiveData bound in the layout pushes updates to the views
        // while this fragment is active.
        lifecycleOwner = this@BeaconMonitoringFragment
    }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getWizardFeatureComponent()
                .getBeaconMonitoringViewComponentBuilder()
                .build()
                .getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(BeaconMonitoringViewModel::class.java)
        binding.viewModel = viewModel
    }
}
