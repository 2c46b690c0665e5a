/*
 * Builds activity start options that fade the new screen in and the current one out, using
 * platform animations.
 */
package ru.bravania.app.splash.navigator

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat

internal fun Activity.getFadeAnim(): ActivityOptionsCompat {
    return ActivityOptionsCompat.makeCustomAnimation(
        /* context = */ this,
        /* enterResId = */ android.R.anim.fade_in,
        /* exitResId = */ android.R.anim.fade_out
    )
}
