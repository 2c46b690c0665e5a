/*
 * Drives a screen for viewing and editing a device's details, binding a DeviceInfoViewModel into a
 * data-bound layout and turning its LiveData signals into dialogs, toasts, toolbar changes, a
 * contacts permission request and a contact picker. Setup is spread over the lifecycle: onAttach
 * builds the permission requester, onCreateView inflates the binding, onViewCreated sets up the
 * toolbar, category adapter and contact-result launcher, and onActivityCreated gets the ViewModel
 * and only then adds focus guards and observers that use it. A contact pick runs readContacts
 * signal, permission request, picker launch, then handleContactResult, which hands the number back
 * to the ViewModel. The dialog and passwordDialog fields track what is open, and each new dialog
 * first closes them through dismissDialogs.
 */
package ru.bravania.app.feature.deviceinfo

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.activitycontracts.GetContactContract
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.launch
import ru.bravania.app.util.activitycontracts.registerActivityResult
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

class DeviceInfoFragment : Fragment() {

    private lateinit var viewModelFactory: DeviceInfoViewModelFactory
    private lateinit var viewModel: DeviceInfoViewModel
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    private lateinit var binding: FragmentDeviceInfoBinding

    /**
     * Holds the latest AlertDialog from the remove, detach, editing-not-allowed or error flows;
     * each flow replaces it after dismissDialogs, and onDestroyView dismisses and clears it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set when showPasswordDialog fires and dismissed on hidePasswordDialog or before another
     * dialog opens; it is never set back to null.
     */
    private var passwordDialog: AppCompatDialogFragment? = null
    /**
     * Built in onAttach, so it already exists when observeReadContacts calls launch on it from an
     * observer.
     */
    private lateinit var readContacts: PermissionsRequester
    /**
     * Stays null until registerGetContactResult runs in onViewCreated; until then
     * selectFromContacts does nothing.
     */
    private var getContact: SLActivityResultLauncher? = null

    /**
     * Uses the context captured in onAttach and shows the contacts-permission-denied message.
     */
    private fun onStorageDenied(context: Context) {
        context.showShortToast(ru.bravania.app.R.string.permission_contacts_denied)
    }

    private fun onStorageNeverAskAgain(context: Context) {
        context.showShortToast(ru.bravania.app.R.string.permission_contacts_never_ask_again)
    }

    private fun selectFromContacts() {
        getContact?.launch()
    }

    /**
     * A null uri from the contract is ignored, so only an actual result reaches
     * handleContactResult.
     */
    private fun registerGetContactResult() {
        getContact = registerActivityResult(GetContactContract()) { uri ->
            uri?.let { handleContactResult(it) }
        }
    }

    /**
     * Asks for number and display name, but only the number is read, and only from the first row.
     */
    private fun handleContactResult(uri: Uri) {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        requireContext().contentResolver?.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && cursor.count > 0) {
                val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                viewModel.onContactSelected(phoneNumber!!)
            }
        }
    }

    /**
     * Wires the three permission outcomes: denied shows one toast, never-ask-again shows another,
     * granted calls selectFromContacts to open the picker.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        readContacts = constructPermissionsRequest(
            permissions = arrayOf(Manifest.permission.READ_CONTACTS),
            onPermissionDenied = { onStorageDenied(context) },
            onNeverAskAgain = { onStorageNeverAskAgain(context) },
            requiresPermission = ::selectFromContacts
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets LiveData used in layout expressions update the views while
        // this fragment is alive.
        binding = DataBindingUtil.inflate<FragmentDeviceInfoBinding>(inflater, R.layout.fragment_device_info, container, false)
            .apply { lifecycleOwner = this@DeviceInfoFragment }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // Fills the vehicle category field from the transport_categories string array using the
        // item layout.
        spinnerAdapter = FilterlessArrayAdapter(requireContext(),
            R.layout.adapter_vehicle_category_item, resources.getStringArray(R.array.transport_categories))
        binding.vehicleCategoryText.setAdapter(spinnerAdapter)
        // Register result for getting contacts
        registerGetContactResult()
    }

    /**
     * The back arrow goes through onBackPressedDispatcher, so any registered back callbacks run.
     * The menu listener returns true for every item, but only action_done hides the keyboard and
     * calls saveDeviceInfo.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        with (toolbar) {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Whether action_done is shown is later decided by observeDataChanged.
            inflateMenu(ru.bravania.app.R.menu.done_menu)
            setOnMenuItemClickListener {
                if (it.itemId == ru.bravania.app.R.id.action_done) {
                    KeyboardUtil.hideKeyboard(requireActivity(), rootView)
                    viewModel.saveDeviceInfo()
                }
                true
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is obtained through the factory from the feature component with
        // requireActivity() passed as the owner.
        viewModelFactory = getDeviceInfoFeatureComponent(requireActivity())
            .deviceInfoComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(requireActivity())[DeviceInfoViewModel::class.java]
        // Layout expressions read this variable, so it has to be set before the bound views show
        // ViewModel data.
        binding.viewModel = viewModel

        // Guard editing: when a field gains focus while editing is not allowed,
        // move focus away and hide the keyboard
        listOf(
            binding.deviceNameEditText,
            binding.simNumber1EditText,
            binding.simNumber2EditText,
            binding.registrationPlateEditText,
            binding.vinEditText
        ).forEach { it.guardEditingOnFocus() }

        // Unlike guardEditingOnFocus, this hides the keyboard on every focus gain, even when
        // editing is allowed; only when it is not allowed does it also move focus away and report
        // the attempt.
        binding.vehicleCategoryText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                KeyboardUtil.hideKeyboard(requireActivity(), view)
                // `!= true` counts a null value as not allowed, so the field is blocked until the
                // ViewModel says otherwise.
                if (viewModel.isEditingAllowed.value != true) {
                    binding.container.requestFocus()
                    viewModel.onEditAttemptedWhileDisabled()
                }
            }
        }

        observeReadContacts()
        observeDataChanged()
        observeShowVINDialog()
        observeShowPasswordDialog()
        observeHidePasswordDialog()
        observeProgress()
        observeShowRemoveDeviceDialog()
        observeShowDetachDeviceDialog()
        observeShowEditingNotAllowedDialog()
        observeError()
    }

    /**
     * Applied to the five edit fields; focus goes to the container before hiding the keyboard, and
     * a null isEditingAllowed counts as disallowed.
     */
    private fun View.guardEditingOnFocus() {
        setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (viewModel.isEditingAllowed.value != true) {
                    binding.container.requestFocus()
                    KeyboardUtil.hideKeyboard(requireActivity(), view)
                    viewModel.onEditAttemptedWhileDisabled()
                }
            }
        }
    }

    /**
     * true opens the progress dialog; false or null closes it.
     */
    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    /**
     * Each emission starts the permission request, and a grant goes on to selectFromContacts.
     */
    private fun observeReadContacts() {
        viewModel.readContacts.observe(viewLifecycleOwner) {
            readContacts.launch()
        }
    }

    private fun observeDataChanged() {
        // show the done button only when data has changed
        viewModel.dataChanged.observe(viewLifecycleOwner) {
            // If the menu or action_done is missing, the safe calls leave visibility unchanged.
            binding.toolbar.menu?.findItem(ru.bravania.app.R.id.action_done)?.isVisible = it
        }
    }

    /**
     * The VIN dialog is not stored in a field, so dismissDialogs does not close it.
     */
    private fun observeShowVINDialog() {
        viewModel.showVINDialog.observe(viewLifecycleOwner) {
            VINDialog.open(childFragmentManager)
        }
    }

    /**
     * Closing any open dialog first keeps the password dialog from stacking over an alert.
     */
    private fun observeShowPasswordDialog() {
        viewModel.showPasswordDialog.observe(viewLifecycleOwner) {
            dismissDialogs()
            passwordDialog = PasswordDialogFragment.show(childFragmentManager)
        }
    }

    private fun observeHidePasswordDialog() {
        viewModel.hidePasswordDialog.observe(viewLifecycleOwner) {
            passwordDialog?.dismiss()
        }
    }

    /**
     * Not cancelable, so the user must choose: OK calls removeDevice, while Cancel only closes the
     * dialog.
     */
    private fun observeShowRemoveDeviceDialog() {
        viewModel.showRemoveDeviceDialog.observe(viewLifecycleOwner) {
            dismissDialogs()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.remove_device)
                .setMessage(R.string.remove_device_msg)
                .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> viewModel.removeDevice() }
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Refuse calls detachSharedDevice and then dismisses the dialog; Cancel just closes it.
     */
    private fun observeShowDetachDeviceDialog() {
        viewModel.showDetachDeviceDialog.observe(viewLifecycleOwner) {
            dismissDialogs()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.refuse_shared_device_title)
                .setMessage(R.string.refuse_shared_device_desc)
                .setPositiveButton(R.string.refuse) { dialog, _ ->
                    viewModel.detachSharedDevice()
                    dialog.dismiss()
                }
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * This dialog is cancelable and OK has no action; it only informs the user.
     */
    private fun observeShowEditingNotAllowedDialog() {
        viewModel.showEditingNotAllowedDialog.observe(viewLifecycleOwner) {
            dismissDialogs()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.editing_not_allowed_title)
                .setMessage(R.string.editing_not_allowed_message)
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()
        }
    }

    /**
     * Maps the error type to a message, where TooManyAttemptsException also fills its ttl into the
     * string; unmatched types get the generic error text.
     */
    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            val message = when (it) {
                is UnknownHostException, is UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is RemoveDeviceError -> getString(R.string.remove_device_exception)
                is DetachDeviceError -> getString(R.string.detach_device_exception)
                is DemoError -> getString(ru.bravania.app.R.string.demo_exception)
                is PasswordCheckFailedException -> getString(R.string.password_check_failed_message)
                is WrongPasswordException -> getString(R.string.wrong_password_message)
                is TooManyAttemptsException -> getString(R.string.too_many_attempts_message, it.ttl)
                else -> getString(ru.bravania.app.R.string.error_has_occured)
            }
            // An Exception shows a blocking dialog that navigates back on Close unless it is a
            // PasswordCheckException; an Error shows a toast only; any other Throwable shows
            // nothing.
            when (it) {
                is Exception -> showErrorDialog(message, it !is PasswordCheckException)
                is Error -> showShortToast(message)
            }
        }
    }

    /**
     * Not cancelable, so Close is the only way out; with navigateBack true it also leaves the
     * screen through the back dispatcher.
     */
    private fun showErrorDialog(message: String, navigateBack: Boolean = true) {
        dismissDialogs()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                if (navigateBack) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            .show()
    }

    /**
     * Only the AlertDialog is cleared here; the password dialog is a child fragment and is left to
     * the fragment manager.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Dismisses both dialogs without clearing the fields, so the next dialog shown overwrites the
     * reference.
     */
    private fun dismissDialogs() {
        dialog?.dismiss()
        passwordDialog?.dismiss()
    }

}
