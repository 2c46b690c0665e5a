package ru.bravania.app.feature.feedback.reply

import androidx.lifecycle.Observer

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
private class ObserverFunctionAdapter<T: Any>(private val function: (T) -> Unit): Observer<T>, kotlin.jvm.internal.FunctionAdapter {

    /**
     * Two wrappers around the same function compare equal and hash alike, so removing an observer
     * with a fresh wrapper still matches.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
