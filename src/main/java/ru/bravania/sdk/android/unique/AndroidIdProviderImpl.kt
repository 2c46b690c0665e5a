/*
 * Exposes device identity through getters that recompute on every read, passing serial,
 * fingerprint and ID lookup to file-level helpers.
 */
package ru.bravania.sdk.android.unique

import android.content.Context
import android.os.Build

internal class AndroidIdProviderImpl(
    private val context: Context
) : AndroidIdProvider {

    override val serial: String get() = readSerial()

    /**
     * Each read queries settings and may touch shared preferences; nothing is cached here.
     */
    override val androidId: String get() = getAndroidId(context)

    override val deviceName: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    override val fingerprint: String get() = readFingerprint()
}
