/*
 * Bundles affected views, target view and extra credentials, which are empty by default.
 */
package ru.bravania.app.inapppopup.model

import android.view.View

data class InAppCredentials(
    val affectedViews: AffectedViews,
    val targetView: View,
    val additionalCredentials: Array<AdditionalCredentials> = arrayOf()
)
