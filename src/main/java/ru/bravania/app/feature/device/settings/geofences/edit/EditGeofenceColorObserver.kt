/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * two wrappers of the same lambda count as one observer, for example when it is removed.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EditGeofenceColorObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(t: Any?) = function.invoke(t)
}
