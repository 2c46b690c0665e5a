/*
 * Lists the tabs of the reserve channel screen, each tied to the string resource for its title.
 */
package ru.bravania.app.feature.appsupport.reservechannel

import androidx.annotation.StringRes
import ru.bravania.app.feature.appsupport.R

enum class ReserveChannelTab (@StringRes val titleRes: Int) {
    SMS(R.string.sms_commands_title),
    VOICE(R.string.voice_commands_title)
}
