/*
 * Works out which proxies to try for an address and tracks progress through them and through
 * batches of routes. The constructor resolves the proxy list at once through resetNextProxy.
 * hasNext then reports whether untried proxies or postponed routes remain, and RouteSelection
 * steps through one batch of routes in order.
 */
package app.net

import okhttp3.internal.connection.RouteDatabase
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.io.EOFException
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector @Throws(EOFException::class) constructor(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener
) {
    var proxies: List<Proxy> = emptyList()
    var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    var nextProxyIndex: Int = 0
    /**
     * While this is non-empty, hasNext stays true even after every proxy has been tried.
     */
    val postponedRoutes = mutableListOf<Route>()

    init {
        resetNextProxy(address.url, address.proxy)
    }

    class RouteSelection(
        val routes: List<Route>
    ) {
        var nextRouteIndex: Int = 0
        fun hasNext(): Boolean = nextRouteIndex < routes.size

        /**
         * Each call returns the current route and moves the index forward by one; once every route
         * has been returned, it throws NoSuchElementException.
         */
        fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextRouteIndex++]
        }

    }

    /**
     * Returns true if there's another set of routes to attempt.
     */
    operator fun hasNext(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    private fun resetNextProxy(
        url: HttpUrl,
        proxy: Proxy?
    ) {
        // An explicit proxy on the address wins. Otherwise a URI without a host gets a direct
        // connection, and any other URI is passed to the address's ProxySelector.
        proxies = if (proxy != null) {
            listOf(proxy)
        } else {
            val uri = url.toUri()
            if (uri.host == null) {
                immutableListOf(Proxy.NO_PROXY)
            } else {
                // Fall back to a direct connection when the selector offers no proxy.
                val proxiesOrNull = address.proxySelector.select(uri)
                if (proxiesOrNull.isNullOrEmpty()) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    proxiesOrNull.toImmutableList()
                }
            }
        }
        // Rewinds the index so hasNextProxy starts again from the first entry of the new list.
        nextProxyIndex = 0
    }
}
