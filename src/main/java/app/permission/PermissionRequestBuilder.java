/*
 * Collects permissions and optional texts for each one. request turns them into a linked chain of
 * PermissionRequest nodes and starts the first. Texts are matched to permissions by index, and the
 * two display flags apply to every node. The shared callback hears onGranted only after the last
 * permission is granted, and a denial anywhere stops the chain.
 */
package app.permission;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dorratec.permission.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequestBuilder {

    @NonNull
    public List<Permission> permissions = new ArrayList<>();
    public PermissionRequest firstRequest;
    public PermissionRequest lastRequest;
    public boolean showRationale = true;
    public boolean showSettings = true;
    public List<String> rationaleMessages = new ArrayList<>();
    public List<String> denyMessages = new ArrayList<>();

    /**
     * A null array leaves the list empty, and request then shows nothing.
     */
    public PermissionRequestBuilder(@NonNull Permission[] permissions) {
        if (permissions != null) {
            for (Permission permission : permissions) {
                this.permissions.add(permission);
            }
        }
    }

    public void request(@NonNull FragmentManager fragmentManager,
                        @Nullable PermissionCallback callback) {
        // With no permissions or no fragment manager the callback is never called.
        if (permissions.size() == 0 || fragmentManager == null) {
            return;
        }
        // Reset so that each call builds a fresh chain from the current lists rather than
        // extending an earlier one.
        firstRequest = lastRequest = null;
        // Chain one request per permission; each starts the next once granted.
        for (int i = 0; i < permissions.size(); i++) {
            Permission permission = permissions.get(i);
            PermissionRequest request = new PermissionRequest(fragmentManager, permission, null, callback);
            // Message lists may be shorter than the permission list. With three permissions and
            // one rationale, only the first node gets a rationale. An empty or null string sets
            // the flag to false.
            if (i < rationaleMessages.size()) {
                String rationale = rationaleMessages.get(i);
                request.setRationale(!TextUtils.isEmpty(rationale), rationale);
            }
            if (i < denyMessages.size()) {
                String denyMessage = denyMessages.get(i);
                request.setDenyMessage(!TextUtils.isEmpty(denyMessage), denyMessage);
            }
            if (i == 0) {
                firstRequest = request;
            } else {
                // lastRequest still points at the previous node here, so this links the new node
                // behind it before lastRequest moves on.
                lastRequest.setNext(request);
            }
            lastRequest = request;
        }
        if (firstRequest != null) {
            firstRequest.start(showRationale, showSettings);
        }
    }

    public PermissionRequestBuilder setShowRationale(boolean show) {
        showRationale = show;
        return this;
    }

    public PermissionRequestBuilder setShowSettings(boolean show) {
        showSettings = show;
        return this;
    }

    /**
     * Appends rather than replaces, so a second call places its messages after the earlier ones,
     * at higher indexes.
     */
    public PermissionRequestBuilder addRationaleMessages(String[] array) {
        if (array != null) {
            rationaleMessages.addAll(Arrays.asList(array));
        }
        return this;
    }

    public PermissionRequestBuilder addDenyMessages(String[] array) {
        if (array != null) {
            denyMessages.addAll(Arrays.asList(array));
        }
        return this;
    }

}
