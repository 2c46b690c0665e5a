/*
 * Holds the defaults that DefaultChatwootComponent fills in when callers leave options out:
 * logging off, auto update off, a plain OkHttpClient and a thread-pool scheduler.
 */
@file:JvmName("ChatwootComponentKt")

package ru.bravania.lib.chatwoot

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import ru.bravania.lib.std.CustomThreadFactory

internal const val DEFAULT_LOGGING = false
internal const val DEFAULT_AUTO_UPDATE_ENABLED = false

internal val DEFAULT_TRANSPORT by lazy { OkHttpClient() }

/**
 * Built on first access and then shared by every component that relies on the default: a fixed
 * pool of four threads from CustomThreadFactory, wrapped as an RxJava scheduler.
 */
internal val DEFAULT_SCHEDULER: Scheduler by lazy {
    val threadFactory = CustomThreadFactory("chatwoot")
    val threadPoolExecutor = Executors.newFixedThreadPool(4, threadFactory)
    return@lazy Schedulers.from(threadPoolExecutor)
}
