/*
 * Wraps a native GPU filter node that is created from an effect name, or from setup, vertex and
 * fragment sources, optionally loaded from JSON. Node creation, image filtering and parameter
 * setting go through ZYUtils.waitGLEvent, while release, tag, output size and hold-output use
 * queueGLEvent. Adjustment defaults and texture image paths from the description are pushed to the
 * native node as parameters when the node is created.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class ZYGPUFilter {
    /**
     * One adjustable parameter; only defaultValue is sent to the node, as a float parameter named
     * param.
     */
    public static class AdjustInfo {
        public String param = null;
        public float defaultValue = 1.0f;
        public float minValue = 0.0f;
        public float maxValue = 1.0f;
    }

    /**
     * Binds a shader sampler name to an image file, which is resolved against path in load.
     */
    public static class TextureInfo {
        public String samplerName = null;
        public String imageName = null;
    }

    public List<AdjustInfo> adjustments;
    public List<TextureInfo> textures;
    public int tag = 0;
    public String icon = null;
    public String name = null;


    public String effectName = null;
    public String vertex = null;
    public String fragment = null;
    public String setup = null;


    /**
     * Native node handle; 0 means not created or already released.
     */
    private long _node = 0;

    public String path = null;

    public boolean nativeInUsed = false;

    private Bitmap _tmpFilterBitmap = null;


    public ZYGPUFilter(String effectName_) {
        effectName = effectName_;
        // The node is created through waitGLEvent, not queued, so _node is assigned inside the GL
        // task.
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _node = ZYNativeLib.createZYFilterNodeWithEffectName(effectName);
            }
        });
    }


    /**
     * Gson fills the public description fields from the JSON. path is set before load, so texture
     * image names can be resolved against it.
     */
    public static ZYGPUFilter fromJson(String path_, String strJson) {
        Gson gson = new Gson();
        ZYGPUFilter info = gson.fromJson(strJson, ZYGPUFilter.class);
        info.path = path_;
        info.load();
        return info;
    }


    static public native long nativeCreateLinkFilter();
    static public native void nativeLinkFilterSetFilter(long linkFilterNode, String effectName);
    static public native void nativeLinkFilterAddFilter(long linkFilterNode, String effectName);
    static public native void nativeFilterSetHoldOutput(long filterNode, boolean holdOutput);

    static public native void nativeFilterSetSurfaceTarget(long filterNode, ZYRecordSurface surf);
    static public native void nativeFilterReleaseSurfaceTarget(long filterNode);


    public ZYGPUFilter(String setup_, String vertex_, String fragment_) {
        vertex = vertex_;
        fragment = fragment_;
        setup = setup_;
        load();
    }

    private void load() {
        // load runs only when no node exists yet and both setup and fragment are present, which
        // means a description without shaders yields no node.
        if (_node == 0 && setup != null && fragment != null) {
            if (null != textures && textures.size() > 0) {
                for (TextureInfo texInfo : textures) {
                    if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(texInfo.imageName)) {
                        // A "/" is added only when path lacks one: for example, "filters/warm" and
                        // "lut.png" give "filters/warm/lut.png", and "filters/warm/" gives the
                        // same.
                        if (path.charAt(path.length() - 1) == '/') {
                            texInfo.imageName = path + texInfo.imageName;
                        }
                        else {
                            texInfo.imageName = path + "/" + texInfo.imageName;
                        }
                    }
                }
            }
            ZYUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    _node = ZYNativeLib.createZYFilterNode(setup, vertex, fragment);
                    // The effect name is read back from the native node, replacing any name from
                    // the JSON.
                    effectName = ZYNativeLib.filterNodeGetEffectName(_node);
                    if (null != adjustments) {
                        ZYValue val;
                        for (AdjustInfo adjInfo : adjustments) {
                            val = ZYValue.valueWithFloat(adjInfo.defaultValue);
                            ZYNativeLib.filterNodeSetParam(_node, adjInfo.param, val.getNode());
                        }
                    }
                    if (null != textures) {
                        ZYValue val;
                        for (TextureInfo texInfo : textures) {
                            // Textures without a sampler name or image name are skipped.
                            if (null != texInfo.samplerName && !TextUtils.isEmpty(texInfo.imageName)) {
                                val = ZYValue.valueWithString(texInfo.imageName);
                                ZYNativeLib.filterNodeSetParam(_node, texInfo.samplerName, val.getNode());
                            }
                        }
                    }
                }
            });
        }
    }

    public Bitmap filterImage(final Bitmap bitmap) {
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                // The bitmap is handed back through _tmpFilterBitmap, which is read and cleared
                // right after the wait.
                _tmpFilterBitmap = ZYNativeLib.filterNodeFilterImage(_node, bitmap);
            }
        });

        Bitmap bmpResult = _tmpFilterBitmap;
        _tmpFilterBitmap = null;

        return bmpResult;
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    public long getNode() {
        return _node;
    }

    public void release() {
        if (_node != 0) {
            // The release is queued, so _node becomes 0 only when the queued task runs.
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYRelease(_node);
                    _node = 0;
                }
            });

        }
    }

    public void setForceOutputSize(final int width, final int height) {
        ZYUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetForceOutputSize(_node, width, height);

            }
        });
    }

    public void setTag(final int tag_) {
        // The Java-side tag is updated at once; the native node gets it when the queued task runs,
        // reading the handle through getNode at that time.
        tag = tag_;
        ZYUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetTag(getNode(), tag_);

            }
        });
    }

    public void setHoldOutput(final boolean holdOutput) {
        ZYUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYGPUFilter.nativeFilterSetHoldOutput(_node, holdOutput);
            }
        });
    }

    public void setParam(final String paramName, final ZYValue param) {
        // Unlike the setters above, this waits on the GL event.
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.filterNodeSetParam(_node, paramName, param.getNode());

            }
        });
    }

}
