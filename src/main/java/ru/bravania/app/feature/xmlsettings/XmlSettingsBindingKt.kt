/*
 * A data-binding adapter for the "users" attribute that turns a user list into display text and
 * hides the TextView whenever that text is blank.
 */
@file:JvmName("XmlSettingsBindingKt")

package ru.bravania.app.feature.xmlsettings

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.xmlsettings.forms.User

@BindingAdapter("users")
fun TextView.setUsersString(users: List<User>) {
    val usersString = getUsersString(users, context)
    // The test uses isNotBlank rather than isNotEmpty because users other than INSTALL still join
    // with spaces. For example, two such users give " ", which hides the view.
    visibility = if (usersString.isNotBlank()) View.VISIBLE else View.GONE
    text = usersString
}

private fun getUsersString(users: List<User>, context: Context): String {
    return users.map {
        when (it) {
            // ANY anywhere in the list leaves the whole string empty
            User.ANY -> return EMPTY
            User.INSTALL -> context.getString(R.string.user_installer)
            else -> EMPTY
        }
    }.joinToString(USER_SEPARATOR)
}

private const val EMPTY = ""
private const val USER_SEPARATOR = " "
