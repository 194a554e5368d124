/*
 * Checks CropImageView's custom ratios on a 400x300 image. 3:4 takes the full height, giving
 * 225x300, and 16:9 takes the full width, giving 400x225.
 */
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {
    /** The largest centred frame of the ratio: full height for a narrower ratio, else full width. */
    @Test
    public void customRatioFrames() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The marker pixels check the offsets: (400-225)/2 = 87.5 puts red at the frame's left
        // edge, and (300-225)/2 = 37.5 puts blue at y 38 on the frame's row 1.
        image.setPixel(87, 0, Color.RED);
        image.setPixel(0, 38, Color.BLUE);
        view.setImageBitmap(image);

        view.setCustomRatio(3, 4);
        Bitmap crop = view.getCroppedBitmap();
        assertEquals("225x300", crop.getWidth() + "x" + crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));

        view.setCustomRatio(16, 9);
        crop = view.getCroppedBitmap();
        assertEquals("400x225", crop.getWidth() + "x" + crop.getHeight());
        assertEquals(Color.BLUE, crop.getPixel(0, 1));
    }
}
