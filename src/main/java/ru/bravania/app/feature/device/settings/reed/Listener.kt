/*
 * Callbacks that a reed list row sends for icon taps and edit taps.
 */
package ru.bravania.app.feature.device.settings.reed

import android.view.View

interface Listener {

    fun onItemClick(item: Reed, type: ReedIconType, view: View)

    fun onEditClick(item: Reed)

}
