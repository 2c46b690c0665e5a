/*
 * Hosts the feedback feature. It applies the feature theme, inflates a data-bound layout, and
 * builds the feature's Dagger component from the app-wide component. It then gets the view-model
 * through that component's factory and binds it to the layout. Every lateinit field stays unset
 * until onCreate finishes, so nothing may read featureComponent earlier. Up navigation is handed
 * to the nav host in the layout.
 */
package ru.bravania.app.feature.feedback

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import ru.bravania.app.feature.feedback.databinding.ActivityFeedbackBinding
import ru.bravania.app.feature.feedback.di.DaggerFeedbackFeatureComponent
import ru.bravania.app.feature.feedback.di.FeedbackFeatureComponent
import ru.bravania.app.appComponent
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class FeedbackFeatureActivity
    : BaseActivity(), FeatureActivity, CanShowServiceMessage {

    override val navHostId: Int? = R.id.nav_host_feedback

    override val serviceMessageProperties = Properties(false, false)

    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var viewModelFactory: FeedbackViewModelFactory
    private lateinit var viewModel: FeedbackFeatureViewModel

    // Internal so that the feedbackFeatureComponent extension on FragmentActivity can hand it to
    // code running inside this activity.
    internal lateinit var featureComponent: FeedbackFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in effect when the layout is
        // inflated.
        setTheme(R.style.AppTheme_Feedback)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // Lets LiveData expressions in the layout observe this activity's lifecycle.
        binding.lifecycleOwner = this

        featureComponent = DaggerFeedbackFeatureComponent.builder()
                .appComponent(appComponent)
                .build()
        viewModelFactory = featureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(FeedbackFeatureViewModel::class.java)
        binding.viewModel = viewModel
    }

    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_feedback).navigateUp()

}
