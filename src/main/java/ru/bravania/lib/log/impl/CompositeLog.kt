/*
 * Forwards each println call to every child log in list order, with unchanged arguments.
 */
package ru.bravania.lib.log.impl

import ru.bravania.lib.log.Log

class CompositeLog constructor(val children: List<Log>) : Log {

    constructor(vararg children: Log) : this(children.toList())

    override fun println(priority: Int, tag: String, msg: String, t: Throwable?) {
        children.forEach { it.println(priority, tag, msg, t) }
    }

}
