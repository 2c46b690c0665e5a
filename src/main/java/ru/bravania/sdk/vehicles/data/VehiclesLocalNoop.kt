/*
 * A function object of type () -> Unit whose invocation has no effect.
 */
package ru.bravania.sdk.vehicles.data

internal object VehiclesLocalNoop : () -> Unit {

    override fun invoke() {
        // nop
    }
}
