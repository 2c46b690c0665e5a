/*
 * Maps an SDK balance's operator onto the app's own SimOperator values.
 */
package ru.bravania.app.feature.device.sim.model

import ru.bravania.sdk.device.domain.model.Balance

/**
 * Each of the four known operators maps by name, and any other operator value yields UNDEFINED.
 */
fun Balance.parseSimOperator(): SimOperator {
    return when(operator) {
        Balance.Operator.MTS -> SimOperator.MTS
        Balance.Operator.MEGAFON -> SimOperator.MEGAFON
        Balance.Operator.TELE2 -> SimOperator.TELE2
        Balance.Operator.BEELINE -> SimOperator.BEELINE
        else -> SimOperator.UNDEFINED
    }
}
