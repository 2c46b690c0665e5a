/*
 * Runs the sensor settings screen for one device by wiring a data-binding layout to a view model
 * created from a device-scoped component. System and toolbar back presses both go to the view
 * model. The fragment then reacts to the view model's LiveData by toggling a progress dialog,
 * showing save toasts, showing or hiding the done action and prompting to save or discard edits.
 */
package ru.bravania.app.feature.device.settings.sensors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentSensorsBinding
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.SaveLoadResult
import ru.bravania.lib.std.mvvm.of

class SensorsFragment : Fragment() {
    private val args: SensorsFragmentArgs by navArgs()

    private lateinit var viewModelFactory: SensorsViewModelFactory
    private lateinit var viewModel: SettingsSensorsViewModel

    private lateinit var binding: FragmentSensorsBinding

    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is always enabled, so it replaces default back navigation and the view
        // model decides what happens. It is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A device id of -1 is rejected before any component is built with it.
        if (args.deviceId == -1L) throw IllegalStateException("invalid deviceId: ${args.deviceId}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DataBindingUtil.inflate<FragmentSensorsBinding>(
            inflater,
            R.layout.fragment_sensors,
            container,
            false
        ).also {
            binding = it
            // Lets LiveData expressions in the layout update with this fragment's lifecycle.
            it.lifecycleOwner = this
        }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A component is built from the activity's device feature component using this screen's
        // device id, and only its factory is kept.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .sensorsViewComponent
            .deviceId(args.deviceId)
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(SettingsSensorsViewModel::class.java)

        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            // Routing through the dispatcher sends the toolbar arrow to the same callback as the
            // system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
        viewModel.command.observe(viewLifecycleOwner) {
            when (it) {
                is SaveLoadResult.Success -> showShortToast(ru.bravania.app.R.string.save_msg)
                is SaveLoadResult.Error -> showShortToast(it.msg)
            }
        }
        viewModel.dataChanged.observe(viewLifecycleOwner) {
            // The menu is inflated in onViewCreated, which runs before onActivityCreated, so the
            // done item already exists when this observer fires.
            binding.toolbar.menu?.findItem(ru.bravania.app.R.id.action_done)?.isVisible = it
        }
        viewModel.saveItemsDialog.observe(viewLifecycleOwner) {
            // Dismissing the earlier prompt first keeps repeated emissions from stacking dialogs.
            dialog?.dismiss()
            // The dialog cannot be cancelled, so the user must either save or restore the previous
            // items.
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.save_modified_list_title)
                .setCancelable(false)
                .setPositiveButton(R.string.save) { _, _ ->
                    viewModel.save()
                    dialog?.dismiss()
                }
                .setNegativeButton(ru.bravania.app.R.string.cancel) { _, _ ->
                    viewModel.onRestoreItems()
                    dialog?.dismiss()
                }
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(ru.bravania.app.R.menu.done_menu)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                ru.bravania.app.R.id.action_done -> viewModel.save()
            }
            // Every menu tap is reported as handled, including items other than done.
            return@setOnMenuItemClickListener true
        }
    }

    override fun onDestroyView() {
        // Clearing the reference stops a dialog from outliving the destroyed view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
