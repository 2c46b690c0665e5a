// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only the members the app calls are here.
package ru.rustore.sdk.pushclient.messaging.exception

/**
 * Errors the push client reports to RuStoreMessagingService.onError.
 */
sealed class RuStorePushClientException(override val message: String) : Exception(message) {

    class UnauthorizedException(message: String) : RuStorePushClientException(message)

    class HostAppNotInstalledException(message: String) : RuStorePushClientException(message)

    class HostAppBackgroundWorkPermissionNotGranted(message: String) : RuStorePushClientException(message)
}
