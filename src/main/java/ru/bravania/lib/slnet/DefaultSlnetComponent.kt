package ru.bravania.lib.slnet

import io.reactivex.Scheduler

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.slnet.auth.CredentialsProvider
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener
import ru.bravania.lib.slnet.internal.SlnetClientCookie
import ru.bravania.lib.slnet.internal.SlnetServiceProvider

/**
 * Добавляет стандартные параметры [DaggerSlnetComponent.Builder].
 * Все параметры, для которых предусмотрена реализация по умолчанию имеют значение по умолчанию.
 * Они могут быть заменены другой реализацией.
 */
class DefaultSlnetComponent(
    endpoint: String = "https://api.example/json/",
    userAgent: String = "SL2Android-0",
    loggingEnabled: Boolean = false,
    cookieJar: CleanableCookieJar = DEFAULT_COOKIE_JAR,
    userIdStorage: UserIdStorage = DEFAULT_USER_ID_STORAGE,
    credentials: CredentialsProvider = DEFAULT_CREDENTIALS,
    transport: OkHttpClient = DEFAULT_TRANSPORT,
    transportListener: SlnetTransportListener = DEFAULT_TRANSPORT_LISTENER,
    serviceProvider: SlnetServiceProvider = DEFAULT_SERVICE_PROVIDER,
    scheduler: Scheduler = DEFAULT_SCHEDULER,
    networkInterceptor: Interceptor? = null
) : SlnetComponent by DaggerSlnetComponent.builder()
    .endpoint(endpoint)
    .userAgent(userAgent)
    .cookieJar(SlnetClientCookie(cookieJar))
    .userIdStorage(userIdStorage)
    .credentials(credentials)
    .transport(transport)
    .transportListener(transportListener)
    .serviceProvider(serviceProvider)
    .scheduler(scheduler)
    .loggingEnabled(loggingEnabled)
    .networkInterceptor(networkInterceptor)
    .build()
