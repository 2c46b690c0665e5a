/*
 * Opens the app's store page from a URL resource, showing the default not-found message when no
 * activity can handle it.
 */
package ru.bravania.app.appupdate

import android.content.Context
import ru.bravania.app.R
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.startActivityByUrl

fun Context.openMarket() {
    startActivityByUrl(getString(R.string.rate))
            .onFailure { e -> defaultActivityNotFoundMessage(e) }
}
