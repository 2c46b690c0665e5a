/*
 * Shows the phone entry screen of the beacon step and connects its data-bound layout to a view
 * model built through a Dagger subcomponent. onCreateView inflates the binding. onViewCreated
 * focuses the field, opens the keyboard and registers the contact result. onActivityCreated
 * creates the view model and hands it to the binding. A picked contact goes to
 * viewModel.applyPhone. The callback reads viewModel only when it runs, so it can be registered
 * before viewModel is assigned.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13PhoneBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.base.FragmentWithContactsPermission
import ru.bravania.app.feature.wizard.steps.base.registerGetContactActivityResult
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

internal class BeaconM13PhoneFragment : FragmentWithContactsPermission() {
    private lateinit var viewModelFactory: BeaconM13PhoneViewModelFactory
    private lateinit var viewModel: BeaconM13PhoneViewModel
    private lateinit var binding: FragmentWizBeaconM13PhoneBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_m13_phone, container, false)
        // Without a lifecycle owner, LiveData used in the layout does not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.phoneEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.phoneEdit)

        // The picked contact comes back through getContact, which registerGetContactResult
        // assigns.
        binding.importContactsIcon.setOnClickListener { readContacts.launch() }

        registerGetContactResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fun buildViewModelFactory() {
            val wizardFeatureComponent = requireActivity().getWizardFeatureComponent()
            val baseComponent: BeaconM13PhoneViewComponent = let {
                wizardFeatureComponent.getBeaconM13PhoneViewComponentBuilder().build()
            }

            viewModelFactory = baseComponent.viewModelFactory
        }

        buildViewModelFactory()

        viewModel = viewModelFactory.of(this).get(BeaconM13PhoneViewModel::class.java)

        // This is set here, not in onCreateView, because the view model only exists from the line
        // above.
        binding.viewModel = viewModel
    }

    override fun onPause() {
        super.onPause()

        // Closes the keyboard that onViewCreated opened, so it does not stay open after leaving
        // the screen.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun registerGetContactResult() {
        getContact = registerGetContactActivityResult { viewModel.applyPhone(it) }
    }
}
