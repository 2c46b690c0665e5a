/*
 * Adapts a one-argument Kotlin function to an androidx Observer by forwarding each onChanged value
 * to that function and exposing it as functionDelegate. Equality and hash code both come from the
 * wrapped function, so two adapters around the same function count as the same observer.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class TimePickerDialogFragmentKtSamAndroidxLifecycleObserver0(private val
                                                                                function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter
{
    override val functionDelegate: Function<*>
        get() = this.function

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun equals(other: Any?): Boolean
    {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == (other as FunctionAdapter).functionDelegate
        } else {
            return false
        }
    }
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
