/*
 * Reads the string from resources on every access, so it follows the Context's current
 * configuration.
 */
package ru.bravania.app.feature.device.control

import android.content.Context

import ru.bravania.app.feature.device.R

class LastEventProviderImpl(private val context: Context) : LastEventProvider {

    override val descriptionUnavailable: String get() = context.getString(R.string.description_is_unavailable)

}
