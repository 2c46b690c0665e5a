/*
 * Routes reading and setting of a user's silent push mode to the demo or the original settings
 * service according to provider.isDemoEnabled at call time.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetUserSettingsService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.SilentPushMode

/**
 * Internal, so it can only be built inside this module; the delegates are fixed at construction
 * while the mode is rechecked on each call.
 */
internal class SlnetUserSettingsServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetUserSettingsService,
    private val demo: SlnetUserSettingsService
) : SlnetUserSettingsService {

    override fun isSilentPushEnabled(userId: Long): Single<SilentPushMode> {
        return if (provider.isDemoEnabled) {
            demo.isSilentPushEnabled(userId)
        } else {
            origin.isSilentPushEnabled(userId)
        }
    }

    override fun setSilentPushMode(userId: Long, silentPushMode: SilentPushMode): Single<None> {
        return if (provider.isDemoEnabled) {
            demo.setSilentPushMode(userId, silentPushMode)
        } else {
            origin.setSilentPushMode(userId, silentPushMode)
        }
    }
}
