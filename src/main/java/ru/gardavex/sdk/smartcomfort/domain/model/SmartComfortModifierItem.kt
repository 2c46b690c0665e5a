package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Данные о модификаторе опции.
 */
sealed class SmartComfortModifierItem {

    /**
     * Int.MIN_VALUE marks an invalid modifier value; internal, so it stays inside the module.
     */
    companion object {
        /**
         * Некорректное значение модификатора.
         */
        internal const val INVALID_VALUE = Int.MIN_VALUE
    }

}
