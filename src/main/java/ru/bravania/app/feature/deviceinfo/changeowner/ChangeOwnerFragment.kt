/*
 * Shows the change-owner screen. It inflates a data-bound layout and sends the toolbar back arrow
 * to the activity's back dispatcher. In onActivityCreated it gets the view model through a freshly
 * built subcomponent and binds it. It then observes two one-shot events from the view model: one
 * opens an SMS app with the device phone and command text, the other shows a toast when the phone
 * is blank.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentChangeOwnerBinding
import ru.bravania.app.feature.deviceinfo.getDeviceInfoFeatureComponent
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class ChangeOwnerFragment : Fragment() {

    private lateinit var binding: FragmentChangeOwnerBinding
    private lateinit var viewModel: ChangeOwnerViewModel
    private lateinit var viewModelFactory: ChangeOwnerViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentChangeOwnerBinding>(
            inflater,
            R.layout.fragment_change_owner,
            container,
            false
        ).apply {
            lifecycleOwner = this@ChangeOwnerFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity().getDeviceInfoFeatureComponent()
            .changeOwnerComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ChangeOwnerViewModel::class.java)
        binding.viewModel = viewModel

        // Both observers read viewModel, so they must be registered after it is assigned above;
        // earlier, the lateinit field would throw.
        observeOpenSmsApp()

        observeDevicePhoneEmpty()
    }

    private fun observeOpenSmsApp() = viewModel.openSmsApp.observe(viewLifecycleOwner) {
        requireContext().openSmsApp(it.phone, it.text)
    }

    /**
     * Fires once for each click made while the phone is blank, and the toast text comes from
     * resources.
     */
    private fun observeDevicePhoneEmpty() = viewModel.devicePhoneIsEmpty.observe(viewLifecycleOwner) {
        showShortToast(getString(R.string.device_phone_empty))
    }
}
