/*
 * Robolectric tests of the app's entry point and its pick flow. The first test follows the
 * manifest's launcher intent to check that the app starts in MainActivity, under the Global
 * application, whose initial colour is opaque red. The second test drives MainActivity through the
 * shadow activity: a click starts the image picker, and then a cancelled result, a failed read and
 * a successful read each lead to their own outcome.
 */
package com.calsavik.cartoonfacechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calsavik.cartoonfacechanger.passiontocode.photo_sticker.DisplayImage;
import com.calsavik.cartoonfacechanger.passiontocode.photo_sticker.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's start, as a phone does it: the manifest's launcher intent, inside Global. */
    @Test
    public void launcherIntentStartsMainActivityInsideGlobal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the launcher activity from the manifest, so the test
        // does not name MainActivity itself.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, just as a normal launch
        // would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(MainActivity.class, activity.getClass());
        // This cast throws ClassCastException if the manifest declares any application class other
        // than Global.
        assertEquals(0xFFFF0000, ((Global) activity.getApplication()).getColor());
        System.out.println("Started " + activity.getLocalClassName() + " in "
                + activity.getApplication().getClass().getSimpleName());
    }

    @Test
    public void pickedImageIsSavedAndOpened() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.open).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after that one.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // receiveResult routes the result to onActivityResult with the picker's request code, so
        // only resultCode and data differ between these cases.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///missing")));
        assertEquals("Could not read the photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        Uri picked = Uri.parse("content://media/photo/1");
        byte[] bytes = {1, 2, 3};
        // The shadow resolver returns these three bytes for the content Uri, which stands for a
        // real picked photo.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(DisplayImage.class.getName(), opened.getComponent().getClassName());
        // The saved file must hold exactly the picked bytes, and its path is the one passed to
        // DisplayImage.
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(opened.getStringExtra("path"))));
    }
}
