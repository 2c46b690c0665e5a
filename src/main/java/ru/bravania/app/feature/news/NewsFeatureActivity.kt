/*
 * Hosts the news feature. In onCreate it inflates the data-bound layout, builds the Dagger feature
 * component from the app component, and gets the feature view model through the component's
 * factory. The FragmentActivity extension reads newsFeatureComponent by casting to this class, so
 * it works only in this activity and only after onCreate has run. Up navigation is passed to the
 * nav host's controller.
 */
package ru.bravania.app.feature.news

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import ru.bravania.app.appComponent
import ru.bravania.app.feature.news.databinding.ActivityNewsBinding
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class NewsFeatureActivity : BaseActivity(), FeatureActivity {
    /**
     * This is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var newsFeatureComponent: NewsFeatureComponent

    private lateinit var viewModelFactory: NewsViewModelFactory

    private lateinit var viewModel: NewsFeatureViewModel

    override val navHostId: Int? = R.id.nav_host_news

    private lateinit var binding: ActivityNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news)

        binding.run {
            // Lets LiveData expressions in the layout observe this activity's lifecycle.
            lifecycleOwner = this@NewsFeatureActivity
        }

        // A new component is built on every onCreate, so a recreated activity gets a fresh
        // NewsFeatureScope graph.
        newsFeatureComponent = DaggerNewsFeatureComponent
                .builder()
                .appComponent(appComponent)
                .build()

        viewModelFactory = newsFeatureComponent.viewModelFactory

        viewModel = viewModelFactory.of(this)[NewsFeatureViewModel::class.java]
    }

    /**
     * Returns whether the nav controller was able to go up.
     */
    override fun onSupportNavigateUp(): Boolean =
            findNavController(R.id.nav_host_news).navigateUp()
}
