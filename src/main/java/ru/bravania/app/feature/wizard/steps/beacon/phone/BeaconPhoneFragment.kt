/*
 * Screen for entering a beacon phone number, either typed or picked from contacts. onCreateView
 * inflates a data-bound layout, onViewCreated focuses the field and wires the contacts picker, and
 * onActivityCreated builds the view model through a Dagger subcomponent and binds it. The
 * picked-contact callback and the layout both hand the phone to the same view model.
 */
package ru.bravania.app.feature.wizard.steps.beacon.phone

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

internal class BeaconPhoneFragment : FragmentWithContactsPermission() {
    private lateinit var binding: FragmentWizBeaconPhoneBinding
    private lateinit var viewModel: BeaconPhoneViewModel
    private lateinit var viewModelFactory: BeaconPhoneViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_beacon_phone,
            container,
            false
        )
        // Lets LiveData exposed by the bound view model update the layout while this fragment is
        // alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.phoneEdit)
        binding.importContactsIcon.setOnClickListener {
            // readContacts and getContact come from FragmentWithContactsPermission.
            readContacts.launch()
        }
        registerGetContactResult()
    }

    /**
     * Runs after onViewCreated, so binding already exists when the view model is assigned to it.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity()
            .getWizardFeatureComponent()
            .getBeaconPhoneViewComponentBuilder()
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(BeaconPhoneViewModel::class.java)
        binding.viewModel = viewModel
    }

    private fun registerGetContactResult() {
        // The lambda reads viewModel only when a contact result arrives, not at registration, so
        // the later assignment in onActivityCreated is enough.
        getContact = registerGetContactActivityResult(this) { phone -> viewModel.applyPhone(phone) }
    }
}
