/*
 * Fans every Statistics call out to each child in list order, so several analytics backends can
 * sit behind one Statistics object.
 */
package ru.bravania.lib.statistics

class CompositeStatistics(
        val children: List<Statistics>
) : Statistics {

    /**
     * The vararg arguments are copied into a list; with no arguments every call does nothing, and
     * an exception from one child stops the calls to the children after it.
     */
    constructor(vararg children: Statistics) : this(children.toList())

    override fun buffer(eventName: String, eventParams: Map<String, Any>) {
        children.forEach { it.buffer(eventName, eventParams) }
    }

    override fun report() {
        children.forEach(Statistics::report)
    }

    override fun setUserAttribute(key: String, value: String) {
        children.forEach { it.setUserAttribute(key, value) }
    }

    override fun setUserAttribute(key: String, value: Boolean) {
        children.forEach { it.setUserAttribute(key, value) }
    }

    override fun setUserAttribute(key: String, value: Number) {
        children.forEach { it.setUserAttribute(key, value) }
    }

    override fun reportUserAttributes(profileId: Long) {
        children.forEach { it.reportUserAttributes(profileId) }
    }
}
