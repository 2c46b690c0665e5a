/*
 * Screen for the two-factor authentication settings. It inflates a data-bound layout, gets a
 * TwoFactorViewModel from an injected factory and hands it to the binding. Data then flows one
 * way: the view model's LiveData streams push values into this fragment, which turns each one into
 * UI. That UI is a progress dialog, an SMS-code or phone-picker dialog, error dialogs or toasts,
 * and the switch and phone-row state. The binding is set in onCreateView and the view model in
 * onActivityCreated, and all observers are registered after both, tied to the view lifecycle. At
 * most one AlertDialog and one DialogFragment are tracked at a time, and each new one dismisses
 * the previous one first.
 */
package ru.bravania.app.feature.profile.twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.Error
import ru.bravania.app.feature.profile.account.Exception
import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.LoadDataException
import ru.bravania.app.feature.profile.account.TooManyRequestsError
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UndefinedException
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.account.UnknownHostException
import ru.bravania.app.feature.profile.databinding.FragmentTwoFactorAuthBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.twofactor.TwoFactorValidation.HAS_CONFIRMED_CONTACTS
import ru.bravania.app.feature.profile.twofactor.TwoFactorValidation.NO_CONFIRMED_CONTACTS
import ru.bravania.app.feature.profile.twofactor.TwoFactorValidation.NO_CONTACTS
import ru.bravania.app.feature.profile.twofactor.TwoFactorValidation.NO_DEVICES
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Log tag for the SLog calls below.
 */
private const val TAG = "TwoFactorAuthFragment"

class TwoFactorAuthFragment : Fragment() {

    private lateinit var viewModelFactory: TwoFactorAuthViewModelFactory

    private lateinit var viewModel: TwoFactorViewModel
    private lateinit var binding: FragmentTwoFactorAuthBinding

    /**
     * The AlertDialog on screen, if any; each show method replaces it and onDestroyView dismisses
     * it.
     */
    private var dialog: AlertDialog? = null
    /**
     * The SMS-code or phone-picker dialog fragment shown last, dismissed before another one takes
     * its place.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the view itself; the
     * view lifecycle owner lets LiveData used in the layout update while the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil
        .inflate<FragmentTwoFactorAuthBinding>(
            inflater,
            R.layout.fragment_two_factor_auth,
            container,
            false
        )
        .also { binding = it }
        .also { it.lifecycleOwner = viewLifecycleOwner }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar navigation acts like a system back press, so registered back callbacks still
        // run.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new component is built on each call to supply the factory, and the view model is
        // requested through the mvvm of helper with the activity as receiver.
        requireActivity().run {
            getProfileFeatureComponent()
                .twoFactorAuthComponent
                .build()
                .viewModelFactory
                .let { factory ->
                    viewModelFactory = factory
                    factory
                        .of(this)
                        .get(TwoFactorViewModel::class.java)
                }
                .also { viewModel = it }
        }
        binding.apply {
            this.viewModel = this@TwoFactorAuthFragment.viewModel
        }
        // Observers are registered only once both binding and viewModel are set, because their
        // callbacks read them.
        observeCodeSent()
        observeProgress()
        observeError()
        observeTwoFactorClick()
        observeHasSecurePhone()
    }

    private fun observeCodeSent() {
        viewModel.codeSent.observe(viewLifecycleOwner, Observer {
            // Dismissing first keeps a single dialog fragment open when a code is sent again.
            dialogFragment?.dismiss()
            this.dialogFragment = EnterSmsCodeDialogFragment.show(parentFragmentManager)
        })
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, Observer { inProgress ->
            when (inProgress) {
                // The progress dialog lives in the child fragment manager; any value other than
                // true, including null, closes it.
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    /**
     * Each known error type maps to a string; unmatched types, or a ForeignContactError without a
     * message, give null and show nothing.
     */
    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            val message: String? = when (error) {
                is UnknownHostException,
                is UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is LoadDataException -> getString(R.string.error_load_data_msg)
                is TooManyRequestsError -> getString(R.string.too_many_requests)
                is UndefinedException,
                is UndefinedError -> getString(R.string.error_unexpected)
                is ForeignContactError -> error.message
                else -> null
            }
            // Exceptions get a blocking dialog whose Close leaves the screen, Errors get a short
            // toast; a type that is neither is ignored even when a message was found.
            message?.let { msg ->
                when (error) {
                    is Exception -> showErrorDialog(extra = msg)
                    is Error -> showShortToast(msg)
                }
            }
        })
    }

    private fun observeTwoFactorClick() {
        viewModel.onTwoFactorClick.observe(viewLifecycleOwner, Observer { event ->
            SLog.v(TAG, "[observeTwoFactorClick] twoFactorClick: %s", event)
            // Example: NO_CONTACTS passes true, so the dialog offers only Add and Close, while
            // NO_CONFIRMED_CONTACTS passes false and adds an accept button; null does nothing.
            when (event) {
                NO_DEVICES -> showNoDevicesErrorDialog()
                NO_CONTACTS -> showEmptyPhoneErrorDialog(true)
                NO_CONFIRMED_CONTACTS -> showEmptyPhoneErrorDialog(false)
                HAS_CONFIRMED_CONTACTS -> {
                    dialogFragment?.dismiss()
                    dialogFragment = PhonePickerDialogFragment.show(parentFragmentManager)
                }
                else -> Unit
            }
        })
    }

    private fun observeHasSecurePhone() {
        viewModel.hasSecurePhone.observe(viewLifecycleOwner, Observer { hasSecurePhone ->
            SLog.w(TAG, "[observeHasSecurePhone] hasSecurePhone: %s", hasSecurePhone)
            // The switch mirrors the secure-phone state, and the phone row accepts clicks only
            // while a secure phone exists.
            binding.twoFactorSwitch.isChecked = hasSecurePhone
            when (hasSecurePhone) {
                true -> enablePhones()
                false -> disablePhones()
            }
        })
    }

    /**
     * The AlertDialog is dismissed before the view goes so it does not outlive the screen's
     * window.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Not cancellable, so Close is the only way out, and it navigates back from this screen.
     */
    private fun showErrorDialog(extra: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(extra)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Informational only: Close just dismisses it.
     */
    private fun showNoDevicesErrorDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.tfa_no_devices_error)
            .setMessage(R.string.tfa_no_devices)
            .setNegativeButton(ru.bravania.app.R.string.close, null)
            .setCancelable(false)
            .show()
    }

    /**
     * contactsEmpty true means there is nothing to accept, so the neutral accept button is left
     * off.
     */
    private fun showEmptyPhoneErrorDialog(contactsEmpty: Boolean) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.empty_phone_list_error)
            .setMessage(R.string.empty_phone_list)
            .setPositiveButton(R.string.add) { _, _ -> viewModel.onAddContact() }
            .setNegativeButton(ru.bravania.app.R.string.close, null)
            .setCancelable(false)
            .apply {
                if (!contactsEmpty) {
                    setNeutralButton(R.string.accept_item) { _, _ ->
                        viewModel.onAcceptContact()
                    }
                }
            }
            .show()
    }

    /**
     * Greys the title with the theme's disabled text color and stops clicks on the phone layout.
     */
    private fun disablePhones() = binding.apply {
        byPhoneTitle.setTextColor(requireContext().getThemeColor(ru.bravania.app.R.attr.textDisableColor))
        byPhoneLayout.isEnabled = false
    }

    private fun enablePhones() = binding.apply {
        byPhoneTitle.setTextColor(requireContext().getThemeColor(ru.bravania.app.R.attr.textEnableColor))
        byPhoneLayout.isEnabled = true
    }
}
