/*
 * Represents how long to run the engine as exactly one of three cases: a seconds duration,
 * unlimited, or no timer.
 */
package ru.bravania.lib.slnet.model.device

/**
 * Таймер. На сколько запускать двигатель
 */
sealed class RStartTimer {
    data class RStartTimerSeconds(val seconds: Int) : RStartTimer()

    object RStartTimerInfinity : RStartTimer() {
        /**
         * A plain object has no generated toString, so this replaces the default
         * class-name-and-hash output with a readable name.
         */
        override fun toString(): String {
            return "RStartTimerInfinity"
        }
    }

    /**
     * Без таймера
     */
    object RStartTimerEmpty : RStartTimer() {
        override fun toString(): String {
            return "RStartTimerEmpty"
        }
    }
}
