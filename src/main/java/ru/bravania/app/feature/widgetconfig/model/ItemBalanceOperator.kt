package ru.bravania.app.feature.widgetconfig.model

/** UI-вью оператора мобильной сети. */
enum class ItemBalanceOperator {
    /**
     * Each value is returned by IndicatorsMapper.mapOperatorToView for the Balance.Operator case
     * of the same name.
     */
    MEGAFON, MTS, TELE2, BEELINE, UNDEFINED,
}
