/*
 * Lets the user pick an image and copies its bytes into a new file in the app's external pictures
 * folder. It then opens DisplayImage with that file's absolute path in the "path" extra. If
 * reading or writing fails, it shows a toast and stays on this screen.
 */
package com.calsavik.cartoonfacechanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.calsavik.cartoonfacechanger.passiontocode.photo_sticker.DisplayImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
    /**
     * This request code ties the picker's result back to the request made in onCreate.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.open).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request's result or a result with no data returns without any
        // message.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null)
            return;

        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "photo_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream; a 20,000-byte photo, for
            // example, takes writes of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            Toast.makeText(this, R.string.read_failed, Toast.LENGTH_SHORT).show();
            // Returning here keeps DisplayImage from opening after a failed read; a missing source
            // surfaces as FileNotFoundException, which is an IOException.
            return;
        }
        startActivity(new Intent(this, DisplayImage.class).putExtra("path", file.getAbsolutePath()));
    }
}
