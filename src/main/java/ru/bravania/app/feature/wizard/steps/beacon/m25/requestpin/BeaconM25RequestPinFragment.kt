/*
 * Shows the M25 beacon request-pin wizard step, where the user types or picks a phone number.
 * onCreate reads phone and cmd from the fragment arguments. onCreateView inflates the data-bound
 * layout. onViewCreated focuses the phone field and wires contact import. onActivityCreated builds
 * the Dagger subcomponent from those two strings and attaches the view model to the binding.
 * Contacts chosen through the picker are passed to the view model's applyPhone.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM25RequestPinBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.base.FragmentWithContactsPermission
import ru.bravania.app.feature.wizard.steps.base.registerGetContactActivityResult
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

private const val KEY_PHONE = "phone"

private const val KEY_CMD = "cmd"

private const val BEACON_PHONE = "phone"

private const val BEACON_CMD = "cmd"

class BeaconM25RequestPinFragment : FragmentWithContactsPermission() {

    companion object {

        /**
         * Produces argument pairs under the same keys that onCreate reads back, so a caller's
         * phone and cmd arrive here unchanged.
         */
        fun getFormattedArgs(phone: String, cmd: String): Array<Pair<String, String>> =
            arrayOf(
                KEY_PHONE to phone,
                KEY_CMD to cmd,
            )
    }

    private lateinit var phone: String
    private lateinit var cmd: String

    private lateinit var viewModelFactory: BeaconM25RequestPinViewModelFactory
    private lateinit var viewModel: BeaconM25RequestPinViewModel

    private lateinit var binding: FragmentWizBeaconM25RequestPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must be present: with null arguments, phone and cmd stay uninitialised, and
        // the builder call in onActivityCreated throws when it reads them.
        arguments?.let {
            phone = it.getString(KEY_PHONE) ?: error("phone must be provided")
            cmd = it.getString(KEY_CMD) ?: error("cmd must be provided")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentWizBeaconM25RequestPinBinding>(
            inflater,
            R.layout.fragment_wiz_beacon_m25_request_pin,
            container,
            false,
        ).also { binding = it }.apply {
            // Makes the fragment the lifecycle owner so LiveData bound in the layout pushes
            // updates to the views.
            setLifecycleOwner(this@BeaconM25RequestPinFragment)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focuses the phone field and opens the keyboard; onPause hides the keyboard again.
        binding.phoneEdit.run {
            requestFocus()
            KeyboardUtil.showSoftKeyboard(this)
        }
        // readContacts is inherited from FragmentWithContactsPermission and starts the
        // contact-reading flow.
        binding.importContactsIcon.setOnClickListener { readContacts.launch() }
        // The registered callback reads viewModel, which is only assigned later in
        // onActivityCreated, so a contact result must arrive after that point.
        registerGetContactResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // phone and cmd must already be set by onCreate; they are bound into the subcomponent and
        // reach the view model through its factory.
        viewModelFactory = getWizardFeatureComponent(requireActivity())
            .getBeaconM25RequestPinViewComponentBuilder()
            .phone(phone)
            .cmd(cmd)
            .build()
            .viewModelFactory
        // The binding gets its view model only here, after the view exists, so layout expressions
        // see no view model until this runs.
        viewModel = viewModelFactory.of(this)
            .get(BeaconM25RequestPinViewModel::class.java).also { binding.viewModel = it }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun registerGetContactResult() {
        getContact = registerGetContactActivityResult {
            viewModel.applyPhone(it)
        }
    }
}
