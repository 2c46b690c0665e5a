/*
 * Shows an alert dialog whose window background is a transparent inset, leaving a 16 dp gap on
 * every side.
 */
package ru.bravania.app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import androidx.appcompat.app.AlertDialog
import ru.bravania.lib.std.android.dpToPx

private const val DEFAULT_INSET = 16f

/**
 * Open alert dialog with inset
 */
fun AlertDialog.Builder.open(): AlertDialog {
    val dialog = show()
    val inset = dpToPx(context, DEFAULT_INSET).toInt()
    val inset2 = InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset, inset, inset, inset)
    // Set after show(), so the inset replaces the background of the already created window.
    dialog.window?.setBackgroundDrawable(inset2)
    return dialog
}
