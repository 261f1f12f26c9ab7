/*
 * Holds a Glide request for a target of type Z. Subclasses get load-start and ready callbacks, and
 * clear pauses and clears any stored request, then drops it.
 */
package image.blur;

import androidx.annotation.Nullable;

public abstract class ResourceTarget<Z> {
    @Nullable
    public com.bumptech.glide.request.Request request;

    public abstract void onLoadStarted();

    public abstract void onResourceReady(Z z);

    public void clear() {
        if (this.request != null) {
            this.request.pause();
            this.request.clear();
            this.request = null;
        }
    }

    public final void setRequest(@Nullable com.bumptech.glide.request.Request request) {
        this.request = request;
    }
}
