package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetUserSettingsService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.SilentPushMode

/**
 * Демо-реализация [SlnetUserSettingsService]
 */
class SlnetUserSettingsServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetUserSettingsService {

    /**
     * The exception is raised at call time, not delivered through the Single, so callers need a
     * try/catch around the call itself.
     */
    override fun isSilentPushEnabled(userId: Long): Single<SilentPushMode> =
        throw SlnetDemoException("SlnetUserSettingsService.isSilentPushEnabled not supported")


    override fun setSilentPushMode(userId: Long, silentPushMode: SilentPushMode): Single<None> =
        throw SlnetDemoException("SlnetUserSettingsService.setSilentPushMode not supported")
}
