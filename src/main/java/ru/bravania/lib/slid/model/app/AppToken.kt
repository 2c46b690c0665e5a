/*
 * Gson model holding an application token read from JSON field token.
 */
package ru.bravania.lib.slid.model.app

import com.google.gson.annotations.SerializedName

data class AppToken(@SerializedName("token") val value: String?)
