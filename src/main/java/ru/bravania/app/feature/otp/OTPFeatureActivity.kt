/*
 * Hosts the OTP feature screen. onCreate sets the theme, inflates the data-binding layout, builds
 * the Dagger feature component from the app component and gets the view model from its factory.
 * The extension getters at the top hand that component to callers by casting their activity. The
 * launch intent and each later intent are checked, and a VIEW link whose scheme and host match
 * string resources starts OTP generation automatically.
 */
package ru.bravania.app.feature.otp

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.get
import androidx.navigation.findNavController

import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.ActivityOtpBinding
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

/**
 * Throws ClassCastException for any other activity type, and fails if read before onCreate has
 * assigned featureComponent.
 */
val FragmentActivity.otpFeatureComponent: OTPFeatureComponent
  get() = (this as OTPFeatureActivity).featureComponent

/**
 * The same component for callers that use the getter form: activity.getOtpFeatureComponent() and getOtpFeatureComponent(activity).
 */
@JvmName("getOtpFeatureComponentOf")
fun FragmentActivity.getOtpFeatureComponent(): OTPFeatureComponent = otpFeatureComponent

@JvmName("getOtpFeatureComponentFor")
fun getOtpFeatureComponent(activity: FragmentActivity): OTPFeatureComponent = activity.otpFeatureComponent

class OTPFeatureActivity : BaseActivity(), FeatureActivity {
  
  override val navHostId: Int? = R.id.nav_host_otp
  
  private lateinit var binding: ActivityOtpBinding
  internal lateinit var featureComponent: OTPFeatureComponent

  private lateinit var viewModelFactory: OTPFeatureViewModelFactory
  private lateinit var viewModel: OTPFeatureViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the theme applies to the views created afterwards.
    setTheme(R.style.AppTheme_AppSettings)
    super.onCreate(savedInstanceState)
    
    
    binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
    binding.lifecycleOwner = this
  
    featureComponent = DaggerOTPFeatureComponent.builder()
        .appComponent(getAppComponent())
        .build()
    viewModelFactory = featureComponent.viewModelFactory
    // viewModel must be assigned before autoGenerate runs, since both onCreate and onNewIntent
    // call into it.
    viewModel = viewModelFactory.of(this).get()
  
    binding.viewModel = viewModel
    
    autoGenerate(intent)
  }
  
  override fun onSupportNavigateUp(): Boolean {
    return findNavController(R.id.nav_host_otp).navigateUp()
  }
  
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    
    autoGenerate(intent)
  }
  
  // Generates an OTP when opened through a VIEW link with the request-OTP scheme and host
  private fun autoGenerate(intent: Intent?) {
    // Example: an ACTION_VIEW intent whose Uri matches both resources gives true, while a missing
    // Uri gives null, which the == true check turns into false.
    val done = if (intent?.action == Intent.ACTION_VIEW) intent?.data?.let {
      isBravaNiaScheme(it) && isRequestOtpHost(it)
    } == true else false
    if (done) viewModel.onAutoGenerateOtp()
  }
  
  private fun isBravaNiaScheme(uri: Uri): Boolean =
      uri.scheme == resources.getString(ru.bravania.app.R.string.starline_scheme)
  
  private fun isRequestOtpHost(uri: Uri): Boolean =
      uri.host == resources.getString(ru.bravania.app.R.string.request_otp_host)
}
