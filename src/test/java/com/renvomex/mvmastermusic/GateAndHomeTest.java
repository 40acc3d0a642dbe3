/*
 * These tests cover the storage-permission gate and the home screen. The gate's button starts
 * Dexter's permission activity. answerDexter runs that activity under Robolectric, checks that it
 * asked for read and write storage, and answers with the chosen result. A grant stores myper in
 * the permissiondone preferences and opens MV_ActivityStart; a denial shows a toast and keeps the
 * gate open. setUp clears those preferences so each test begins as a first launch.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;
import com.renvomex.mvmastermusic.Dm.MV_Dm;
import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.MyCreation.Mycreation_activity;
import com.renvomex.mvmastermusic.Player.MV_FolderList;
import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivityPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GateAndHomeTest {

    /**
     * The order matters because assertArrayEquals compares this against Dexter's requested array
     * element by element.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("permissiondone", 0);
        // commit writes synchronously, so the cleared flag is in place before any activity reads
        // it.
        prefs.edit().clear().commit();
    }

    @Test
    public void grantingBothStoragePermissionsSavesFlagAndOpensHome() {
        Activity gate = Robolectric.buildActivity(MV_ActivityPermissions.class).setup().get();
        answerDexter(gate, PackageManager.PERMISSION_GRANTED);
        assertTrue(prefs.getBoolean("myper", false));
        assertStarted(MV_ActivityStart.class, shadowOf(app).getNextStartedActivity());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void denyingShowsToastAndStaysAndTheButtonAsksAgain() {
        Activity gate = Robolectric.buildActivity(MV_ActivityPermissions.class).setup().get();
        answerDexter(gate, PackageManager.PERMISSION_DENIED);
        assertEquals("Please Give permission to access This App", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("myper", false));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(gate.isFinishing());

        gate.findViewById(R.id.permission_done_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap must start Dexter again, so a denial leaves the request open to retry.
        assertStarted(DexterActivity.class, shadowOf(app).getNextStartedActivity());
        answerDexter(null, PackageManager.PERMISSION_DENIED); // closes the request for later tests
    }

    @Test
    public void laterLaunchWithSavedFlagSkipsToHome() {
        prefs.edit().putBoolean("myper", true).commit();
        Activity gate = Robolectric.buildActivity(MV_ActivityPermissions.class).setup().get();
        // The saved flag alone sends the gate straight on during setup, with no button tap.
        assertStarted(MV_ActivityStart.class, shadowOf(gate).getNextStartedActivity());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        Activity home = Robolectric.buildActivity(MV_ActivityStart.class).setup().get();
        int[] ids = {R.id.start_lyrical, R.id.start_dm, R.id.start_player, R.id.start_status, R.id.start_creation};
        Class<?>[] screens = {MV_ActivityMain.class, MV_Dm.class, MV_FolderList.class,
                StatusActivity.class, Mycreation_activity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // Idling lets any click work posted to the main looper run before the start is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertStarted(screens[i], shadowOf(home).getNextStartedActivity());
        }
    }

    /**
     * Taps the gate's button (unless gate is null: Dexter's activity was already started), opens
     * Dexter's activity as the device would and answers its storage request with the given result.
     */
    private void answerDexter(Activity gate, int result) {
        Intent dexter = null;
        if (gate != null) {
            gate.findViewById(R.id.permission_done_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dexter = shadowOf(app).getNextStartedActivity();
            assertStarted(DexterActivity.class, dexter);
        }
        // Building Dexter's activity runs its own permission request, which the shadow records for
        // the lines below.
        DexterActivity asker = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Requesting permissions also records a start of the system request-permissions intent;
        // consuming it here keeps it from being read later as the next screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Robolectric's permission state is set to match the answer before the result is
            // delivered, so any check made while handling it sees the grant.
            shadowOf(app).grantPermissions(STORAGE);
        }
        // Both entries get the same result; a mixed answer is not exercised here.
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
