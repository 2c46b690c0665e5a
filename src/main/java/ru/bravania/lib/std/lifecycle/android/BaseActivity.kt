/*
 * Provides a base activity that reports each of its lifecycle steps to a LifecycleManager taken
 * from the application, and restarts itself when the locale changes. The application context must
 * be a LifecycleApplication, or onCreate throws on the cast. navigator and manager are set in
 * onCreate, before any other method here reads them. A locale change while resumed finishes and
 * relaunches the activity with a fade; while not resumed, a recreate is held until the next
 * onRestart.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController

import ru.bravania.lib.log.SLog

private const val TAG = "BaseActivity"

abstract class BaseActivity : AppCompatActivity(), LifecycleListener {

    private lateinit var navigator: BaseNavigator
    private lateinit var manager: LifecycleManager
    /**
     * True only between onResume and onPause; decides whether a locale change restarts now or
     * later.
     */
    private var resumed: Boolean = false
    /**
     * Pending recreate set while not resumed, run once and cleared in onRestart.
     */
    private var recreateAction: (() -> Unit)? = null
    /**
     * Set only in onCreate, so each change is compared with the configuration the activity was
     * created with.
     */
    private var lastConfig: Configuration? = null

    open val navHostId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.v(TAG, "[onCreate] activity: %s", this)
        navigator = BaseNavigator(this)
        manager = (applicationContext as LifecycleApplication).lifecycleManager
        manager.onActivityCreate(this)
        lastConfig = Configuration(resources.configuration)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        (window.decorView as? ViewGroup)?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.also { rootView ->
            rootView.applySystemBarsInsets()
        }
    }

    override fun onStart() {
        SLog.v(TAG, "[onStart] activity: %s", this)
        super.onStart()
        manager.onActivityStart(this)
        // The manager gets this activity as listener on every start and again on every resume.
        manager.setListener(this)
    }

    override fun onResume() {
        SLog.v(TAG, "[onResume] activity: %s", this)
        super.onResume()
        manager.onActivityResume(this)
        manager.setListener(this)
        resumed = true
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

    override fun onRestart() {
        super.onRestart()
        SLog.v(TAG, "[onRestart] activity: %s", this)
        // Runs the recreate deferred by onConfigurationChanged, then clears it so it runs only
        // once.
        recreateAction?.invoke()
        recreateAction = null
    }

    override fun onDestroy() {
        SLog.v(TAG, "[onDestroy] activity: %s", this)
        manager.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun startActivity(intent: Intent) {
        // Only BaseIntent instances are reported to the manager; other intents are logged, and
        // both kinds are launched.
        if (intent is BaseIntent) {
            manager.onStartActivityCalled(intent)
        } else {
            SLog.w(TAG, "[startActivity] activity: %s, intent: %s", this, intent)
        }
        super.startActivity(intent)
    }

    override fun withRunningFeature(event: (Activity) -> Unit) {
        event(this)
    }

    override fun withNavController(action: (NavController) -> Unit) {
        // Does nothing when there is no nav controller.
        navigator.navController?.let(action)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        SLog.v(TAG, "[onConfigurationChanged] newConfig: %s", newConfig)
        super.onConfigurationChanged(newConfig)
        val lastConfig = lastConfig
        // Restart the activity only when the locale has changed
        if (lastConfig == null || lastConfig.diff(newConfig) and android.content.pm.ActivityInfo.CONFIG_LOCALE != 0) {
            if (resumed) {
                finish()
                startActivity(
                    Intent(this, this::class.java),
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    ).toBundle()
                )
            } else {
                recreateAction = {
                    ActivityCompat.recreate(this)
                }
            }
        }
    }
}
