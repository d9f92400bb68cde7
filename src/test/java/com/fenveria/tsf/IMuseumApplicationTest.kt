package com.fenveria.tsf

import android.content.Context
import android.provider.Settings
import com.fenveria.tsf.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's first step: the manifest's application starts, builds "mydb" and keeps one device id. */
@RunWith(RobolectricTestRunner::class)
class IMuseumApplicationTest {
    @Test
    fun startBuildsTheDatabaseAndKeepsTheDeviceIdOnTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as IMuseumApplication
        val db = AppDatabase.instance!!
        assertEquals("mydb", db.openHelper.databaseName)
        assertEquals(7, db.openHelper.writableDatabase.version)

        // No advertising id here, so the first start takes ANDROID_ID and stores it.
        val prefs = app.getSharedPreferences("key_preferences_nmp_preferences_name", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "first-id")
        app.onCreate()
        assertEquals("first-id", IMuseumApplication.deviceId)
        assertEquals("first-id", prefs.getString("device id", null))

        // A later start reads the stored id, whatever the device reports now.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "second-id")
        IMuseumApplication.deviceId = ""
        app.onCreate()
        assertEquals("first-id", IMuseumApplication.deviceId)
    }
}
