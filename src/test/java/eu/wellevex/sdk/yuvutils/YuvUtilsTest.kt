package eu.wellevex.sdk.yuvutils

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/**
 * The NV21 conversions the Adhoc stream and the scans rest on, on a 4x2 frame: luma 0..7, then
 * the V/U pairs (10, 20) and (30, 40).
 */
class YuvUtilsTest {

    private val frame = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 10, 20, 30, 40)

    @Test
    fun rotatesClockwiseSwappingTheSides() {
        // 2x4: each row is a column of the source read from bottom to top.
        assertArrayEquals(
            byteArrayOf(4, 0, 5, 1, 6, 2, 7, 3, 10, 20, 30, 40),
            YuvUtils().nV21Rotate(frame, 4, 2, 90, true)
        )
    }

    @Test
    fun scalesToTheNearestPixels() {
        assertArrayEquals(byteArrayOf(0, 2, 10, 20), YuvUtils().nV21Scale(frame, 4, 2, 2, 1))
    }

    @Test
    fun convertsToOpaqueRgba() {
        val grey = YuvUtils().nV21ToRGBA(byteArrayOf(-128, -128, -128, -128, -128, -128), 2, 2)
        assertArrayEquals(ByteArray(16) { if (it % 4 == 3) -1 else -128 }, grey)
        // Full V pushes red to its top and pulls green down.
        val red = YuvUtils().nV21ToRGBA(byteArrayOf(-128, -128, -128, -128, -1, -128), 2, 2)
        assertArrayEquals(byteArrayOf(-1, 37, -128, -1), red.copyOf(4))
    }
}
