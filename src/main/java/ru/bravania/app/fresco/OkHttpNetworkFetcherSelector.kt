package ru.bravania.app.fresco

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import okhttp3.OkHttpClient
import java.util.concurrent.Executor

/**
 * Fresco callbacks run on slid's dispatcher executor, even for calls made through slnet.
 */
class OkHttpNetworkFetcherSelector(
    private val slnetBaseUrl: String,
    private val slid: OkHttpClient,
    private val slnet: OkHttpClient,
) : OkHttpNetworkFetcher(
    // Requests under slnetBaseUrl go through the slnet client, all others through slid
    { request ->
        if (request.url.toString().startsWith(slnetBaseUrl)) {
            slnet.newCall(request)
        } else {
            slid.newCall(request)
        }
    },
    slid.dispatcher.executorService as Executor,
)
