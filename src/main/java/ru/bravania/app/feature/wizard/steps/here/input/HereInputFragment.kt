/*
 * Runs the wizard step where the user enters a target phone and an owner phone, either by typing
 * or by picking a contact after a READ_CONTACTS permission check. The view is inflated in
 * onCreateView, and the contact launchers and permission requests are registered in onViewCreated.
 * The view model comes from the wizard feature component in onActivityCreated, and the progress
 * and error observers are attached there too. Progress toggles a progress dialog, while each error
 * is shown in an alert whose close button calls viewModel.getForward().
 */
package ru.bravania.app.feature.wizard.steps.here.input

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBinding
import ru.bravania.app.feature.wizard.steps.base.registerGetContactActivityResult
import ru.bravania.app.feature.wizard.steps.here.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.here.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.here.input.exception.HereInputException
import ru.bravania.app.feature.wizard.steps.here.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.here.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.here.input.exception.WrongPinException
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.launch
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

class HereInputFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentWizHereInputBinding

    private lateinit var viewModel: HereInputViewModel
    private lateinit var viewModelFactory: HereInputViewModelFactory

    /**
     * Each contact picker uses a pair: the request checks READ_CONTACTS and, once it is granted,
     * starts the launcher. Both stay null until onViewCreated registers them, which is why callers
     * use ?.
     */
    private var getTargetPhoneContactLauncher: SLActivityResultLauncher? = null
    private var getTargetPhoneContactRequest: PermissionsRequester? = null

    private var getOwnerPhoneContactLauncher: SLActivityResultLauncher? = null
    private var getOwnerPhoneContactRequest: PermissionsRequester? = null

    /**
     * Holds the current error alert so that a new error or onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_here_input, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on the target phone field with the keyboard open, so typing can begin at
        // once.
        binding.targetPhoneEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.targetPhoneEdit)
        binding.importTargetPhoneIcon.setOnClickListener {
            getTargetPhoneContactRequest?.launch()
        }
        binding.importOwnerPhoneIcon.setOnClickListener {
            getOwnerPhoneContactRequest?.launch()
        }
        // The click listeners above read these fields only when a click happens, so registering
        // the fields after the listeners is enough.
        registerGetTargetPhoneContactResult()
        registerGetOwnerPhoneContactResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new HereInputViewComponent is built each time, and its factory is then used to look up
        // HereInputViewModel.
        viewModelFactory = requireActivity().getWizardFeatureComponent()
                .getHereInputViewComponentBuilder().build()
                .getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(HereInputViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
        observeError()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses, which undoes the keyboard opened in
        // onViewCreated.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        // The alert is dismissed and dropped before the view goes away, so no shown dialog is kept
        // past the view's lifetime.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun registerGetTargetPhoneContactResult() {
        // The picked contact arrives as a masked phone string and is passed to the view model as
        // the target phone.
        getTargetPhoneContactLauncher = registerGetContactActivityResult { maskedPhone: String ->
            viewModel.applyTargetPhone(maskedPhone)
        }
        getTargetPhoneContactRequest = createContactsPermissionRequest {
            getTargetPhoneContactLauncher?.launch()
        }
    }

    private fun registerGetOwnerPhoneContactResult() {
        // This works like the target phone registration, except that the result goes to
        // applyOwnerPhone.
        getOwnerPhoneContactLauncher = registerGetContactActivityResult { maskedPhone: String ->
            viewModel.applyOwnerPhone(maskedPhone)
        }
        getOwnerPhoneContactRequest = createContactsPermissionRequest {
            getOwnerPhoneContactLauncher?.launch()
        }
    }

    /**
     * If the permission is granted, requiresPermission runs. A denial shows one toast, and a
     * "never ask again" answer shows another.
     */
    private fun createContactsPermissionRequest(requiresPermission: () -> Unit): PermissionsRequester =
            constructPermissionsRequest(arrayOf(android.Manifest.permission.READ_CONTACTS),
                    onPermissionDenied = { onStorageDenied(requireContext()) },
                    onNeverAskAgain = { onStorageNeverAskAgain(requireContext()) },
                    requiresPermission = requiresPermission
            )

    private fun onStorageDenied(context: Context) =
            context.showShortToast(ru.bravania.app.R.string.permission_contacts_denied)

    private fun onStorageNeverAskAgain(context: Context) =
            context.showShortToast(ru.bravania.app.R.string.permission_contacts_never_ask_again)

    /**
     * Only a true value opens the progress dialog, while false or null closes it.
     */
    private fun observeProgress() =
            viewModel.inProgress.observe(viewLifecycleOwner, Observer { isProgress: Boolean? ->
                if (isProgress == true) {
                    ProgressDialogFragment.open(childFragmentManager)
                } else {
                    ProgressDialogFragment.close(childFragmentManager)
                }
            })


    /**
     * Each known HereInputException subtype maps to its own message. A null value or any other
     * subtype falls back to the unexpected-error text.
     */
    private fun observeError() =
            viewModel.onError.observe(viewLifecycleOwner, Observer { e: HereInputException? ->
                val messageId: Int = when (e) {
                    is DeviceOccupiedException -> R.string.wiz_error_409
                    is ServerInternalException -> R.string.wiz_error_500
                    is WrongPinException -> R.string.wiz_error_404
                    is DeviceAlreadyMineException -> R.string.wiz_error_201
                    is PinNotExistsException -> R.string.wiz_error_1006
                    else -> R.string.wiz_error_unexpected
                }
                // The previous dialog is dismissed before its reference is replaced, so at most
                // one shows and onDestroyView can reach the current one.
                dialog?.dismiss()
                // The alert can't be cancelled, so the close button is the only way to dismiss it,
                // and that button always calls viewModel.getForward().
                dialog = AlertDialog.Builder(requireContext())
                        .setMessage(messageId)
                        .setCancelable(false)
                        .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                            viewModel.getForward()
                        }
                        .show()
            })

}
