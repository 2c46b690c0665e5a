/*
 * Base activity that reports each lifecycle step to an application-wide LifecycleManager and
 * resolves an optional NavController through BaseFragmentNavigator. The manager is fetched from
 * the application in onCreate, so the application must be a LifecycleApplication. Configuration
 * changes the activity handles itself restart it with a fade while it is resumed. Otherwise a
 * recreate is queued and runs on the next onResume.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import ru.bravania.lib.log.SLog

private const val TAG = "BaseFragmentActivity"

/**
 * The class ensures functioning of the navigation component and the lifecycle manager
 */
abstract class BaseFragmentActivity : FragmentActivity(), LifecycleListener {

    /* properties: */
    open val navHostId: Int? = null
    private lateinit var manager: LifecycleManager
    private lateinit var navigator: BaseFragmentNavigator
    /**
     * True between onResume and onPause; it decides how onConfigurationChanged reacts.
     */
    private var resumed = false
    /**
     * A recreate queued while not resumed. Later changes overwrite it, so at most one recreate
     * runs.
     */
    private var recreateAction: (() -> Unit)? = null

    /* base methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.v(TAG, "[onCreate] activity: %s", this)
        navigator = BaseFragmentNavigator(activity = this)
        // The cast throws ClassCastException if the application class is not a
        // LifecycleApplication.
        manager = (applicationContext as LifecycleApplication).lifecycleManager
        // The manager is told before super.onCreate runs, so it sees the activity before anything
        // the superclass does there.
        manager.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Applies system-bar insets to the first child of the content frame, which is the root of the
     * layout passed to setContentView. Nothing happens if there is no such child.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        (window.decorView as? ViewGroup)
            ?.findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0)
            ?.let { contentView -> contentView.applySystemBarsInsets() }
    }

    override fun onStart() {
        SLog.v(TAG, "[onStart] activity: %s", this)
        super.onStart()
        manager.onActivityStart(this)
    }

    override fun onResume() {
        SLog.v(TAG, "[onResume] activity: %s", this)
        manager.onActivityResume(this)
        resumed = true
        super.onResume()
        // The action is cleared before it runs, so the queued recreate happens only once.
        recreateAction?.let { action ->
            recreateAction = null
            action()
        }
    }

    override fun onPause() {
        SLog.v(TAG, "[onPause] activity: %s", this)
        manager.onActivityPause(this)
        resumed = false
        super.onPause()
    }

    override fun onStop() {
        SLog.v(TAG, "[onStop] activity: %s", this)
        manager.onActivityStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        SLog.v(TAG, "[onDestroy] activity: %s", this)
        manager.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SLog.v(TAG, "[onConfigurationChanged] newConfig: %s", newConfig)
        if (resumed) {
            // Restart the activity with a fade instead of recreating it in place
            finish()
            // This uses the two-argument startActivity, which the one-argument override below does
            // not intercept, so the manager is not told of this start.
            startActivity(
                Intent(this, this::class.java),
                ActivityOptionsCompat
                    .makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
                    .toBundle(),
            )
        } else {
            recreateAction = { ActivityCompat.recreate(this) }
        }
    }

    /* custom methods: */
    override fun withRunningFeature(event: (Activity) -> Unit) {
        // Runs the event at once with this activity, since this activity is the running one.
        event(this)
    }

    override fun withNavController(action: (NavController) -> Unit) {
        // Does nothing when navHostId is null or the controller lookup failed.
        navigator.navController?.let(action)
    }

    override fun startActivity(intent: Intent) {
        // Only BaseIntent starts are reported to the manager. Other intents are logged as a
        // warning and still started.
        when (intent) {
            is BaseIntent -> manager.onStartActivityCalled(intent)
            else -> SLog.w(TAG, "[startActivity] activity: %s, intent: %s", this, intent)
        }
        super.startActivity(intent)
    }
}
