/*
 * Balance-update event carrying its source and a payment URL, with ids defaulting to the Default
 * device and user cases.
 */
package ru.bravania.sdk.statistics.model

data class UpdateBalanceEvent(
    val source: UpdateBalanceSource,
    val paymentUrl: String,
    override val statisticsIds: StatisticsIds = StatisticsIds(StatisticsDeviceIdDefault, StatisticsUserIdDefault)
): StatisticsEvent() {

    override val name: String = "UPDATE_BALANCE"

    /**
     * Gives two entries, e.g. SOURCE-DIALOG then PAYMENT_URL- followed by the URL.
     */
    override fun format(): List<String> = listOf(
        "SOURCE-${source.name}",
        "PAYMENT_URL-${paymentUrl}"
    )
}
