/*
 * Turns message characters into C40 values and packs each three values into two codewords. encode
 * appends each character through encodeChar and fits the symbol size to the codewords pending. At
 * the end of the message it takes back trailing characters that would leave a bad remainder, and
 * it rewinds context.pos for each one. After each full triplet it asks
 * HighLevelEncoder.lookAheadTest whether another mode is better, and stops if so. finishEncoding
 * writes what is left and signals mode 0.
 */
package com.google.zxing.datamatrix.encoder

/**
 * The C40 branch of qrcode.QrCodeEncoder, moved here because it works on zxing's package-private
 * EncoderContext and HighLevelEncoder: C40 encoding of a Data Matrix message.
 */
internal open class QrCodeEncoderC40 {
    fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            val ch = context.getCurrentChar()
            context.pos++
            var lastCharSize = encodeChar(ch, buffer)
            // Only full triplets count here. For example, 7 buffered values give 2 triplets, which
            // is 4 codewords.
            val unwritten = buffer.length / 3 * 2
            val codewordCount = context.codewordCount + unwritten
            context.updateSymbolInfo(codewordCount)
            val available = context.symbolInfo.dataCapacity - codewordCount
            if (!context.hasMoreCharacters()) {
                val removed = StringBuilder()
                // With two values left over, the last character comes out of the buffer unless
                // exactly two codewords remain. It is re-encoded into the scratch buffer removed,
                // so lastCharSize holds its size.
                if (buffer.length % 3 == 2 && available != 2) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.pos--
                    lastCharSize = encodeChar(context.getCurrentChar(), removed)
                    context.resetSymbolInfo()
                }
                // Characters keep coming out while one value is left over, unless exactly one
                // codeword remains and the last character took at most 3 values.
                while (buffer.length % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.pos--
                    lastCharSize = encodeChar(context.getCurrentChar(), removed)
                    context.resetSymbolInfo()
                }
                break
            }
            // Switching modes is checked only at triplet boundaries, so no partial triplet is left
            // behind.
            if (buffer.length % 3 != 0) {
                continue
            }
            val position = context.pos
            val currentMode = encodingMode()
            // encodingMode() is used on both sides, so a subclass compares lookAheadTest's answer
            // against its own mode.
            if (HighLevelEncoder.lookAheadTest(context.message, position, currentMode) != encodingMode()) {
                context.signalEncoderChange(0)
                break
            }
        }
        finishEncoding(context, buffer)
    }


    /**
     * Returns how many values were appended. For example, 'A' (65) gives 14 and returns 1, and 'a'
     * (97) gives 2 and 1 and returns 2. A code above 127 adds two prefix values to the encoding of
     * code minus 128, so 193 returns 3.
     */
    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        if (c == ' ') {
            buffer.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            buffer.append((c.code - 44).toChar())
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            buffer.append((c.code - 51).toChar())
            return 1
        }
        if (c < ' ') {
            buffer.append('\u0000')
            buffer.append(c)
            return 2
        }
        if (c <= '/') {
            buffer.append('\u0001')
            buffer.append((c.code - 33).toChar())
            return 2
        }
        if (c <= '@') {
            buffer.append('\u0001')
            buffer.append((c.code - 43).toChar())
            return 2
        }
        if (c <= '_') {
            buffer.append('\u0001')
            buffer.append((c.code - 69).toChar())
            return 2
        }
        if (c <= '\u007f') {
            buffer.append('\u0002')
            buffer.append((c.code - 96).toChar())
            return 2
        }
        buffer.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), buffer) + 2
    }


    open fun encodingMode(): Int {
        return 1
    }


    /**
     * A remainder of 2 is padded with a zero value. With a remainder of 1 and one codeword free,
     * the last value stays unwritten and pos steps back.
     */
    open fun finishEncoding(context: EncoderContext, buffer: StringBuilder) {
        val unwritten = buffer.length / 3 * 2
        val rest = buffer.length % 3
        val codewordCount = context.codewordCount + unwritten
        context.updateSymbolInfo(codewordCount)
        val available = context.symbolInfo.dataCapacity - codewordCount
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
            context.pos--
        } else {
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        }
        context.signalEncoderChange(0)
    }


    // packs three C40 values into two codewords
    fun writeTriplet(context: EncoderContext, buffer: StringBuilder) {
        // The value is 1600a + 40b + c + 1. For example, (14, 4, 3) gives 22564, which splits into
        // high 88 and low 36.
        val first = buffer[0].code * 1600
        val second = buffer[1].code * 40 + first
        val value = buffer[2].code + second + 1
        val high = (value / 256).toChar()
        val low = (value % 256).toChar()
        val codewords = String(charArrayOf(high, low))
        context.writeCodewords(codewords)
        buffer.delete(0, 3)
    }
}
