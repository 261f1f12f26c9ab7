/*
 * A full-size, centered TextureView whose measured size comes from MeasureHelper, which is fed the
 * video or layout size, the aspect mode and the rotation. Its surface events update the stored
 * surface state and the single Holder, then reach every registered RenderCallback. The Holder
 * hands the player either a surface set from outside or one it makes from the view's texture. When
 * the texture goes away, it releases only the surface it made itself.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.player.MeasureHelper;
import media.player.MediaPlayer2;
import media.player.RenderView;
import video.player.RenderTextureView;

/**
 * The FPV render view: a TextureView that reports its surface to the render callbacks through one
 * RenderHolder and takes the display size that the controller computes (setLayoutSize).
 */
public class PlaneSampler extends RenderTextureView {

    public final MeasureHelper measureHelper = new MeasureHelper(this);
    /**
     * The list is copy-on-write, so a callback may add or remove callbacks while the list is being
     * walked without causing a ConcurrentModificationException.
     */
    public final List<RenderCallback> renderCallbacks = new CopyOnWriteArrayList<>();
    public final Holder holder = new Holder();
    /**
     * These are kept from the last surface events so that addRenderCallback can replay them to
     * callbacks added later.
     */
    public boolean surfaceAvailable;
    public int surfaceWidth;
    public int surfaceHeight;

    /**
     * Turns the TextureView's surface events into render callbacks. The GPU view forwards its own
     * events here too, sometimes with a null texture: the holder then keeps its set surface.
     */
    public final SurfaceTextureListener surfaceCallback = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@Nullable SurfaceTexture surface, int width, int height) {
            holder.surfaceTexture = surface;
            surfaceAvailable = true;
            surfaceWidth = width;
            surfaceHeight = height;
            for (RenderCallback callback : renderCallbacks) {
                callback.onSurfaceAvailable(holder, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            for (RenderCallback callback : renderCallbacks) {
                // The format argument is always 0 here, since a TextureView reports no pixel
                // format.
                callback.onSurfaceChanged(holder, 0, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            surfaceAvailable = false;
            // Callbacks hear of the loss before the surface is released, so they can stop drawing
            // first.
            for (RenderCallback callback : renderCallbacks) {
                callback.onSurfaceDestroyed(holder);
            }
            // Only a surface that getSurface made from this texture is released; one set from
            // outside stays in holder.surface.
            if (holder.ownSurface && holder.surface != null) {
                holder.surface.release();
                holder.surface = null;
            }
            holder.ownSurface = false;
            holder.surfaceTexture = null;
            // Returning true lets the TextureView release the SurfaceTexture itself once this
            // method returns.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    public PlaneSampler(Context context) {
        super(context);
        // The view fills its parent and stays centered, while onMeasure decides its actual size.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setSurfaceTextureListener(surfaceCallback);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper turns the measure specs, together with the video size, rotation and aspect
        // mode, into the size set here.
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    public Holder getSurfaceHolder() {
        return holder;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        // The aspect-ratio value is passed to MeasureHelper as its window mode.
        measureHelper.setWindowMode(aspectRatio);
    }

    @Override
    public void setVideoRotation(int degree) {
        measureHelper.setVideoRotation(degree);
    }

    /**
     * A size with a zero side lets the view fill its parent.
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        measureHelper.setVideoSize(videoWidth, videoHeight);
        // requestLayout reruns onMeasure so that the new size takes effect.
        requestLayout();
    }

    @Override
    public void setLayoutSize(int layoutWidth, int layoutHeight) {
        // The controller's size is treated as the video size, so MeasureHelper fits the view to
        // it.
        setVideoSize(layoutWidth, layoutHeight);
    }

    @Override
    public int getRenderViewWidth() {
        return getWidth();
    }

    @Override
    public int getRenderViewHeight() {
        return getHeight();
    }

    @Override
    public Bitmap snapshot(int hintWidth, int hintHeight) {
        // TextureView.getBitmap returns null while no surface is available.
        return getBitmap(hintWidth, hintHeight);
    }

    @Override
    public Bitmap getCurrentBitmap() {
        return getBitmap();
    }

    @Override
    public SurfaceTextureListener getSurfaceCallback() {
        return surfaceCallback;
    }

    /**
     * A callback added while the surface is up hears of it at once.
     */
    @Override
    public void addRenderCallback(@NonNull RenderCallback renderCallback) {
        renderCallbacks.add(renderCallback);
        if (surfaceAvailable) {
            renderCallback.onSurfaceAvailable(holder, surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void removeRenderCallback(@NonNull RenderCallback renderCallback) {
        renderCallbacks.remove(renderCallback);
    }

    @Override
    public boolean hasSurface() {
        return surfaceAvailable;
    }

    /**
     * Holds the surface that the player draws on: the one set by the controller (the filter's
     * input), or else one made from this view's texture.
     */
    public class Holder implements RenderHolder {
        @Nullable
        public SurfaceTexture surfaceTexture;
        @Nullable
        public Surface surface;
        /**
         * True only for a surface made in getSurface, which this holder then has to release.
         */
        private boolean ownSurface;

        @NonNull
        @Override
        public RenderView getRenderView() {
            return PlaneSampler.this;
        }

        @Nullable
        @Override
        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        @Override
        public void setSurface(@NonNull Surface surface) {
            this.surface = surface;
            // The surface is marked as not owned, so onSurfaceTextureDestroyed leaves it for
            // whoever set it to release.
            this.ownSurface = false;
        }

        @Nullable
        @Override
        public Surface getSurface() {
            // The surface is made lazily and only when none was set. Later calls return the same
            // one until the texture is destroyed.
            if (surface == null && surfaceTexture != null) {
                surface = new Surface(surfaceTexture);
                ownSurface = true;
            }
            return surface;
        }

        @Nullable
        @Override
        public SurfaceHolder getSurfaceHolder() {
            // Always null, because a TextureView has no SurfaceHolder.
            return null;
        }

        @Override
        public void setMediaPlayer(MediaPlayer2 mediaPlayer) {
            if (mediaPlayer != null) {
                // The player gets null when neither a set surface nor a texture exists yet.
                mediaPlayer.setSurface(getSurface());
            }
        }
    }
}
