/*
 * Hosts the vision link type wizard step. It inflates a data-bound layout, gets the view model
 * through a factory from the wizard feature's Dagger subcomponent, and binds the view model into
 * the layout. Two LiveData streams are observed on the view lifecycle: the progress flag opens or
 * closes a progress dialog, and the no-available-device event shows an alert whose positive button
 * calls back into the view model.
 */
package ru.bravania.app.feature.wizard.steps.vision.linktype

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
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionLinkTypeBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class VisionLinkTypeFragment : Fragment() {

  private lateinit var binding: FragmentWizVisionLinkTypeBinding
  private lateinit var viewModelFactory: VisionLinkTypeViewModelFactory
  private lateinit var viewModel: VisionLinkTypeViewModel

  /**
   * The alert currently on screen, kept so a repeated event or the view's destruction can dismiss
   * it first.
   */
  private var dialog: AlertDialog? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_vision_link_type, container, false)
    // Lets LiveData expressions in the layout observe with the view's lifecycle rather than the
    // fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // onCreateView has already run by this point, so binding is initialised; a new subcomponent is
    // built on each call.
    viewModelFactory = requireActivity().getWizardFeatureComponent().getVisionLinkTypeViewComponentBuilder().build().viewModelFactory
    viewModel = viewModelFactory.of(this).get(VisionLinkTypeViewModel::class.java)
    binding.viewModel = viewModel

    observeProgress()
    observeNoAvailableDevice()
  }

  private fun observeProgress() = viewModel.inProgress.observe(viewLifecycleOwner, Observer {
    when (it) {
      true -> ProgressDialogFragment.open(childFragmentManager)
      false -> ProgressDialogFragment.close(childFragmentManager)
    }
  })

  private fun observeNoAvailableDevice() = viewModel.onNoAvailableDevice.observe(viewLifecycleOwner, Observer {
    // hide the old one
    dialog?.dismiss()
    // update a reference to the new one
    dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.wiz_vision_no_available_device_to_link_desc)
        .setNegativeButton(ru.bravania.app.R.string.cancel, null)
        .setPositiveButton(R.string.add) { _, _ -> viewModel.onAddDeviceClick() }
        .show()
  })

  override fun onDestroyView() {
    // Dismissing here keeps the alert from outliving the destroyed view.
    dialog?.dismiss()
    dialog = null
    super.onDestroyView()
  }
}
