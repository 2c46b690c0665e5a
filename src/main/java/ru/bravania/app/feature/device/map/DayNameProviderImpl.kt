/*
 * Reads the today and yesterday labels from string resources on each access, so they follow the
 * context's current configuration.
 */
package ru.bravania.app.feature.device.map

import android.content.Context
import ru.bravania.app.feature.device.R

class DayNameProviderImpl(
    private val context: Context
) : DayNameProvider {

    override val today: String
        get() = context.getString(R.string.today)

    override val yesterday: String
        get() = context.getString(R.string.yesterday)
}
