package ru.rustore.sdk.remoteconfig

/**
 * Extends Throwable rather than Exception, so catch (e: Exception) never catches these. Being
 * sealed, every subtype is declared here and a when over them can be exhaustive.
 */
sealed class RemoteConfigException(
    override val message: String?,
    override val cause: Throwable? = null
) : Throwable(message, cause) {
    /**
     * Common error that combines any types of errors
     */
    data class RemoteConfigCommonException(
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)

    /**
     * Error with background remote configurations update
     */
    data class BackgroundConfigUpdateError(
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)

    /**
     * Error that RemoteConfig SDK is not initialized
     * It means that RemoteConfigClient has never been created before
     */
    data class RemoteConfigClientNotCreated(
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)

    /**
     * Error occurs when trying to create already existing RemoteConfigClient
     */
    data class RemoteConfigClientAlreadyExist(
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)

    /**
     * Error occurs when remote configurations failed to be received
     * */
    data class FailedToReceiveRemoteConfig(
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)

    /**
     * Message is non-null here, narrowing the base type's nullable message.
     */
    data class RemoteConfigCastException(
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)

    /**
     * As a data class, code, message and cause all take part in equals and hashCode, and Throwable
     * causes compare by identity. No range is enforced on code.
     */
    data class RemoteConfigNetworkException(
        val code: Int,
        override val message: String,
        override val cause: Throwable? = null
    ) : RemoteConfigException(message, cause)
}
