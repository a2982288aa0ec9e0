package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun appStartsAtTheLauncherActivity() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(launch, 0)
        assertEquals(1, found.size)
        @Suppress("UNCHECKED_CAST")
        val home = open(Class.forName(found[0].activityInfo.name) as Class<Activity>, launch)
        home.tapOpens(R.id.capacitor_image, capacitor_MainActivity::class.java)
    }
}
