/*
 * Asks the adapter for a HID profile proxy and hands it to onSuccess; any error thrown while
 * handling it, or a rejected request, goes to onFailure.
 */
package ru.bravania.lib.ble.wintec.transport.ext

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import ru.bravania.lib.ble.common.util.BleUtil
import android.content.Context

import ru.bravania.lib.log.SLog

private const val TAG = "BluetoothAdapter"

fun BluetoothAdapter.getHidProfile(
	context: Context,
	onSuccess: (BluetoothAdapter, BluetoothProfile) -> Unit,
	onFailure: (BluetoothAdapter, Throwable) -> Unit
): Unit = getProfileProxy(
	context,
	object : BluetoothProfile.ServiceListener {
		override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) = try {
			proxy ?: throw IllegalStateException("proxy($profile) is null")
			onSuccess(this@getHidProfile, proxy)
		} catch (t: Throwable) {
			onFailure(this@getHidProfile, t)
		} finally {
			// Runs after either callback, so the proxy is closed once onSuccess returns and must
			// not be kept.
			this@getHidProfile.closeProfileProxy(profile, proxy)
		}

		override fun onServiceDisconnected(profile: Int) {
			SLog.v(TAG, "[onServiceDisconnected] profile: %s", profile)
		}

	},
	BleUtil.getHidConstant()
).let { wasSuccessful: Boolean ->
	if (!wasSuccessful) {
		// A false result from getProfileProxy is reported the same way as listener errors.
		onFailure(this, IllegalStateException("(getProfileProxy) was unsuccessful"))
	}
}
