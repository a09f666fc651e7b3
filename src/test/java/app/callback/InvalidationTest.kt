/*
 * Checks a binder for the multi-instance invalidation service and its callback by sending raw
 * Parcels through transact. The service registers a callback with code 1, unregisters it with code
 * 2, and broadcasts table names with code 3 to clients other than the sender. The callback side is
 * checked both as a local stub and as a proxy that writes to a recording Binder.
 */
package app.callback

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvalidationTest {
    private val service = "androidx.room.IMultiInstanceInvalidationService"
    private val callbackToken = "androidx.room.IMultiInstanceInvalidationCallback"

    /**
     * Receiving end of a callback. enforceInterface fails the transaction unless the callback
     * descriptor was written first. Each call is then recorded as code/flags/tables joined by ",
     * ".
     */
    private inner class Remote : Binder() {
        val got = mutableListOf<String>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface(callbackToken)
            got += "$code/$flags/" + data.createStringArray()!!.joinToString()
            return true
        }
    }

    /**
     * Writes the service descriptor ahead of the caller's arguments. The reply is rewound to
     * position 0 so the caller reads it from its start.
     */
    private fun call(stub: Binder, code: Int, write: Parcel.() -> Unit = {}): Parcel {
        val data = Parcel.obtain().apply { writeInterfaceToken(service); write() }
        val reply = Parcel.obtain()
        assertTrue(stub.transact(code, data, reply, 0))
        reply.setDataPosition(0)
        return reply
    }

    /**
     * Code 1 sends the callback binder and a name. The reply holds an exception header, then the
     * client id the service assigned.
     */
    private fun register(s: InvalidationService, b: IBinder) = call(s, 1) { writeStrongBinder(b); writeString("db") }.run { readException(); readInt() }

    @Test
    fun serviceRegistersBroadcastsAndUnregisters() {
        val s = InvalidationService()
        val (a, b) = Remote() to Remote()
        // Ids count up per registration: a gets 1 and b gets 2.
        assertEquals(1, register(s, a))
        assertEquals(2, register(s, b))
        // A broadcast from client 1 skips client 1's own callback, so only b records it. The flags
        // value 1 is IBinder.FLAG_ONEWAY.
        call(s, 3) { writeInt(1); writeStringArray(arrayOf("t1", "t2")) }
        assertEquals(emptyList<String>(), a.got)
        assertEquals(listOf("1/1/t1, t2"), b.got)
        // Unregisters b by binder and id 2. After that, clientNames holds only client 1, so the
        // next broadcast from 1 reaches no one and b keeps one entry.
        call(s, 2) { writeStrongBinder(b); writeInt(2) }.readException()
        assertEquals(mapOf(1 to "db"), s.clientNames)
        call(s, 3) { writeInt(1); writeStringArray(arrayOf("t3")) }
        assertEquals(1, b.got.size)
    }

    @Test
    fun serviceDescriptorAndUnknownCode() {
        val s = InvalidationService()
        assertSame(s, s.queryLocalInterface(service))
        // The first string of the reply to INTERFACE_TRANSACTION is the service descriptor.
        assertEquals(service, call(s, IBinder.INTERFACE_TRANSACTION).readString())
        // An unknown code returns false rather than throwing.
        assertFalse(s.transact(99, Parcel.obtain(), Parcel.obtain(), 0))
    }

    @Test
    fun callbackAsInterface() {
        // A null binder gives null. A binder with a local interface attached under the callback
        // descriptor gives that object itself, with no proxy.
        assertNull(InvalidationCallback.Stub.asInterface(null))
        val local = object : InvalidationCallback.Stub() {
            override fun onInvalidated(tables: Array<String>) = Unit
            override fun asBinder() = this
        }
        val binder = Binder().apply { attachInterface(local, callbackToken) }
        assertSame(local, InvalidationCallback.Stub.asInterface(binder))
        val remote = Remote()
        // A binder with no local interface gets a proxy. It sends onInvalidated as one-way
        // transaction 1 with the tables as a string array.
        val proxy = InvalidationCallback.Stub.asInterface(remote)
        assertSame(remote, proxy.asBinder())
        proxy.onInvalidated(arrayOf("t"))
        assertEquals(listOf("1/1/t"), remote.got)
    }
}
