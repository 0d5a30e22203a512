/*
 * One shared config: get returns the same instance, so every write is seen by all readers.
 */
package auth

/** The app's sign-in settings, read when a native login request is built. */
object AuthConfigProvider {
    class AuthConfig {
        var appKey: String = ""
        var keyHash: String = ""
        var packageName: String = ""
        var bduss: String = ""
    }

    private val config = AuthConfig()

    fun get(): AuthConfig = config
}
