/*
 * Declares only a log tag for the devices feature navigator.
 */
package ru.bravania.app.feature.devices.navigator

private const val TAG = "DevicesFeatureNavigator"
