package ru.bravania.sdk

import io.reactivex.Scheduler
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.sdk.client.ClientInfo

/**
 * Контекст, передаваемый в качестве параметра SDK.
 */
data class SdkContext(
        /** Сеть */
        val transportScheduler: Scheduler = TRANSPORT_SCHEDULER,
        val coreScheduler: Scheduler = CORE_SCHEDULER,
        val singleScheduler: Scheduler = SINGLE_SCHEDULER,
        /** Обработка данных security - модулей */
        val securityScheduler: Scheduler = SECURITY_SCHEDULER,
        /** Обработка комманд */
        val cmdScheduler: Scheduler = CMD_SCHEDULER,
        /** Информация о клиенте */
        val clientInfo: ClientInfo = DefaultClientInfo(),
        /** Настройки sdk */
        val sdkConfig: SdkConfig = SdkConfig(),
        /** Настройки, загруженные с сервиса */
        val remoteConfig: RemoteConfig = DefaultRemoteConfig()
)
