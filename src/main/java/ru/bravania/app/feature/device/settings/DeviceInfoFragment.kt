/*
 * Shows one device's info screen. It checks the device id from the navigation arguments, builds
 * the view model through the device feature component once the activity exists, and binds that
 * view model to the inflated layout. The view model's streams drive the progress dialog, error
 * messages, the remove-device alert and whether the edit menu item is visible. The general info
 * request waits until the first onResume after each onActivityCreated, and later resumes don't
 * repeat it.
 */
package ru.bravania.app.feature.device.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDeviceInfoBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class DeviceInfoFragment : Fragment() {
  private lateinit var viewModelFactory: DeviceInfoViewModelFactory
  private lateinit var viewModel: DeviceInfoViewModel
  private lateinit var binding: FragmentDeviceInfoBinding
  private val args: DeviceInfoFragmentArgs by navArgs()
  /**
   * Holds the one alert currently shown. Each builder below dismisses the previous alert before
   * storing the new one, so the detach, remove and error alerts never stack.
   */
  private var dialog: AlertDialog? = null
  /**
   * Set in onActivityCreated and cleared by onResume after it runs, so returning to a resumed
   * screen doesn't refetch general info.
   */
  private var oneTimeAction: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // -1 is what DeviceInfoFragmentArgs produces when "device_id" is absent, so a screen opened
    // without a device fails here instead of loading nothing.
    check(args.deviceId != -1L) { "invalid deviceId: ${args.deviceId}" }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_device_info, container, false
    )
    // Lets LiveData expressions in the layout observe and update with this fragment's lifecycle.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.inflateMenu(R.menu.edit_menu)
    binding.toolbar.setOnMenuItemClickListener {
      if (it.itemId == R.id.action_edit_mode) {
        viewModel.onEditClick()
      }
      // Returning true marks every menu click as handled, including ids other than edit mode.
      true
    }
    binding.detachSharedDevice.setOnClickListener { _ -> showDeviceDetachDialog() }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val activity = requireActivity()
    val component = activity.getDeviceFeatureComponent()
    // The factory is built for args.deviceId, so every request the view model makes targets that
    // device.
    viewModelFactory = component
        .deviceInfoComponent
        .deviceId(args.deviceId)
        .build()
        .viewModelFactory
    viewModel = viewModelFactory.of(this).get(DeviceInfoViewModel::class.java)
    binding.viewModel = viewModel
    // Going through the dispatcher lets any registered back callbacks run before the screen is
    // popped.
    binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    observeProgress()
    observeError()
    observeRemoveDeviceDialog()
    oneTimeAction = { viewModel.getGeneralInfo() }
  }

  private fun showDeviceDetachDialog() {
    dialog?.dismiss()
    dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.refuse_shared_device_title)
        .setMessage(R.string.refuse_shared_device_desc)
        .setPositiveButton(R.string.refuse) { dialog, _ ->
          viewModel.detachSharedDevice()
          dialog.dismiss()
        }
        .setNegativeButton(AppR.string.cancel, null)
        .setCancelable(false)
        .show()
  }

  private fun observeRemoveDeviceDialog() {
    viewModel.removeDeviceAlert.observe(viewLifecycleOwner) {
      dialog?.dismiss()
      dialog = AlertDialog.Builder(requireContext())
          .setTitle(R.string.remove_device)
          .setMessage(R.string.remove_device_msg)
          .setPositiveButton(AppR.string.ok) { _, _ -> viewModel.removeDevice() }
          .setNegativeButton(AppR.string.cancel, null)
          .setCancelable(false)
          .show()
    }
  }

  private fun observeProgress() {
    viewModel.inProgress.observe(viewLifecycleOwner) {
      // A null value fails the `== true` test and closes the progress dialog, the same as false.
      if (it == true) ProgressDialogFragment.open(childFragmentManager)
      else ProgressDialogFragment.close(childFragmentManager)
    }
  }

  private fun observeError() {
    viewModel.onError.observe(viewLifecycleOwner) { e ->
      val msgRes = when {
        e is UnknownHostException ||
            e is UnknownHostError -> AppR.string.error_connection
        e is RemoveDeviceError -> R.string.remove_device_exception
        e is DetachDeviceError -> R.string.detach_device_exception
        e is DemoError -> AppR.string.demo_exception
        else -> AppR.string.error_has_occured
      }
      val msg = getString(msgRes)
      // An Exception opens a blocking dialog whose only button leaves the screen; an Error shows
      // just a toast; a Throwable that is neither shows nothing.
      when (e) {
        is Exception -> showErrorDialog(msg)
        is Error -> showShortToast(msg)
      }
    }
    viewModel.editAvailable.observe(viewLifecycleOwner) {
      val menu = binding.toolbar.menu
      // Only the editAvailable stream sets this item's visibility.
      menu.findItem(R.id.action_edit_mode).isVisible = it
    }
  }

  private fun showErrorDialog(message: String) {
    dialog?.dismiss()
    dialog = AlertDialog.Builder(requireContext())
        .setCancelable(false)
        .setTitle(AppR.string.error)
        .setMessage(message)
        .setPositiveButton(AppR.string.close) { _, _ -> requireActivity().onBackPressedDispatcher.onBackPressed() }
        .show()
  }

  override fun onResume() {
    super.onResume()
    // Runs the pending general info request once, then clears it.
    oneTimeAction?.invoke()
    oneTimeAction = null
  }
}

// Marks a missing device id argument.
private const val NULL = -1L
