/*
 * Opens the app's shared database through its helper and checks that the file is named app-db.db
 * and that sqlite_master lists an MMSConnection table.
 */
package com.bridara.appdb

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun databaseOpensAppDbWithTheConnectionTable() {
        val helper = AppDatabase.database.openHelper
        assertEquals("app-db.db", helper.databaseName)
        helper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type='table' AND name='MMSConnection'").use {
            assertEquals(1, it.count)
        }
    }
}
