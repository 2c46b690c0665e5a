/*
 * Runs the add-phone screen, where a number is typed or taken from the contact book and the view
 * model's LiveData drives dialogs, toasts, the keyboard and the edit field. Tapping the contacts
 * icon first asks for READ_CONTACTS; once it is granted, the contact picker opens. The picked URI
 * is queried, and its number goes to the view model, whose applyContact stream writes it back into
 * the field. The binding, created in onCreateView, must exist before onActivityCreated attaches
 * the view model to it and starts the observers.
 */
package ru.bravania.app.feature.profile.contacts

import android.Manifest
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.TooManyRequestsError
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.databinding.FragmentAddPhoneBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.activitycontracts.GetContactContract
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.launch
import ru.bravania.app.util.activitycontracts.registerActivityResult
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester

/**
 * Sentinel id that observeContactId treats like null, so no SMS dialog opens for it.
 */
private const val NULL = -1L

class AddPhoneFragment: Fragment() {

    private var getContact: SLActivityResultLauncher? = null

    private lateinit var viewModelFactory: AddPhoneViewModelFactory

    private lateinit var readStorage: PermissionsRequester

    private lateinit var binding: FragmentAddPhoneBinding

    private lateinit var viewModel: AddPhoneViewModel

    private var dialog: DialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach so it exists before any tap on the contacts icon. A grant leads to
        // selectFromContacts, and a denial shows a toast through the attached context.
        readStorage = constructPermissionsRequest(
            arrayOf(Manifest.permission.READ_CONTACTS),
            requiresPermission = this::selectFromContacts,
            onPermissionDenied = { onStorageDenied(context) },
            onNeverAskAgain = { onStorageNeverAskAgain(context) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_phone, container, false)
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtil.showSoftKeyboard(binding.phoneEdit)
        // Registered during view creation, before the fragment starts, so the launcher is ready
        // before the user can tap the icon.
        registerGetContactResult()

        // Back button
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Contact book
        binding.importContactsIcon.setOnClickListener {
            readStorage.launch()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = getProfileFeatureComponent(requireActivity())
            .addPhoneViewComponent
            .build()
            .viewModelFactory

        // Runs after onViewCreated, so the binding assigned on the next line is already
        // initialised.
        viewModel = viewModelFactory.of(this).get(AddPhoneViewModel::class.java)
        binding.viewModel = viewModel

        // Every observer uses viewLifecycleOwner, so each one is removed when the view is
        // destroyed.
        observeProgress()
        observeContactId()
        observeValidation()
        observeApplyContact()
        observeKeyboard()
    }

    private fun observeProgress() {
        viewModel.progress.observe(viewLifecycleOwner) { state ->
            when(state) {
                // Only true opens the progress dialog; false or null closes it.
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeContactId() {
        viewModel.contactId.observe(viewLifecycleOwner) {
            // For example, 42 opens the SMS dialog for id 42, while -1 or null does nothing.
            if (it != null && it != NULL) {
                showSmsDialog(it)
            }
        }
    }

    private fun observeValidation() {
        // Unmatched error types map to null, so no toast appears. ForeignContactError shows its
        // own message.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            when(error) {
                is UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is UndefinedError -> getString(R.string.error_unexpected)
                is TooManyRequestsError -> getString(R.string.too_many_requests)
                is ForeignContactError -> error.message
                else -> null
            }?.let { showShortToast(it) }
        }
    }

    private fun observeKeyboard() {
        viewModel.hideKeyboard.observe(viewLifecycleOwner) {
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment leaves the foreground.
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    }

    private fun observeApplyContact() {
        viewModel.applyContact.observe(viewLifecycleOwner) {
            binding.phoneEdit.apply {
                setText(it)
                // Puts the caret after the inserted text; a 12-character number places it at index
                // 12.
                setSelection(it.length)
            }
        }
    }

    private fun showSmsDialog(id: Long) {
        // Dismisses any earlier dialog first so that repeated ids do not stack SMS dialogs.
        dialog?.dismiss()
        dialog = ConfirmSmsDialogFragment.show(parentFragmentManager, id)
    }

    private fun registerGetContactResult() {
        getContact = registerActivityResult(GetContactContract(), this@AddPhoneFragment::handleContactResult)
    }

    private fun handleContactResult(uri: Uri?) {
        // The URI is null when the picker is cancelled.
        uri ?: return

        // Get user contacts (one contact only)
        fun cursorOfUser(c: Cursor) {
            // moveToFirst is false on an empty cursor; only the first row is read.
            if (c.moveToFirst() && c.count > 0) {
                // For phone rows, DATA1 is the same column as Phone.NUMBER in the projection.
                val phone = c.getString(c.getColumnIndex(ContactsContract.Data.DATA1))
                viewModel.applyContact(phone!!)
            }
        }

        // Projection what should contain cursor (columns)
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )

        // Get content resolver
        val contentResolver: ContentResolver = requireContext().contentResolver ?: return

        // Launch query
        val c: Cursor? = contentResolver.query(uri, projection, null, null, null)

        // use closes the cursor even if reading throws; a null cursor skips the read.
        c?.use {
            cursorOfUser(it)
        }
    }

    private fun selectFromContacts() {
        // Returns silently if the launcher has not been registered yet.
        val intent = getContact ?: return
        intent.launch()
    }

    private fun onStorageDenied(context: Context) {
        context.showShortToast(ru.bravania.app.R.string.permission_contacts_denied)
    }

    private fun onStorageNeverAskAgain(context: Context) {
        context.showShortToast(ru.bravania.app.R.string.permission_contacts_never_ask_again)
    }
}
