/*
 * Builds a GLES 2 program that samples an external OES texture, then wraps that texture in a
 * SurfaceTexture and a Surface. The producer's thread marks each new frame in onFrameAvailable.
 * The GL thread calls awaitFrame to latch that frame, then drawFrame to draw it across the whole
 * viewport. release frees the GL objects and must run on that same thread.
 */
package gles;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Receives decoded frames on its own surface (an external texture) and draws the latest one into
 * the current EGL surface. Create it on the thread whose EGL context is current.
 */
public class SurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    private static final long FRAME_TIMEOUT_MS = 2500;
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";
    /**
     * Four interleaved vertices of x, y, s, t form a triangle strip. Clip corner (-1, -1) maps to
     * texture (0, 0) and (1, 1) maps to (1, 1), so the frame fills the viewport.
     */
    private static final float[] VERTICES = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };

    public final Object frameLock = new Object();
    /**
     * Guarded by frameLock: it is set when a frame arrives and cleared when awaitFrame takes it.
     */
    public boolean frameAvailable;
    public final float[] texMatrix = new float[16];
    public final FloatBuffer vertices;
    public final int textureId;
    public final int program;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceRenderer() {
        // The buffer is direct and in native byte order because glVertexAttribPointer reads it
        // from native memory; it holds 16 floats of 4 bytes each.
        vertices = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(VERTICES).position(0);
        program = createProgram();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The SurfaceTexture streams into textureId, which is why the texture is created and
        // configured first.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
    }

    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    /**
     * Waits for the decoder's next frame and latches it into the texture.
     */
    public void awaitFrame() {
        synchronized (frameLock) {
            // The deadline is fixed once, so a spurious wakeup only shortens the next wait. A wake
            // after 1000 ms leaves about 1500 ms more.
            long deadline = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
            while (!frameAvailable) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new IllegalStateException("frame wait timed out");
                }
                try {
                    frameLock.wait(left);
                } catch (InterruptedException e) {
                    // The interrupt flag is kept and the method returns without latching, so the
                    // texture still holds the previous frame.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            frameAvailable = false;
        }
        // This runs outside the lock, on the GL thread with the context current, and latches the
        // newest frame into textureId.
        surfaceTexture.updateTexImage();
    }

    public void drawFrame() {
        // The producer's transform goes into uTexMatrix, which the vertex shader applies to each
        // texture coordinate.
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coordinate = GLES20.glGetAttribLocation(program, "aTextureCoord");
        vertices.position(0);
        // A stride of 16 bytes is one vertex of four floats. Positions start at float 0 and
        // texture coordinates at float 2, and GL fills the missing z and w of both attributes with
        // 0 and 1.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(position);
        vertices.position(2);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // The four strip vertices make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * The context must be current here, because the program and texture are deleted with GL calls.
     */
    public void release() {
        surface.release();
        surfaceTexture.release();
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
