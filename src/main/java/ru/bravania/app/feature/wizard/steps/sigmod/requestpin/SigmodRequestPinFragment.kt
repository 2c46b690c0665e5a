/*
 * Wizard screen with a phone field, where cmd is shown through the view model. onCreate reads cmd
 * from the arguments, and onCreateView inflates the data-bound layout. onViewCreated focuses the
 * phone field, opens the keyboard and wires contact import. onActivityCreated then builds a Dagger
 * subcomponent seeded with cmd to get the view model. A picked contact's phone is passed to the
 * view model through applyPhone, so the view model must exist before any contact result arrives.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.requestpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmRequestPinBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.base.FragmentWithContactsPermission
import ru.bravania.app.feature.wizard.steps.base.registerGetContactActivityResult
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

/**
 * Bundle key shared by getFormattedArgs and onCreate; both sides must use the same key.
 */
private const val KEY_CMD = "cmd"

class SigmodRequestPinFragment : FragmentWithContactsPermission() {
  companion object {
    /**
     * Pairs meant for the fragment arguments; onCreate reads exactly this key.
     */
    fun getFormattedArgs(cmd: String) = arrayOf(KEY_CMD to cmd)
  }

  private lateinit var viewModelFactory: SigmodRequestPinViewModelFactory

  private lateinit var binding: FragmentWizSmRequestPinBinding

  /**
   * Set only in onCreate when arguments exist; without arguments it stays unset, and the read in
   * onActivityCreated throws.
   */
  private lateinit var cmd: String

  private lateinit var viewModel: SigmodRequestPinViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A bundle lacking the key fails fast with IllegalStateException from checkNotNull.
    arguments?.let { bundle ->
      cmd = checkNotNull(bundle.getString(KEY_CMD)) { "$KEY_CMD must be provided" }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_sm_request_pin, container, false)
    // The lifecycle owner lets LiveData used in the layout update the views.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.phoneEdit.apply {
      requestFocus()
      KeyboardUtil.showSoftKeyboard(this)
    }
    // Launches the contacts read flow held by the base class.
    binding.importContactsIcon.setOnClickListener { readContacts.launch() }
    registerGetContactResult()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The subcomponent binds cmd as an instance so the factory receives it by injection; this
    // relies on onCreate having already set cmd.
    viewModelFactory = requireActivity().getWizardFeatureComponent().getSigmodRequestPinViewComponentBuilder().cmd(
        cmd
    ).build().getViewModelFactory()
    viewModel = viewModelFactory.of(this).get(SigmodRequestPinViewModel::class.java)
    // The layout sees no view model until this assignment.
    binding.viewModel = viewModel
  }

  override fun onPause() {
    super.onPause()
    // Hides the keyboard on every pause, pairing with the show in onViewCreated.
    KeyboardUtil.hideSoftKeyboard(requireActivity())
  }

  private fun registerGetContactResult() {
    // The callback uses viewModel, which is assigned in onActivityCreated, so results must arrive
    // after that.
    getContact = registerGetContactActivityResult {
      viewModel.applyPhone(it)
    }
  }
}
