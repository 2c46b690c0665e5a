/*
 * Registers a contact picker and passes the picked contact's phone number to a callback. The
 * picker returns a content Uri. formatPhoneNumber queries that Uri for the number and display-name
 * columns and reports only the first row. If the Uri is null, the query returns no cursor or the
 * cursor has no rows, the callback never fires.
 */
@file:JvmName("FragmentWithContactsPermissionKt")

package ru.bravania.app.feature.wizard.steps.base

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import ru.bravania.app.util.activitycontracts.GetContactContract
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.registerActivityResult

fun Fragment.registerGetContactActivityResult(onPhoneFormatted: (phone: String) -> Unit): SLActivityResultLauncher {
    // The result handler calls requireContext, so it throws if the result arrives while the
    // fragment is detached.
    return registerActivityResult(GetContactContract()) { uri ->
        val context = requireContext()
        context.formatPhoneNumber(uri) { phone -> onPhoneFormatted(phone) }
    }
}

private fun Context.formatPhoneNumber(uri: Uri?, onPhoneFormatted: (phone: String) -> Unit) {
    uri ?: return
    val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
    // use closes the cursor even if the callback throws.
    contentResolver?.query(uri, projection, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && cursor.count > 0) {
            // Only the NUMBER column of the first row is read and handed on.
            val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            onPhoneFormatted(phoneNumber!!)
        }
    }
}
