/*
 * Copies a coordinate pair to the clipboard as degree-minute-second text from GeoFormatter and
 * confirms this with a toast. If the clipboard service is not a ClipboardManager, a failure toast
 * is shown and false is returned.
 */
package ru.bravania.app.feature.device.map

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.android.showShortToast

class CoordinatesCopyManagerImpl(
    private val context: Context
) : CoordinatesCopyManager {

    override fun copy(lat: Double, lng: Double): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        return if (clipboard != null) {
            val text = GeoFormatter.formatDegreeMinutesSeconds(lat, lng)
            clipboard.setPrimaryClip(ClipData.newPlainText("", text))
            context.showShortToast(R.string.copied_to_clipboard)

            true
        } else {
            context.showShortToast(R.string.copy_to_clipboard_failure)

            false
        }
    }
}
