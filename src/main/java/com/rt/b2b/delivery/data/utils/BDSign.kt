/*
 * Builds a request signature by appending a key that depends on the environment to the input,
 * hashing the result through the identity provider's MD5 digest, and returning it as lowercase
 * hexadecimal. getSignKey supplies the key and getMD5 joins, hashes and encodes.
 */
package com.rt.b2b.delivery.data.utils

import app.env.EnvironmentManager
import com.rt.b2b.delivery.AppUtils
import com.russhwolf.settings.Settings

class BDSign(
    private val settings: Settings,
) {
    private var sign = ""
    private val tableA = arrayOf(
        charArrayOf('a', '0', 'A', 'b'),
        charArrayOf('1', 'B', 'c', '2'),
        charArrayOf('C', 'd', '3', 'D'),
        charArrayOf('e', '4', 'E', 'f')
    )
    private val tableB = arrayOf(
        charArrayOf('5', 'F', 'g', '6'),
        charArrayOf('G', 'h', '7', 'H'),
        charArrayOf('i', '8', 'I', 'j'),
        charArrayOf('9', 'J', 'k', '+')
    )
    private val tableC = charArrayOf(
        'K', 'l', '/', 'L', 'm', 'n', 'M', 'o', 'N', 'O', 'p', 'q', 'P', 'r', 'Q', 'R'
    )
    private val tableD = charArrayOf(
        's', 'T', 'V', 'y', 't', 'U', 'x', 'z', 'S', 'v', 'W', 'Y', 'u', 'w', 'X', 'Z'
    )
    /**
     * Returns the beta key when EnvironmentManager.isBeta() is true and the regular key otherwise.
     * The result is appended to every string getMD5 hashes.
     */
    fun getSignKey(): String {
        return if (EnvironmentManager.isBeta()) "YOUR_BETA_SIGN_KEY" else "YOUR_SIGN_KEY"
    }

    private val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    // Digest of the input followed by the sign key, as lowercase hex
    suspend fun getMD5(tag: String?, originalStr: String?): String? {
        // Null or empty input returns null before hashing, so a digest of the key alone is never
        // produced.
        if (originalStr == null || originalStr.isEmpty()) {
            return null
        }
        val signStr = originalStr + getSignKey()
        return try {
            // A null digest from the provider makes the function return null. Any exception is
            // printed and also ends in null.
            val bytes = AppUtils.getIdentityProvider().md5Digest(signStr) ?: return null
            val sb = StringBuilder(bytes.size * 2)
            for (byte in bytes) {
                // Each byte becomes two hex characters, high nibble first. Masking with 0x0F drops
                // the sign extension, so byte -1 (0xFF) gives "ff" instead of a negative index.
                sb.append(hexDigits[(byte.toInt() shr 4) and 0x0F])
                sb.append(hexDigits[byte.toInt() and 0x0F])
            }
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
