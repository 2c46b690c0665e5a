/*
 * Declares RxJava Single queries for auth-free control, biometrics, a device name with a default,
 * and transparency.
 */
package ru.bravania.app.speechwidget.domain

import io.reactivex.Single

interface WidgetManager {
    fun controlWithoutAuthActivated(): Single<Boolean>
    fun isBiometricsEnabled(): Single<Boolean>
    fun getDeviceName(defaultValue: String): Single<String>
    fun getTransparency(): Single<Float>
}
