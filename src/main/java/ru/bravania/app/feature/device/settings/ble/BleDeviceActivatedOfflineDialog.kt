/*
 * Dialog that tells the user the BLE device was activated while offline. Callers go through open,
 * which stores the device name in the fragment arguments. Because the fragment manager keeps those
 * arguments, the message can be rebuilt after the dialog is recreated.
 */
package ru.bravania.app.feature.device.settings.ble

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
import ru.bravania.app.feature.device.databinding.FragmentDialogBleDeviceActivatedOfflineBinding

private const val TAG = "BleDeviceActivatedOfflineDialog"

private const val ARGS_DEVICE_NAME = "device_name"

/**
 * Says that the BLE device was activated while it did not answer, so it works once it is in range.
 */
class BleDeviceActivatedOfflineDialog : DialogFragment() {

    /**
     * Read on first use, after the arguments are attached. A missing name becomes an empty string.
     */
    private val deviceName: String by lazy { arguments?.getString(ARGS_DEVICE_NAME).orEmpty() }
    private lateinit var binding: FragmentDialogBleDeviceActivatedOfflineBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ble_device_activated_offline, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.text = getString(R.string.ble_device_activated_offline_message, deviceName)
        binding.ok.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Passes the name through the arguments bundle, not a constructor, so the recreated
         * fragment still has it. TAG is the fragment tag used for the dialog in the fragment
         * manager.
         */
        fun open(fragmentManager: FragmentManager, deviceName: String) {
            BleDeviceActivatedOfflineDialog().apply {
                arguments = Bundle().apply { putString(ARGS_DEVICE_NAME, deviceName) }
            }.show(fragmentManager, TAG)
        }
    }
}
