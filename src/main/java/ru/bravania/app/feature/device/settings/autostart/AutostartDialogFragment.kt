/*
 * Shows a dialog for picking the autostart duration that works on the same
 * SettingsAutostartViewModel instance as its parent fragment, so whatever is chosen here changes
 * the parent's state. The device id travels in the arguments bundle: open builds the fragment
 * through newInstance, onCreate reads and validates the id, and onActivityCreated uses it to build
 * the view model factory. Click listeners are set in onViewCreated but only touch the view model
 * when clicked, after onActivityCreated has assigned it.
 */
package ru.bravania.app.feature.device.settings.autostart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogAutostartDurationBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * [DialogFragment] для выбора длительности автозапуска.
 */
class AutostartDialogFragment : DialogFragment() {

    /**
     * Holds the sentinel -1 until onCreate copies the id from the arguments.
     */
    private var deviceId: Long = NULL

    private lateinit var binding: FragmentDialogAutostartDurationBinding
    private lateinit var viewModel: SettingsAutostartViewModel
    private lateinit var viewModelFactory: AutostartViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both fall back to -1, so the check below throws
        // IllegalStateException in either case, as it does for a real id of -1.
        deviceId = arguments?.getLong(DEVICE_ID, NULL) ?: NULL
        check(deviceId != NULL) { "invalid deviceId == NULL" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background means only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_autostart_duration,
            container, false
        )
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = getDeviceFeatureComponent(requireActivity())
            .autostartComponent
        viewModelFactory = component.deviceId(deviceId)
            .build().viewModelFactory
        // The view model is shared with the parent fragment
        viewModel = viewModelFactory
            .of(requireParentFragment())
            .get(SettingsAutostartViewModel::class.java)
        // Assigned here, after onCreateView, because the view model only exists once
        // onActivityCreated runs.
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { dismiss() }
        // The view model is told first, so the chosen duration is applied before the dialog goes
        // away.
        binding.done.setOnClickListener {
            viewModel.onDurationDoneClick()
            dismiss()
        }
    }

    companion object {

        /**
         * Exposes a fixed-tag overload so Java callers, who cannot use the default argument below,
         * can open the dialog.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, deviceId: Long): AutostartDialogFragment? =
            open(fm, deviceId, "AutostartDialogFragment")

        fun open(
            fm: FragmentManager?,
            deviceId: Long,
            tag: String = "AutostartDialogFragment"
        ): AutostartDialogFragment? {
            // With no FragmentManager nothing is shown and null is returned.
            if (fm != null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                val newFragment = newInstance(deviceId)
                newFragment.show(fm, tag)
                return newFragment
            }
            return null
        }

        private fun newInstance(deviceId: Long): AutostartDialogFragment =
            AutostartDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(DEVICE_ID, deviceId)
                }
            }
    }
}

/**
 * Sentinel meaning no device id was passed.
 */
private const val NULL: Long = -1

private const val DEVICE_ID = "device_id"

private const val TAG = "AutostartDialogFragment"
