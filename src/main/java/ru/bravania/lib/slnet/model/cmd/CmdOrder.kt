/*
 * Gson model holding a nullable, ordered list of strings from the order key.
 */
package ru.bravania.lib.slnet.model.cmd

import com.google.gson.annotations.SerializedName

data class CmdOrder(
    @SerializedName("order")
    val order: List<String>?
) {

    /**
     * Wraps the varargs in a list, so CmdOrder("a", "b") holds order [a, b].
     */
    constructor(vararg order: String) : this(order.toList())
}
