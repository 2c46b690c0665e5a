/*
 * Base fragment that lets the user pick a contact only after the READ_CONTACTS runtime permission
 * is granted. onAttach builds the permission requester. On a grant, the requester starts the
 * getContact launcher that the subclass supplies. On denial or never-ask-again, it shows a short
 * toast instead. A subclass must assign getContact before the permission request runs, or a grant
 * starts nothing.
 */
package ru.bravania.app.feature.wizard.steps.base

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import ru.bravania.app.R
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.launch
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

abstract class FragmentWithContactsPermission : Fragment() {
    /**
     * Subclasses assign this launcher; while it is null, a granted permission does nothing.
     */
    protected var getContact: SLActivityResultLauncher? = null
    /**
     * This is assigned only in onAttach, so reading it before the fragment attaches throws an
     * UninitializedPropertyAccessException.
     */
    protected lateinit var readContacts: PermissionsRequester

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The requester is rebuilt on every attach, and its callbacks capture the context from
        // that attach.
        readContacts = constructPermissionsRequest(arrayOf(Manifest.permission.READ_CONTACTS),
                onPermissionDenied = { onStorageDenied(context) },
                onNeverAskAgain = { onStorageNeverAskAgain(context) },
                requiresPermission = ::selectFromContacts)
    }

    private fun selectFromContacts() {
        getContact?.let { activityResultLauncher ->
            activityResultLauncher.launch()
        }
    }

    /**
     * Both handlers show their toast through the context captured at attach time, not through
     * requireContext().
     */
    private fun onStorageDenied(context: Context) = context.showShortToast(R.string.permission_contacts_denied)
    private fun onStorageNeverAskAgain(context: Context) = context.showShortToast(R.string.permission_contacts_never_ask_again)
}
