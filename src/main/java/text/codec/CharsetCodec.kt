/*
 * Extension functions that convert between text and packets using java.nio charset coders;
 * decoding builds a String from an s_2 through decodeInto, and encoding fills a fresh a_2 through
 * encodeInto, which repeats encodeChunk until the requested character range is consumed.
 */
package text.codec

import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import tb.a_2
import tb.q_2
import tb.s_2

public fun CharsetDecoder.decodeToString(
    input: s_2,
    max: Int = Int.MAX_VALUE
): String {
    // Starting capacity is the smaller of max and input.n().k(), compared as Long before
    // narrowing, so max 100 with 40 from input reserves 40.
    return buildString(minOf(max.toLong(), input.n().k()).toInt()) {
        decodeInto(input, this, max)
    }
}

public fun CharsetEncoder.encodeToPacket(
    input: CharSequence,
    start: Int = 0,
    end: Int = input.length
) : s_2 {
    val destination = a_2()
    encodeInto(destination, input, start, end)

    return destination
}

// Encodes text[start, end) into destination chunk by chunk until the range is consumed.
internal fun CharsetEncoder.encodeInto(destination: q_2, text: CharSequence, start: Int, end: Int) {
    // An empty or reversed range writes nothing; start 5 with end 5 returns at once.
    if (start >= end) return

    var index = start
    do {
        val bytes = encodeChunk(text, index, end, destination)
        // A negative count fails with IllegalStateException; otherwise the count advances the
        // character index.
        check(bytes >= 0)
        index += bytes
    } while (index < end)
}
