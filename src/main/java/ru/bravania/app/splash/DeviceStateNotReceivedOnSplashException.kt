/*
 * Exception carrying only a nullable message, which overrides Throwable's message.
 */
package ru.bravania.app.splash

internal class DeviceStateNotReceivedOnSplashException(override val message: String?) :
    Exception()
