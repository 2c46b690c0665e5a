/*
 * Runs the smart comfort settings screen. It inflates a data-bound layout, gets
 * SmartComfortSettingsViewModel from a factory supplied by the device feature component, and turns
 * the view model's observable events into toasts, a progress dialog, alert dialogs and back
 * navigation. User actions flow back as view model calls: back press, the toolbar arrow, the info
 * menu item and dialog buttons. One dialog field holds whichever alert is on screen. viewModel is
 * lateinit and only assigned in onActivityCreated, so the back callbacks registered earlier must
 * not fire before that.
 */
package ru.bravania.app.feature.device.smartcomfort.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.SmartComfortViewModelFactory
import ru.bravania.app.feature.device.databinding.FragmentSmartComfortBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.smartcomfort.exception.DemoError
import ru.bravania.app.feature.device.smartcomfort.exception.SmartComfortException
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class SmartComfortFragment : Fragment() {
    private lateinit var binding: FragmentSmartComfortBinding
    private lateinit var viewModel: SmartComfortSettingsViewModel
    private lateinit var viewModelFactory: SmartComfortViewModelFactory
    private lateinit var deviceFeatureViewModelFactory: DeviceFeatureViewModelFactory

    /**
     * The alert currently shown, either the apply-info prompt or an error. Each new alert
     * dismisses the previous one first, so at most one is tracked at a time.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner and enabled from the start, so while
        // the fragment is started every system back press goes to viewModel.onBackPressed instead
        // of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_comfort, container, false)
        // Lets binding expressions observe LiveData from the view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fresh smartComfortComponent is built on each call, and its factory creates the
        // screen's view model with this fragment as owner.
        viewModelFactory = requireActivity().getDeviceFeatureComponent().smartComfortComponent
            .build().viewModelFactory
        deviceFeatureViewModelFactory = requireActivity().getDeviceFeatureComponent().viewModelFactory
        viewModel = viewModelFactory.of(this).get(SmartComfortSettingsViewModel::class.java)
        binding.viewModel = viewModel

        // Returns true for every item, so all menu clicks count as handled, but only action_info
        // does anything.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_info) {
                viewModel.onHelpClick()
            }
            true
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again with a new view.
        observeProgress()
        observeSmartComfortApplyInfoAlert()
        observeAlertDismiss()
        observeError()
        observeOptionEnabled()
        observeOptionDisabled()
        observeOptionsUpdated()
        observeSmartComfortHelpAvailability()
    }

    private fun observeSmartComfortHelpAvailability() {
        viewModel.smartComfortHelpAvailable.observe(viewLifecycleOwner) { isAvailable ->
            val toolbarMenuItem = binding.toolbar.menu.findItem(R.id.action_info)
            toolbarMenuItem.isVisible = isAvailable
        }
    }

    private fun observeOptionsUpdated() {
        viewModel.onOptionsUpdated.observe(viewLifecycleOwner) {
            showShortToast(ru.bravania.app.R.string.settings_device_saving)
            // Dispatching back here also reaches the callback registered in onAttach, so it ends
            // in viewModel.onBackPressed like a user back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeOptionEnabled() {
        viewModel.onOptionEnabled.observe(viewLifecycleOwner) {
            // The emitted value is inserted into the localized template through String.format.
            val text = String.format(getString(R.string.smart_comfort_option_enabled), it)
            showShortToast(text)
        }
    }

    private fun observeOptionDisabled() {
        viewModel.onOptionDisabled.observe(viewLifecycleOwner) {
            val text = String.format(getString(R.string.smart_comfort_option_disabled), it)
            showShortToast(text)
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Comparing with true makes a null value close the progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeSmartComfortApplyInfoAlert() {
        viewModel.onSmartComfortApplyInfo.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.smart_comfort_title)
                .setMessage(R.string.smart_comfort_apply_info_desc)
                .setNegativeButton(R.string.never_show_again_title) { _, _ ->
                    viewModel.onSmartComfortApplyInfoNeverShowAgainClick()
                }
                .setPositiveButton(R.string.smart_comfort_apply_info_confirm_text) { _, _ ->
                    viewModel.onSmartComfortApplyInfoOkClick()
                }
                .show()
        }
    }

    private fun observeAlertDismiss() {
        viewModel.onAlertDismiss.observe(viewLifecycleOwner) {
            // Only dismisses; the dialog reference stays until replaced or cleared in
            // onDestroyView.
            dialog?.dismiss()
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // A DemoError gets a short toast, and any other error gets the blocking
            // connection-error dialog.
            when (it) {
                is DemoError -> showShortToast(ru.bravania.app.R.string.demo_exception)
                else -> showErrorDialog(ru.bravania.app.R.string.error_connection)
            }
        }
    }

    private fun showErrorDialog(@StringRes messageRes: Int) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(messageRes)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                viewModel.onCloseErrorClick()
            }
            .show()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away and the reference dropped, so no dialog is kept past
        // the view's lifetime.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, and the screen's state comes from the view model.
         */
        fun newInstance() = SmartComfortFragment()
    }
}
