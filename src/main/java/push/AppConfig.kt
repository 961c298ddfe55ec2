package push

import androidx.appcompat.app.AppCompatActivity

/**
 * Process-wide settings; strings start empty and activityClass null until assigned.
 */
object AppConfig {
    var appVersion: String = ""
        set(value) {
            field = value
        }

    var accessToken: String = ""
        set(value) {
            field = value
        }

    var userAlias: String = ""
        set(value) {
            field = value
        }

    var deviceToken: String = ""
        set(value) {
            field = value
        }

    var pushSecret: String = ""
        set(value) {
            field = value
        }

    var pushChannel: String = ""
        set(value) {
            field = value
        }

    /**
     * Activity opened when a shown notification is tapped.
     */
    var activityClass: Class<AppCompatActivity>? = null
        set(value) {
            field = value
        }
}
