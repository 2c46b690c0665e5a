/*
 * Screen for editing a device's autostart settings, which owns the SettingsAutostartViewModel and
 * opens AutostartDialogFragment as a child so that dialog shares the same instance. System back
 * and the toolbar's navigation icon both go to viewModel.onBackPressed instead of leaving the
 * screen directly. The view model reports back through LiveData: progress shows or hides a
 * progress dialog, command results become toasts, dataChanged toggles the Done menu item, and
 * onSettingsNotSaved raises a save-or-discard prompt. The back callback is registered in onAttach
 * but reads viewModel only when back is pressed, after onActivityCreated has assigned it.
 */
package ru.bravania.app.feature.device.settings.autostart

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentAutostartBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.SaveLoadResult
import ru.bravania.lib.std.mvvm.of

class AutostartFragment : Fragment() {

    /**
     * Navigation arguments are read lazily on first access.
     */
    private val args by navArgs<AutostartFragmentArgs>()

    private lateinit var binding: FragmentAutostartBinding
    private lateinit var viewModel: SettingsAutostartViewModel
    private lateinit var viewModelFactory: AutostartViewModelFactory

    private var autostartDialog: DialogFragment? = null
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle and created enabled, so while the fragment is started
        // every back press reaches the view model instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deviceId of -1 means no device was passed and is rejected with IllegalStateException.
        check(args.deviceId != NULL) { "invalid deviceId: ${args.deviceId}" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_autostart,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = getDeviceFeatureComponent(requireActivity())
            .autostartComponent
        viewModelFactory = component.deviceId(args.deviceId)
            .build().viewModelFactory
        // Scoped to this fragment; the duration dialog is shown through childFragmentManager and
        // resolves requireParentFragment to this fragment, so both get this instance.
        viewModel = viewModelFactory.of(this).get(SettingsAutostartViewModel::class.java)
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener {
            // Routed through the dispatcher so the callback registered in onAttach handles the
            // toolbar's navigation icon as well.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // A null or false value closes the progress dialog.
        viewModel.progress.observe(viewLifecycleOwner) { loading ->
            if (loading == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
        // Any other command value is ignored.
        viewModel.command.observe(viewLifecycleOwner) {
            when (it) {
                is SaveLoadResult.Success -> this.showShortToast(ru.bravania.app.R.string.save_msg)
                is SaveLoadResult.Error -> this.showShortToast(it.msg)
            }
        }
        viewModel.dataChanged.observe(viewLifecycleOwner) {
            // The menu is inflated in onViewCreated, which runs before these observers can fire.
            binding.toolbar.menu?.findItem(ru.bravania.app.R.id.action_done)?.isVisible = it
        }
        viewModel.onSettingsNotSaved.observe(viewLifecycleOwner) {
            // Dismissing the previous prompt first keeps repeated signals from stacking dialogs.
            dialog?.dismiss()
            // Not cancelable, so the user must choose save or discard.
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.save_modified_list_title)
                .setCancelable(false)
                .setPositiveButton(R.string.save) { _, _ ->
                    viewModel.save()
                    dialog?.dismiss()
                }
                .setNegativeButton(ru.bravania.app.R.string.cancel) { _, _ ->
                    viewModel.onRestoreSettings()
                    dialog?.dismiss()
                }.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates size changes of children inside the container.
        binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.toolbar.inflateMenu(ru.bravania.app.R.menu.done_menu)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == ru.bravania.app.R.id.action_done) {
                viewModel.save()
            }
            // Every item click is reported as consumed, including items other than Done.
            true
        }
        binding.durationLayout.setOnClickListener {
            // Closing the previous dialog first keeps at most one duration dialog tracked by this
            // fragment.
            autostartDialog?.dismiss()
            autostartDialog = AutostartDialogFragment.open(childFragmentManager, args.deviceId)
        }
    }
}

/**
 * Sentinel meaning no device id was passed.
 */
private const val NULL: Long = -1
