/*
 * Screen fragment that inflates a data-bound layout in onCreateView. Once the activity exists, it
 * builds the feature's subcomponent to get a view-model factory, fetches the view model and binds
 * it to the layout. The factory call receives requireActivity(), so the view model is requested
 * against the activity rather than against the fragment.
 */
package ru.bravania.app.feature.device.electricstatuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentElectricStatusesBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

class ElectricStatusesFragment : Fragment() {

    private lateinit var binding: FragmentElectricStatusesBinding

    private lateinit var viewModel: ElectricStatusesViewModel
    private lateinit var viewModelFactory: ElectricStatusesViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_electric_statuses,
            container,
            false
        )

        // Specify the fragment as the lifecycle owner of the binding.
        // Required to observe changes when using LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs in onActivityCreated because the component lookup and the view-model request
        // both need requireActivity(). The binding must already exist from onCreateView, or the
        // assignment below would fail on the uninitialized lateinit.
        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .electricStatusesComponent
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(requireActivity())[ElectricStatusesViewModel::class.java]
        binding.viewModel = viewModel

        // The toolbar's navigation icon is routed to the view model's onBackPressed instead of
        // being handled in the fragment.
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
    }
}
