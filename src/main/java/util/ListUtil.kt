package util

import okhttp3.internal.immutableListOf as okhttpImmutableListOf
import okhttp3.internal.toImmutableList as okhttpToImmutableList

/**
 * OkHttp's unmodifiable list helpers (okhttp3.internal) under the names RouteSelector calls.
 */
object ListUtil {
    fun <T> immutableListOf(vararg elements: T): List<T> = okhttpImmutableListOf(*elements)

    fun <T> toImmutableList(list: List<T>): List<T> = list.okhttpToImmutableList()
}
