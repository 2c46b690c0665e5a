/*
 * Displays the beacon type selection screen and binds it to a BeaconTypeViewModel. The layout is
 * inflated in onCreateView. The view model is created and bound only later, in onActivityCreated,
 * so the binding must already exist by then.
 */
package ru.bravania.app.feature.wizard.steps.beacon.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTypeBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class BeaconTypeFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconTypeBinding

    private lateinit var viewModel: BeaconTypeViewModel

    private lateinit var viewModelFactory: BeaconTypeViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_wiz_beacon_type, container, false)
        // Lets LiveData read by the layout refresh the views while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the view subcomponent to get the factory that supplies the interactor and UI
        // scheduler.
        viewModelFactory = requireActivity().getWizardFeatureComponent()
            .getBeaconTypeViewComponent()
            .build()
            .getViewModelFactory()
        viewModel = viewModelFactory.of(this)[BeaconTypeViewModel::class.java]
        binding.viewModel = viewModel
    }
}
