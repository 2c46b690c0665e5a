/*
 * Launch screen that keeps the system splash visible while a view model decides where to go, then
 * routes to auth, the device list or a single device. onCreate builds the Dagger component from
 * the app component, gets the view model and observes its target and restart events before calling
 * viewModel.onCreate. Each main lifecycle callback from onCreate to onResume is forwarded to the
 * view model, and onStart arms a five-second timer that reports a timeout unless a target arrives
 * or the activity stops first.
 */
package ru.bravania.app.splash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import ru.bravania.app.getAppComponent
import ru.bravania.app.splash.navigator.SplashFeatureNavigatorImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.security.WhiteListedActivity

private const val TAG = "SplashActivity"

/**
 * Five seconds for the view model to choose a target before onTimeout is called.
 */
private const val TIMEOUT_MS = 5000L

class SplashActivity : BaseActivity(), WhiteListedActivity {
    /**
     * Null until the first onStart; holds the pending timeout so both the target observer and
     * onStop can cancel it.
     */
    private var timer: Timer? = null

    private lateinit var viewModelFactory: SplashViewModelFactory

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The condition is always true, so the system splash keeps covering this activity for its
        // whole life; it leaves only through navigation or restart.
        installSplashScreen()
            .setKeepOnScreenCondition { true }
        super.onCreate(savedInstanceState)
        SLog.v(TAG, "[onCreate] activity: %s, savedInstanceState: %s", this, savedInstanceState)

        // A new component, and so a new factory, is built on every onCreate, including after
        // recreation.
        val component = DaggerSplashScreenComponent.builder()
            .appComponent(appComponent = this@SplashActivity.getAppComponent())
            .build()

        val navigator = SplashFeatureNavigatorImpl(this)

        viewModelFactory = component.viewModelFactory

        viewModel = viewModelFactory.of(this).get(SplashViewModel::class.java)

        viewModel.target.observe(this) { target ->
            timer?.cancel()

            when (target) {
                Target.AUTH -> {
                    navigator.navigateToAuth()
                }
                Target.DEVICES -> {
                    navigator.navigateToDevices()
                }
                Target.DEVICE -> {
                    navigator.navigateToDevice()
                }
            }
        }

        // The payload is ignored; any emission ends the process and relaunches the app.
        viewModel.onAppShouldRestart.observe(this) {
            restartApplication()
        }

        // Called last, once both observers are attached.
        viewModel.onCreate()
    }

    @CallSuper
    override fun onRestart() {
        super.onRestart()
        SLog.v(TAG, "[onRestart] activity: %s", this)
        viewModel.onRestart()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        SLog.v(TAG, "[onStart] activity: %s", this)

        /**
         * Таймаут, если за разумное время не получен failure или success
         */
        timer = Timer().apply {
            // A new Timer is made on each start because the previous one was cancelled in onStop;
            // the task runs on the Timer's own background thread, so onTimeout is invoked off the
            // main thread.
            schedule(object : TimerTask() {
                override fun run() {
                    SLog.v(TAG, "[onStart] timeout; activity: %s", this)
                    viewModel.onTimeout()
                }
            }, TIMEOUT_MS)
        }

        // The view model is started after the timer is armed, so the 5000 ms window covers its
        // whole start-up.
        viewModel.onStart()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        SLog.v(TAG, "[onResume] activity: %s", this)
        viewModel.onResume()
    }

    @CallSuper
    override fun onPause() {
        SLog.v(TAG, "[onPause] activity: %s", this)
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        SLog.v(TAG, "[onStop] activity: %s", this)
        // Cancelling here means a timeout fires only while the activity is started; a cancelled
        // Timer cannot be reused, hence the new one in onStart.
        timer?.cancel()
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        SLog.v(TAG, "[onDestroy] activity: %s", this)
        super.onDestroy()
    }

    @CallSuper
    override fun finish() {
        // On API 34 and above the close transition is set with overrideActivityTransition; older
        // releases use the deprecated overridePendingTransition, both with fade in and fade out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        super.finish()
    }

    private fun restartApplication() {
        SLog.v(TAG, "[restartApplication] activity: %s", this)

        // Null if the package has no launch entry; then nothing happens and the process keeps
        // running.
        val intent = packageManager.getLaunchIntentForPackage(packageName)

        intent?.apply {
            // CLEAR_TASK with NEW_TASK starts the launch activity in a fresh task, dropping the
            // current back stack.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
            // The process ends right after starting the new task, so the relaunch begins with
            // fresh in-memory state.
            exitProcess(0)
        }
    }
}
