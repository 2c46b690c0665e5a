/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value straight to
 * that function.
 */
package ru.bravania.app.feature.device.embeddedcommands

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Адаптер, преобразующий функцию [function] в Observer.
 */
private class ObserverAdapter<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
	/**
	 * Two adapters are equal when both wrap equal functions, so a fresh wrapper of the same
	 * function matches one already registered.
	 */
	override fun equals(other: Any?): Boolean {
		return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	/**
	 * The hash comes from the wrapped function, keeping it consistent with equals.
	 */
	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun onChanged(value: T) {
		function.invoke(value)
	}
}
