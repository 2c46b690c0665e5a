/*
 * Dagger component, scoped to ChatwootScope, that builds the client and the update looper from
 * ChatwootModule. Its builder takes every setting as a bound instance, and the Name qualifiers
 * tell apart the string and boolean settings of the same type. Dagger requires all six builder
 * calls before build, because none of the bound values is nullable.
 */
package ru.bravania.lib.chatwoot

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import javax.inject.Named
import okhttp3.OkHttpClient
import ru.bravania.lib.chatwoot.looper.ChatwootUpdateLooper

@ChatwootScope
@Component(modules = [ChatwootModule::class])
interface ChatwootComponent {

    val client: ChatwootClient
    val chatwootUpdateLooper: ChatwootUpdateLooper

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun inboxId(@Named(Name.INBOX_ID) inboxId: String): Builder

        @BindsInstance
        fun endpoint(@Named(Name.ENDPOINT) endpoint: String): Builder

        @BindsInstance
        fun loggingEnabled(@Named(Name.LOGGING_ENABLED) loggingEnabled: Boolean): Builder

        @BindsInstance
        fun autoUpdateEnabled(@Named(Name.AUTO_UPDATE_ENABLED) autoUpdateEnabled: Boolean): Builder

        @BindsInstance
        fun transport(transport: OkHttpClient): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): ChatwootComponent
    }
}
