/*
 * Wraps the internal settings service. It converts between a plain boolean and the SilentPushMode
 * model, and uses the value from UserIdStorage as the first delegate argument.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetUserSettingsService
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.internal.invoke
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.SilentPushMode

internal class SlnetUserSettingsServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetUserSettingsService,
    private val userIdStorage: UserIdStorage
) : SlnetUserSettingsService {

    override fun isSilentPushEnabled(): Single<Boolean> = userIdStorage {
        // The inner it is the delegate's SilentPushMode result, which shadows the lambda value.
        delegate.isSilentPushEnabled(it).map { it.mode }
    }

    override fun setSilentPushMode(enabled: Boolean): Single<None> = userIdStorage {
        // The caller's flag is wrapped in a SilentPushMode body.
        delegate.setSilentPushMode(it, SilentPushMode(mode = enabled))
    }
}
