/*
 * Forms one node in a chain of permission prompts. start shows an EasyPermissionHelp dialog for
 * its permission. On grant it starts the next node with the same display flags, or, at the last
 * node, calls the callback's onGranted. Rationale and deny texts belong to each node and are set
 * before start.
 */
package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;

public class PermissionRequest {

    @NonNull
    public FragmentManager fragmentManager;
    @NonNull
    public Permission permission;
    /**
     * The following node in the chain; null marks the last node, and only that node reports to
     * callback.
     */
    @Nullable
    public PermissionRequest next;
    @Nullable
    public PermissionCallback callback;
    public boolean hasRationale = false;
    public String rationaleText = "";
    public boolean hasDenyText = false;
    public String denyText = "";

    public PermissionRequest(@NonNull FragmentManager fragmentManager,
                             @NonNull Permission permission,
                             @Nullable PermissionRequest next,
                             @Nullable PermissionCallback callback) {
        this.fragmentManager = fragmentManager;
        this.permission = permission;
        this.next = next;
        this.callback = callback;
    }

    /**
     * Does nothing if permission or fragmentManager is null. showRationale and showSettings pass
     * unchanged to every later node, while the texts stay with each node.
     */
    public void start(boolean showRationale, boolean showSettings) {
        if (permission == null || fragmentManager == null) {
            return;
        }
        EasyPermissionHelp.Builder builder = new EasyPermissionHelp.Builder(permission, null);
        builder.setShowDeniedOnRationale(showRationale);
        builder.setShowDeniedOnDenied(showSettings);
        // hasRationale and hasDenyText decide whether the matching text is shown; both default to
        // false with empty text.
        builder.setTip(hasRationale, rationaleText);
        builder.setCustomMessage(hasDenyText, denyText);
        // Denial on any node ends the chain silently, and the callback is never told.
        builder.setCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                // Continue with the next permission, or report completion after the last one.
                if (next != null) {
                    next.start(showRationale, showSettings);
                }
                if (next == null && callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied() {
            }
        });
        builder.show(fragmentManager);
    }


    public void setRationale(boolean hasRationale, String rationaleText) {
        this.hasRationale = hasRationale;
        this.rationaleText = rationaleText;
    }

    public void setDenyMessage(boolean hasDenyText, String denyText) {
        this.hasDenyText = hasDenyText;
        this.denyText = denyText;
    }


    /**
     * PermissionRequestBuilder links nodes through this after construction; next is read only when
     * the grant arrives.
     */
    public void setNext(PermissionRequest next) {
        this.next = next;
    }

}
