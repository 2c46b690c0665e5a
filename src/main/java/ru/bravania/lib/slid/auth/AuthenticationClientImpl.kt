package ru.bravania.lib.slid.auth

import io.reactivex.Single
import java.io.IOException
import ru.bravania.lib.slid.api.SlidAppService
import ru.bravania.lib.slid.exception.SlidException
import ru.bravania.lib.slid.exception.SlidUnexpectedException

/**
 * Fetches the app code and token through the app service, waiting for each answer. An IOException
 * that is no SLID error response means the server was not reached and is thrown as
 * AuthNetworkException; SLID errors are thrown as they are.
 */
internal class AuthenticationClientImpl(
    private val appService: SlidAppService
) : AuthenticationClient {

    override fun getAppCode(): String =
        appService.getAppCode().await { it.appCode?.value } ?: throw SlidUnexpectedException("no app code")

    override fun getAppToken(appCode: String): String =
        appService.getAppToken(appCode).await { it.appToken?.value } ?: throw SlidUnexpectedException("no app token")

    private fun <T, R> Single<T>.await(value: (T) -> R?): R? {
        val response = try {
            blockingGet()
        } catch (e: Throwable) {
            // blockingGet wraps checked exceptions, IOException among them, in a RuntimeException
            val cause = if (e !is IOException && e.cause is IOException) e.cause!! else e
            throw if (cause is IOException && cause !is SlidException) AuthNetworkException(cause) else cause
        }
        return value(response)
    }
}
