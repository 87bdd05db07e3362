/*
 * Checks each requested permission with ContextCompat, keeps the ones not yet granted, and answers
 * through an AcpListener. With none missing it calls onGranted at once; with a FragmentActivity it
 * adds a RequestFragment that asks for the missing ones and reports the ones refused; with any
 * other context it reports all missing ones as denied without asking. The fragment removes itself
 * after it answers.
 */
package com.garrolia.exquitfarm.base.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: answers at once when every permission is held, else asks the user through a
 * headless fragment of the activity and answers with the result.
 */
public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new instance; nothing carries over between requests.
     */
    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            // Only permissions not yet held go on, so asking for CAMERA and STORAGE with CAMERA
            // held puts up a request for STORAGE alone.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            // The fields are set before the transaction commits, so onCreate finds them when the
            // fragment is first added.
            fragment.permissions = missing.toArray(new String[0]);
            fragment.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "acp").commitAllowingStateLoss();
        } else {
            // Without a FragmentActivity there is nothing to host the fragment, so every missing
            // permission is reported as denied.
            listener.onDenied(missing);
        }
    }

    public static class RequestFragment extends Fragment {
        /**
         * Plain fields rather than fragment arguments, so they are empty if the system recreates
         * the fragment.
         */
        String[] permissions;
        AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A null listener means the fragment was recreated without its fields. It removes
            // itself instead of asking again.
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The request code 1 is not checked when the result comes back.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> denied = new ArrayList<>();
            // names and results are matched by index. Each entry that is not PERMISSION_GRANTED is
            // listed as denied.
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) denied.add(names[i]);
            }
            if (denied.isEmpty()) listener.onGranted();
            else listener.onDenied(denied);
            // Removed after answering so the headless fragment does not stay attached to the
            // activity.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
