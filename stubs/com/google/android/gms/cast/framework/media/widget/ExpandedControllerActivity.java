package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Cast framework's ExpandedControllerActivity (not served here; no receiver device
 * can be had). Plain: an empty screen its subclass adds a menu to.
 */
public class ExpandedControllerActivity extends AppCompatActivity {
}
