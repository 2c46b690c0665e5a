/*
 * Builds the body of a map marker's info window from a layout with three text rows: the marker
 * title, then the parts of the snippet before and after its first "-". getInfoWindow returns null,
 * so the map keeps its default frame and takes the body from getInfoContents. A row whose text is
 * blank is hidden.
 */
package ru.bravania.app.feature.device.map.support

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import ru.bravania.app.feature.device.R

private const val EMPTY = ""

internal class PopupAdapter(
    private val inflater: LayoutInflater
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        val snippet = marker.snippet ?: return null
        val popup = inflater.inflate(R.layout.marker, null)

        // With no "-", indexOf gives -1, so the first substring throws and falls back to EMPTY,
        // while the second returns the whole snippet. A snippet "5 km-2 h" gives "5 km" and "2 h".
        val indexOfSeparator = snippet.indexOf("-")

        val majorInfo = runCatching {
            snippet.substring(0, indexOfSeparator)
        }.getOrDefault(EMPTY)
        val minorInfo = runCatching {
            snippet.substring(indexOfSeparator + 1)
        }.getOrDefault(EMPTY)

        val info1 = popup.findViewById<AppCompatTextView>(R.id.info1)
        val info2 = popup.findViewById<AppCompatTextView>(R.id.info2)
        val info3 = popup.findViewById<AppCompatTextView>(R.id.info3)

        info1.apply {
            visibility = if ((marker.title).isNullOrBlank()) View.GONE else View.VISIBLE
            text = marker.title
        }

        info2.apply {
            visibility = if (majorInfo.isBlank()) View.GONE else View.VISIBLE
            text = majorInfo
        }

        info3.apply {
            visibility = if (minorInfo.isBlank()) View.GONE else View.VISIBLE
            text = minorInfo
        }

        return popup
    }

}
