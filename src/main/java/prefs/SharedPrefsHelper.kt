/*
 * Reads and writes typed values in one private SharedPreferences file, which the given Context
 * supplies on every call.
 */
package prefs

import android.content.Context

/** Key/value settings in the app's one SharedPreferences file. */
object SharedPrefsHelper {
    private const val FILE_NAME = "app_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = prefs(context).getBoolean(key, defValue)

    fun getInt(context: Context, key: String, defValue: Int): Int = prefs(context).getInt(key, defValue)

    fun getLong(context: Context, key: String, defValue: Long): Long = prefs(context).getLong(key, defValue)

    fun getString(context: Context, key: String, defValue: String?): String? = prefs(context).getString(key, defValue)

    /**
     * The setter is chosen by runtime type. Any other type is stored as its string, so the Double
     * 1.5 is saved as "1.5" and can only be read back with getString. apply writes asynchronously.
     */
    fun put(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
