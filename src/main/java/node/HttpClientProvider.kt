package node

import okhttp3.OkHttpClient

/**
 * The app's one OkHttp client, used for the geo-IP requests. A var, so that it can be replaced.
 */
object HttpClientProvider {
    /**
     * Starts as a client with OkHttp's default settings.
     */
    var client = OkHttpClient()
}
