package util

import org.json.JSONObject
import java.util.Base64
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The IM user signature. The secret key comes from the setting `im.secret.key` (system property);
 * with no key set no signature can be made, and an empty one is returned for the IM login to reject.
 */
object UserSigGenerator {
    private const val SDK_APP_ID = 1600105362L
    private const val EXPIRE_SECONDS = 7L * 24 * 60 * 60

    fun generateUserSig(userId: String): String {
        val key = System.getProperty("im.secret.key")
        if (key.isNullOrEmpty()) {
            log.LogManager.warn("UserSigGenerator: im.secret.key is not set")
            return ""
        }
        val time = System.currentTimeMillis() / 1000
        val content = "TLS.identifier:$userId\nTLS.sdkappid:$SDK_APP_ID\nTLS.time:$time\nTLS.expire:$EXPIRE_SECONDS\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val sig = Base64.getEncoder().encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)))
        val json = JSONObject()
            .put("TLS.ver", "2.0")
            .put("TLS.identifier", userId)
            .put("TLS.sdkappid", SDK_APP_ID)
            .put("TLS.expire", EXPIRE_SECONDS)
            .put("TLS.time", time)
            .put("TLS.sig", sig)
        val deflater = Deflater()
        deflater.setInput(json.toString().toByteArray(Charsets.UTF_8))
        deflater.finish()
        val buffer = ByteArray(2048)
        val length = deflater.deflate(buffer)
        deflater.end()
        return Base64.getEncoder().encodeToString(buffer.copyOf(length))
            .replace('+', '*').replace('/', '-').replace('=', '_')
    }
}
