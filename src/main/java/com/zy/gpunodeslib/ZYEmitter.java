/*
 * Wraps a native particle emitter node in a Java object whose public fields hold the last value
 * given to each emission parameter. The constructor passes the rect to ZYSticker and clears the
 * background to all-zero components. createViewNodeWithRect turns that rect into origin and size
 * for the native create call. Each value setter first writes its argument into the matching field,
 * then forwards it to ZYNativeLib: at once when getNode() is nonzero, or otherwise inside a
 * Runnable given to ZYUIUtils.waitGLEvent that reads getNode() only when it runs. Writing a public
 * field directly changes only the Java copy, because only the setters call native.
 */
package com.zy.gpunodeslib;

import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * getNode, setBackgroundColor and _type come from ZYSticker. Throughout this class a node value of
 * 0 is the case where no native handle exists yet, and it selects the deferred path in every
 * setter that checks it.
 */
public class ZYEmitter extends ZYSticker {

    /**
     * With SOURCE retention the annotation is dropped at compile time. Nothing at runtime limits
     * displayMode or a setDisplayMode argument to 0 or 1, and whatever int is given reaches native
     * unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmitterDisplayMode {
        int EmitterDisplayModeNormal = 0;
        int EmitterDisplayModeColorPlus = 1;
    }
    /**
     * These initialisers set only the Java fields. The shown constructor sends none of them to
     * native, so they describe the native node only after the matching setters have run.
     */
    public float birthRate = 5.0f;
    public float lifetime = 3.0f;
    /**
     * Each ZYRange is a mutable holder. The range setters overwrite its minValue and maxValue in
     * place rather than replacing the object, so any code holding a reference to it sees later
     * updates. All but sendAngleRange start as 0..0.
     */
    public ZYRange lifetimeRange = new ZYRange(0f, 0f);
    /**
     * setBirthFromRect replaces this field with the caller's own RectF object instead of mutating
     * the default one.
     */
    public RectF birthFromRect = new RectF(0f, 0f, 0f, 0f);
    public float birthZ = 0.0f;
    public float birthSize = 40;
    public ZYRange birthSizeRange = new ZYRange(0f, 0f);
    public float speed = 0.0f;
    public ZYRange speedRange = new ZYRange(0f, 0f);
    public float xSpeed = 0.0f;
    public ZYRange xSpeedRange = new ZYRange(0f, 0f);
    public float ySpeed = 0.0f;
    public ZYRange ySpeedRange = new ZYRange(0f, 0f);
    public float zSpeed = 0.0f;
    public ZYRange zSpeedRange = new ZYRange(0f, 0f);
    public float eAngle = 0.0f;
    public ZYRange angleRange = new ZYRange(0f, 0f);
    public float eAngleX = 0.0f;
    public ZYRange eAngleXRange = new ZYRange(0f, 0f);
    public float eAngleY = 0.0f;
    public ZYRange eAngleYRange = new ZYRange(0f, 0f);
    public float sendAngle = 0.0f;
    /**
     * This range defaults to 0 through Math.PI*2, one full turn of 2π, while the other ranges
     * start at zero width.
     */
    public ZYRange sendAngleRange = new ZYRange(0f, (float)Math.PI*2);
    public float scaleSpeed = 0.0f;
    public ZYRange scaleSpeedRange = new ZYRange(0f, 0f);
    public float rotateSpeed = 0.0f;
    public ZYRange rotateSpeedRange = new ZYRange(0f, 0f);
    public float rotateXSpeed = 0.0f;
    public ZYRange rotateXSpeedRange = new ZYRange(0f, 0f);
    public float rotateYSpeed = 0.0f;
    public ZYRange rotateYSpeedRange = new ZYRange(0f, 0f);
    /**
     * The colour channels and eAlpha start at 1.0, with zero-width ranges and zero speeds. Each
     * channel's base value, range and speed are sent by three separate native calls.
     */
    public float red = 1.0f;
    public ZYRange redRange = new ZYRange(0f, 0f);
    public float redSpeed = 0.0f;
    public float green = 1.0f;
    public ZYRange greenRange = new ZYRange(0f, 0f);
    public float greenSpeed = 0.0f;
    public float blue = 1.0f;
    public ZYRange blueRange = new ZYRange(0f, 0f);
    public float blueSpeed = 0.0f;
    public float eAlpha = 1.0f;
    public ZYRange alphaRange = new ZYRange(0f, 0f);
    public float alphaSpeed = 0.0f;
    /**
     * The cell rotate speeds are separate fields and native calls from rotateSpeed, rotateXSpeed
     * and rotateYSpeed. Setting one group leaves the other untouched.
     */
    public float cellRotateSpeed = 0.0f;
    public float cellRotateXSpeed = 0.0f;
    public float cellRotateYSpeed = 0.0f;
    public boolean needColor = false;
    /**
     * This starts at EmitterDisplayModeNormal (0). Only setDisplayMode sends a new value to
     * native.
     */
    public @EmitterDisplayMode int displayMode = EmitterDisplayMode.EmitterDisplayModeNormal;

    /**
     * Holds the last action passed to setElementAction. Native never receives this object itself,
     * only its getNativeAction() handle, or 0 for null.
     */
    private ZYAction emitterElementAction = null;
    /**
     * The parent constructor runs first. Then all four background components are set to 0f, so
     * this class never keeps the parent's default background.
     */
    public ZYEmitter(RectF rect) {
        super(rect);
        this.setBackgroundColor(0f, 0f, 0f, 0f);
    }

    /**
     * Converts the edge-based RectF into origin plus size. For example, a rect with left 10, top
     * 20, right 110 and bottom 70 becomes x=10, y=20, width=100, height=50. A rect whose right is
     * less than left yields a negative width, which is passed on unchecked.
     */
    @Override
    public long createViewNodeWithRect(RectF rect) {
        return ZYNativeLib.createZYEmitter(rect.left,rect.top,rect.right-rect.left,rect.bottom-rect.top);
    }

    /**
     * In this setter pattern the field is written before either branch, so it holds the new bounds
     * even while the native call is still queued. min and max are forwarded without ordering or
     * clamping. setAlphaRange(0.8f, 0.2f) stores and sends 0.8 as min and 0.2 as max.
     */
    public void setAlphaRange(final float min, final float max) {
        this.alphaRange.minValue = min;
        this.alphaRange.maxValue = max;
        // A nonzero handle is passed straight to native. Only the zero case is routed through
        // waitGLEvent.
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAlphaRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    // getNode() is called here, inside run, rather than captured earlier, because
                    // at queue time it returned 0. The Runnable therefore uses whatever handle
                    // exists when it executes.
                    ZYNativeLib.emitterSetAlphaRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the per-element change rate for alpha, kept apart from eAlpha and alphaRange. Each of
     * the three has its own native call, and none of them changes the others.
     */
    public void setAlphaSpeed(final float speed) {
        this.alphaSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAlphaSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAlphaSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * The field stores the caller's RectF object, not a copy. The deferred Runnable reads its
     * edges only when it runs, so moving that rect before then changes what native receives. As in
     * createViewNodeWithRect, native gets left, top, width and height. A null rect throws
     * NullPointerException here when the node exists, or later inside the Runnable otherwise.
     */
    public void setBirthFromRect(final RectF rect) {
        this.birthFromRect = rect;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBirthFromRect(this.getNode(), rect.left, rect.top, rect.right-rect.left, rect.bottom-rect.top);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBirthFromRect(getNode(), rect.left, rect.top, rect.right-rect.left, rect.bottom-rect.top);
                }
            });
        }
    }

    /**
     * No range check is applied: zero or negative rates are stored and forwarded as given. The
     * Java default is 5.0.
     */
    public void setBirthRate(final float birthRate) {
        this.birthRate = birthRate;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBirthRate(this.getNode(), birthRate);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBirthRate(getNode(), birthRate);
                }
            });
        }
    }

    /**
     * Sets the base size only. birthSizeRange is sent by setBirthSizeRange, and neither setter
     * touches the other's field. The Java default here is 40.
     */
    public void setBirthSize(final float size) {
        this.birthSize = size;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBirthSize(this.getNode(), size);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBirthSize(getNode(), size);
                }
            });
        }
    }

    /**
     * For example, setBirthSizeRange(-5f, 10f) writes -5 and 10 into the existing birthSizeRange
     * object and sends both bounds, leaving birthSize at its own value.
     */
    public void setBirthSizeRange(final float min, final float max) {
        this.birthSizeRange.minValue = min;
        this.birthSizeRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBirthSizeRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBirthSizeRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the z coordinate used alongside birthFromRect, which carries only x, y, width and
     * height. The default is 0.
     */
    public void setBirthZ(final float z) {
        this.birthZ = z;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBirthZ(this.getNode(), z);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBirthZ(getNode(), z);
                }
            });
        }
    }

    /**
     * Sets the blue channel's base value, leaving blueRange and blueSpeed as they were.
     */
    public void setBlue(final float b) {
        this.blue = b;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBlue(this.getNode(), b);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBlue(getNode(), b);
                }
            });
        }
    }

    /**
     * Overwrites both bounds of blueRange in place. Calling it with equal min and max, as in the
     * 0..0 default, gives a zero-width range.
     */
    public void setBlueRange(final float min, final float max) {
        this.blueRange.minValue = min;
        this.blueRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBlueRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBlueRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the rate of change for blue, sent separately from the base value and the range.
     */
    public void setBlueSpeed(final float speed) {
        this.blueSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetBlueSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetBlueSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Sets the z-axis member of the cell rotate group. The rotate speeds set through
     * setRotateSpeed are a different field and a different native call.
     */
    public void setCellRotateSpeed(final float speed) {
        this.cellRotateSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetCellRotateSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetCellRotateSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Sets the x-axis member of the cell rotate group. It has no range counterpart, unlike
     * rotateXSpeed.
     */
    public void setCellRotateXSpeed(final float speed) {
        this.cellRotateXSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetCellRotateXSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetCellRotateXSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Sets the y-axis member of the cell rotate group. Like its two siblings, it has no range
     * field.
     */
    public void setCellRotateYSpeed(final float speed) {
        this.cellRotateYSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetCellRotateYSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetCellRotateYSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * Stores and forwards the mode as given. The EmitterDisplayMode constants are 0 and 1, but
     * nothing here rejects other ints.
     */
    public void setDisplayMode(final @EmitterDisplayMode int mode) {
        this.displayMode = mode;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetDisplayMode(this.getNode(), mode);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetDisplayMode(getNode(), mode);
                }
            });
        }
    }

    /**
     * Stores into eAngle but calls the native method named emitterSetAngle, without the E.
     */
    public void setEAngle(final float angle) {
        this.eAngle = angle;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAngle(this.getNode(), angle);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAngle(getNode(), angle);
                }
            });
        }
    }

    /**
     * Writes the field named angleRange, with no e prefix, and calls emitterSetAngleRange. A
     * search for eAngleRange therefore finds nothing.
     */
    public void setEAngleRange(final float min, final float max) {
        this.angleRange.minValue = min;
        this.angleRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAngleRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAngleRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Stores into eAngleX and calls emitterSetAngleX. Its range is set separately through
     * setEAngleXRange.
     */
    public void setEAngleX(final float angle) {
        this.eAngleX = angle;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAngleX(this.getNode(), angle);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAngleX(getNode(), angle);
                }
            });
        }
    }

    /**
     * Unlike setEAngleRange, this writes a field that keeps the e prefix, eAngleXRange, and
     * forwards both bounds unchecked.
     */
    public void setEAngleXRange(final float min, final float max) {
        this.eAngleXRange.minValue = min;
        this.eAngleXRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAngleXRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAngleXRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Stores into eAngleY and calls emitterSetAngleY. Its range is set separately through
     * setEAngleYRange.
     */
    public void setEAngleY(final float angle) {
        this.eAngleY = angle;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAngleY(this.getNode(), angle);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAngleY(getNode(), angle);
                }
            });
        }
    }

    /**
     * Writes eAngleYRange in place and forwards both bounds unchecked.
     */
    public void setEAngleYRange(final float min, final float max) {
        this.eAngleYRange.minValue = min;
        this.eAngleYRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAngleYRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAngleYRange(getNode(), min, max);
                }
            });
        }
    }


    /**
     * Like the value setters, this calls native right away when the node exists, and otherwise
     * queues the call through waitGLEvent.
     */
    public void setElementAction(ZYAction emitterElementAction) {
            // The field is assigned before either native path runs. It therefore names the new
            // action, or null, even while the native call is still queued.
            this.emitterElementAction = emitterElementAction;
            // Returning right after queueing keeps the immediate calls below from also running
            // against a zero handle.
            if (this.getNode()==0) {
                ZYUIUtils.waitGLEvent(new Runnable() {
                    @Override
                    public void run() {
                        // The name here resolves to the parameter, which shadows the field and is
                        // effectively final. The Runnable thus sends the action passed to this
                        // call, and it maps null to handle 0 just as the branch below does.
                        ZYNativeLib.emitterSetElementAction(getNode(), emitterElementAction!=null ? emitterElementAction.getNativeAction() : 0);
                    }
                });
                return;
            }
            if(emitterElementAction!=null) {
                ZYNativeLib.emitterSetElementAction(this.getNode(),emitterElementAction.getNativeAction());
            } else {
                ZYNativeLib.emitterSetElementAction(this.getNode(),0);
            }


    }

    public void setGreen(final float g) {
        this.green = g;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetGreen(this.getNode(), g);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetGreen(getNode(), g);
                }
            });
        }
    }

    public void setGreenRange(final float min, final float max) {
        this.greenRange.minValue = min;
        this.greenRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetGreenRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetGreenRange(getNode(), min, max);
                }
            });
        }

    }

    public void setGreenSpeed(final float speed) {
        this.greenSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetGreenSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetGreenSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Unlike the value setters, this always goes through waitGLEvent, even when the node already
     * exists, and records nothing in a Java field. The array reference itself is captured, so
     * edits to its elements before the Runnable runs are what native receives.
     */
    public void setImageNames(String[] imageNames) {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.emitterSetImages(getNode(),imageNames);
            }
        });
    }

    /**
     * This follows the same always-deferred path as setImageNames, but for a single name. Nothing
     * about the image is kept on the Java side.
     */
    public void setImageWithName(String name) {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.emitterSetImageWithName(getNode(),name);
            }
        });
    }

    /**
     * Sets the base lifetime, which defaults to 3.0. lifetimeRange is a separate field sent by
     * setLifetimeRange.
     */
    public void setLifetime(final float lifetime) {
        this.lifetime = lifetime;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetLifetime(this.getNode(), lifetime);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetLifetime(getNode(), lifetime);
                }
            });
        }

    }

    /**
     * Overwrites lifetimeRange in place and sends both bounds. Neither bound is checked against
     * lifetime or against the other.
     */
    public void setLifetimeRange(final float min,final float max) {
        this.lifetimeRange.minValue = min;
        this.lifetimeRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetLifetimeRange(this.getNode(), min,max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetLifetimeRange(getNode(), min, max);
                }
            });
        }

    }

    /**
     * The boolean is stored and passed to native as is. It starts false, and no other setter here
     * changes it.
     */
    public void setNeedColor(final boolean need) {
        this.needColor = need;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetNeedColor(this.getNode(), need);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetNeedColor(getNode(), need);
                }
            });
        }
    }

    /**
     * Sets the red channel's base value, leaving redRange and redSpeed as they were.
     */
    public void setRed(final float r) {
        this.red = r;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRed(this.getNode(), r);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRed(getNode(), r);
                }
            });
        }
    }

    /**
     * Overwrites both bounds of redRange in place. For example, setRedRange(0f, 0.5f) stores 0 and
     * 0.5 and sends both.
     */
    public void setRedRange(final float min, final float max) {
        this.redRange.minValue = min;
        this.redRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRedRange(getNode(), min, max);
                }
            });
        }

    }

    /**
     * Sets the rate of change for red, sent independently of the base value and the range.
     */
    public void setRedSpeed(final float speed) {
        this.redSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRedSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRedSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Sets the z-axis member of the rotate group, the one with a matching range. It is separate
     * from cellRotateSpeed.
     */
    public void setRotateSpeed(final float speed) {
        this.rotateSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRotateSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRotateSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * Overwrites rotateSpeedRange in place. The base rotateSpeed is left untouched.
     */
    public void setRotateSpeedRange(final float min, final float max) {
        this.rotateSpeedRange.minValue = min;
        this.rotateSpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRotateSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRotateSpeedRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the x-axis rotate speed. Its range counterpart is setRotateXSpeedRange.
     */
    public void setRotateXSpeed(final float speed) {
        this.rotateXSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRotateXSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRotateXSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * Overwrites rotateXSpeedRange in place and forwards both bounds unchecked.
     */
    public void setRotateXSpeedRange(final float min, final float max) {
        this.rotateXSpeedRange.minValue = min;
        this.rotateXSpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRotateXSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRotateXSpeedRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the y-axis rotate speed. Its range counterpart is setRotateYSpeedRange.
     */
    public void setRotateYSpeed(final float speed) {
        this.rotateYSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRotateYSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRotateYSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * Overwrites rotateYSpeedRange in place and forwards both bounds unchecked.
     */
    public void setRotateYSpeedRange(final float min, final float max) {
        this.rotateYSpeedRange.minValue = min;
        this.rotateYSpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetRotateYSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetRotateYSpeedRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the base scale speed. Its range is sent separately by setScaleSpeedRange.
     */
    public void setScaleSpeed(final float speed) {
        this.scaleSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetScaleSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetScaleSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Overwrites scaleSpeedRange in place. Negative bounds are forwarded as given.
     */
    public void setScaleSpeedRange(final float min, final float max) {
        this.scaleSpeedRange.minValue = min;
        this.scaleSpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetScaleSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetScaleSpeedRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * Sets the base send angle. sendAngleRange keeps its full-turn default until setSendAngleRange
     * replaces both bounds.
     */
    public void setSendAngle(final float angle) {
        this.sendAngle = angle;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetSendAngle(this.getNode(), angle);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetSendAngle(getNode(), angle);
                }
            });
        }
    }

    /**
     * Calling this replaces the 0..2π default on both bounds. For example, setSendAngleRange(0f,
     * 0f) narrows it to a single value.
     */
    public void setSendAngleRange(final float min, final float max) {
        this.sendAngleRange.minValue = min;
        this.sendAngleRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetSendAngleRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetSendAngleRange(getNode(), min, max);
                }
            });
        }
    }

    /**
     * speed is a separate field and native call from xSpeed, ySpeed and zSpeed. None of these
     * setters derives one value from the others.
     */
    public void setSpeed(final float speed) {
        this.speed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * Overwrites speedRange in place. The base speed is left untouched.
     */
    public void setSpeedRange(final float min, final float max) {
        this.speedRange.minValue = min;
        this.speedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetSpeedRange(getNode(), min, max);
                }
            });
        }

    }

    /**
     * Sets the x component only. The y and z components keep their values.
     */
    public void setXSpeed(final float speed) {
        this.xSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetXSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetXSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Overwrites xSpeedRange in place and forwards both bounds unchecked.
     */
    public void setXSpeedRange(final float min, final float max) {
        this.xSpeedRange.minValue = min;
        this.xSpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetXSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetXSpeedRange(getNode(), min, max);
                }
            });
        }

    }

    /**
     * Sets the y component only. The x and z components keep their values.
     */
    public void setYSpeed(final float speed) {
        this.ySpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetYSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetYSpeed(getNode(), speed);
                }
            });
        }
    }

    /**
     * Overwrites ySpeedRange in place and forwards both bounds unchecked.
     */
    public void setYSpeedRange(final float min, final float max) {
        this.ySpeedRange.minValue = min;
        this.ySpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetYSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetYSpeedRange(getNode(), min, max);
                }
            });
        }

    }

    /**
     * Forwards to emitterSetzSpeed, spelled with a lowercase z, unlike the x and y calls.
     */
    public void setZSpeed(final float speed) {
        this.zSpeed = speed;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetzSpeed(this.getNode(), speed);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetzSpeed(getNode(), speed);
                }
            });
        }

    }

    /**
     * Forwards to emitterSetzSpeedRange, also with a lowercase z, after writing zSpeedRange in
     * place.
     */
    public void setZSpeedRange(final float min, final float max) {
        this.zSpeedRange.minValue = min;
        this.zSpeedRange.maxValue = max;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetzSpeedRange(this.getNode(), min, max);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetzSpeedRange(getNode(), min, max);
                }
            });
        }

    }

    /**
     * Named seteAlpha, with a lowercase e, and forwards to emitterSetAlpha. It sets the base value
     * that alphaRange and alphaSpeed sit beside.
     */
    public void seteAlpha(final float a) {
        this.eAlpha = a;
        if (this.getNode()!=0) {
            ZYNativeLib.emitterSetAlpha(this.getNode(), a);
        } else {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.emitterSetAlpha(getNode(), a);
                }
            });
        }

    }

    /**
     * Overrides the parent's hook but only sets the type tag. No emitter parameter is sent to
     * native here.
     */
    @Override
    public void uiInit() {
        // node type id of emitters
        this._type = 5;
    }
}
