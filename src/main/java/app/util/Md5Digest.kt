/*
 * Computes the MD5 of a string's UTF-8 bytes as 32 lowercase hex characters.
 */
package app.util

import java.io.IOException
import java.security.MessageDigest

class Md5Digest {
    companion object {
        @Throws(IOException::class)
        fun hash(sourceStr: String): String {
            val bytes: ByteArray =
                MessageDigest.getInstance("MD5").digest(sourceStr.toByteArray())
            // %02x zero-pads, so byte 0x0a becomes "0a".
            return bytes.joinToString("") { "%02x".format(it) }
        }
    }
}
