/*
 * Any reflection failure, a value that is not an Int, or a level of zero or less gives null.
 */
package sdkinfo

object SdkVersions {
    /** The Android SDK level, read by reflection; null when not running on Android. */
    val version: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }?.takeIf { it > 0 }
}
