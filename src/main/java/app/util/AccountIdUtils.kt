/*
 * Checks that an account id is not blank, and derives a CMAC subkey from one 16-byte block by
 * shifting the whole block left one bit and conditionally folding in the reduction constant.
 */
package app.util

fun requireNonBlankAccountId(value: String) {
    if (value.isBlank()) {
        throw IllegalArgumentException("AccountId cannot be blank")
    }
}

fun ByteArray.generateCmacSubkey(): ByteArray {
    val blockSize = 16
    require(size == blockSize) { "value must be a block." }
    val sub = ByteArray(blockSize)
    // Bytes are walked from last to first, so each byte receives, in its low bit, the top bit of
    // the byte after it; for example 0x01, 0x80 becomes 0x03, 0x00.
    var carry = 0
    var pos = blockSize - 1
    while (pos >= 0) {
        val b = this[pos].toInt()
        sub[pos] = ((b shl 1) or carry).toByte()
        carry = (b and 0x80) shr 7
        pos--
    }
    // XOR with Rb if the most significant bit was set
    val mask = (0 - ((this[0].toInt() shr 7) and 1)) and 0x87
    sub[blockSize - 1] = (sub[blockSize - 1].toInt() xor mask).toByte()
    return sub
}
