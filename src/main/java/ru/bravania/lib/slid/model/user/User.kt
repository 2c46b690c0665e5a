/*
 * Describes a user account as Gson reads it from JSON: profile text fields, contacts, roles and
 * options. Each JSON key, such as "first_name", is bound by its SerializedName annotation rather
 * than by the property name.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.contact.Contact

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null and
 * callers must check each one. Because all parameters have defaults, Kotlin also emits a
 * no-argument constructor that Gson can use.
 */
data class User(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("gmt")
    val gmt: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("date_register")
    val dateRegister: String? = null,
    @SerializedName("contacts")
    val contacts: List<Contact>? = null,
    @SerializedName("auth_contact_id")
    val authContactId: Long? = null,
    @SerializedName("user_token")
    val userToken: String? = null,
    @SerializedName("roles")
    val roles: List<Role>? = null,
    @SerializedName("options")
    val options: List<Option>? = null,
)
