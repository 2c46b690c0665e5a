/*
 * Maps sharing-screen values to view text, input errors and visibility through data binding
 * adapters, each keyed by its annotation's layout attribute. The adapters keep no state and do not
 * call each other. They share only the string constants and two private helpers: one builds an
 * installer's display name for two of the adapters, and one gives each role its label.
 */
package ru.bravania.app.feature.sharing

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import ru.bravania.app.feature.sharing.installers.model.ItemInstaller
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidation
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidationEmpty
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidationFormat
import ru.bravania.app.feature.sharing.users.validation.EmailValidation
import ru.bravania.app.feature.sharing.users.validation.EmailValidationEmpty
import ru.bravania.app.feature.sharing.users.validation.EmailValidationFormat
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter("selectAllButtonText")
fun setSelectAllButtonText(view: TextView, inSelectAllMode: Boolean) {
    // A true mode shows the select_all string, and false shows the deselect_all string.
    view.text = view.context.getString(
        when (inSelectAllMode) {
            true -> ru.bravania.app.R.string.select_all
            else -> ru.bravania.app.R.string.deselect_all
        }
    )
}

@BindingAdapter("expirationDate")
fun setAccessTime(view: TextView, date: String) {
    // The resource string is used as a format pattern, and the date is inserted as given, with no
    // parsing.
    view.text = String.format(
        view.context.getString(
            R.string.trunk_time_until,
        ),
        date,
    )
}

@BindingAdapter("description")
fun setDescription(view: TextView, description: String) {
    view.text = String.format(
        view.context.getString(
            ru.bravania.app.R.string.trunk_access_car_name,
        ),
        description,
    )
}

@BindingAdapter("data")
fun <T> setRecyclerViewNews(recyclerView: RecyclerView, data: T) {
    // The safe cast makes this a no-op when there is no adapter or the adapter is not a
    // BindableAdapter. The type argument is unchecked at runtime, so the data must match what the
    // adapter expects.
    val adapter = recyclerView.adapter as? BindableAdapter<T>
    adapter?.setData(data)
}

@BindingAdapter("emailErrorMessage")
fun setEmailErrorMessage(view: TextInputLayout, validation: EmailValidation) {
    view.error = when (validation) {
        is EmailValidationFormat -> view.context.getString(R.string.incorrect_email_format)
        is EmailValidationEmpty -> view.context.getString(ru.bravania.app.R.string.field_no_name)
        else -> EMPTY
    }
}

private const val EMPTY = ""

private const val SPACE = " "

@BindingAdapter("installerName")
fun setInstallerName(view: TextView, item: ItemInstallerDefined) {
    view.text = getInstallerNameWithCompany(view.context, item)
}

/**
 * Returns null and leaves the text as it is when item is null or is not an ItemInstallerDefined.
 */
@BindingAdapter("installerTextName")
fun setInstallerTextName(view: TextInputEditText, item: ItemInstaller?): Unit? =
    (item as? ItemInstallerDefined)?.let { view.setText(getInstallerNameWithCompany(view.context, it)) }

private fun getInstallerNameWithCompany(context: Context, item: ItemInstallerDefined): String {
    // The formatted name is split on single spaces and blank pieces are dropped, which closes gaps
    // left by empty parts. For example, if the format puts spaces between the parts, first "A", an
    // empty middle and last "B" give "A  B", then the pieces "A", "", "B", then "A B".
    val installerName = context.getString(
        R.string.installer_name_format,
        item.firstName,
        item.middleName,
        item.secondName,
    ).split(SPACE)
        .filter(String::isNotBlank)
        .joinToString(SPACE)
    return if (item.companyName.isNotBlank()) {
        context.getString(R.string.installer_company_format, installerName, item.companyName)
    } else {
        installerName
    }
}

@BindingAdapter("searchRequestErrorMessage")
fun setSearchRequestErrorMessage(view: TextInputLayout, validation: SearchRequestValidation) {
    view.error = when (validation) {
        is SearchRequestValidationFormat -> view.context.getString(R.string.incorrect_search_request)
        is SearchRequestValidationEmpty -> view.context.getString(R.string.field_no_installer)
        else -> EMPTY
    }
}

@BindingAdapter("deviceSharedUserName")
fun setDeviceSharedUserName(view: TextView, item: ItemUserWithSharedDevice) {
    // Any SUPPORT role among the item's roles replaces the user's own name with the fsp string.
    view.text = if (item.roles.any { role -> role.role == ItemRole.SUPPORT }) {
        view.context.getString(R.string.fsp)
    } else {
        item.name
    }
}

@BindingAdapter("deviceSharedLifetime")
fun setDeviceSharedLifetime(view: TextView, item: ItemUserWithSharedDevice) {
    // Only the first role's expiration is read, and first() throws NoSuchElementException if roles
    // is empty.
    view.text = when (val expiration = item.roles.first().expiration) {
        is SharedDeviceLifetime.Unlimited ->
            view.context.getString(R.string.access_control_lifetime_unlimited)

        is SharedDeviceLifetime.Defined ->
            view.context.getString(R.string.access_control_lifetime)
                .format(expiration.date)
    }
}

/**
 * Sets which roles the roles line shows and in what order. setOf keeps insertion order and
 * intersect keeps its receiver's order, so the text follows this list, duplicates collapse, and
 * roles outside it, such as SUPPORT, are dropped.
 */
private val roleList = setOf(
    ItemRole.USER,
    ItemRole.CONTROL,
    ItemRole.LOCATION,
    ItemRole.EVENTS_LOG,
    ItemRole.DRIVE_STYLE,
    ItemRole.SETTINGS,
    ItemRole.NOTIFICATIONS,
    ItemRole.FULL_ACCESS,
)

private const val FIRST_POSITION = 0

@BindingAdapter("deviceSharedRoles")
fun setDeviceSharedRoles(view: TextView, item: ItemUserWithSharedDevice) {
    val roles = roleList
        .intersect(item.roles.map { it.role }.toSet())
        .mapIndexed { index, role ->
            getRoleString(view.context, role).replaceFirstChar { roleString ->
                if (index == FIRST_POSITION) {
                    // The label at index 0 gets an upper-case first letter and every later label a
                    // lower-case one. For example, item roles LOCATION, USER become USER,
                    // LOCATION, so the monitor label leads capitalised and the location label
                    // follows in lower case.
                    roleString.titlecase(Locale.getDefault())
                } else {
                    roleString.lowercase(Locale.getDefault())
                }
            }
        }

    view.text = roles.joinToString(
        separator = view.context.getString(R.string.roles_separator),
        postfix = if (roles.isNotEmpty()) view.context.getString(R.string.dot) else EMPTY,
    )
    // With no listed role the view is hidden with GONE, and the dot postfix is added only when the
    // list is non-empty.
    view.visibility = if (roles.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * Every role in roleList has a branch here, so the EMPTY fallback applies only to other roles.
 */
private fun getRoleString(context: Context, role: ItemRole): String = when (role) {
    ItemRole.USER -> context.getString(R.string.monitor)
    ItemRole.CONTROL -> context.getString(R.string.control)
    ItemRole.LOCATION -> context.getString(R.string.location)
    ItemRole.NOTIFICATIONS -> context.getString(R.string.notifications)
    ItemRole.DRIVE_STYLE -> context.getString(R.string.driving_rate)
    ItemRole.EVENTS_LOG -> context.getString(R.string.events_history)
    ItemRole.SETTINGS -> context.getString(R.string.settings)
    ItemRole.FULL_ACCESS -> context.getString(R.string.full_access)
    else -> EMPTY
}
