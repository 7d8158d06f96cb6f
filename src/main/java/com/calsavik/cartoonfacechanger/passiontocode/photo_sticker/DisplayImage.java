/*
 * Shows a saved image whose file path arrives in the "path" extra, and lets the user share it or
 * return to MainActivity. It also runs a banner ad and an interstitial. onCreate starts the
 * interstitial load, inflates the layout, requests the banner, decodes the image and then wires
 * the buttons. imagePath is set while decoding and is read later by the share handler. The
 * interstitial is shown only after the share chooser opens, and only if it has finished loading.
 */
package com.calsavik.cartoonfacechanger.passiontocode.photo_sticker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calsavik.cartoonfacechanger.MainActivity;
import com.calsavik.cartoonfacechanger.R;

import java.io.FileNotFoundException;
import java.io.IOException;

import alert.StyledAlertDialog;

import imaging.BitmapLoader;

public class DisplayImage  extends Activity {
    String imagePath;
    ImageButton shareButton, closeButton;
    ImageView imageView;
    SharedPreferences prefs;
    Dialog dialog;


    public InterstitialAd interstitialAd;
    private static final String TAG = DisplayImage.class.getSimpleName();


    static String getTag() {
        return TAG;
    }

    /**
     * Back does not leave directly; it asks for confirmation first. On Yes it opens MainActivity
     * with CLEAR_TOP, which removes activities above an existing MainActivity, and then finishes
     * this one.
     */
    @Override
    public void onBackPressed() {
        new StyledAlertDialog(this, StyledAlertDialog.WARNING_TYPE)
                .setTitleText("Exit")
                .setContentText("Are you sure to exit")
                .setCancelText("No")
                .setConfirmText("Yes")
                .showCancelButton(true)
                .setCancelClickListener(StyledAlertDialog::cancel)
                .setConfirmClickListener(alert -> {
                    alert.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Interstitial ad
        interstitialAd = new InterstitialAd(this, getString(R.string.intar_face));
        // Every callback only logs. A failed load leaves isAdLoaded false, so the share handler
        // simply skips the ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");


            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        // Loading is asynchronous, and the ad is usable only after onAdLoaded fires.
        interstitialAd.loadAd();


        setContentView(R.layout.display_image);


        // Shown on every creation, whether or not a path was passed or the image could be read.
        Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT).show();


        dialog = new Dialog(
                this.getApplicationContext());

        prefs = this.getSharedPreferences("rating", MODE_PRIVATE);


//banner ad
        AdView adView = this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

// ad end





        imageView = findViewById(R.id.img);
        closeButton = findViewById(R.id.close);
        // Unlike the back-button path, this opens MainActivity without any flags.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DisplayImage.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        Intent intent = getIntent();
        // Without this extra, imagePath stays null and the share button does nothing.
        if (intent.hasExtra("path")) {

            Bitmap b = null;
            try {
                imagePath = intent.getStringExtra("path");
                // The extra holds a plain filesystem path, so the file scheme is prepended for the
                // loader. Read errors are only printed and leave b null.
                b = BitmapLoader.load(DisplayImage.this, Uri.parse("file://" + imagePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null bitmap clears the view, and the read_failed toast tells the user.
            imageView.setImageBitmap(b);
            if (b == null)
                Toast.makeText(this, R.string.read_failed, Toast.LENGTH_SHORT).show();
        }

        shareButton = findViewById(R.id.button1);



        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imagePath == null)
                    return;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                Uri imageUri =   Uri.parse(imagePath);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, imageUri);
                startActivity(Intent.createChooser(shareIntent, "compatible apps:"));

                // Checked after the chooser starts, so the ad appears only if it had already
                // loaded; otherwise sharing goes ahead without it.
                if(interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

            }
        });


    }


}
