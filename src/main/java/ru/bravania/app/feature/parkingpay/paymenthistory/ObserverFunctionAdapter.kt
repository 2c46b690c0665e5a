/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it, with
 * identity taken from that function.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T>(private val function: Function1<in T, Unit>) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches any Observer FunctionAdapter whose delegate equals this one, so wrappers of one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
