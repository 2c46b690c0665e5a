/*
 * Shows the configuration dialog in a titleless window on create, and finishes and removes its
 * task as soon as the activity stops.
 */
package ru.bravania.app.wearengine.configuration

import android.app.Activity
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.sdk.security.WhiteListedActivity

class WearEngineConfigurationActivity : BaseFragmentActivity(), WhiteListedActivity {

    private var dialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The result stays cancelled, because nothing in this activity sets another one later.
        setResult(Activity.RESULT_CANCELED)
        dialog?.dismiss()
        dialog = WearEngineConfigurationDialog.open(supportFragmentManager)
    }

    override fun onStop() {
        super.onStop()
        finishAndRemoveTask()
    }
}
