/*
 * Screen for editing a device's name, VIN and two SIM phone numbers, driven by
 * EditDeviceInfoViewModel through data binding and LiveData observers. The fragment takes deviceId
 * from the navigation args, builds the view model through a Dagger subcomponent in
 * onActivityCreated, and then asks it to load the current info. Validation results move focus to
 * the failing field, dataChanged toggles the Done action, and errors become a dialog or a toast.
 * Contact import runs in order: the icon stores the SIM slot in the view model, the contacts
 * permission is requested, the picker opens on grant, and the chosen number returns through
 * applyContact.
 */
package ru.bravania.app.feature.device.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.R
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.databinding.FragmentEditDeviceInfoBinding
import ru.bravania.app.feature.device.model.PhoneValidation
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.activitycontracts.GetContactContract
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.launch
import ru.bravania.app.util.activitycontracts.registerActivityResult
import ru.bravania.app.validation.ValidationFailed
import ru.bravania.app.validation.ValidationOk
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester

private const val TAG = "EditDeviceInfoFragment"

private const val NULL = -1L

private const val FIRST_SIM = 0
private const val SECOND_SIM = 1

class EditDeviceInfoFragment : Fragment() {
    private val args: EditDeviceInfoFragmentArgs by navArgs()

    private lateinit var viewModelFactory: EditDeviceInfoViewModelFactory
    private lateinit var viewModel: EditDeviceInfoViewModel
    private lateinit var binding: FragmentEditDeviceInfoBinding

    private lateinit var readContacts: PermissionsRequester
    /**
     * Nullable because it is registered only in onViewCreated; selectFromContacts does nothing
     * while it is null.
     */
    private var getContact: SLActivityResultLauncher? = null

    /**
     * The error dialog now shown, kept so that a new error replaces it and onDestroyView can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach so the refusal toasts can use the attached context; on grant it goes
        // straight to the contact picker.
        readContacts = constructPermissionsRequest(
            Manifest.permission.READ_CONTACTS,
            onDenied = { onStorageDenied(context) },
            onNeverAskAgain = { onStorageNeverAskAgain(context) },
            onGranted = ::selectFromContacts
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is what the args fall back to when device_id is missing, so the screen refuses to run
        // without a real id; error throws IllegalStateException.
        if (args.deviceId == -1L) {
            error("invalid deviceId: ${args.deviceId}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, ru.bravania.app.feature.device.R.layout.fragment_edit_device_info, container, false
        )
        // Lets the layout's bound LiveData expressions observe with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not stay attached to a view that is being torn down.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            inflateMenu(R.menu.done_menu)
            // Done hides the keyboard and hands saving to the view model, which validates before
            // sending anything. Returning true marks every menu click as handled.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_done) {
                    KeyboardUtil.hideKeyboard(requireActivity(), view)
                    viewModel.saveDeviceInfo()
                }
                true
            }
        }
        // The slot is stored before the permission request because applyContact, reached only
        // after the picker returns, reads it to choose the SIM field: 0 for the first, 1 for the
        // second.
        binding.importContacts1Icon.setOnClickListener {
            viewModel.handleContact(0)
            readContacts.launch()
        }
        binding.importContacts2Icon.setOnClickListener {
            viewModel.handleContact(1)
            readContacts.launch()
        }

        registerGetContactResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is first assigned here, after onViewCreated; the listeners set there read it
        // only when tapped, by which time it exists.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
                .editDeviceInfoComponent.deviceId(args.deviceId).build().viewModelFactory
        viewModel = of(viewModelFactory, this).get(EditDeviceInfoViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The observers use viewLifecycleOwner so they stop when the view is destroyed.
        observeProgress()
        observeDataChanged()
        observeError()
        observeDeviceNameValidation()
        observeVinValidation()
        observePhoneValidation()

        // Runs on each onActivityCreated. Because a successful load resets both the baseline and
        // the working copy, a recreated view shows freshly loaded values.
        viewModel.getGeneralInfo()
    }

    private fun observeProgress() {
        // Comparing with == true treats a null value as not in progress, which closes the dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeDataChanged() {
        // Done is visible only while the edited info differs from the loaded info; the seeded
        // false hides it at first.
        viewModel.dataChanged.observe(viewLifecycleOwner) { dataChanged ->
            binding.toolbar.menu?.findItem(R.id.action_done)?.isVisible = dataChanged
        }
    }

    private fun observeDeviceNameValidation() {
        // Focus jumps to the field only for results that are ValidationFailed.
        viewModel.deviceNameValidation.observe(viewLifecycleOwner) { validation ->
            if (validation is ValidationFailed) {
                binding.deviceNameInput.requestFocus()
            }
        }
    }

    private fun observeVinValidation() {
        viewModel.vinValidation.observe(viewLifecycleOwner) { validation ->
            if (validation is ValidationFailed) {
                binding.vinNumberInput.requestFocus()
            }
        }
    }

    private fun observePhoneValidation() {
        viewModel.phoneValidation.observe(viewLifecycleOwner) { validation ->
            if (validation is PhoneValidation.ValidationImpl && validation.validation !is ValidationOk) {
                when (validation.slot) {
                    0 -> binding.simNumber1Input.requestFocus()
                    1 -> binding.simNumber2Input.requestFocus()
                }
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            val message =
                    when (error) {
                        is UnknownHostException, is UnknownHostError -> getString(R.string.error_connection)
                        is DemoError -> getString(R.string.demo_exception)
                        is SaveInfoError -> getString(R.string.error_load_msg)
                        is DeviceOfflineException -> getString(ru.bravania.app.feature.device.R.string.obd_device_offline_error)
                        is ServerException -> error.description
                        else -> getString(R.string.error_has_occured)
                    }
            SLog.w("EditDeviceInfoFragment","[observeError] error = %s message = %s", error, message)
            // This package's Exception subtypes open a dialog whose close button leaves the screen
            // when critical is true; its Error subtypes only show a toast.
            when (error) {
                is Exception -> showErrorDialog(message, error.critical)
                is Error -> showShortToast(message)
            }
        }
    }

    private fun showErrorDialog(message: String, closeParentOnCancel: Boolean = true) {
        // The previous dialog is dismissed first, so at most one error dialog is on screen.
        dialog?.dismiss()
        // Not cancelable, so the close button is the only way out and its back-navigation choice
        // always runs.
        dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.close) { _, _ ->
                    if(closeParentOnCancel) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
                .show()
    }

    private fun registerGetContactResult() {
        // A null result means the picker returned without a contact, and it is ignored.
        getContact = registerActivityResult(GetContactContract()) { result ->
            if (result != null) {
                handleContactResult(result)
            }
        }
    }

    @SuppressLint("Range")
    private fun handleContactResult(contactUri: Uri) {
        // Only the NUMBER column is read below.
        val projection: Array<out String> = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                )

        val cursor = requireContext().contentResolver?.query(contactUri, projection, null, null, null)
        // use closes the cursor afterwards and also accepts a null from query; an empty cursor
        // fails moveToFirst and nothing is applied.
        cursor.use {
            if (it?.moveToFirst() == true) {
                if (it.count > 0) {
                    // The number goes to the view model as it is; applyContact strips its
                    // formatting and validates it.
                    val phoneNum = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    viewModel.applyContact(phoneNum)
                }
            }
        }
    }

    private fun selectFromContacts() {
        getContact?.launch()
    }

    /**
     * Both kinds of permission refusal only show a toast, and the picker does not open.
     */
    private fun onStorageDenied(context: Context) {
        context.showShortToast(R.string.permission_contacts_denied)
    }

    private fun onStorageNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_contacts_never_ask_again)
    }
}
