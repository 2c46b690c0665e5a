package ru.bravania.lib.remoteconfig.rustore

/**
 * State object representing the RemoteConfig has not been initialized.
 */
internal object RemoteConfigNotInitialized : RemoteConfigInitState() {
    /**
     * A plain object would otherwise print its class name with a hash code suffix.
     */
    override fun toString(): String = "RemoteConfigNotInitialized"
}
