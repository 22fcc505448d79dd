/*
 * Renders BorderProgress into an offscreen 200 by 100 bitmap and reads single pixels to see how
 * much of the border is stroked at a given progress. One test shapes the border through attributes
 * and traces a quarter of it. The other checks the default colours and shape at full progress.
 * NATIVE graphics mode makes Robolectric really rasterize the drawing, so the pixels can be read.
 */
package evbetra.app.reloudly.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import evbetra.app.speakerlouder90.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderProgressTest
{
    private static Bitmap draw(BorderProgress view)
    {
        // Each call draws onto a fresh transparent ARGB_8888 bitmap, so a pixel that stays 0 was
        // never painted.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void assertNear(int expected, int actual)
    {
        // Compares the four 8-bit channels (blue, green, red, alpha) separately, each within 2, so
        // slight anti-aliasing or shading still passes; for 0xFF2196F3 the red channel at shift 16
        // is 0x21.
        for (int shift = 0; shift < 32; shift += 8) assertEquals(expected >> shift & 255, actual >> shift & 255, 2);
    }

    @Test
    public void drawsTheShareOfTheBorderThatTheAttributesShape()
    {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.borderRadius, "0")
                .addAttribute(R.attr.borderInset, "10").addAttribute(R.attr.borderWidth, "4").build();
        BorderProgress view = new BorderProgress(RuntimeEnvironment.getApplication(), attrs);
        // With inset 10, the border line runs from 10 to 190 across and from 10 to 90 down, so the
        // perimeter is 2 × (180 + 80) = 520.
        view.layout(0, 0, 200, 100);
        // At the starting progress nothing is drawn, not even on the border line.
        assertEquals(0, draw(view).getPixel(10, 50));
        view.setProgress(250);
        Bitmap bitmap = draw(view);
        // A quarter of 520 runs up the left side from the bottom and along the top to x = 60.
        assertNotEquals(0, bitmap.getPixel(10, 50));
        // A 4-pixel stroke centred on the line at 10 covers 8 to 12, so the corner pixel (8, 8) is
        // painted and (13, 50), just outside the stroke, is not.
        assertNotEquals(0, bitmap.getPixel(8, 8));
        // (58, 11) lies inside the top stroke before the end at x = 60, and (62, 10) lies past
        // that end.
        assertNotEquals(0, bitmap.getPixel(58, 11));
        assertEquals(0, bitmap.getPixel(62, 10));
        assertEquals(0, bitmap.getPixel(13, 50));
    }

    @Test
    public void usesTheDefaultLookWithoutAttributes()
    {
        BorderProgress view = new BorderProgress(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        // Full progress should draw the whole default border.
        view.setProgress(1000);
        Bitmap bitmap = draw(view);
        // The expected colours at the top and bottom edges differ, so the default paint is not one
        // flat colour.
        assertNear(0xFF2196F3, bitmap.getPixel(100, 0));
        assertNear(0xFFE91E63, bitmap.getPixel(100, 99));
        // Ten pixels in from the top stays clear, so the default stroke is narrower than that, and
        // the corner pixel (2, 2) stays clear even though the whole border is drawn.
        assertEquals(0, bitmap.getPixel(100, 9));
        assertEquals(0, bitmap.getPixel(2, 2));
    }
}
