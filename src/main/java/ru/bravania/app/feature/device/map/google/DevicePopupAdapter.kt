/*
 * Builds the device marker's info window contents from the marker's title and snippet.
 * getInfoWindow returns null, so the map keeps its default frame and asks getInfoContents for the
 * body. A marker with neither text gets null here, so the map falls back to its default contents.
 * A missing title or snippet only hides that one text view.
 */
package ru.bravania.app.feature.device.map.google

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import ru.bravania.app.feature.device.R

class DevicePopupAdapter(
    val inflater: LayoutInflater
) :
    GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        val hasTitle = !marker.title.isNullOrBlank()
        val hasSnippet = !marker.snippet.isNullOrBlank()
        val layout = inflater.inflate(R.layout.device_marker, null)
        val titleView = layout.findViewById(R.id.titleView) as AppCompatTextView?
        val snippetView = layout.findViewById(R.id.snippetView) as AppCompatTextView?
        return when {
            !hasTitle && !hasSnippet -> null
            else -> {
                if (hasTitle) titleView?.text = marker.title
                else titleView?.visibility = View.GONE
                if (hasSnippet) snippetView?.text = marker.snippet
                else snippetView?.visibility = View.GONE
                layout
            }
        }
    }
}
