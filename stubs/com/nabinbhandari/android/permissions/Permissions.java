// Replacement for the permissions library's Permissions (com.nabinbhandari.android:permissions, not served by
// any registry): checks the permissions, asks the user for those not granted (through a headless fragment of
// the activity) and calls the handler back with the outcome.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Map;

import ce.g_2;

public final class Permissions {

    private Permissions() {
    }

    /** check(context, permissions, rationale, handler); the context is the asking activity. */
    public static void a(Context context, String[] permissions, String rationale, g_2 handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.l();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.handler = handler;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
    }

    /** Asks once, hands the answer to the handler and leaves. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        g_2 handler;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (handler == null) {
                // recreated after the process or activity was: nobody waits for the answer
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else if (permissions != null) {
                launcher.launch(permissions);
                permissions = null;
            }
        }

        private void onResult(Map<String, Boolean> results) {
            ArrayList<String> denied = new ArrayList<>();
            for (Map.Entry<String, Boolean> result : results.entrySet()) {
                if (!Boolean.TRUE.equals(result.getValue())) {
                    denied.add(result.getKey());
                }
            }
            Context context = requireContext();
            g_2 callback = handler;
            handler = null;
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (denied.isEmpty()) {
                callback.l();
            } else {
                callback.h(context, denied);
            }
        }
    }
}
