/*
 * Context helpers that open a market rating page and tell the user, by toast, that no activity
 * could handle the link.
 */
package ru.bravania.rateapp

import android.content.Context
import ru.bravania.app.rateapp.R
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.rateapp.model.MarketUrls

fun Context.openMarket(
    marketUrls: MarketUrls,
    onFailure: () -> Unit
) {
    startActivityByUrl(marketUrls.rateUrl)
        .onFailure {
            // Reached only when the first URL fails, and onFailure runs only when both URLs fail.
            startActivityByUrl(marketUrls.rateUrlHttp)
                .onFailure {
                    onFailure()
                }
        }
}

fun Context.showActivityNotFoundMessage() {
    showShortToast(R.string.no_activity_to_open_link)
}
