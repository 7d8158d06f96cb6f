package com.calsavik.cartoonfacechanger.passiontocode.photo_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.calsavik.cartoonfacechanger.MainActivity;
import com.calsavik.cartoonfacechanger.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static DisplayImage open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImage.class);
        // With a null path the extra is left off, which gives the no-photo state that the close
        // and back tests use.
        if (path != null)
            intent.putExtra("path", path);
        return Robolectric.buildActivity(DisplayImage.class, intent).setup().get();
    }

    private String writeImage() throws IOException {
        File file = folder.newFile("photo.png");
        // A real 3-by-2 PNG on disk lets the test compare the decoded bitmap's width against 3.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static Bitmap shownBitmap(DisplayImage activity) {
        // For a missing file the view still holds a BitmapDrawable with no bitmap, so this returns
        // null there instead of failing on the cast; with no path the drawable itself is null.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img)).getDrawable()).getBitmap();
    }

    @Test
    public void showsTheSavedPhotoAndNothingForAMissingFile() throws IOException {
        Bitmap shown = shownBitmap(open(writeImage()));
        assertEquals(3, shown.getWidth());
        // DisplayImage shows this toast after it loads the photo.
        assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());

        assertNull(shownBitmap(open(new File(folder.getRoot(), "missing.png").getPath())));
    }

    @Test
    public void shareOpensAChooserAndShowsTheInterstitial() throws IOException {
        // Share is first clicked with no photo, and this must not throw; nothing else is checked
        // for that case.
        open(null).findViewById(R.id.button1).performClick();
        String path = writeImage();
        DisplayImage activity = open(path);
        activity.findViewById(R.id.button1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream extra is the raw path parsed as a Uri, not a content Uri.
        assertEquals(Uri.parse(path), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(ShadowLog.getLogsForTag(DisplayImage.getTag()).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void closeGoesBackToMainActivity() {
        DisplayImage activity = open(null);
        assertNull(((ImageView) activity.findViewById(R.id.img)).getDrawable());

        activity.findViewById(R.id.close).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        DisplayImage activity = open(null);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle());
        assertEquals("Are you sure to exit", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the dismissal that the button click posted, before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking allows other flags to be set as well, but both of these must be present.
        assertEquals(flags, intent.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }
}
