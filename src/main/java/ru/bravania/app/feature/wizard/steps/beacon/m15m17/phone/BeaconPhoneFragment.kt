/*
 * Shows the wizard step where the user enters a beacon phone number. It inflates a data-bound
 * layout, focuses the phone field and opens the keyboard. It also lets the user pick a contact
 * whose phone string goes to the view model. The view model is built in onActivityCreated from a
 * subcomponent of the wizard feature component and then bound to the layout.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconPhoneBinding
import ru.bravania.app.feature.wizard.steps.base.FragmentWithContactsPermission
import ru.bravania.app.feature.wizard.steps.base.registerGetContactActivityResult
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

class BeaconPhoneFragment : FragmentWithContactsPermission() {

    private lateinit var binding: FragmentWizBeaconPhoneBinding
    private lateinit var viewModel: BeaconPhoneViewModel
    private lateinit var viewModelFactory: BeaconPhoneViewModelFactory

    // ====================== Life Cycle ====================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentWizBeaconPhoneBinding>(inflater, R.layout.fragment_wiz_beacon_phone, container, false)
            .apply {
                // The binding is kept because onViewCreated and onActivityCreated both use it
                // later. The lifecycle owner lets LiveData-bound views update while the fragment
                // is active.
                binding = this
                lifecycleOwner = this@BeaconPhoneFragment
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneEdit.run {
            requestFocus()
            KeyboardUtil.showSoftKeyboard(this)
        }
        // Launches readContacts, which comes from the base class.
        binding.importContactsIcon.setOnClickListener { readContacts.launch() }
        // The callback reads viewModel only when a result arrives, so a result must come after
        // onActivityCreated has set it.
        registerGetContactResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = requireActivity().getWizardFeatureComponent()
        // Each call builds a new subcomponent, so the factory is created per activity creation.
        val viewComponent: BeaconPhoneViewComponent = component.getBeaconPhoneViewComponentBuilder().build()
        viewModelFactory = viewComponent.getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(BeaconPhoneViewModel::class.java)
        binding.viewModel = viewModel
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onViewCreated opened, so it does not stay up after the screen is
        // left.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun registerGetContactResult() {
        // Forwards the picked contact's phone string to applyPhone, which strips its formatting.
        getContact = registerGetContactActivityResult { phoneInformation: String -> viewModel.applyPhone(phoneInformation) }
    }
}
