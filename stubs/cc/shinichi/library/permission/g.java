/*
 * Stub of the image preview library's permission helper, which no registry serves: runs granted
 * at once when every permission is held; else shows the reason, asks the system through a
 * headless fragment and runs granted only when all are given.
 */
package cc.shinichi.library.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

public class g extends Fragment {
    private Runnable granted;
    private String[] permissions;
    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public static void g(FragmentManager manager, Activity activity, String reason, Runnable granted, String... permissions) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            granted.run();
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
        g fragment = new g();
        fragment.granted = granted;
        fragment.permissions = permissions;
        manager.beginTransaction().add(fragment, "permission").commitNow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        if (result.size() == permissions.length && !result.containsValue(false)) {
            granted.run();
        }
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
