package config

/** The two agreement pages, served under the API base URL (system property `app.api.base.url`). */
object AgreementUrls {
    private val baseUrl: String
        get() = System.getProperty("app.api.base.url", "http://localhost:8088/").let { if (it.endsWith("/")) it else "$it/" }

    val USER_AGREEMENT_URL: String
        get() = baseUrl + "agreement/user.html"

    val PRIVACY_POLICY_URL: String
        get() = baseUrl + "agreement/privacy.html"
}
