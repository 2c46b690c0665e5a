/*
 * Hands the BLE unit stand-in to the app as it starts: a Robolectric shadow of RxAndroidBle's
 * RxBleClient whose create(context), which BravaNia calls once when it builds its BLE components,
 * returns [client] (a StubRxBleClient over the test's SlUnits) in place of a client of the phone's
 * Bluetooth stack. A test names it in @Config(shadows) and sets [client] before the application
 * starts (@LazyApplication); pairing stays Robolectric's Bluetooth shadow.
 */
package ru.bravania.stubdevice

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(RxBleClient::class)
class ShadowRxBleClient {

    companion object {
        /** The client the app gets at its start. */
        @JvmStatic
        var client: RxBleClient = StubRxBleClient()

        @JvmStatic
        @Implementation
        fun create(@Suppress("UNUSED_PARAMETER") context: Context): RxBleClient = client
    }
}
