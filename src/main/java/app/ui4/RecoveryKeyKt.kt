package app.ui4

import java.io.ByteArrayOutputStream

/**
 * 32 symbols, so each index is one 5-bit value. I, L, O and U are absent.
 */
private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"

internal fun decodeRecoveryKey(input: String): ByteArray {
    // Normalize: strip separators and whitespace, uppercase, and map the
    // symbols that are commonly mis-transcribed to the letters they stand
    // in for. The rule has zero false positives because the builder never
    // emits a bare I, L, O, or U.
    val normalized = StringBuilder()
    // Uppercasing first lets lowercase i, l and o map as well.
    val upper = input.uppercase()
    for (c in upper) {
        when {
            c == '-' || c.isWhitespace() -> {} // presentation, not data
            c == 'I' || c == 'L' -> normalized.append('1')
            c == 'O' -> normalized.append('0')
            c == 'U' -> throw IllegalArgumentException(
                "\"U\" is not part of a recovery key. If you wrote V, try that.")
            else -> normalized.append(c)
        }
    }
    val clean = normalized.toString()
    if (clean.isEmpty()) throw IllegalArgumentException("Enter your recovery key.")
    // 32 characters × 5 bits = 160 bits = exactly 20 bytes, with no padding bits left over.
    if (clean.length != 32)
        throw IllegalArgumentException(
            "That key is the wrong length — expected 32 characters, got ${clean.length}.")

    // 5-bit groups → bytes.
    val out = ByteArrayOutputStream()
    var buffer = 0; var bits = 0
    for (c in clean) {
        val v = ALPHABET.indexOf(c)
        if (v < 0)
            throw IllegalArgumentException("\"$c\" is not part of a recovery key.")
        // Int overflow only drops bits that were already written out. At most 12 pending bits
        // remain, and the mask reads only the low ones.
        buffer = (buffer shl 5) or v
        bits += 5
        if (bits >= 8) {
            bits -= 8
            out.write((buffer ushr bits) and 0xFF)
        }
    }
    if (out.size() != 20) error("Decoder produced ${out.size()} bytes, expected 20.")
    return out.toByteArray()
}

internal fun encodeRecoveryKey(key: ByteArray): String {
    val sb = StringBuilder()
    var buffer = 0; var bits = 0
    for (byte in key) {
        buffer = (buffer shl 8) or (byte.toInt() and 0xFF)
        bits += 8
        while (bits >= 5) {
            bits -= 5
            sb.append(ALPHABET[(buffer ushr bits) and 0x1F])
        }
    }
    // Leftover bits are right-padded with zeros. Twenty bytes produce none, since 160 bits divide
    // evenly into 32 characters.
    if (bits > 0) sb.append(ALPHABET[(buffer shl (5 - bits)) and 0x1F])
    // 32 characters become eight hyphen-joined groups of 4. The decoder skips the hyphens.
    return sb.toString().chunked(4).joinToString("-")
}
