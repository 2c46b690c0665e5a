/*
 * Holds whether the Huawei health app is installed; defaults to false.
 */
package ru.bravania.app.feature.appsettings.main

data class HuaweiHealthApp(val installed: Boolean = false)
