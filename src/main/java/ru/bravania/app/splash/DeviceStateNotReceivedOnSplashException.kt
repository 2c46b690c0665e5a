package ru.bravania.app.splash

/**
 * message is nullable here and overrides Throwable.message directly.
 */
private class DeviceStateNotReceivedOnSplashException(override val message: String?) :
    Exception()
