/*
 * A single shared ArrayList of Variable. Each override only forwards to ArrayList's own
 * implementation, so it behaves like a plain mutable list.
 */
package ru.bravania.sdk.cmd.domain.model

internal object VariablesEmpty : java.util.ArrayList<Variable>() {
    override fun contains(element: Variable): Boolean = super.contains(element)

    override val size: Int
        get() = super.size

    override fun indexOf(element: Variable): Int = super.indexOf(element)

    override fun lastIndexOf(element: Variable): Int = super.lastIndexOf(element)

    override fun remove(element: Variable): Boolean = super.remove(element)

    override fun removeAt(index: Int): Variable = super.removeAt(index)
}
