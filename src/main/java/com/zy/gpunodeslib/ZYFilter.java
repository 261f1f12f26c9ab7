/*
 * Wraps one native filter node and creates it in one of several ways: from an existing handle,
 * from shader sources, from an effect name, or from a JSON description that Gson maps onto the
 * public fields. For the source and JSON paths, load() joins texture names onto path, then on the
 * GL thread creates the node and applies each adjustment default and texture binding. Calls go
 * through ZYUIUtils, either as waitGLEvent, which the code expects to finish before it returns, or
 * as queueGLEvent, which isEnable flushes before it reads. The static helpers turn Pair varargs
 * into parallel key and handle arrays for bulk native calls, and release queues freeing of the
 * node, also from finalize.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.List;

public class ZYFilter {

    /**
     * A value of 0 means no native node exists yet; load() tests it so that it never creates a
     * second node.
     */
    private long _node = 0;

    /**
     * These public fields are what Gson fills in fromJson; load() reads setup, vertex, fragment,
     * path, adjustments and textures.
     */
    public int tag = 0;
    public String icon = null;
    public String name = null;
    public String effectName = null;
    public String vertex = null;
    public String fragment = null;
    public String setup = null;
    public String path = null;
    public List<AdjustInfo> adjustments;
    public List<TextureInfo> textures;

    /**
     * One adjustable float parameter. load() sends only defaultValue to the node; minValue and
     * maxValue are only kept here, with defaults of 1 and the range 0 to 1.
     */
    public static class AdjustInfo
    {
        public String param;
        public float defaultValue;
        public float minValue;
        public float maxValue;
        public AdjustInfo()
        {
            param = null;
            defaultValue = 1.0f;
            minValue = 0.0f;
            maxValue = 1.0f;
        }
    }

    /**
     * Binds a shader sampler name to an image; load() may rewrite imageName in place by prefixing
     * it with the filter's path.
     */
    public static class TextureInfo
    {
        public String samplerName;
        public String imageName;
        public TextureInfo()
        {
            samplerName = null;
            imageName = null;
        }
    }

    /**
     * When true, setParam and setParams call ZYUIUtils.reflushVideo after updating, so a filter in
     * active use shows the new value.
     */
    public boolean nativeInUsed = false;

    /**
     * Only adopts the handle; load() is not run, so the descriptive fields stay at their defaults.
     */
    public ZYFilter(long node) {
        _node = node;
    }

    /**
     * Builds the node at once; if setup or fragment is null, load() returns early and _node stays
     * 0.
     */
    public ZYFilter(String setup, String vertex, String fragment) {
        this.vertex = vertex;
        this.fragment = fragment;
        this.setup = setup;

        load();
    }

    /**
     * The node is created inside waitGLEvent, so it is expected to be set once the constructor
     * returns.
     */
    public ZYFilter(String effectName) {
        this.effectName = effectName;

        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _node = ZYNativeLib.createZYFilterNodeWithEffectName(effectName);
            }
        });
    }

    /**
     * Passes null key and value arrays, so the filter is created without initial parameters.
     */
    public ZYFilter(long node, String effectName) {
        _node = nativeCreateFilterPrv(node, effectName, null, null);
    }

    public long getNode() {
        return _node;
    }

    public long getNativeFilter() {
        return _node;
    }

    /**
     * Calls native code directly on the caller's thread, not through the GL queue.
     */
    public void setEnvironment(long node) {
        nativeFilterSetEnvironment(_node, node);
    }

    private void load() {
        // A non-zero node makes a repeated load() a no-op, which also keeps the texture paths
        // below from being prefixed twice.
        if (_node != 0 || setup == null || fragment == null) {
            return;
        }

        if (textures != null && textures.size() > 0) {
            for (TextureInfo texture : textures) {
                if (TextUtils.isEmpty(path) == false && TextUtils.isEmpty(texture.imageName) == false) {
                    // Inserts a slash only when path lacks one: path "fx" with image "a.png"
                    // becomes "fx/a.png", and "fx/" with the same image also gives "fx/a.png".
                    if (path.charAt(path.length() - 1) != '/') {
                        texture.imageName = path + "/" + texture.imageName;
                    } else {
                        texture.imageName = path + texture.imageName;
                    }
                }
            }
        }


        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _node = ZYNativeLib.createZYFilterNode(setup, vertex, fragment);
                // Overwrites any effectName from the JSON with the name the native node reports.
                effectName = ZYNativeLib.filterNodeGetEffectName(_node);

                if (adjustments != null) {
                    for (AdjustInfo adjust : adjustments) {
                        ZYValue zyValue = ZYValue.valueWithFloat(adjust.defaultValue);
                        ZYNativeLib.filterNodeSetParam(_node, adjust.param, zyValue.getNode());
                    }
                }

                if (textures != null) {
                    for (TextureInfo texture : textures) {
                        // A texture is bound only when it has a sampler name and a non-empty image
                        // name; otherwise it is skipped.
                        if (texture.samplerName != null && !TextUtils.isEmpty(texture.imageName)) {
                            ZYValue zyValue = ZYValue.valueWithString(texture.imageName);
                            ZYNativeLib.filterNodeSetParam(_node, texture.samplerName, zyValue.getNode());
                        }
                    }
                }
            }
        });


    }

    public static ZYFilter fromJson(String dir, String json) {
        ZYFilter filter = new Gson().fromJson(json, ZYFilter.class);
        // path must be set before load() so that texture image names resolve relative to dir.
        filter.path = dir;
        filter.load();
        return filter;
    }



    public void disable() {
        // Queued rather than waited, so the bypass may not be applied yet when this returns;
        // isEnable accounts for that.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetBypass(_node, true);
            }
        });
    }

    public void enable() {

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetBypass(_node, false);
            }
        });
    }

    public boolean isEnable() {

        // Flushes pending queued events first, so a preceding enable() or disable() is reflected
        // in the answer.
        ZYUIUtils.waitGLPendingEvents();

        return !ZYNativeLib.filterNodeIsBypass(_node);
    }

    /**
     * Carries the result out of the GL Runnable, which cannot return a value; filterImage clears
     * it afterwards so the object keeps no reference to the bitmap.
     */
    private Bitmap _tmpFilterBitmap = null;
    public Bitmap filterImage(final Bitmap srcBitmap) {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _tmpFilterBitmap = ZYNativeLib.filterNodeFilterImage(_node,srcBitmap);
            }
        });
        Bitmap result = _tmpFilterBitmap;
        _tmpFilterBitmap = null;
        return result;
    }

    public void setFilterName(final String name) {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeFilterSetFilterName(_node, name);
            }
        });
    }


    static public native void nativeFilterSetEnvironment(long filter, long environment);

    static public native void nativeFilterSetFilterName(long filter, String name);

    static private native long nativeCreateFilterPrv(long floatVideoRender, String jsonEffectName, String[] keys, long[] values);

    static public long nativeCreateFilter(long floatVideoRender, String jsonEffectName, Pair<String, ZYValue> ... params) {

        String keys[] = null;
        long values[] = null;

        // Null or empty params leave both arrays null; otherwise two pairs give keys[0..1] and
        // values[0..1] in the same order, each value being the handle from autoFetch.
        if (params != null && params.length > 0) {

            keys = new String[params.length];
            values = new long[params.length];

            int i = 0;
            for (Pair<String, ZYValue> pair : params) {
                String key = pair.first;
                long value = pair.second.autoFetch();

                keys[i] = key;
                values[i] = value;

                i ++;
            }
        }

        return nativeCreateFilterPrv(floatVideoRender, jsonEffectName, keys, values);
    }

    static private native void nativeFilterSetParamsPrv(long filter, String[] keys, long[] values);

    /**
     * Same conversion as nativeCreateFilter, but it sets the parameters on an existing filter.
     */
    static public void nativeSetFilterParams(long filter, Pair<String, ZYValue> ... params) {

        String keys[] = null;
        long values[] = null;

        if (params != null && params.length > 0) {

            keys = new String[params.length];
            values = new long[params.length];

            int i = 0;
            for (Pair<String, ZYValue> pair : params) {
                String key = pair.first;
                long value = pair.second.autoFetch();

                keys[i] = key;
                values[i] = value;

                i ++;
            }
        }

        nativeFilterSetParamsPrv(filter, keys, values);
    }

    static public native String nativeCompileAddProgram(long node, String json, String vertex, String fragment);

    static public native void nativeReleaseFilter(long filter);

    public void setForceOutputSize(int width, int height) {
        final int w = width;
        final int h = height;

        // Queued without waiting, so the size takes effect when the GL thread next runs its
        // events.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetForceOutputSize(_node, w, h);
            }
        });
    }

    public void setParam(final String name, final ZYValue value) {
        // Waits for the parameter to be set before any refresh, so a refreshed frame already uses
        // the new value.
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetParam(_node, name, value.getNode());
            }
        });

        if (nativeInUsed) {
            ZYUIUtils.reflushVideo();
        }
    }

    /**
     * Delegates to nativeSetFilterParams on the GL thread, so the key and value arrays are built
     * there.
     */
    public void setParams(final Pair<String, ZYValue> ... params) {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeSetFilterParams(_node, params);
            }
        });

        if (nativeInUsed) {
            ZYUIUtils.reflushVideo();
        }
    }

    public void release() {
        // The non-zero check runs on the caller's thread, but _node is cleared only when the
        // queued release runs.
        if (_node != 0) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYRelease(_node);
                    _node = 0;
                }
            });
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Lets a collected filter still queue the release of its native node; the Runnable refers
        // to this object until it runs.
        release();
        super.finalize();
    }
}
