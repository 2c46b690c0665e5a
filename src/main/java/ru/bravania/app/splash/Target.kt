/*
 * Destinations the splash screen can route to, set through SplashViewModel.target.
 */
package ru.bravania.app.splash

internal enum class Target {

    AUTH, DEVICE, DEVICES
}
