/*
 * Persists which remote config provider was last chosen.
 */
package ru.bravania.app.servicemessage

interface RemoteConfigProviderStorage {
    fun setCachedRemoteConfigProvider(provider: RemoteConfigProviderType)
    /**
     * Returns null when nothing has been stored yet.
     */
    fun getCachedRemoteConfigProvider(): RemoteConfigProviderType?
}
