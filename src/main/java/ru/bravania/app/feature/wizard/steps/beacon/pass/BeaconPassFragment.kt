/*
 * Shows the beacon password entry step. The view is inflated through data binding, and the
 * password field gets focus and the soft keyboard as soon as the view is created. The view model
 * comes from a factory built by the wizard feature component. It is attached to the binding only
 * in onActivityCreated, which runs after onViewCreated. The keyboard is hidden again when the view
 * is destroyed.
 */
package ru.bravania.app.feature.wizard.steps.beacon.pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconPassBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

class BeaconPassFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconPassBinding

    private lateinit var viewModelFactory: BeaconPassViewModelFactory
    private lateinit var viewModel: BeaconPassViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_beacon_pass,
            container,
            false
        )
        // The binding needs a lifecycle owner to observe the view model's LiveData, so values
        // pushed into password reach the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.passEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.passEdit)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        this.viewModelFactory = getWizardFeatureComponent(activity)
            .getBeaconPassViewComponentBuilder()
            .build()
            .getViewModelFactory()
        this.viewModel = viewModelFactory.of(this).get(BeaconPassViewModel::class.java)

        this.binding.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

        KeyboardUtil.hideSoftKeyboard(this.activity)
    }

}
