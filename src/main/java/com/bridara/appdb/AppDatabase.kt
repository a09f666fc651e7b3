/*
 * Declares the Room database that holds MMSConnection rows and builds one shared instance lazily
 * from AppContext's application instance.
 */
package com.bridara.appdb

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bridara.uicode.AppContext

@Database(entities = [MMSConnection::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        val database: AppDatabase by lazy {
            Room.databaseBuilder(AppContext.getInstance(), AppDatabase::class.java, "app-db.db").build()
        }
    }

}
