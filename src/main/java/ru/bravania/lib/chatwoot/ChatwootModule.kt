/*
 * Provides the objects behind ChatwootComponent, and ChatwootScope keeps one of each per
 * component. The caller's OkHttpClient is extended with an inbox-id interceptor, a logging
 * interceptor and a read timeout. Retrofit then joins that client with the endpoint, a Gson from
 * ChatwootGsonBuilder and an Rx call adapter bound to the given scheduler. The service Retrofit
 * creates becomes the ChatwootClient, and that client in turn feeds the update looper.
 */
package ru.bravania.lib.chatwoot

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.bravania.lib.chatwoot.api.ChatwootFeedbackService
import ru.bravania.lib.chatwoot.interceptor.ChatwootClientLogger
import ru.bravania.lib.chatwoot.interceptor.ChatwootInboxId
import ru.bravania.lib.chatwoot.looper.ChatwootUpdateLooper
import ru.bravania.lib.chatwoot.looper.ChatwootUpdateLooperDummy
import ru.bravania.lib.chatwoot.looper.ChatwootUpdateLooperImpl
import ru.bravania.lib.chatwoot.model.ChatwootGsonBuilder

@Module
class ChatwootModule {

    @Provides
    @ChatwootScope
    @JvmName("provideGson\$android_lib_chatwoot")
    internal fun provideGson(): Gson = ChatwootGsonBuilder().build()

    @Provides
    @ChatwootScope
    @JvmName("provideTransport\$android_lib_chatwoot")
    internal fun provideTransport(
        @Named(Name.INBOX_ID) inboxId: String,
        @Named(Name.LOGGING_ENABLED) loggingEnabled: Boolean,
        transport: OkHttpClient
    ): TransportWrapper {
        // newBuilder gives a new client that shares the caller's connection pool and dispatcher,
        // while the caller's own client stays without these interceptors. Interceptors run in the
        // order they are added, so the logger sees the request after the inbox-id interceptor has
        // handled it.
        val transportWithInterceptors = transport.newBuilder()
            .addInterceptor(ChatwootInboxId(inboxId))
            .addInterceptor(
                ChatwootClientLogger()
                    .apply { this.loggingEnabled = loggingEnabled }
            )
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .build()
        return TransportWrapper(transportWithInterceptors)
    }

    /**
     * createWithScheduler subscribes every call on the given scheduler, so requests run on its
     * threads, by default the four-thread pool. Retrofit rejects an endpoint that does not end
     * with a slash.
     */
    @Provides
    @ChatwootScope
    @JvmName("provideRetrofit\$android_lib_chatwoot")
    internal fun provideRetrofit(
        @Named(Name.ENDPOINT) endPoint: String,
        gson: Gson,
        transport: TransportWrapper,
        scheduler: Scheduler
    ): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(scheduler)
            )
            .baseUrl(endPoint)
            .client(transport.transport)
            .build()

    @Provides
    @ChatwootScope
    fun provideClient(retrofit: Retrofit): ChatwootClient =
        retrofit.create(ChatwootFeedbackService::class.java)
            .let(::ChatwootClientImpl)

    @Provides
    @ChatwootScope
    fun provideChatwootUpdateLooper(
        chatwootClient: ChatwootClient,
        @Named(Name.AUTO_UPDATE_ENABLED) autoUpdateEnabled: Boolean
    ): ChatwootUpdateLooper =
        if (autoUpdateEnabled)
            /**
             * When auto update is off, the shared ChatwootUpdateLooperDummy object is returned
             * instead of a looper built on the feedback service.
             */
            ChatwootUpdateLooperImpl(chatwootClient.feedback)
        else ChatwootUpdateLooperDummy

    /**
     * Gives the extended client its own binding type, so it does not clash with the raw
     * OkHttpClient instance bound in the builder.
     */
    class TransportWrapper(val transport: OkHttpClient)
}
