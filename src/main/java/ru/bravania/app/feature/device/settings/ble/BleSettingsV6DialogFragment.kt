/*
 * Sends the user to the system Bluetooth settings. Continue launches that screen and closes the
 * dialog, and if the launch throws it logs the error and shows a toast instead. Cancel only closes
 * the dialog. The window background is made transparent so that the layout's own shape shows.
 */
package ru.bravania.app.feature.device.settings.ble

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import ru.bravania.app.feature.device.R
import ru.bravania.lib.log.SLog

private const val TAG = "BleSettingsV6DialogFragment"

class BleSettingsV6DialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): BleSettingsV6DialogFragment {
            return BleSettingsV6DialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the fragment to be shown as a dialog, because dialog and its window are forced
        // non-null here.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_ble_v6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.continueBtn).setOnClickListener {
            try {
                // Targets the stock Settings app's Bluetooth activity by explicit component, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task. If a device lacks that
                // component, startActivity throws and the catch below handles it.
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    component = ComponentName("com.android.settings",
                        "com.android.settings.bluetooth.BluetoothSettings")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            } catch (t: Throwable) {
                SLog.e(TAG, "[openBluetoothSettings] failed: %s", t)
                Toast.makeText(
                    context,
                    R.string.cannot_open_bluetooth_settings,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs after both the success path and the failure path, so Continue always closes the
            // dialog.
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener { dismiss() }
    }
}
