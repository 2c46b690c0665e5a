package ru.bravania.lib.slnet.model

/**
 * Integer encoding of boolean values.
 * */
internal object TargetValue {
    /**
     * TargetValueMapper treats every other integer as invalid.
     */
    const val TRUE = 1
    const val FALSE = 0
}
