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

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class RNOpenCvLibraryModule extends ReactContextBaseJavaModule {


    public final ReactApplicationContext reactContext;

    public RNOpenCvLibraryModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // The name JavaScript uses to look up this module among the native modules.
        return "RNOpenCvLibrary";
    }

    /**
     * Returns the cosine of the angle at p0 between the rays p0→p1 and p0→p2: the dot product
     * divided by the product of the lengths. The 1e-10 keeps the divisor nonzero when p1 or p2
     * equals p0, so the result is 0 instead of NaN. Example: p0=(0,0), p1=(1,0), p2=(0,1) gives 0,
     * a right angle; p2=(1,1) gives 1/√2 ≈ 0.707.
     */
    public double angle( Point p1, Point p2, Point p0 )
    {
        double dx1 = p1.x - p0.x;
        double dy1 = p1.y - p0.y;
        double dx2 = p2.x - p0.x;
        double dy2 = p2.y - p0.y;
        return (dx1*dx2 + dy1*dy2)/ Math.sqrt((dx1*dx1 + dy1*dy1)*(dx2*dx2 + dy2*dy2) + 1e-10);
    }

    /**
     * Subtracts a box-blurred copy from src to keep only fine detail, then adds 127 so that no
     * difference shows as mid-gray. src itself is converted to float in place, so the caller's Mat
     * changes type.
     */
    private Mat highPassFilter(int kSize, Mat src) {
        Mat mask = new Mat();
        // An odd size gives the kernel a center cell: 4 becomes 5, and 5 stays 5.
        if (kSize % 2 == 0) kSize += 1;

        Mat i = Mat.ones(kSize, kSize, CvType.CV_32FC1);
        // mul with a scale multiplies elementwise, so each cell is 1·1/(kSize²), which is 1/25 for
        // size 5. filter2D then takes the mean over the window.
        Mat k = i.mul(i, 1.0f / (kSize*kSize));

        Imgproc.filter2D(src, mask, -1, k);

        // Both images go to float before the subtraction so that negative differences survive
        // instead of saturating at 0 as they would in 8-bit.
        mask.convertTo(mask, CvType.CV_32FC3);
        src.convertTo(src, CvType.CV_32FC3);

        Core.subtract(src, mask, mask);

        // shift the high-pass result by 127 so it is centered on mid-gray
        Mat offset = Mat.zeros(src.size(), CvType.CV_32FC3);
        offset.setTo(new Scalar(1,1,1,0));
        Core.multiply(offset, new Scalar(127,127,127,0), offset);
        // Drops the alpha channel so that mask has three channels like offset for the add. This
        // conversion requires a four-channel source.
        Imgproc.cvtColor(mask,mask, Imgproc.COLOR_RGBA2RGB);
        Core.add(mask, offset, mask);
        // The conversion back to 8-bit saturates: a difference of -200 plus 127 is clamped to 0.
        mask.convertTo(mask, CvType.CV_8UC3);
        return mask;
    }

    /**
     * Returns the app-private directory named "invoice", reached through a ContextWrapper around
     * t.p. saveImage writes its JPEG files here.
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
    private Point[] getOrderedPoints(Point[] pts)
    {
        double centerX = 0;
        double centerY = 0;
        int len = pts.length;
        for (Point pt : pts) {
            // Dividing each term by len makes the sums the mean, so for four corners this is their
            // centroid.
            centerX += pt.x/len;
            centerY += pt.y/len;
        }
        Point[] ordered_pts = new Point[4];
        // The top-left diagonal is at -135°, where cos(angle + 135°) is largest.
        double[] angles = new double[len];
        int first = 0;
        for (int i = 0; i < len; i++) {
            // Image y grows downward, so an increasing atan2 angle is a clockwise turn on screen.
            angles[i] = Math.atan2(pts[i].y - centerY, pts[i].x - centerX);
            // The comparison is strict, so on a tie the earlier index stays first.
            if (Math.cos(angles[i] + 3 * Math.PI / 4) > Math.cos(angles[first] + 3 * Math.PI / 4)) {
                first = i;
            }
        }
        // Each corner's clockwise turn from the first one, in [0, 2π), ranks it.
        double start = angles[first];
        for (int i = 0; i < len; i++) {
            // Java's % keeps the sign of the dividend, and adding 2π first keeps the result
            // non-negative. Example: with start -2.36, a corner at -0.79 maps to 1.57, a quarter
            // turn, and the first corner maps to 0.
            angles[i] = (angles[i] - start + 2 * Math.PI) % (2 * Math.PI);
        }
        for (int i = 0; i < len; i++){
            // idx counts the angles strictly smaller than this one, which gives its rank 0..3.
            // Exactly four points are expected because ordered_pts has four slots. Two equal
            // angles would share a slot.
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
     * Decodes a base64 image, lowers the black point and then raises the white point, and returns
     * the result as a base64 JPEG at quality 70 under "image". Any exception reaches errorCallback
     * with a fixed message.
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

            // From an ARGB_8888 bitmap, bitmapToMat fills a four-channel 8-bit RGBA Mat.
            Utils.bitmapToMat(bitmap, RGBImage);

            Mat filteredImage = new Mat();
            // The order matters. The black point first clips the dark values and stretches the
            // rest, then the white point caps the bright values and stretches again. Both work on
            // the Mat in place.
            RGBImage = blackPointSelect(RGBImage);
            filteredImage = whitePointSelect(RGBImage);
            Bitmap bmp;
            // matToBitmap needs a bitmap of the Mat's exact size, so the dimensions come from
            // filteredImage.
            bmp = Bitmap.createBitmap(filteredImage.cols(), filteredImage.rows(), Bitmap.Config.ARGB_8888);

            Utils.matToBitmap(filteredImage, bmp);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, output);
            byte[] result = output.toByteArray();

            WritableMap stats = Arguments.createMap();
            // NO_WRAP keeps the base64 string on a single line with no newline characters.
            stats.putString("image", Base64.encodeToString(result, Base64.NO_WRAP));
            successCallback.invoke(stats);
        } catch (Exception ex) {
            errorCallback.invoke("Something went wrong");
            ex.printStackTrace();
        }
    }

    /**
     * Maps intensity 66 to 0 and 255 to 255 in the first three channels. Values at or below 66
     * saturate to 0 in the 8-bit subtract, and the rest are scaled by 255/189 ≈ 1.349. Example:
     * 150 becomes 84, then about 113.
     */
    private Mat blackPointSelect(Mat image){
        double mean = 66;
        double[] mean_c = {mean, mean, mean, 0.0};

        Core.subtract(image, new Scalar(mean_c), image);

        // stretch the remaining range back to 0..255
        double alpha = 255.0f / (255.0f - 66);
        double[] alpha_c = {alpha, alpha, alpha, 0.0};
        Core.multiply(image, new Scalar(alpha_c), image);

        return image;
    }

    /**
     * THRESH_TRUNC caps every value above 127 at 127, then the multiply by 255/127 ≈ 2.008 spreads
     * 0..127 over 0..255. Example: 100 becomes about 201, and 200 is first capped at 127, then
     * becomes 255.
     */
    private Mat whitePointSelect(Mat image){
        double min = 127.0;
        double max = 255.0;
        Imgproc.threshold(image, image, min,max,Imgproc.THRESH_TRUNC);

        double[] mean_c = {0.0, 0.0, 0.0, 0.0};

        Core.subtract(image, new Scalar(mean_c), image);

        // stretch the truncated range back to 0..255
        double alpha = 255.0f / (127 - 0.0f);
        double[] alpha_c = {alpha, alpha, alpha, 0.0};
        Core.multiply(image, new Scalar(alpha_c), image);

        return image;
    }

    /**
     * Converts to Lab and returns (L−a) + (L−b) as one channel, with each 8-bit step saturating at
     * 0 or 255. It expects a three-channel BGR input, which is overwritten. Example: L=200, a=128,
     * b=140 gives 72+60=132.
     */
    private Mat blackAndWhite(Mat image){
        List<Mat> m_list = new ArrayList<>();
        Mat s = new Mat();
        Mat g = new Mat();

        Imgproc.cvtColor(image, image, Imgproc.COLOR_BGR2Lab);

        Core.split(image, m_list);

        Core.subtract(m_list.get(0), m_list.get(1), s);
        Core.subtract(m_list.get(0), m_list.get(2), g);
        Core.add(s, g, image);

        return image;
    }

    /**
     * Returns a copy in which each value becomes 1.9·v − 80, saturated to the Mat's depth. The
     * clone leaves the input as it was. In 8-bit, 100 becomes 110, 50 becomes 15, 30 becomes 0 and
     * 200 becomes 255.
     */
    public Mat applyMagicFilter(Mat mat) {
        Mat output = mat.clone();
        output.convertTo(output, -1, 1.9, -80);
        return output;
    }

    /**
     * Rotates the decoded image 90° clockwise and returns it like applyFilter does. Transposing
     * swaps rows and columns, and flip code 1 then mirrors left to right. A 400×300 image comes
     * back as 300×400.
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

            Utils.bitmapToMat(bitmap, RGBImage);

            Mat rotatedImage = new Mat();

            Core.transpose(RGBImage, rotatedImage);
            Core.flip(rotatedImage, rotatedImage, 1);

            Bitmap bmp;
            // The size is taken from the rotated Mat, so the bitmap gets the swapped width and
            // height.
            bmp = Bitmap.createBitmap(rotatedImage.cols(), rotatedImage.rows(), Bitmap.Config.ARGB_8888);

            Utils.matToBitmap(rotatedImage, bmp);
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
     * Draws the bitmap onto a new bitmap of the same size and config through a color matrix with
     * saturation 0. That removes the color and leaves the source bitmap as it was.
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

        // IMREAD_ANYCOLOR keeps the file's color format. For an ordinary color JPEG that means
        // three channels in BGR order.
        Mat image = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_ANYCOLOR);
        // An image that cannot be read comes back empty. The callback takes an error, then the result.
        if (image.size().width == 0) {
            successCallback.invoke("Something went wrong");
            return;
        }
        double ri = 1;

        // ri scales incoming coordinates and stays 1 unless ratio·trX < the image width. Example:
        // a width of 2000 gives ratio 4. If trX < 500, then ri = 4 and x = 250 becomes 1000.
        double ratio = image.size().width / 500;

       if (ratio * trX < image.size().width) {
            ri = image.size().width / 500;
        }

       // Example: a bottom edge from (0,400) to (300,400) is 300 long, and a top edge from (10,0)
       // to (290,0) is 280 long. maxWidth is then 300·ri.
       double widthA = Math.sqrt(Math.pow((brX-blX),2)+Math.pow((brY-blY),2));
       double widthB = Math.sqrt(Math.pow((trX-tlX),2)+Math.pow((trY-tlY),2));
       double maxWidth = Math.max(widthA, widthB) * ri;

       double heightA = Math.sqrt(Math.pow((trX-brX), 2)+Math.pow((trY-brY), 2));
       double heightB = Math.sqrt(Math.pow((tlX-blX), 2)+Math.pow((tlY-blY), 2));
       double maxHeight = Math.max(heightA, heightB) * ri;

       // The int casts truncate, so a height of 399.7 gives 399 rows.
       Mat imageScan = new Mat((int) maxHeight, (int) maxWidth, CvType.CV_8UC4);

       Mat src = new Mat(4,1, CvType.CV_32FC2);
       Mat dist = new Mat(4,1, CvType.CV_32FC2);

       // src and dist list their corners in the same tl, tr, br, bl order. getPerspectiveTransform
       // pairs them by position, so a different order would twist the output.
       src.put(0, 0, tlX * ri, tlY * ri, trX * ri, trY * ri, brX * ri, brY * ri, blX * ri, blY * ri );

       dist.put(0, 0, 0, 0, maxWidth, 0, maxWidth, maxHeight, 0, maxHeight);

       Mat M = Imgproc.getPerspectiveTransform(src, dist);

       Imgproc.warpPerspective(image, imageScan, M, imageScan.size());

        // imread yields BGR while Android bitmaps are RGB, so red and blue are swapped before the
        // conversion.
        Imgproc.cvtColor(imageScan,imageScan,Imgproc.COLOR_BGR2RGB);
        Bitmap bmp = Bitmap.createBitmap(imageScan.cols(),imageScan.rows(), Bitmap.Config.ARGB_8888);

      Utils.matToBitmap(imageScan,bmp);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      bmp.compress(Bitmap.CompressFormat.JPEG, 70, output);
      byte[] result = output.toByteArray();
      WritableMap stats = Arguments.createMap();

      stats.putString("image", Base64.encodeToString(result, Base64.NO_WRAP));

        successCallback.invoke(null, stats);

       // Frees the transform's native memory now instead of waiting for garbage collection.
       M.release();

    }

    /**
     * Finds the largest convex four-vertex contour whose angles are near 90°. Returns 8 doubles
     * (x, y pairs) in tl, tr, br, bl order. Falls back to the four image corners.
     */
    @ReactMethod
    public void getPoints(String imageUri, Callback errorCallback, Callback successCallback) {
        // Tuning values, in order: the minimum contour area in pixels², the number of passes
        // (Canny, then one threshold), the Canny hysteresis limits, and the largest allowed |cos|
        // at a corner. A limit of 0.3 allows angles between about 72.5° and 107.5°. The median
        // blur aperture must be odd.
        double kMinContourAreaLimit = 1000;
        double kThresholdLevels = 2;
        double kCannyMin = 10;
        double kCannyMax = 20;
        double kMaxCosine = 0.3;
        double kGKernelSize = 9;

        String filePath = imageUri.replace("file://","");
        Mat image = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_ANYCOLOR);
        double w = image.size().width;
        double h = image.size().height;
        // An image that cannot be read comes back empty.
        if (w == 0) {
            errorCallback.invoke("Something went wrong");
            return;
        }
        Mat originalMat = image.clone();
        List<Mat> maskedChannels = new ArrayList<Mat>();
        Mat blurred = new Mat();
        // The 9-pixel median blur removes small noise while keeping strong edges, so the edge and
        // threshold passes react mostly to large outlines.
        Imgproc.medianBlur(originalMat, blurred,(int)kGKernelSize);
        Mat blurredChannel = new Mat(blurred.size(), CvType.CV_8UC1);

        Mat gray0 = new Mat();
        List<MatOfPoint> contours = new ArrayList();
        List<Mat> blurredChannels = new ArrayList<>();
        blurredChannels.add(blurredChannel);
        List<Mat> gray0Channel = new ArrayList<Mat>();
        gray0Channel.add(blurred);

        Point[] pts = new Point[4];

        // The pair (0,0) copies channel 0 of blurred into blurredChannel, so only that one channel
        // is searched. For a BGR image it is the blue channel.
        MatOfInt out = new MatOfInt(0,0);
        Core.mixChannels(gray0Channel, blurredChannels, out);

        double maxArea = -1;

        MatOfPoint2f bestApprox = null;
        for( int l = 0; l < kThresholdLevels; l++ )
        {
            if( l == 0 )
            {
                // apply Canny edge detection and dilate to join broken edges
                Imgproc.Canny(blurredChannel, gray0, kCannyMin, kCannyMax, 3);
                Mat k = new Mat();
                // An empty kernel means a 3×3 rectangle, so each edge grows by about a pixel and
                // small gaps between edge pieces close.
                Imgproc.dilate(gray0, gray0, k, new Point(-1, -1));
            }
            else
            {
                // apply threshold if l!=0: gray0(x)=gray(x)>l*255/2 ? 255 : 0
                int tresh = l * 255 / 2;
                // With two levels this branch runs only for l=1, which gives a threshold of 127
                // through integer division.
                Imgproc.threshold(blurredChannel, gray0, tresh,255,Imgproc.THRESH_BINARY);
            }

            // find contours and store them all as a list

          Mat hierarchy = new Mat();
          // RETR_LIST returns every contour, nested ones included, as a flat list.
          // CHAIN_APPROX_SIMPLE keeps only the end points of straight runs.
          Imgproc.findContours(gray0, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

          MatOfPoint2f approx = new MatOfPoint2f();
          MatOfPoint2f contourMat;

            // test each contour
            for( int i = 0; i < contours.size(); i++ )
            {
                // approximate contour with accuracy proportional
                // to the contour perimeter
                contourMat = new MatOfPoint2f();
                Mat contourI = contours.get(i);
                contourI.convertTo(contourMat, CvType.CV_32FC2);

                double length = Imgproc.arcLength(contourMat, true);
                // The tolerance is 2% of the perimeter: a contour 1000 pixels around may stray 20
                // pixels from its simplified polygon.
                double epsilon = 0.02 * length;

                Imgproc.approxPolyDP(contourMat, approx, epsilon, true);
                MatOfPoint m = new MatOfPoint(approx.toArray());
                // square contours should have 4 vertices after approximation
                // relatively large area (to filter out noisy contours)
                // and be convex.
                // Note: absolute value of an area is used because
                // area may be positive or negative - in accordance with the
                // contour orientation
                if( approx.toArray().length == 4 &&
                        Math.abs(Imgproc.contourArea(m)) > kMinContourAreaLimit &&
                        Imgproc.isContourConvex(m))
                {
                    double maxCosine = 0;

                    // j runs over 2, 3 and 4, so p0 is vertex 1, 2 and then 3. For j=4, p1 is
                    // vertex 0 and p2 is vertex 2. A convex quadrangle's angles sum to 360°, so
                    // three near 90° leave the fourth near 90° too.
                    for( int j = 2; j < 5; j++ )
                    {
                        // find the maximum cosine of the angle between joint edges
                        double cosine = Math.abs(angle(approx.toArray()[j%4], approx.toArray()[j-2], approx.toArray()[j-1]));
                        maxCosine = Math.max(maxCosine, cosine);
                    }

                    // if cosines of all angles are small
                    // (all angles are ~90 degree) then keep the
                    // largest such quadrangle
                    if( maxCosine < kMaxCosine )
                    {
                        // With oriented=false, contourArea returns the absolute area, so clockwise
                        // and counterclockwise contours compare alike.
                        double area = Imgproc.contourArea(new MatOfPoint(approx.toArray()), false);

                        Point[] quad = approx.toArray();
                        boolean sameOutput = false;
                        // Any vertex with x or y equal to 0 disqualifies the quadrangle.
                        for (int z=0; z < quad.length; z++) {

                            if (quad[z].x == 0 ||quad[z].y == 0 ){
                                sameOutput = true;
                            }
                        }

                        // The strict < keeps the first of several equal-area candidates. The copy
                        // is needed because approx is overwritten for the next contour.
                        if (maxArea < area && !sameOutput) {
                            bestApprox = new MatOfPoint2f(approx);
                            maxArea = area;
                        }
                    }
                }
            }
        }
        if (bestApprox != null) {
            pts = bestApprox.toArray();
        } else {
            // The fallback corners do not need to be in final order, because getOrderedPoints
            // sorts them next.
            pts[0] = new Point(0, 0);
            pts[1] = new Point(w, 0);
            pts[2] = new Point(0, h);
            pts[3] = new Point(w, h);
        }
      pts = getOrderedPoints(pts);
      WritableArray points = Arguments.createArray();
      // Flattens the corners to x0, y0 … x3, y3. A 1000×800 fallback gives 0,0, 1000,0, 1000,800,
      // 0,800.
      for (int i=0; i < pts.length; i++){
          points.pushDouble(pts[i].x);
          points.pushDouble(pts[i].y);
      }
      successCallback.invoke(points);
    }

    @ReactMethod
    public void saveImage(String base64, Callback errorCallback, Callback successCallback) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inDither = true;

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            Mat RGBImage = new Mat();

            Utils.bitmapToMat(bitmap, RGBImage);
            // Converts the four-channel RGBA Mat to three-channel BGR, the channel order imwrite
            // expects.
            Imgproc.cvtColor(RGBImage,RGBImage,Imgproc.COLOR_RGB2BGR);

            File dir = getAlbumStorageDir();
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").
                    format(new Date());
            String path = "IMG_" + fileName + ".jpg";
            File newFile = new File(dir, path);
            MatOfInt matOfInt = new MatOfInt();
            List<Integer> arrList = new ArrayList<Integer>();
            int quality = 40;
            // imwrite takes its parameters as flat key and value pairs: the JPEG quality flag
            // followed by 40.
            arrList.add(Imgcodecs.IMWRITE_JPEG_QUALITY);
            arrList.add(quality);
            matOfInt.fromList(arrList);
            Imgcodecs.imwrite(newFile.toString(), RGBImage, matOfInt);
            Uri fileUri = Uri.fromFile(newFile.getAbsoluteFile());
            successCallback.invoke(fileUri.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            errorCallback.invoke("Something went wrong");
        }
    }

}
