/*
 * Enters the demo and opens sharing for a demo unit at Root. It waits until the access screen's
 * view model is no longer in progress, then reads which rows show: the trunk row is gone, while
 * users and installers show.
 */
package ru.bravania.app.feature.sharing

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.sharing.databinding.FragmentAccessControlBinding
import ru.bravania.app.feature.sharingComponentIntent
import ru.bravania.app.navigation.FeatureDestination

/** The access hub of a demo unit (no trunk support) offers users and installers, and no trunk link. */
@RunWith(RobolectricTestRunner::class)
class AccessControlTest {

    @Test
    fun hubHidesTrunkWithoutSupport() {
        enterDemo()
        val intent = sharingComponentIntent(RuntimeEnvironment.getApplication(), 1000001L, FeatureDestination.Sharing.Root)
        val activity = Robolectric.buildActivity(SharingFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentAccessControlBinding>(R.id.nav_host_sharing)
        // viewModel!! fails if the binding has no view model, and a null value keeps the wait
        // going.
        assertTrue(waitUntil { binding.viewModel!!.inProgress.value == false })
        assertEquals(View.GONE, binding.trunkAccessLayout.visibility)
        // isShown needs the view and every parent up to the window to be visible.
        assertTrue(binding.usersLayout.isShown && binding.installersLayout.isShown)
    }
}
