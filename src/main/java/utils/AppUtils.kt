/*
 * Shows toasts and counts the app's started activities. The count goes up in onActivityStarted and
 * down in onActivityStopped, and isAppInForeground is true while it is above zero. trackForeground
 * must run before the count means anything, and activities started earlier are never counted.
 */
package utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import k2.Toaster

object AppUtils {
    private var startedActivities = 0

    fun showToast(text: String) {
        Toaster.show(text)
    }

    /** True while at least one of the app's activities is started (visible). */
    fun isAppInForeground(): Boolean = startedActivities > 0

    /** Counts the application's started activities; the application calls this in onCreate. */
    fun trackForeground(application: Application) {
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // When one activity opens another, Android starts the new one before stopping the old,
            // so the count passes through 2 rather than dropping to 0 and the app never looks
            // backgrounded.
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
