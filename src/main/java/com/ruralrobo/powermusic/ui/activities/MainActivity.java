/*
 * Starts MusicService when the launcher opens, so the queue and the widget receiver exist, then
 * shows the settings screen; as a FragmentCallback it shows whatever fragment is passed to accept.
 */
package com.ruralrobo.powermusic.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.FragmentCallback;

import com.ruralrobo.powermusic.playback.MusicService;
import com.ruralrobo.powermusic.ui.settings.SettingsParentFragment;

// The launcher screen: starts the music service and shows the settings.
public class MainActivity extends FragmentActivity implements FragmentCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, MusicService.class));
        show(new SettingsParentFragment());
    }

    @Override
    public void accept(Object fragment) {
        // accept takes an Object, so anything but a Fragment throws ClassCastException.
        show((Fragment) fragment);
    }
}
