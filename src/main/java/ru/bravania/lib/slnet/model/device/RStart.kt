package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Удаленный автозапуск двигателя.
 */
data class RStart(
    /** Автозапуск по таймеру. */
    @SerializedName("cron") val byAlarms: Autostart?,
    /** Автозапуск по напряжению аккумулятора. */
    @SerializedName("battery") val byBattery: Autostart?,
    /** Автозапуск по таймеру (каждые N часов). */
    @SerializedName("period") val byPeriod: Autostart?,
    /** Автозапуск по температуре. */
    @SerializedName("temp") val byTemperature: Autostart?,
    /** Таймер пробуждения. */
    @SerializedName("wakeup_ts") val wakeupTimer: Int?,
) {

    /**
     * Sealed, so AutostartMinutes and AutostartImpl are the only subtypes and a when over them
     * needs no else branch. Both override has and pass it up, so has reads alike through either
     * subtype. Each of the four RStart fields may still be null.
     */
    sealed class Autostart(
        /** Информация о включении автозапуска */
        @SerializedName("has") open val has: Boolean?,
    )

    /** [has] true/false, и '[valueMin]' эквивалент в минутах */
    data class AutostartMinutes(
        override val has: Boolean?,
        /** Эквивалент в минутах */
        @SerializedName("value_min") val valueMin: Long?,
    ): Autostart(has)

    /**
     * ### Пример следующего запуска по таймеру:
     * ```json
     * {"has":true,"value":1700600400}
     * ```
     */
    data class AutostartImpl(
        override val has: Boolean?,
        /**
         * Unixtime следующего запуска по таймеру
         * или значения температуры для запуска по температуре
         * или значение напряжения бортовой сети для автозапуска
         */
        @SerializedName("value") val value: Long?,
    ): Autostart(has)
}
