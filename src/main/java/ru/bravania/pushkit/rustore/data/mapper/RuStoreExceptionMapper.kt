/*
 * Converts push-client SDK errors into this module's own exception types, one output per input in
 * the same order, keeping each error's message. An empty list yields an empty list.
 */
package ru.bravania.pushkit.rustore.data.mapper

import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException
import ru.bravania.pushkit.rustore.data.exception.RuStoreException
import ru.bravania.pushkit.rustore.data.exception.RuStoreHostAppBackgroundWorkNotAllowedException
import ru.bravania.pushkit.rustore.data.exception.RuStoreHostAppNotInstalledException
import ru.bravania.pushkit.rustore.data.exception.RuStoreUnauthorizedException

internal class RuStoreExceptionMapper {

    fun map(errors: List<RuStorePushClientException>): List<RuStoreException> {
        return errors.map {
            // The when is the lambda's result, so the compiler requires it to cover every subtype.
            // A new SDK error subtype breaks the build until it gets a branch here.
            when (it) {
                is RuStorePushClientException.UnauthorizedException ->
                    RuStoreUnauthorizedException(it.message)

                is RuStorePushClientException.HostAppNotInstalledException ->
                    RuStoreHostAppNotInstalledException(it.message)

                is RuStorePushClientException.HostAppBackgroundWorkPermissionNotGranted ->
                    RuStoreHostAppBackgroundWorkNotAllowedException(it.message)
            }
        }
    }

}
