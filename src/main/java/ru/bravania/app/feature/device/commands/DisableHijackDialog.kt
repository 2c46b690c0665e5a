/*
 * Shows a dialog where the user enters a PIN to disable hijack mode for one command awaiting
 * approval. newInstance stores the device id and command key as arguments, and onCreate reads them
 * back. onActivityCreated gets the view models, wires the OK button, and requests an emergency
 * code that pre-fills the PIN field.
 */
package ru.bravania.app.feature.device.commands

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
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.EmergencyCodeViewModelFactory
import ru.bravania.app.feature.device.databinding.FragmentDisableHijackBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "DisableHijackDialog"
private const val KEY_DEVICE_ID = "deviceId"
private const val KEY_CMD = "cmdKey"

class DisableHijackDialog : DialogFragment() {

    /**
     * Set from arguments in onCreate and read with !! when OK is pressed.
     */
    private var deviceId: Long? = null
    private lateinit var cmdKey: String

    private lateinit var emergencyCodeViewModelFactory: EmergencyCodeViewModelFactory
    private lateinit var emergencyCodeViewModel: EmergencyCodeViewModel

    private lateinit var viewModelFactory: CommandViewModelFactory
    private lateinit var viewModel: CommandsViewModel
    private lateinit var binding: FragmentDisableHijackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getLong returns 0 for an absent key, so this error is thrown only when no arguments
        // bundle is set at all.
        deviceId = arguments?.getLong(KEY_DEVICE_ID) ?: error("deviceId must not ne null")
        cmdKey = arguments?.getString(KEY_CMD) ?: error("cmdKey must not ne null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's default background so only the inflated layout is drawn; this throws
        // if the dialog has no window.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disable_hijack, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val component = getDeviceFeatureComponent(requireActivity()).commandComponent.build()
        viewModelFactory = component.viewModelFactory
        emergencyCodeViewModelFactory = component.emergencyCodeViewModelFactory
        // Both view models are requested with the hosting activity, not this dialog, as owner.
        viewModel = viewModelFactory.of(requireActivity())[CommandsViewModel::class.java]
        emergencyCodeViewModel = emergencyCodeViewModelFactory.of(requireActivity())[EmergencyCodeViewModel::class.java]

        binding.viewModel = viewModel

        binding.ok.setOnClickListener {
            val code = binding.pinCodeEdit.text?.trim().toString()
            // The command is rebuilt from the stored id and key, and the dialog closes without
            // waiting for the result.
            viewModel.disableHijack(CmdApproveRequired(deviceId!!, cmdKey), code)
            dismiss()
        }

        // The observer is registered before obtainEmergencyCode, so the code it supplies fills the
        // PIN field.
        emergencyCodeViewModel.emergencyCode.observe(viewLifecycleOwner, Observer {
            binding.pinCodeEdit.setText(it)
        })
        emergencyCodeViewModel.obtainEmergencyCode()
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun open(item: CmdApproveRequired, fm: FragmentManager?, tag: String = TAG): Unit? {
            // Returns null only when there is no manager. Otherwise it returns Unit, even when a
            // dialog with this tag already exists and nothing is added.
            if (fm == null) return null
            if (fm.findFragmentByTag(tag) == null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                fm.beginTransaction()
                        .add(newInstance(item), tag)
                        .commitAllowingStateLoss()
            }
            return Unit
        }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            if (fm == null) return null
            // Yields null when no fragment has this tag or when that fragment is not a
            // DialogFragment.
            return fm.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        /**
         * These argument keys are the ones onCreate reads, so both places must change together.
         */
        fun newInstance(item: CmdApproveRequired): DisableHijackDialog {
            val fragment = DisableHijackDialog()
            val args = Bundle()
            args.putLong(KEY_DEVICE_ID, item.deviceId)
            args.putString(KEY_CMD, item.key)
            fragment.arguments = args
            return fragment
        }
    }
}
