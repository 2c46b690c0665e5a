package ru.bravania.app.util.activitycontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract

/**
 * Opens the contacts app to pick one phone number. The result is the uri of the picked phone row
 * (query it for ContactsContract.CommonDataKinds.Phone.NUMBER), or null when the user backs out.
 */
class GetContactContract : SLActivityResultContract<Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
