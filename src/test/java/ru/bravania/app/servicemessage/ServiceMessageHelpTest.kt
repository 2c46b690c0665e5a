package ru.bravania.app.servicemessage

import android.os.Looper
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.databinding.ActivityServiceMessageHelpBinding
import ru.bravania.app.feature.appsupport.AppSupportFeatureActivity
import ru.bravania.app.navigation.FeatureDestination

/** The service-message help screen opens App support at its fallback channel. */
@RunWith(RobolectricTestRunner::class)
class ServiceMessageHelpTest {

    @Test
    fun fallbackChannelOpensAppSupport() {
        val activity = Robolectric.buildActivity(ServiceMessageHelpActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<ActivityServiceMessageHelpBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!

        binding.fallbackChannelLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AppSupportFeatureActivity::class.java.name, started?.component?.className)
        assertEquals(
            FeatureDestination.AppSupport.FallbackChannel,
            started?.getParcelableExtra<FeatureDestination.AppSupport>("destination")
        )
    }
}
