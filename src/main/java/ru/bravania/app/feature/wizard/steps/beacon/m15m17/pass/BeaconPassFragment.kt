/*
 * Hosts a password edit field bound to BeaconPassViewModel through data binding. onCreateView
 * inflates the binding, onViewCreated focuses the field and opens the soft keyboard, and
 * onActivityCreated fetches the view model and attaches it to the layout. The binding field must
 * be set before those two later callbacks run. The keyboard is hidden again whenever the fragment
 * pauses.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass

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
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_beacon_pass, container, false
        )
        // Lets LiveData used by the layout update the views during this fragment's lifecycle.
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
        // A new view component is built on each call, and only its factory is kept.
        viewModelFactory = getWizardFeatureComponent(requireActivity())
            .getBeaconPassViewComponentBuilder().build().viewModelFactory
        viewModel = viewModelFactory.of(this)[BeaconPassViewModel::class.java]
        binding.viewModel = viewModel
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }
}
