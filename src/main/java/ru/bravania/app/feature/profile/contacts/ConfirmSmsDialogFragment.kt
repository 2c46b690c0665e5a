/*
 * Shows a non-cancelable dialog where the user enters an SMS code to confirm one contact, whose id
 * travels in the fragment arguments set by show(). onCreate reads and checks the id, onCreateView
 * inflates the binding, and onActivityCreated builds a ViewModel scoped to the parent fragment,
 * hands it the binding and starts the observers. The dialog closes itself when completed emits
 * true, hides the keyboard on a hideKeyboard event or on pause, and reports its dismissal back to
 * the ViewModel.
 */
package ru.bravania.app.feature.profile.contacts

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import ru.bravania.app.R
import ru.bravania.app.feature.profile.databinding.FragmentDialogConfirmSmsCodeBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.utils.setOnKeyboardDoneButtonClick
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

private const val TAG = "ConfirmSmsDialogFragment"

// Marker for a missing contact id
private const val NULL = -1L

private const val CONTACT_ID = "contact_id"

class ConfirmSmsDialogFragment : DialogFragment() {

  private lateinit var viewModelFactory: ContactsViewModelFactory
  private lateinit var viewModel: ContactsViewModel
  /**
   * Stays NULL until onCreate reads the argument; onCreate throws if it is still NULL, so later
   * code always sees a real id.
   */
  private var contactId: Long = NULL

  private lateinit var binding: FragmentDialogConfirmSmsCodeBinding

  companion object {
    /**
     * The id goes into the arguments so it survives recreation; with isCancelable false, back
     * press and outside touches do nothing, leaving the close button or completion to dismiss it.
     */
    fun show(fm: FragmentManager, contactId: Long): ConfirmSmsDialogFragment {
      return newInstance().apply {
        isCancelable = false
        val args = Bundle().apply {
          putLong(CONTACT_ID, contactId)
        }
        setArguments(args)
        show(fm, TAG)
      }
    }

    private fun newInstance(): ConfirmSmsDialogFragment {
      return ConfirmSmsDialogFragment()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_MaterialComponents_DialogFragment_StarLine)

    // Missing arguments and a missing key both fall back to NULL: show(fm, 42) yields 42, while a
    // bare instance yields -1 and throws below, as would a real id of -1.
    contactId = arguments?.getLong(CONTACT_ID, NULL) ?: NULL
    if (contactId == NULL) throw IllegalStateException("invalid contact id == NULL")
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // A transparent window background lets only the inflated layout be seen.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding = DataBindingUtil
        .inflate(
            inflater,
            ru.bravania.app.feature.profile.R.layout.fragment_dialog_confirm_sms_code,
            container,
            false
        )
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    KeyboardUtil.showSoftKeyboard(binding.codeEdit)
    with(binding) {
      close.setOnClickListener { dismiss() }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // This runs after onViewCreated, so binding is already set; requireParentFragment throws
    // unless show() was given a fragment's child FragmentManager.
    viewModelFactory = requireActivity().getProfileFeatureComponent()
        .contactsComponent
        .build()
        .viewModelFactory
    // The parent fragment is the scope owner here, not this fragment, so the ViewModel's state
    // outlives the dialog: the contacts screen shares its own ViewModel this way.
    viewModel = viewModelFactory.of(requireParentFragment()).get(ContactsViewModel::class.java)
    binding.contactId = contactId
    binding.viewModel = viewModel
    // The keyboard's done key submits the code for this contact; the outcome comes back through
    // completed.
    binding.codeEdit.setOnKeyboardDoneButtonClick { viewModel.onConfirm(contactId) }
    observeCompleted()
    observeKeyboard()
  }

  override fun onPause() {
    super.onPause()
    // The keyboard is hidden when the dialog pauses so it does not stay over the next screen.
    KeyboardUtil.hideKeyboard(requireActivity(), requireView())
  }

  private fun observeCompleted() {
    viewModel.completed.observe(viewLifecycleOwner, Observer {
      // Only true closes the dialog; false is ignored.
      if (it) dismiss()
    })
  }

  private fun observeKeyboard() {
    viewModel.hideKeyboard.observe(viewLifecycleOwner, Observer {
      // The emitted value is ignored; any emission hides the keyboard.
      KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    })
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs for every dismissal path, close button or completion alike.
    viewModel.onDismissDialog()
  }
}
