/*
 * Checks the document-scan module through its bridge methods on drawn pictures: a dark 500 by 400
 * canvas with a light quadrilateral built from a corner list. Pictures reach the module as file
 * URIs in a temporary folder or as Base64 PNG text. Answers are decoded back to bitmaps so sizes
 * and pixel colours can be compared within a tolerance. The package-visible helpers
 * applyMagicFilter, toGrayscale and angle are also called directly.
 */
package com.evlelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Base64;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNOpenCvLibraryModuleTest {
    /** The quadrilateral's corners: top-left, top-right, bottom-right, bottom-left. */
    private static final double[] QUAD = {100, 60, 400, 80, 380, 330, 90, 320};
    /** A 400×100 receipt turned 20° clockwise: two corners each in the top-left and bottom-right quadrants. */
    private static final double[] RECEIPT = {79, 85, 455, 221, 421, 315, 45, 179};
    /**
     * Fill of the quadrilateral, far from the 30,30,30 background so its edges stand out.
     */
    private static final int LIGHT = Color.rgb(220, 220, 220);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RNOpenCvLibraryModule module = Host.module("RNOpenCvLibrary");
    private final Host.Answer error = new Host.Answer();
    private final Host.Answer success = new Host.Answer();

    /** 500×400, dark; with a light quadrilateral if given, and in QUAD a red patch at (120..160, 90..130). */
    private static Bitmap picture(double[] quad) {
        Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        if (quad != null) {
            Path path = new Path();
            path.moveTo((float) quad[0], (float) quad[1]);
            for (int i = 2; i < 8; i += 2) {
                path.lineTo((float) quad[i], (float) quad[i + 1]);
            }
            path.close();
            paint.setColor(LIGHT);
            canvas.drawPath(path, paint);
        }
        // Compares by identity: only the QUAD array itself gets the red patch, never an equal copy
        // or RECEIPT.
        if (quad == QUAD) {
            paint.setColor(Color.RED);
            canvas.drawRect(120, 90, 160, 130, paint);
        }
        return bitmap;
    }

    private String uri(Bitmap bitmap) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file;
    }

    private static String base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static Bitmap image(Object answer) {
        byte[] bytes = Base64.decode(((WritableMap) answer).getString("image"), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void assertColor(int expected, int actual) {
        // Checks blue, green and red (shifts 0, 8 and 16) but not alpha, each within 12: 100
        // against 110 passes, 100 against 113 fails.
        for (int shift = 0; shift < 24; shift += 8) {
            int difference = ((expected >> shift) & 255) - ((actual >> shift) & 255);
            assertTrue(Integer.toHexString(actual), Math.abs(difference) <= 12);
        }
    }

    @Test
    public void getPointsGivesTheCornersInOrder() throws Exception {
        module.getPoints(uri(picture(QUAD)), error, success);
        // Allows 4 pixels per coordinate; the corners must come back in QUAD's order: top-left,
        // top-right, bottom-right, bottom-left.
        assertArrayEquals(QUAD, Host.doubles((WritableArray) success.args[0]), 4);

        module.getPoints(uri(picture(RECEIPT)), error, success);
        // The tilted receipt tests ordering when two corners share a quadrant of the image, with a
        // 5-pixel tolerance.
        assertArrayEquals(RECEIPT, Host.doubles((WritableArray) success.args[0]), 5);
    }

    @Test
    public void anUnreadableImageGoesToTheErrorCallback() throws Exception {
        // An empty file yields no bitmap, and both methods report it as Something went wrong.
        String uri = "file://" + folder.newFile();
        module.getPoints(uri, error, success);
        assertEquals("Something went wrong", error.args[0]);
        module.crop(Host.points(QUAD), uri, success);
        assertEquals("Something went wrong", success.args[0]);
    }

    @Test
    public void getPointsFallsBackToTheImageCorners() throws Exception {
        module.getPoints(uri(picture(null)), error, success);
        // With no quadrilateral to find, the answer is the whole image's corners, exact to 0.
        assertArrayEquals(new double[] {0, 0, 500, 0, 500, 400, 0, 400},
                Host.doubles((WritableArray) success.args[0]), 0);
    }

    @Test
    public void cropStraightensTheQuadrilateral() throws Exception {
        module.crop(Host.points(QUAD), uri(picture(QUAD)), success);
        // crop answers success as (null, map): a null first argument means no error.
        assertNull(success.args[0]);
        Bitmap crop = image(success.args[1]);
        // 300 by 260 match QUAD's longer opposite edges with the fraction dropped: the top edge is
        // about 300.7 long and the left edge about 260.2.
        assertEquals(300, crop.getWidth());
        assertEquals(260, crop.getHeight());
        // The red patch centre 140,110 less QUAD's top-left 100,60 gives 40,50 in the straightened
        // crop.
        assertColor(Color.RED, crop.getPixel(40, 50));
        assertColor(LIGHT, crop.getPixel(150, 200));
    }

    @Test
    public void applyFilterRemapsEachChannel() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 160, 30));
        module.applyFilter(base64(bitmap), error, success);
        Bitmap filtered = image(success.args[0]);
        assertEquals(40, filtered.getWidth());
        assertEquals(30, filtered.getHeight());
        // From 100, 160 and 30 the expected channels are 92, 255 and 0: green reaches the top
        // value and blue the bottom one.
        assertColor(Color.rgb(92, 255, 0), filtered.getPixel(20, 15));

        module.applyFilter("not an image", error, success);
        assertEquals("Something went wrong", error.args[0]);
    }

    @Test
    public void rotateImageTurnsClockwise() {
        module.rotateImage(base64(picture(QUAD)), error, success);
        Bitmap rotated = image(success.args[0]);
        assertEquals(400, rotated.getWidth());
        assertEquals(500, rotated.getHeight());
        // A clockwise turn of a 500 by 400 image moves (x, y) to (399 - y, x), so the red centre
        // 140,110 lands at 289,140.
        assertColor(Color.RED, rotated.getPixel(399 - 110, 140));
    }

    @Test
    public void saveImageWritesAJpegIntoTheInvoiceFolder() {
        module.saveImage(base64(picture(QUAD)), error, success);
        File file = new File(((String) success.args[0]).replace("file://", ""));
        assertEquals(RuntimeEnvironment.getApplication().getDir("invoice", Context.MODE_PRIVATE), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        // JPEG is lossy, so the red centre at 140,110 is checked within assertColor's tolerance
        // rather than exactly.
        assertColor(Color.RED, BitmapFactory.decodeFile(file.getPath()).getPixel(140, 110));
    }

    @Test
    public void applyMagicFilterScalesACopy() {
        // A one-row float mat shows the filter's arithmetic without 8-bit clipping.
        Mat mat = new Mat(1, 2, CvType.CV_32FC1);
        mat.put(0, 0, 100, 42);
        float[] values = new float[2];
        module.applyMagicFilter(mat).get(0, 0, values);
        // Both expected values lie on 1.9x - 80 (100 gives 110, 42 gives -0.2); the float type
        // keeps the negative result.
        assertArrayEquals(new float[] {110, -0.2f}, values, 0.01f);
        mat.get(0, 0, values);
        assertArrayEquals(new float[] {100, 42}, values, 0);
    }

    @Test
    public void toGrayscaleKeepsSizeAndConfig() {
        Bitmap grey = module.toGrayscale(picture(QUAD));
        assertEquals(500, grey.getWidth());
        assertEquals(400, grey.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, grey.getConfig());
        int pixel = grey.getPixel(140, 110);
        // Equal red, green and blue at the red patch show the colour became grey and was not kept.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
    }

    @Test
    public void angleIsTheCosineAtP0() {
        Point p0 = new Point(0, 0);
        // Perpendicular rays give cosine 0; rays 45° apart give √0.5, about 0.7071.
        assertEquals(0, module.angle(new Point(1, 0), new Point(0, 1), p0), 1e-9);
        assertEquals(Math.sqrt(0.5), module.angle(new Point(1, 0), new Point(1, 1), p0), 1e-6);
    }
}
