/*
 * Writes one, two, three or four given bytes into a PixelBuffer at an offset, with one method for
 * each byte count.
 */
package app.watermark.pixel;

import buffer.PixelBuffer;

public interface ByteWriter {
    void writeBytes3(PixelBuffer pixelBuffer, int offset, byte b0, byte b1, byte b2);
    void writeBytes2(PixelBuffer pixelBuffer, int offset, byte b0, byte b1);
    void writeBytes1(PixelBuffer pixelBuffer, int offset, byte b0);
    void writeBytes4(PixelBuffer pixelBuffer, int offset, byte b0, byte b1, byte b2, byte b3);
}
