/*
 * Shows a dialog for entering an SMS code during two-factor setup. onCreateView inflates the bound
 * layout, and onViewCreated opens the keyboard and wires the close button. The view model is
 * fetched only in onActivityCreated, so code that uses viewModel must run after that step. Because
 * the view model is scoped to the activity, it lives longer than this dialog. Its hideKeyboard
 * event hides the keyboard, and its completed event dismisses the dialog. The keyboard Done action
 * calls onConfirm, so the code can be sent without a separate button.
 */
package ru.bravania.app.feature.profile.twofactor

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
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.databinding.FragmentDialogEnterSmsCodeBinding
import ru.bravania.app.feature.profile.utils.setOnKeyboardDoneButtonClick
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

/**
 * Tag under which show adds the dialog to the fragment manager.
 */
private const val TAG = "EnterSmsCodeDialogFragment"

class EnterSmsCodeDialogFragment : DialogFragment() {

  private lateinit var binding: FragmentDialogEnterSmsCodeBinding
  private lateinit var viewModel: TwoFactorViewModel

  private lateinit var viewModelFactory: TwoFactorAuthViewModelFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_MaterialComponents_DialogFragment_StarLine)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A transparent window background leaves only the inflated layout visible.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding = DataBindingUtil.inflate(
      /* inflater = */ inflater,
      /* layoutId = */ ru.bravania.app.feature.profile.R.layout.fragment_dialog_enter_sms_code,
      /* parent = */ container,
      /* attachToParent = */ false
    )
    // Layout expressions bound to LiveData only update the views once a lifecycle owner is set.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    KeyboardUtil.showSoftKeyboard(binding.smsCode)

    binding.close.setOnClickListener { dismiss() }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModelFactory = getProfileFeatureComponent(activity = requireActivity())
      .twoFactorAuthComponent
      .build()
      .viewModelFactory
    // Getting the view model from the activity keeps its state after this dialog is dismissed or
    // recreated.
    viewModel = viewModelFactory.of(requireActivity()).get(TwoFactorViewModel::class.java)
    binding.viewModel = viewModel

    binding.smsCode.setOnKeyboardDoneButtonClick { viewModel.onConfirm() }
    observeKeyboard()
    observeCompleted()
  }

  override fun onPause() {
    super.onPause()
    // Hides the keyboard whenever the dialog pauses, so it does not stay open over the screen
    // underneath.
    KeyboardUtil.hideKeyboard(requireActivity(), requireView())
  }

  private fun observeKeyboard() = viewModel.hideKeyboard.observe(viewLifecycleOwner, Observer {
    KeyboardUtil.hideKeyboard(requireActivity(), requireView())
  })

  private fun observeCompleted() = viewModel.completed.observe(viewLifecycleOwner, Observer {
    dismiss()
  })

  companion object {

    private fun newInstance(): EnterSmsCodeDialogFragment {
      return EnterSmsCodeDialogFragment()
    }

    fun show(fm: FragmentManager?): EnterSmsCodeDialogFragment? {
      return if (fm != null) {
        val dialog = newInstance()
        // Back presses and outside taps do not close it, so only the close button or the completed
        // event dismisses it.
        dialog.isCancelable = false
        dialog.show(fm, TAG)
        dialog
      } else {
        // Without a manager nothing is shown, and callers get null.
        null
      }
    }
  }
}
