/*
 * Takes a user id from any successful JSON response and stores it in UserIdStorage, then returns
 * the response to the caller.
 */
package ru.bravania.lib.slnet.interceptor

import com.google.gson.Gson

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.chain.proceed
import ru.bravania.lib.okhttp.response.hasBody
import ru.bravania.lib.okhttp.response.hasJsonBody
import ru.bravania.lib.okhttp.response.openReader
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.model.user.UserIdResponse

private const val TAG = "SlnetClientUserId"

class SlnetClientUserId(
    private val gson: Gson,
    private val userIdStorage: UserIdStorage
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed()
        // Non-2xx responses are skipped, so error bodies are never read as user ids.
        if (response.isSuccessful && response.hasBody() && response.hasJsonBody()) {
            // A null parse result or a null userId leaves the stored value as it is; any other id
            // overwrites it.
            parseUserIdResponse(response)?.userId?.let { userIdStorage.userId = it }
        }
        return response
    }

    private fun parseUserIdResponse(response: Response): UserIdResponse? {
        return response.openReader()?.use {
            // Parse errors are logged and turned into null, so a body of another shape never fails
            // the request.
            try {
                gson.fromJson(it, UserIdResponse::class.java)
            } catch (e: Throwable) {
                SLog.e(TAG, "[parseUserIdResponse] failed: %s", e)
                null
            }
        }
    }

}
