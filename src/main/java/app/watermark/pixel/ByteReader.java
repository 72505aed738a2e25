/*
 * Reads one byte from a PixelBuffer at the given offset.
 */
package app.watermark.pixel;

import buffer.PixelBuffer;

public interface ByteReader {
    byte readByte(PixelBuffer pixelBuffer, int offset);
}
