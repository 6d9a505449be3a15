/*
 * Runs every native module method once on a real photo and prints what each callback received; any
 * returned image is saved as a JPEG and reported by its size. The photo path comes from the image
 * system property. getPoints runs first and its corners feed crop, unless the points property
 * replaces them. The other image methods take the photo's Base64 bytes. Modules come from
 * Host.modules, so they are built just as the package builds them.
 */
package com.evlelia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The example, outside the normal test run: plays React Native's and JavaScript's part with a
 * photo, calling each method and printing its answers.
 * mvn -q test -Dtest=Example -Dimage=photo.jpg [-Dpoints=tlX,tlY,trX,trY,brX,brY,blX,blY]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /** Prints the answers of one call; an image as its size, written to target/example. */
    private static class Printed extends Host.Answer {
        /**
         * Label for the printed line and the base name of the saved image, so each method's image
         * goes to its own file.
         */
        private final String method;

        Printed(String method) {
            this.method = method;
        }

        @Override
        public void invoke(Object... args) {
            // Calling the parent first keeps args, which run reads back from found right after
            // getPoints.
            super.invoke(args);
            System.out.println(method + ": " + Arrays.stream(args).map(this::shown).collect(Collectors.joining(", ")));
        }

        private String shown(Object arg) {
            // Anything but a map carrying an image string prints as itself, so error messages,
            // null and plain strings pass through unchanged.
            if (!(arg instanceof WritableMap) || ((WritableMap) arg).getString("image") == null) {
                return String.valueOf(arg);
            }
            // Android's Base64 decoder skips line breaks, so wrapped and unwrapped encodings both
            // read.
            byte[] bytes = Base64.decode(((WritableMap) arg).getString("image"), Base64.DEFAULT);
            File file = new File("target/example/" + method + ".jpg");
            file.getParentFile().mkdirs();
            try {
                Files.write(file.toPath(), bytes);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return image.getWidth() + "x" + image.getHeight() + " image in " + file;
        }
    }

    @Test
    public void run() throws Exception {
        File photo = new File(System.getProperty("image"));
        String uri = "file://" + photo.getAbsolutePath();
        // NO_WRAP gives one line of Base64, the same form the tests send to applyFilter,
        // rotateImage and saveImage.
        String base64 = Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP);
        Map<String, ?> modules = Host.modules();

        RNOpenCvLibraryModule openCv = (RNOpenCvLibraryModule) modules.get("RNOpenCvLibrary");
        Printed found = new Printed("getPoints");
        openCv.getPoints(uri, new Printed("getPoints error"), found);
        // found.args stays null when getPoints answered only through its error callback; eight
        // zeros then put every crop point at the origin.
        double[] corners = found.args == null ? new double[8] : Host.doubles((WritableArray) found.args[0]);
        if (System.getProperty("points") != null) {
            // Needs eight comma-separated numbers in the order Host.points reads them; fewer make
            // Host.points throw ArrayIndexOutOfBoundsException.
            corners = Arrays.stream(System.getProperty("points").split(",")).mapToDouble(Double::parseDouble).toArray();
        }
        openCv.crop(Host.points(corners), uri, new Printed("crop"));
        openCv.applyFilter(base64, new Printed("applyFilter error"), new Printed("applyFilter"));
        openCv.rotateImage(base64, new Printed("rotateImage error"), new Printed("rotateImage"));
        openCv.saveImage(base64, new Printed("saveImage error"), new Printed("saveImage"));

        ((VersionNameModule) modules.get("VersionNameModule")).getAppVersion(new Printed("getAppVersion"));

        // Robolectric's player must be told the media's length: the Android host's part.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        SoundPlayerModule sound = (SoundPlayerModule) modules.get("SoundPlayerModule");
        sound.playNotificationSound(new Printed("playNotificationSound"));
        sound.stopNotificationSound(new Printed("stopNotificationSound"));

        RegisterFcmModule push = (RegisterFcmModule) modules.get("RegisterFcm");
        // Registering and then unregistering leaves the registrar's token set as it began.
        push.registerPushToken(new Printed("registerPushToken error"), new Printed("registerPushToken"));
        push.unregisterPushToken(new Printed("unregisterPushToken error"), new Printed("unregisterPushToken"));
    }
}
