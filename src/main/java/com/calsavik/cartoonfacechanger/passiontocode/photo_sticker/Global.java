/*
 * Keeps a selected colour, defaulting to opaque red, and a selected index for the whole app
 * process. On startup it runs AppSetup.install and then initializes ContextManager with the
 * application context.
 */
package com.calsavik.cartoonfacechanger.passiontocode.photo_sticker;

import setup.AppSetup;

import android.app.Application;

import manager.ContextManager;

public class Global extends Application {

    private int color = 0xFFFF0000;
    private int selectedIndex = 0;
    private String text = "";
    private int size = 20;
    private float scale = 100f;
    private float offsetX = 0f;
    private boolean flipped = false;
    private boolean visible = true;
    private int rotation = 0;
    private int width = 1417;
    private int height = 413;
    private int maxWidth = 1500;
    private int maxHeight = 309;
    public int getColor() {
        return color;
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }
    public void setColor(int c) {
        color = c;
    }
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so both steps are done before
        // activities start.
        AppSetup.install(this);
        ContextManager.getInstance().initialize(getApplicationContext());
    }
}
