/*
 * Checks the glue classes around the app's Room database. These are runnables that pass SQL to a
 * query callback, a runnable that resets a table tracker or commits a preferences editor, a
 * statement binder, a cached shared statement, a dispatcher, the main UI callback and the database
 * configuration. Most tests build the objects by hand with recording lambdas, so each assert
 * covers one hop from caller to callback. Only the binder test opens a real in-memory database.
 */
package app.callback

import android.content.Context
import android.content.Intent
import androidx.arch.core.util.Function
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bridara.appdb.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sqlite.Statement
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class QueryPlumbingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each entry is the SQL and the argument list exactly as the callback received it, so list
     * identity can be checked with assertSame.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Every query reported through this delegate lands in calls.
     */
    private val delegate = QueryDelegate().also { it.delegate = Database.QueryCallback { sql, args -> calls += sql to args } }

    @Test
    fun runnablesHandQueriesToTheCallbackUnchanged() {
        val items = mutableListOf<Any>(1L)
        val holder = ItemListHolder().also { it.items = items }
        val query = db.SqlQuery { "SELECT 1" }
        val request = QueryRequest().also { it.delegate = delegate.delegate; it.query = "UPDATE t"; it.params = items }
        // ActionRunnable and CallbackRunnable take either a query object, whose SQL comes from its
        // lambda, together with a holder, or a raw SQL string together with a list.
        ActionRunnable(delegate, query, holder, 0).run()
        CallbackRunnable(delegate, query, holder, 0).run()
        CallbackRunnable(delegate, "SELECT 2", items, 1).run()
        // Case 1 on a delegate reports BEGIN DEFERRED TRANSACTION with an empty argument list.
        // Case 2 on a request reports that request's own query and params.
        DispatchRunnable(delegate, 1).run()
        DispatchRunnable(request, 2).run()
        assertEquals(listOf("SELECT 1", "SELECT 1", "SELECT 2", "BEGIN DEFERRED TRANSACTION", "UPDATE t"), calls.map { it.first })
        // Entries 0, 1, 2 and 4 must carry the very list passed in. Entry 3 is the BEGIN line,
        // whose arguments are checked separately.
        listOf(0, 1, 2, 4).forEach { assertSame(items, calls[it].second) }
        assertEquals(emptyList<Any>(), calls[3].second)
    }

    @Test
    fun dispatchRunnableResetsTrackerAndCommits() {
        val tracker = TableChangeTracker().also {
            it.syncPending = true
            it.observedTables = TableChangeTracker.ObservedTables().apply { tablesUpdated = booleanArrayOf(true, true) }
        }
        // Case 0 on a tracker clears syncPending and every tablesUpdated flag, and sets needsSync.
        DispatchRunnable(tracker, 0).run()
        assertFalse(tracker.syncPending)
        assertEquals(listOf(false, false), tracker.observedTables.tablesUpdated.toList())
        assertTrue(tracker.observedTables.needsSync)
        val prefs = app.getSharedPreferences("t", Context.MODE_PRIVATE)
        // Case 11 on a SharedPreferences.Editor commits it, so the value can be read back right
        // after run.
        DispatchRunnable(prefs.edit().putInt("k", 7), 11).run()
        assertEquals(7, prefs.getInt("k", 0))
    }

    @Test
    fun statementBinderBindsOneBasedByTypeThenMaps() {
        // A real SQLite database is used so that each bound value can be read back through
        // quote().
        val sqlDb = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().openHelper.writableDatabase
        val pending = DelegatingHelper.PendingStatement().also {
            // Six quote(?) calls joined with ',' print each bound value as its SQL literal. For
            // example, 2.5 prints as 2.5, "s" as 's', and a one-byte array as X'01'.
            it.sql = "SELECT " + List(6) { "quote(?)" }.joinToString("||','||")
            // Values go to parameters 1 to 6 in order. Per the expected string, the Int 7 at
            // position 6 reads back as NULL, the same as the null at position 1.
            it.bindArgs = listOf(null, 5L, 2.5, "s", byteArrayOf(1), 7)
        }
        // The mapper runs on the bound statement, and its single-string result is what
        // StatementBinder.apply returns.
        val mapper = Function<Any, Any> { (it as SupportSQLiteStatement).simpleQueryForString() }
        assertEquals("NULL,5,2.5,'s',X'01',NULL", StatementBinder(pending, mapper, 0).apply(sqlDb))
    }

    @Test
    fun sharedSqlStatementFreesTheCachedOneAndRethrows() {
        val log = mutableListOf<String>()
        val failure = IllegalStateException("bind")
        val s = object : SharedSqlStatement<String>(null) {
            override fun createStatement() = Statement { log += "execute"; null }
            override fun bind(statement: Statement, entity: String) { log += "bind $entity"; if (entity == "bad") throw failure }
        }
        // When the statement is free: bind runs, then execute, then inUse is released.
        s.execute("a")
        assertEquals(listOf("bind a", "execute"), log)
        assertFalse(s.inUse.get())
        // When inUse is already held, execute leaves the flag set, so it neither takes nor
        // releases it.
        s.inUse.set(true)
        s.execute("b")
        assertTrue(s.inUse.get())
        s.inUse.set(false)
        log.clear()
        // A bind failure is rethrown as the same object, execute never runs, and inUse is still
        // released.
        assertSame(failure, assertThrows(IllegalStateException::class.java) { s.execute("bad") })
        assertEquals(listOf("bind bad"), log)
        assertFalse(s.inUse.get())
    }

    @Test
    fun dispatcherAppliesStatementAndNamesDeviceType() {
        // KIND_0.apply returns whatever the statement's lambda yields.
        assertEquals(42, Dispatcher.KIND_0.apply(Statement { 42 }))
        val pm = shadowOf(app.packageManager)
        // Each feature added on top changes the answer: television outranks watch, watch outranks
        // automotive, and automotive outranks embedded. With none of these features set, the
        // result is "".
        val type = { Dispatcher.KIND_0.deviceType(app) }
        assertEquals("", type())
        pm.setSystemFeature("android.hardware.type.embedded", true)
        assertEquals("embedded", type())
        pm.setSystemFeature("android.hardware.type.automotive", true)
        assertEquals("auto", type())
        pm.setSystemFeature("android.hardware.type.watch", true)
        assertEquals("watch", type())
        pm.setSystemFeature("android.hardware.type.television", true)
        assertEquals("tv", type())
    }

    @Test
    fun mainUiCallbackApplyOpensTheDatabaseOnce() {
        var opened = 0
        // The Database lambda counts how often the database is opened.
        val callback = MainUiCallback(Database { opened++ })
        // Across both calls the database is opened exactly once. A non-database argument fails
        // with ClassCastException.
        assertNull(callback.apply(QueryDelegate()))
        assertThrows(ClassCastException::class.java) { callback.apply("not a database") }
        assertEquals(1, opened)
    }

    @Test
    fun databaseConfigSettingsAndMigrationRule() {
        val direct = Executor { it.run() }
        // Only the intent, the two migration flags and the exempt from-versions vary. Every other
        // argument is fixed.
        fun config(intent: Intent?, allowDowngrade: Boolean, requireMigration: Boolean, from: Set<Int>? = null) = DatabaseConfig(
            app, "n", FrameworkSQLiteOpenHelperFactory(), RoomDatabase.MigrationContainer(), null, true, 1, direct, direct,
            intent, allowDowngrade, requireMigration, from, null, null, null, null, null
        )
        val c = config(Intent(), allowDowngrade = true, requireMigration = true)
        // multiInstanceInvalidation is set when an Intent is passed and cleared when it is null.
        assertTrue(c.multiInstanceInvalidation)
        // Null type-converter and auto-migration lists come out as empty lists.
        assertEquals(emptyList<Any>(), c.typeConverters)
        assertEquals(emptyList<Any>(), c.autoMigrationSpecs)
        assertFalse(config(null, true, true).multiInstanceInvalidation)
        // Pins isMigrationRequired for each flag pair. With both flags true, 3→2 needs no
        // migration but 1→2 does. Setting requireMigration false makes 3→2 need one, and setting
        // allowDowngrade false makes 1→2 not need one.
        assertFalse(c.isMigrationRequired(3, 2))
        assertTrue(c.isMigrationRequired(1, 2))
        assertTrue(config(null, allowDowngrade = true, requireMigration = false).isMigrationRequired(3, 2))
        assertFalse(config(null, allowDowngrade = false, requireMigration = true).isMigrationRequired(1, 2))
        // Listing 1 as exempt affects only migrations that start at version 1: 1→2 needs none,
        // while 2→3 still does.
        val exempt = config(null, allowDowngrade = true, requireMigration = false, from = setOf(1))
        assertFalse(exempt.isMigrationRequired(1, 2))
        assertTrue(exempt.isMigrationRequired(2, 3))
    }
}
