/*
 * Resolves the two unit names from string resources through the given Context on each call.
 */
package ru.bravania.app.feature.device.settings.units

import android.content.Context

import ru.bravania.app.R

internal class UnitNameProviderImpl(private val context: Context) : UnitNameProvider {

    override fun getKmUnit(): String = context.getString(R.string.km)

    override fun getMlUnit(): String = context.getString(R.string.ml)

}
