/*
 * Supplies each label from the app's string resources through the held Context, using one resource
 * per property whose resource name matches the property name.
 */
package ru.bravania.app.feature.device.settings.notifications

import android.content.Context
import ru.bravania.app.R

/**
 * Each getter calls getString again on every read, so nothing is cached and the text comes from
 * the context's current resources. The constructor has no Inject annotation, so a dependency graph
 * needs an explicit binding to create it.
 */
class StringNameProviderImpl constructor(private val context: Context): StringNameProvider {
    override val outOn: String
        get() = context.getString(R.string.outOn)

    override val alarm: String
        get() = context.getString(R.string.alarm)

    override val balance: String
        get() = context.getString(R.string.balance)

    override val arbOn: String
        get() = context.getString(R.string.arbOn)

    override val armOn: String
        get() = context.getString(R.string.armOn)

    override val armOff: String
        get() = context.getString(R.string.armOff)

    override val smartPush: String
        get() = context.getString(R.string.smartPush)

    override val arbOff: String
        get() = context.getString(R.string.arbOff)

    override val ignOn: String
        get() = context.getString(R.string.ignOn)

    override val ignOff: String
        get() = context.getString(R.string.ignOff)

    override val common: String
        get() = context.getString(R.string.common)

    override val outOff: String
        get() = context.getString(R.string.outOff)

    override val controlChannel: String
        get() = context.getString(R.string.controlChannel)

    override val reed: String
        get() = context.getString(R.string.reed)

    override val parkingPay: String
        get() = context.getString(R.string.parkingPay)

    override val reminders: String
        get() = context.getString(R.string.reminders)

    override val geofences: String
        get() = context.getString(R.string.geofences)

}
