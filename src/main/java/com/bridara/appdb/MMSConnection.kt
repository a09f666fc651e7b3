package com.bridara.appdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one table of AppDatabase. Nothing in the app reads or writes it yet.
 */
@Entity
data class MMSConnection(
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
