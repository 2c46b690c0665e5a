/*
 * Builds a Dagger component from its constructor arguments, fills any omitted options with the
 * defaults, and delegates every ChatwootComponent member to that component. Each instance gets its
 * own graph.
 */
package ru.bravania.lib.chatwoot

import io.reactivex.Scheduler
import okhttp3.OkHttpClient

class DefaultChatwootComponent(
    endpoint: String,
    inboxId: String,
    loggingEnabled: Boolean = DEFAULT_LOGGING,
    autoUpdateEnabled: Boolean = DEFAULT_AUTO_UPDATE_ENABLED,
    transport: OkHttpClient = DEFAULT_TRANSPORT,
    scheduler: Scheduler = DEFAULT_SCHEDULER
) : ChatwootComponent by DaggerChatwootComponent.builder()
    .endpoint(endpoint)
    .inboxId(inboxId)
    .loggingEnabled(loggingEnabled)
    .autoUpdateEnabled(autoUpdateEnabled)
    .transport(transport)
    .scheduler(scheduler)
    .build()
