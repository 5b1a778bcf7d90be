/*
 * Requests runtime permissions and reports one boolean per request. When anything is missing on a
 * FragmentActivity, request adds a PermissionFragment that holds the callback and the permission
 * names. The fragment asks on creation, receives the system result itself, removes itself and then
 * calls back. Each request gets its own fragment under a counting tag.
 */
package com.umeng.umzid.pro;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.solmetec.library.utils.DialogUtils;

/**
 * Runtime permission helper. The request goes through a headless fragment added to the activity,
 * so the result comes back here without any onRequestPermissionsResult in the callers.
 */
public class PermissionHelper {

    private static final String TAG = "permission_request_";
    private static final int REQUEST_CODE = 1;
    /**
     * Makes tags unique per request, e.g. permission_request_0 then permission_request_1; it is
     * read and increased without a lock.
     */
    private static int requestIndex;

    public interface PermissionCallback {
        void onResult(Boolean granted);
    }

    /**
     * Calls back true at once when every permission is already granted. Otherwise the permissions
     * are requested and the callback gets true only if all of them were granted.
     */
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        // A null activity or callback ends the call without any callback.
        if (activity == null || callback == null) {
            return;
        }
        // An empty permissions array also counts as granted, since the check loop never runs.
        if (isGranted(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // No fragment host to receive the result: ask anyway and report not granted now.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            callback.onResult(false);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // A destroyed manager cannot take the fragment, so the request is dropped and the callback
        // never runs.
        if (manager.isDestroyed()) {
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request go out even after the activity saved its state,
        // where commit would throw.
        manager.beginTransaction().add(fragment, TAG + (requestIndex++)).commitAllowingStateLoss();
    }

    /**
     * Tells the user a permission was denied.
     */
    public static void showDenied(Activity activity, String message) {
        DialogUtils.showToast(activity, message, true);
    }

    private static boolean isGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions once it is created, hands the result to the callback, then removes
     * itself. After a recreation the callback is gone, so it only removes itself.
     */
    public static class PermissionFragment extends Fragment {

        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The names come from the arguments, which survive recreation, while callback is a
            // plain field that does not.
            String[] permissions = getArguments() != null ? getArguments().getStringArray("permissions") : null;
            // savedInstanceState is set only for a recreated fragment, which therefore does not
            // ask again.
            if (savedInstanceState != null || callback == null || permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Starts false for an empty result array, which comes back when the request was
            // interrupted, so that case reports not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // Clearing the field before removing means a repeated result cannot call the callback
            // twice.
            PermissionCallback target = callback;
            callback = null;
            remove();
            if (target != null) {
                target.onResult(granted);
            }
        }

        private void remove() {
            // getFragmentManager is null once the fragment is detached, and then there is nothing
            // to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
