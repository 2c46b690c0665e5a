/*
 * Enters the demo and opens the lock settings feature at its Root destination. It then clicks keys
 * 1 to 4 twice on the keypad and waits until the app's security interactor reports a LockPin as
 * the current lock.
 */
package ru.bravania.app.feature.locksettings

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.lockSettingsComponentIntent
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.sdk.security.domain.model.LockPin

/** A PIN typed twice on the lock settings keypad becomes the app's lock. */
@RunWith(RobolectricTestRunner::class)
class SetPinLockTest {

    @Test
    fun samePinTwiceIsSaved() {
        enterDemo()
        val app = RuntimeEnvironment.getApplication()
        val intent = lockSettingsComponentIntent(app, FeatureDestination.LockSettings.Root)
        val activity = Robolectric.buildActivity(LockSettingsFeatureActivity::class.java, intent).setup().get()
        val keys = listOf(ru.bravania.app.R.id.keyBtn1, ru.bravania.app.R.id.keyBtn2, ru.bravania.app.R.id.keyBtn3, ru.bravania.app.R.id.keyBtn4)

        // The same four keys are pressed twice, once to enter the PIN and once to confirm it.
        repeat(2) { keys.forEach { activity.findViewById<View>(it)!!.performClick() } }

        val security = getAppComponent(app).securityInteractor
        // Each poll calls blockingGet again, so the current lock is read fresh until it is a
        // LockPin.
        assertTrue(waitUntil { security.getCurrentLock().blockingGet() is LockPin })
    }
}
