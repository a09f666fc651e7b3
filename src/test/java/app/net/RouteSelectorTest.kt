/*
 * Checks how RouteSelector chooses proxies for an OkHttp Address: an explicit proxy, the address's
 * ProxySelector, or a single NO_PROXY fallback. Each address carries a selector that returns a
 * fixed answer and logs the URI it was asked about. The proxies list is read right after
 * construction. RouteSelection's iteration and IoExceptionWrapper's cause are checked along the
 * way.
 */
package app.net

import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import javax.net.SocketFactory

class RouteSelectorTest {
    /**
     * JUnit creates a new instance per test, so this log starts empty in each test.
     */
    private val asked = mutableListOf<URI>()
    private fun selector(answer: List<Proxy>?) = object : ProxySelector() {
        override fun select(uri: URI): List<Proxy>? = answer.also { asked += uri }
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
    }

    private fun address(host: String, proxy: Proxy?, answer: List<Proxy>?) = Address(
        host, 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, proxy,
        listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), selector(answer)
    )

    /**
     * The list is read without calling next, so it is already filled on construction. hasNext and
     * hasNextProxy confirm there is at least one proxy.
     */
    private fun proxies(a: Address) = RouteSelector(
        a, RouteDatabase(), OkHttpClient().newCall(Request.Builder().url("http://localhost/").build()), EventListener.NONE
    ).also { assertTrue(it.hasNext() && it.hasNextProxy()) }.proxies

    private val http = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy", 8080))

    @Test
    fun selectorProxiesAreUsed() {
        assertEquals(listOf(http), proxies(address("example.com", null, listOf(http))))
        // The selector is asked exactly once, with the scheme, host and root path of the address.
        assertEquals(URI("http://example.com/"), asked.single())
        val route = Route(address("example.com", null, null), Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.com", 80))
        val selection = RouteSelector.RouteSelection(listOf(route))
        // A selection yields its routes in order, then throws NoSuchElementException.
        assertSame(route, selection.next())
        assertFalse(selection.hasNext())
        assertThrows(NoSuchElementException::class.java) { selection.next() }
        val e = IOException("x")
        assertSame(e, IoExceptionWrapper(e).cause)
    }

    @Test
    fun explicitProxyHostlessUriAndEmptySelectorGiveOneProxy() {
        val socks = Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("s", 1080))
        // An explicit proxy wins, and the selector is not asked.
        assertEquals(listOf(socks), proxies(address("example.com", socks, listOf(http))))
        // java.net.URI parses no host from a name with an underscore, so NO_PROXY is used without
        // asking the selector, as the empty log confirms.
        assertEquals(listOf(Proxy.NO_PROXY), proxies(address("under_score.com", null, listOf(http))))
        assertTrue(asked.isEmpty())
        // An empty selector answer and a null one both fall back to a single NO_PROXY.
        assertEquals(listOf(Proxy.NO_PROXY), proxies(address("example.com", null, emptyList())))
        assertEquals(listOf(Proxy.NO_PROXY), proxies(address("example.com", null, null)))
    }
}
