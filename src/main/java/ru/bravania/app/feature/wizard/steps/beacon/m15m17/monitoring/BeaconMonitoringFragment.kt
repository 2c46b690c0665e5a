/*
 * Hosts the beacon monitoring wizard step. onCreateView inflates the data-bound layout. Later,
 * onActivityCreated builds a view-scoped component from the activity's wizard feature component,
 * gets the view model through that component's factory and hands it to the binding. The layout
 * therefore has no view model until onActivityCreated runs.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring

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

    private lateinit var viewModelFactory: BeaconMonitoringViewModelFactory
    private lateinit var viewModel: BeaconMonitoringViewModel
    private lateinit var binding: FragmentWizBeaconMonitoringBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_beacon_monitoring,
            container, false
        )
        // The fragment becomes the lifecycle owner so the layout can observe LiveData such as
        // beaconMonitoringText and refresh when it changes.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must provide the wizard feature component, and each call builds a new
        // subcomponent.
        val component = requireActivity().getWizardFeatureComponent()
            .getBeaconMonitoringViewComponentBuilder().build()
        viewModelFactory = component.getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(BeaconMonitoringViewModel::class.java)
        // This relies on binding already being inflated, which holds because onCreateView runs
        // before onActivityCreated.
        binding.viewModel = viewModel
    }
}
