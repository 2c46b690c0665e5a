/*
 * Lets a plain function act as a LiveData Observer, with equality and hashing based on the wrapped
 * function.
 */
package ru.bravania.app.feature.device.settings.notifications

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to [Observer]; equal to any adapter wrapping the same function. */
internal class NotificationsFragmentObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any other Observer that is also a FunctionAdapter compares equal when it wraps the
            // same function, and hashCode stays consistent with that.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) = function(value)
}
