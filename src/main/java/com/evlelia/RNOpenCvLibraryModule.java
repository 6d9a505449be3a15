package com.evlelia;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import g.i.a.t;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import o.a.a.a.c.a;
import o.f.a.b;
import o.f.a.c_2;
import o.f.a.d_2;
import o.f.a.e_2;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * React Native module exposing the document-scan helpers to JS: corner detection, perspective
 * crop, tone filter, rotation and saving to disk.
 */
public class RNOpenCvLibraryModule extends ReactContextBaseJavaModule {


    public final ReactApplicationContext reactContext;

    public RNOpenCvLibraryModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JS looks the module up by this key, so renaming it breaks every JS call site.
        return "RNOpenCvLibrary";
    }

    /**
     * Cosine of the angle at p0 between the edges p0→p1 and p0→p2. The 1e-10 keeps the division
     * finite when an edge has zero length, which returns 0. Example: p0=(0,0), p1=(1,0), p2=(0,1)
     * gives 0; p2=(1,1) gives about 0.707.
     */
    public double angle( e_2 p1, e_2 p2, e_2 p0 )
    {
        double dx1 = p1.a_4 - p0.a_4;
        double dy1 = p1.b - p0.b;
        double dx2 = p2.a_4 - p0.a_4;
        double dy2 = p2.b - p0.b;
        return (dx1*dx2 + dy1*dy2)/ Math.sqrt((dx1*dx1 + dy1*dy1)*(dx2*dx2 + dy2*dy2) + 1e-10);
    }

    private Mat highPassFilter(int kSize, Mat src) {
        Mat mask = new Mat();
        // The kernel size is made odd so it has a center cell; for example, 4 becomes 5.
        if (kSize % 2 == 0) kSize += 1;

        Mat i = new Mat(Mat.n_ones(kSize, kSize, o.f.a.a.d));
        // Box kernel with every weight 1/(kSize²), so the weights sum to 1. For a size of 5, each
        // weight is 0.04.
        Mat k = new Mat(Mat.n_mul(i.a_4, i.a_4, (1.0f / (kSize*kSize))));

        Imgproc.filter2D_3(src.a_4, mask.a_4, -1, k.a_4);

        Mat.n_convertTo(mask.a_4, mask.a_4, o.f.a.a.f);
        Mat.n_convertTo(src.a_4, src.a_4, o.f.a.a.f);

        // mask now holds src minus its local box average, which is the fine detail. Both operands
        // are converted to the same type before subtracting.
        Core.subtract_2(src.a_4, mask.a_4, mask.a_4);

        // shift the high-pass result by 127 so it is centered on mid-gray
        Mat offset = new Mat(Mat.n_zeros(src.c().a,src.c().b, o.f.a.a.f));
        new Mat(Mat.n_setTo(offset.a_4, 1,1,1,0));
        Core.multiply_5(offset.a_4, 127,127,127,0, offset.a_4);
        Imgproc.cvtColor_1(mask.a_4,mask.a_4, 1);
        Core.add_2(mask.a_4, offset.a_4, mask.a_4);
        Mat.n_convertTo(mask.a_4, mask.a_4, o.f.a.a.a_4);
        return mask;
    }

    /**
     * Directory that saveImage writes into. It is created on first use.
     */
    private File getAlbumStorageDir() {
        // Get the app's private "invoice" directory.
        ContextWrapper cw = new ContextWrapper(t.p);
        File directory = cw.getDir("invoice", Context.MODE_PRIVATE);

        // Create the storage directory if it does not exist
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory;
    }

    /**
     * Orders four corners as top-left, top-right, bottom-right, bottom-left by their angle around
     * their mean: the corner pointing most nearly to the top left comes first and the others
     * follow clockwise. Corners in four different quadrants keep their quadrant's slot. A tilted
     * quad, with corners on the mean's lines or two in one quadrant, still gets each corner its
     * own slot.
     */
    private e_2[] getOrderedPoints(e_2[] pts)
    {
        double centerX = 0;
        double centerY = 0;
        int len = pts.length;
        for (e_2 pt : pts) {
            // Dividing each value as it is summed yields the mean directly; for example, 0, 100,
            // 100, 0 gives 50.
            centerX += pt.a_4/len;
            centerY += pt.b/len;
        }
        e_2[] ordered_pts = new e_2[4];
        // The top-left diagonal is at -135°, where cos(angle + 135°) is largest.
        double[] angles = new double[len];
        int first = 0;
        for (int i = 0; i < len; i++) {
            angles[i] = Math.atan2(pts[i].b - centerY, pts[i].a_4 - centerX);
            if (Math.cos(angles[i] + 3 * Math.PI / 4) > Math.cos(angles[first] + 3 * Math.PI / 4)) {
                first = i;
            }
        }
        // Each corner's clockwise turn from the first one, in [0, 2π), ranks it.
        double start = angles[first];
        for (int i = 0; i < len; i++) {
            angles[i] = (angles[i] - start + 2 * Math.PI) % (2 * Math.PI);
        }
        for (int i = 0; i < len; i++){
            int idx = 0;
            for (double angle : angles) {
                if (angle < angles[i]) {
                    idx++;
                }
            }
            ordered_pts[idx] = pts[i];
        }
        return ordered_pts;
    }

    /**
     * Decodes a base64 image, lifts the black point, stretches the whites and returns base64 JPEG
     * (quality 70) under "image". Any exception sends only a generic message to errorCallback.
     */
    @ReactMethod
    public void applyFilter(String base64, Callback errorCallback, Callback successCallback) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inDither = true;

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            Mat RGBImage = new Mat();

            Utils.a(bitmap, RGBImage);

            Mat filteredImage = new Mat();
            // Order matters: the white-point step works on values that have already been remapped
            // by the black point.
            RGBImage = blackPointSelect(RGBImage);
            filteredImage = whitePointSelect(RGBImage);
            Bitmap bmp;
            bmp = Bitmap.createBitmap(filteredImage.a(), filteredImage.b(), Bitmap.Config.ARGB_8888);

            Utils.a(filteredImage, bmp);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // JPEG keeps no alpha. Quality 70 trades size against detail.
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, output);
            byte[] result = output.toByteArray();

            WritableMap stats = Arguments.createMap();
            stats.putString("image", Base64.encodeToString(result, Base64.NO_WRAP));
            successCallback.invoke(stats);
        } catch (Exception ex) {
            errorCallback.invoke("Something went wrong");
            ex.printStackTrace();
        }
    }

    /**
     * Linear remap of the first three channels: v' = (v − 66) × 255/189. Example: 66 → 0, 160 →
     * about 127, 255 → 255.
     */
    private Mat blackPointSelect(Mat image){
        double mean = 66;
        double[] mean_c = {mean, mean, mean, 0.0};

        Core.subtract_5(image.a_4, mean_c[0], mean_c[1], mean_c[2], mean_c[3], image.a_4);

        // stretch the remaining range back to 0..255
        double alpha = 255.0f / (255.0f - 66);
        double[] alpha_c = {alpha, alpha, alpha, 0.0};
        Core.multiply_5(image.a_4, alpha_c[0], alpha_c[1], alpha_c[2], alpha_c[3], image.a_4);

        return image;
    }

    /**
     * Scaling by 255/127 ≈ 2.008 sends 127 to 255; for example, 64 becomes about 128.
     */
    private Mat whitePointSelect(Mat image){
        double min = 127.0;
        double max = 255.0;
        Imgproc.threshold_0(image.a_4, image.a_4, (int)min,max,2);

        double[] mean_c = {0.0, 0.0, 0.0, 0.0};

        Core.subtract_5(image.a_4, mean_c[0], mean_c[1], mean_c[2], mean_c[3], image.a_4);

        // stretch the truncated range back to 0..255
        double alpha = 255.0f / (127 - 0.0f);
        double[] alpha_c = {alpha, alpha, alpha, 0.0};
        Core.multiply_5(image.a_4, alpha_c[0], alpha_c[1], alpha_c[2], alpha_c[3], image.a_4);

        return image;
    }

    private Mat blackAndWhite(Mat image){
        List<Mat> m_list = new ArrayList<>();
        Mat s = new Mat();
        Mat g = new Mat();

        Imgproc.cvtColor_1(image.a_4, image.a_4, 44);

        Mat channels = new Mat();
        Core.split_0(image.a_4,channels.a_4);

        a.a(channels,m_list);
        Mat.n_release(channels.a_4);

        Core.a(m_list.get(0), m_list.get(1), s);
        Core.a(m_list.get(0), m_list.get(2), g);
        Core.add_2(s.a_4, g.a_4, image.a_4);

        return image;
    }

    /**
     * Works on a copy, so the input is untouched. Each value becomes 1.9·v − 80 with the type kept
     * (-1); for example, 100 → 110 and 42 → about 0.
     */
    public Mat applyMagicFilter(Mat mat) {
        Mat output = mat.clone();
        Mat.n_convertTo(output.a_4, output.a_4, -1, 1.9, -80);
        return output;
    }

    /**
     * Rotates the image 90° clockwise and returns base64 JPEG (quality 70) under "image". Failures
     * go to errorCallback.
     */
    @ReactMethod
    public void rotateImage(String base64, Callback errorCallback, Callback successCallback) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inDither = true;

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            Mat RGBImage = new Mat();

            Utils.a(bitmap, RGBImage);

            Mat rotatedImage = new Mat();

            // Transpose, then flip about the vertical axis. Reversing the two steps turns the
            // image the other way.
            Core.transpose_0(RGBImage.a_4, rotatedImage.a_4);
            Core.flip_0(rotatedImage.a_4, rotatedImage.a_4, 1);

            Bitmap bmp;
            bmp = Bitmap.createBitmap(rotatedImage.a(), rotatedImage.b(), Bitmap.Config.ARGB_8888);

            Utils.a(rotatedImage, bmp);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, output);
            byte[] result = output.toByteArray();

            WritableMap stats = Arguments.createMap();
            stats.putString("image", Base64.encodeToString(result, Base64.NO_WRAP));
            successCallback.invoke(stats);
        } catch (Exception ex) {
            errorCallback.invoke("Something went wrong");
            ex.printStackTrace();
        }
    }

    /**
     * Draws the input through a zero-saturation color matrix into a new bitmap of the same size
     * and config. The input is not modified.
     */
    public Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0f, 0f, paint);
        return bmpGrayscale;
    }

    @ReactMethod
    public void crop(ReadableMap points, String imageUri, Callback successCallback) {
        double tlX = points.getMap("topLeft").getDouble("x");
        double tlY = points.getMap("topLeft").getDouble("y");
        double trX = points.getMap("topRight").getDouble("x");
        double trY = points.getMap("topRight").getDouble("y");
        double blX = points.getMap("bottomLeft").getDouble("x");
        double blY = points.getMap("bottomLeft").getDouble("y");
        double brX = points.getMap("bottomRight").getDouble("x");
        double brY = points.getMap("bottomRight").getDouble("y");

        String filePath = imageUri.replace("file://","");

        Mat image = new Mat(Imgcodecs.imread_0(filePath, 4));
        // An image that cannot be read comes back empty. The callback takes an error, then the result.
        if (image.c().a == 0) {
            successCallback.invoke("Something went wrong");
            return;
        }
        double ri = 1;

        // ri scales incoming coordinates and stays 1 unless ratio·trX < c().a. Example: c().a =
        // 2000 gives ratio 4. If trX < 500, then ri = 4 and x = 250 becomes 1000.
        double ratio = image.c().a / 500;

       if (ratio * trX < image.c().a) {
            ri = image.c().a / 500;
        }

       // Bottom and top edge lengths. The longer one is used so that neither side is shrunk.
       // Corners (0,0), (300,0), (300,400), (0,400) give 300 × 400.
       double widthA = Math.sqrt(Math.pow((brX-blX),2)+Math.pow((brY-blY),2));
       double widthB = Math.sqrt(Math.pow((trX-tlX),2)+Math.pow((trY-tlY),2));
       double maxWidth = Math.max(widthA, widthB) * ri;

       double heightA = Math.sqrt(Math.pow((trX-brX), 2)+Math.pow((trY-brY), 2));
       double heightB = Math.sqrt(Math.pow((tlX-blX), 2)+Math.pow((tlY-blY), 2));
       double maxHeight = Math.max(heightA, heightB) * ri;

       // Rows come from height and columns from width. Fractions are truncated by the int casts.
       Mat imageScan = new Mat((int) maxHeight, (int) maxWidth, o.f.a.a.b);

       Mat src = new Mat(4,1, o.f.a.a.e);
       Mat dist = new Mat(4,1, o.f.a.a.e);

       // getPerspectiveTransform pairs src and dist points by index, so both must list tl, tr, br,
       // bl in the same order. A mismatch mirrors or twists the output.
       src.a(0, 0, tlX * ri, tlY * ri, trX * ri, trY * ri, brX * ri, brY * ri, blX * ri, blY * ri );

       dist.a(0, 0, 0, 0, maxWidth, 0, maxWidth, maxHeight, 0, maxHeight);

       Mat M = new Mat(Imgproc.getPerspectiveTransform_1(src.a_4, dist.a_4));

       Imgproc.warpPerspective_3(image.a_4, imageScan.a_4, M.a_4, imageScan.c().a, imageScan.c().b);

        Imgproc.cvtColor_1(imageScan.a_4,imageScan.a_4,4);
        Bitmap bmp = Bitmap.createBitmap(imageScan.a(),imageScan.b(), Bitmap.Config.ARGB_8888);

      Utils.a(imageScan,bmp);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      bmp.compress(Bitmap.CompressFormat.JPEG, 70, output);
      byte[] result = output.toByteArray();
      WritableMap stats = Arguments.createMap();

      stats.putString("image", Base64.encodeToString(result, Base64.NO_WRAP));

        successCallback.invoke(null, stats);

       Mat.n_release(M.a_4);

    }

    /**
     * Finds the largest convex four-vertex contour whose angles are near 90°. Returns 8 doubles
     * (a_4, b pairs) in tl, tr, br, bl order. Falls back to the four image corners.
     */
    @ReactMethod
    public void getPoints(String imageUri, Callback errorCallback, Callback successCallback) {
        // A cosine limit of 0.3 allows angles of roughly 72.5°–107.5°. The median kernel (9) must
        // be odd.
        double kMinContourAreaLimit = 1000;
        double kThresholdLevels = 2;
        double kCannyMin = 10;
        double kCannyMax = 20;
        double kMaxCosine = 0.3;
        double kGKernelSize = 9;

        String filePath = imageUri.replace("file://","");
        Mat image = new Mat(Imgcodecs.imread_0(filePath, 4));
        double w = image.c().a;
        double h = image.c().b;
        // An image that cannot be read comes back empty.
        if (w == 0) {
            errorCallback.invoke("Something went wrong");
            return;
        }
        Mat originalMat = image.clone();
        List<Mat> maskedChannels = new ArrayList<Mat>();
        Mat blurred = new Mat();
        Imgproc.medianBlur_0(originalMat.a_4, blurred.a_4,(int)kGKernelSize);
        Mat blurredChannel = new Mat(blurred.c(), 0);

        Mat gray0 = new Mat();
        // Contours are never cleared between passes, so the threshold pass re-tests the Canny
        // contours as well.
        List<d_2> contours = new ArrayList();
        List<Mat> blurredChannels = new ArrayList<>();
        blurredChannels.add(blurredChannel);
        List<Mat> gray0Channel = new ArrayList<Mat>();
        gray0Channel.add(blurred);

        e_2[] pts = new e_2[4];

        Mat out = new b(0,0);
        Mat inMat = a.a(gray0Channel);
        Mat outMat = a.a(blurredChannels);
        Core.mixChannels_0(inMat.a_4, outMat.a_4, out.a_4);

        double maxArea = -1;

        c_2 bestApprox = null;
        for( int l = 0; l < kThresholdLevels; l++ )
        {
            if( l == 0 )
            {
                // apply Canny edge detection and dilate to join broken edges
                Imgproc.Canny_1(blurredChannel.a_4, gray0.a_4, kCannyMin, kCannyMax, 3);
                Mat k = new Mat();
                Imgproc.dilate_3(gray0.a_4, gray0.a_4, k.a_4, -1, -1);
            }
            else
            {
                // apply threshold if l!=0: gray0(x)=gray(x)>l*255/2 ? 255 : 0
                int tresh = l * 255 / 2;
                Imgproc.threshold_0(blurredChannel.a_4, gray0.a_4, tresh,255,0);
            }

            // find contours and store them all as a list

          Mat hierarchy = new Mat();
          Mat contoursMat = new Mat();
          Imgproc.findContours_1(gray0.a_4, contoursMat.a_4, hierarchy.a_4, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

          List<Mat> singleContoursMat = new ArrayList<>(contoursMat.b());
          a.a(contoursMat, singleContoursMat);
          for (int i = 0 ; i < singleContoursMat.size(); i++){
              Mat eachContour = singleContoursMat.get(i);
              contours.add(new d_2(eachContour));
              Mat.n_release(eachContour.a_4);
          }
          singleContoursMat.clear();
          Mat.n_release(contoursMat.a_4);

          c_2 approx = new c_2();
          Mat contourMat;

            // test each contour
            for( int i = 0; i < contours.size(); i++ )
            {
                // approximate contour with accuracy proportional
                // to the contour perimeter
                contourMat = new c_2();
                Mat contourI = contours.get(i);
                Mat.n_convertTo(contourI.a_4, contourMat.a_4, o.f.a.a.e);

                double length = Imgproc.arcLength_0(contourMat.a_4, true);
                // The tolerance is 2% of the perimeter; a perimeter of 2000 allows 40.
                double epsilon = 0.02 * length;

                Imgproc.approxPolyDP_0(contourMat.a_4, approx.a_4, epsilon, true);
                Mat m = new d_2(approx.e());
                // square contours should have 4 vertices after approximation
                // relatively large area (to filter out noisy contours)
                // and be convex.
                // Note: absolute value of an area is used because
                // area may be positive or negative - in accordance with the
                // contour orientation
                if( approx.e().length == 4 &&
                        Math.abs(Imgproc.contourArea_1(m.a_4)) > kMinContourAreaLimit &&
                        Imgproc.isContourConvex_0(m.a_4))
                {
                    double maxCosine = 0;

                    // j−1 runs over 1, 2 and 3, so the angles at those three vertices are tested.
                    for( int j = 2; j < 5; j++ )
                    {
                        // find the maximum cosine of the angle between joint edges
                        double cosine = Math.abs(angle(approx.e()[j%4], approx.e()[j-2], approx.e()[j-1]));
                        maxCosine = Math.max(maxCosine, cosine);
                    }

                    // if cosines of all angles are small
                    // (all angles are ~90 degree) then keep the
                    // largest such quadrangle
                    if( maxCosine < kMaxCosine )
                    {
                        // With oriented=false the area is unsigned, so contour direction does not
                        // matter.
                        double area = Imgproc.contourArea_0(new d_2(approx.e()).a_4, false);

                        e_2[] quad = approx.e();
                        boolean sameOutput = false;
                        // Any vertex with a_4 or b equal to 0 disqualifies the quadrangle.
                        for (int z=0; z < quad.length; z++) {

                            if (quad[z].a_4 == 0 ||quad[z].b == 0 ){
                                sameOutput = true;
                            }
                        }

                        // The comparison is strict, so the first of several equal-area candidates
                        // is kept.
                        if (maxArea < area && !sameOutput) {
                            bestApprox = new c_2(approx);
                            maxArea = area;
                        }
                    }
                }
            }
        }
        if (bestApprox != null) {
            pts = bestApprox.e();
        } else {
            pts[0] = new e_2(0, 0);
            pts[1] = new e_2(w, 0);
            pts[2] = new e_2(0, h);
            pts[3] = new e_2(w, h);
        }
      // approxPolyDP's vertex order depends on where the contour starts and which way it runs.
      // Reordering gives JS a fixed corner order.
      pts = getOrderedPoints(pts);
      WritableArray points = Arguments.createArray();
      for (int i=0; i < pts.length; i++){
          points.pushDouble(pts[i].a_4);
          points.pushDouble(pts[i].b);
      }
      successCallback.invoke(points);
    }

    /**
     * Writes a JPEG (quality 40) as IMG_yyyyMMdd_HHmmss.jpg in the private "invoice" directory and
     * returns its file URI. Two saves within the same second share a name, and the later one
     * overwrites the first.
     */
    @ReactMethod
    public void saveImage(String base64, Callback errorCallback, Callback successCallback) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inDither = true;

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            Mat RGBImage = new Mat();

            Utils.a(bitmap, RGBImage);
            Imgproc.cvtColor_1(RGBImage.a_4,RGBImage.a_4,4);

            File dir = getAlbumStorageDir();
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").
                    format(new Date());
            String path = "IMG_" + fileName + ".jpg";
            File newFile = new File(dir, path);
            b matOfInt = new b();
            List<Integer> arrList = new ArrayList<Integer>();
            int quality = 40;
            // imwrite takes flat key/value pairs: (IMWRITE_JPEG_QUALITY, 40).
            arrList.add(Imgcodecs.IMWRITE_JPEG_QUALITY);
            arrList.add(quality);
            if (arrList.size() != 0) {
                Integer[] intArr = arrList.toArray(new Integer[0]);
                int[] intArrPrimitive = new int[intArr.length];
                for (int i = 0; i < intArr.length; i++) {
                    intArrPrimitive[i] = (int) intArr[i];
                }
              matOfInt.a(intArrPrimitive);
            }
            Imgcodecs.imwrite_0(newFile.toString(), RGBImage.a_4, matOfInt.a_4);
            Uri fileUri = Uri.fromFile(newFile.getAbsoluteFile());
            successCallback.invoke(fileUri.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            errorCallback.invoke("Something went wrong");
        }
    }

}
