package ru.bravania.app.util.activitycontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * MIME pattern matching any image subtype.
 */
private const val PICK_IMAGE = "image/*"

/**
 * Opens a picker for one image. The result is the picked image's uri, or null when the user backs
 * out.
 */
class GetImageContract : SLActivityResultContract<Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(PICK_IMAGE)
            .addCategory(Intent.CATEGORY_OPENABLE)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
