package com.renvomex.mvmastermusic;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivityPermissions;

/**
 * The screen the splash opens; it leads on to the permission gate.
 */
public class MV_ActivityFirst extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_first);
        // Finishing keeps this screen off the back stack, so Back from the permission gate does
        // not land on it.
        startActivity(new Intent(this, MV_ActivityPermissions.class));
        finish();
    }
}
