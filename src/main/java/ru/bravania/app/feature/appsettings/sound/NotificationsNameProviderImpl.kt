/*
 * Resolves each NotificationsNameProvider name from string resources through the given Context.
 * Every getter reads its resource anew on each access, so nothing is cached and the values follow
 * that Context's current resources.
 */
package ru.bravania.app.feature.appsettings.sound

import android.content.Context

import ru.bravania.app.feature.appsettings.R

class NotificationsNameProviderImpl(private val context: Context) : NotificationsNameProvider {

    /**
     * Only this name comes from the feature module's own resources; all the others use the app
     * module's R.
     */
    override val defaultRingtoneName: String
        get() = context.getString(R.string.notification_sound_descr)

    override val alarm: String
        get() = context.getString(ru.bravania.app.R.string.arm)

    override val arboff: String
        get() = context.getString(ru.bravania.app.R.string.arbOff)

    override val arbon: String
        get() = context.getString(ru.bravania.app.R.string.arbOn)

    override val armon: String
        get() = context.getString(ru.bravania.app.R.string.armOn)

    override val armoff: String
        get() = context.getString(ru.bravania.app.R.string.armOff)

    override val balance: String
        get() = context.getString(ru.bravania.app.R.string.balance)

    override val common: String
        get() = context.getString(ru.bravania.app.R.string.common)

    override val ignoff: String
        get() = context.getString(ru.bravania.app.R.string.ignOff)

    override val ignon: String
        get() = context.getString(ru.bravania.app.R.string.ignOn)

    override val outoff: String
        get() = context.getString(ru.bravania.app.R.string.outOff)

    override val outon: String
        get() = context.getString(ru.bravania.app.R.string.outOn)
}
