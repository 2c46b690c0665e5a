/*
 * No-op Statistics that drops every event and attribute; StatisticsManager uses it until
 * initialize is called, so calls made before setup are silently lost.
 */
package ru.bravania.lib.statistics

object StatisticsDummy : Statistics {

    override fun buffer(eventName: String, eventParams: Map<String, Any>) = Unit

    override fun report() = Unit

    override fun setUserAttribute(key: String, value: String) = Unit

    override fun setUserAttribute(key: String, value: Boolean) = Unit

    override fun setUserAttribute(key: String, value: Number) = Unit

    override fun reportUserAttributes(profileId: Long) = Unit
}
