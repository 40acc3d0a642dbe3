/*
 * Runs a one-time storage permission gate before the start screen. A boolean saved in the private
 * "permissiondone" preferences file is read first; if it is set, the screen forwards to
 * MV_ActivityStart at once. Otherwise it waits for a button press, asks Dexter for read and write
 * external storage together, and stores the flag and moves on only when both are granted. A
 * partial or refused grant leaves the flag unset and shows a toast, and the button can be pressed
 * again to retry.
 */
package com.renvomex.mvmastermusic.Splash_Exit.MV_Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renvomex.mvmastermusic.MV_ActivityStart;
import com.renvomex.mvmastermusic.R;

import java.util.List;

public class MV_ActivityPermissions extends AppCompatActivity {
    /**
     * Shared between onCreate and the Dexter listener; the "myper" key here is the only state this
     * screen keeps across launches.
     */
    SharedPreferences preferences;
    /**
     * Created once in onCreate and reused by the grant callback to write the flag.
     */
    SharedPreferences.Editor editor;
    Button permission_done_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_app_activity_permissions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferences = getApplicationContext().getSharedPreferences("permissiondone", MODE_PRIVATE);
        editor = preferences.edit();

        // A missing key reads as false, so a first launch always takes the request path.
        if (preferences.getBoolean("myper", false) == true) {
            startActivity(new Intent(MV_ActivityPermissions.this, MV_ActivityStart.class));
            // Finishing removes this screen, so Back from the start screen does not return here.
            finish();
        } else {
            // The button is only looked up on the request path, so this field stays null when the
            // flag is already set.
            permission_done_btn = findViewById(R.id.permission_done_btn);
            permission_done_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dexter
                            .withActivity(MV_ActivityPermissions.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // Both permissions must be granted together; if either is
                                    // denied or permanently refused, the flag stays false.
                                    if (report.areAllPermissionsGranted()) {
                                        // putBoolean returns the same editor, so reassigning keeps
                                        // the pending change on the field.
                                        editor = editor.putBoolean("myper", true);
                                        editor.commit();
                                        editor.apply();
                                        startActivity(new Intent(MV_ActivityPermissions.this, MV_ActivityStart.class));
                                        finish();
                                    } else {
                                        Toast.makeText(MV_ActivityPermissions.this, "Please Give permission to access This App", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // Continuing without a custom explanation lets the system
                                    // dialog appear again when the user has denied once before.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();
                }
            });
        }
    }
}
