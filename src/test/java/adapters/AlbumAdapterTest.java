/*
 * Checks AlbumAdapter.formatSize. Sizes below 1024 print as plain bytes, negatives included, and
 * larger sizes print with one decimal in binary units up to EB.
 */
package adapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlbumAdapterTest {
    @Test
    public void formatSizeUsesBytesBelow1024AndBinaryUnitsAbove() {
        assertEquals("0 B", AlbumAdapter.formatSize(0));
        assertEquals("1023 B", AlbumAdapter.formatSize(1023));
        assertEquals("-5 B", AlbumAdapter.formatSize(-5));
        assertEquals("1.0 KB", AlbumAdapter.formatSize(1024));
        assertEquals("1.5 KB", AlbumAdapter.formatSize(1536));
        assertEquals("1.0 MB", AlbumAdapter.formatSize(1048576));
        // 5 << 29 bytes is 2.5 × 2^30, exactly 2.5 GB.
        assertEquals("2.5 GB", AlbumAdapter.formatSize(5L << 29));
        // This is just under 8 × 2^60, which rounds up to 8.0 EB.
        assertEquals("8.0 EB", AlbumAdapter.formatSize(Long.MAX_VALUE));
    }
}
