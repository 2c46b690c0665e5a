/*
 * Shows the OBD errors screen for one device, whose id comes from the navigation arguments and
 * must not be -1. The view callbacks run in this order: onCreateView inflates the data binding,
 * onViewCreated sets up the list, its decorations and the toolbar menu, and onActivityCreated
 * builds a component for the device id, gets the view model and starts observing it. The view
 * model drives the screen through two LiveData streams. inProgress opens and closes a progress
 * dialog, and obdInfo events become toasts or an error dialog. That dialog is shared between
 * showErrorDialog and onPause.
 */
package ru.bravania.app.feature.device.settings.can

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentObdErrorsBinding
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.TitleDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class ObdErrorsFragment : Fragment() {
    companion object {
        fun newInstance(): ObdErrorsFragment = ObdErrorsFragment()
    }

    /**
     * The device id is read from the navigation arguments, and -1 marks it as missing.
     */
    private val args: ObdErrorsFragmentArgs by navArgs()
    private lateinit var binding: FragmentObdErrorsBinding
    private lateinit var viewModelFactory: ObdErrorsViewModelFactory
    private lateinit var viewModel: ObdErrorViewModel
    /**
     * Holds the error dialog on screen, if any, so a new error can replace it and onPause can
     * dismiss it.
     */
    private var errorDialog: AlertDialog? = null
    private lateinit var viewAdapter: ObdErrorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails at creation when no device id was passed, so later steps can assume a real id.
        if (args.deviceId == -1L) {
            throw IllegalStateException("invalid deviceId: ${args.deviceId}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_obd_errors, container, false)
        // With the view lifecycle as owner, bound LiveData stops updating the views once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val deviceFeatureComponent = activity.getDeviceFeatureComponent()
        // The component is scoped to this device id, and its factory passes the id on to the view
        // model.
        val obdErrorsComponent = deviceFeatureComponent.obdErrorsComponent
            .deviceId(args.deviceId)
            .build()
        viewModelFactory = obdErrorsComponent.viewModelFactory
        // ObdErrorViewModel is the only class the factory accepts.
        viewModel = viewModelFactory.of(this).get(ObdErrorViewModel::class.java)

        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // True opens the progress dialog, while false or null closes it.
        viewModel.inProgress.observe(viewLifecycleOwner, {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })

        // Device offline, engine not running and valet mode each show a dialog that needs
        // confirming. Load errors, refresh errors and a sent request only show a short toast.
        viewModel.obdInfo.observe(viewLifecycleOwner) { obdInfo ->
            when (obdInfo) {
                ObdInfo.DEVICE_OFFLINE -> {
                    showErrorDialog(getString(R.string.obd_device_offline_error))
                }
                ObdInfo.LOAD_DATA_ERROR -> {
                    showShortToast(R.string.error_load_data_msg)
                }
                ObdInfo.REFRESH_ERROR -> {
                    showShortToast(R.string.error_refresh_data_msg)
                }
                ObdInfo.SUCCESS_SENT_REQUEST -> {
                    showShortToast(R.string.request_sent)
                }
                ObdInfo.ENGINE_NOT_RUNNING -> {
                    showErrorDialog(getString(R.string.engine_not_running))
                }
                ObdInfo.VALET_MODE_ENABLED -> {
                    showErrorDialog(getString(R.string.valet_mode_enabled))
                }
            }
        }
    }

    private fun showErrorDialog(msg: String) {
        // Closes the earlier dialog first, so this fragment shows at most one error dialog.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.refresh_error_title))
            .setMessage(msg)
            .setPositiveButton(resources.getString(ru.bravania.app.R.string.ok), null)
            .setCancelable(false)
            .show()
    }

    /**
     * The error dialog is dismissed here, so it does not stay open after the fragment pauses. A
     * later obdInfo event creates a new one.
     */
    override fun onPause() {
        super.onPause()
        errorDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAdapter = ObdErrorAdapter()
        val color = view.context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
        binding.recyclerView.run {
            adapter = viewAdapter
            // The 100f start inset and skipPosition 2 are passed to DividerDecoration as they are.
            addItemDecoration(
                DividerDecoration(
                    context = requireContext(),
                    startMargin = 100f,
                    color = color,
                    skipPosition = 2
                )
            )
            addItemDecoration(
                TitleDecoration(
                    context = requireContext(),
                    text = getString(R.string.obd_errors),
                    0
                )
            )
        }
        // Adds a bottom margin of 16 after the divider and title decorations.
        binding.recyclerView.addItemDecoration(BottomMarginDecoration(view.context, 16))

        binding.toolbar.run {
            inflateMenu(R.menu.obd_menu)
            // Every menu click is consumed, but only the refresh item reaches the view model.
            // viewModel is set in onActivityCreated, which runs after this method, so it is ready
            // before any click can arrive.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_refresh) {
                    viewModel.refreshData()
                }
                return@setOnMenuItemClickListener true
            }
        }
    }
}
