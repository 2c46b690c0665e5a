/*
 * Reads the label from the Context's string resources on every access rather than caching it.
 */
package ru.bravania.app.feature.appsettings.sound

import android.content.Context

import ru.bravania.app.feature.appsettings.R

class RingtoneNameProviderImpl(private val context: Context) : RingtoneNameProvider {

    override val defaultRingtoneName: String
        get() = context.getString(R.string.default_sound_descr)
}
