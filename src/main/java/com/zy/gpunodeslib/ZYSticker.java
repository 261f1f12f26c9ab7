/*
 * Wraps a native GPU view node as a sticker. The sticker keeps its geometry in Java (center,
 * pivot, angle, scale, local bounds and an Android Matrix used for hit testing) and mirrors each
 * change to the node through ZYNativeLib calls, most of them posted to the GL event queue.
 * Stickers form a tree: children sit in an ordered list with a weak link back to the parent, and
 * attach, reorder and remove calls change the list at once but change the native tree only when
 * the queue runs. Timer-driven animation uses a ZYStickerTimer thread shared through ZYUIUtils,
 * which advances a clock every 30 ms and sends each registered sticker's animation time to its
 * node until its timeline or animation ends. A per-instance Handler accepts time, animation-update
 * and end messages, and zyFinalized sets a flag that turns later time and animation updates into
 * no-ops before it releases the node tree.
 */
package com.zy.gpunodeslib;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * The sticker acts as its own UI and sticker delegate. A subclass can override the viewNode hooks,
 * createViewNodeWithRect and uiInit to back it with another kind of native node while reusing the
 * geometry and tree logic here.
 */
public class ZYSticker implements ZYUIDelegate, ZYUIStickerDelegate {
    /**
     * Set by startAnimation to the shared timer and cleared by endAnimation; endAnimation returns
     * at once while this is null.
     */
    private ZYStickerTimer animationTimer = null;
    /**
     * Rotation in degrees, added to by rotateAngle and replaced by setAngle; before it reaches the
     * node it is turned into 2π minus the angle in radians.
     */
    public float _angle = 0.0f;
    /**
     * Uniform scale factor mirrored to the node; setScale and the frame setters keep it in step
     * with the matrix, but setMatrix leaves it unchanged.
     */
    public float _scale = 1.0f;
    /**
     * Center in canvas coordinates, sent to the node by each move or center setter.
     */
    public PointF _center;
    /**
     * Pivot for the rotations and scales posted to the matrix; it starts equal to the center, and
     * every positional method shifts both by the same delta.
     */
    public PointF _translation;
    /**
     * Timeline window; each constructor overwrites the end with Float.MAX_VALUE, so a sticker that
     * never gets setTimeline never reaches its end time.
     */
    public float _startTime = 0.0f, _endTime = (float) 5e20;
    /**
     * Set by setAnimation and read by the timer each tick: when true, reaching the timeline end
     * restarts the animation instead of removing the sticker.
     */
    public boolean _amimationLoop = false;
    /**
     * Last value given to setClipToBounds; the effective setting lives in the node.
     */
    public boolean  _clipToBounds;
    /**
     * One of the StickerType constants; set by uiInit and passed to ZYUIUtils.nativeRemoveSticker
     * when the node is released.
     */
    public int _type = 0;
    /** Transformation matrix for the object image. */
    @NonNull
    public final Matrix matrix = new Matrix();
    /**
     * Animation attached through setAnimation; releaseNode releases it and drops the reference.
     */
    public ZYUIAnimation _animation = null;
    /**
     * Created in each constructor; message 0 carries its time under the "time" bundle key, as
     * AnimationThread sends it.
     */
    public Handler animationHandler = null;
    /**
     * Timer clock value at which the current run began; 0.0 means not yet stamped, and the next
     * tick replaces it.
     */
    public double animationStartTime = 0.0;
    /**
     * Time elapsed since animationStartTime, recomputed by the timer on each tick.
     */
    public double animationTime = 0.0;
    /**
     * Local bounds created with left and top at zero; the frame setters rewrite only right and
     * bottom, so width and height come from those two edges.
     */
    public RectF _bounds;
    /**
     * Hidden flag; isVisible counts a hidden sticker as invisible only while the timeline is
     * enabled.
     */
    public boolean _hidden;
    /**
     * Last alpha given to setAlpha; isVisible treats values below 0.01 as invisible.
     */
    public float _alpha;
    /**
     * Flag for knowing if the object is flipped horizontally.
     */
    private boolean isFlippedHorizontally = false;
    /**
     * Flag for knowing if the object is flipped vertically.
     */
    private boolean isFlippedVertically = false;
    /**
     * Native node handle, where 0 means no node. Queued native calls call getNode inside their
     * runnables, so they read the handle when they run, not when they are queued.
     */
    private long _node_handle = 0;
    private boolean _visible = true;
    /**
     * Weak reference to the parent ZYSticker.
     */
    @Nullable
    private WeakReference<ZYSticker> _weakSuperView = null;
    /**
     * Children in drawing order; bringSubviewToFront moves a child to the end, so the last entry
     * is frontmost. The native node keeps its own copy of this order.
     */
    private final List<ZYSticker> subviews = new ArrayList<>();
    private Thread mSemophoreThread = null;
    /**
     * Read by isLock; lock also registers the sticker with ZYUIUtils, while unlock only clears
     * this flag.
     */
    private boolean _locked = false;
    /**
     * Set by zyFinalized; after that, update, animationUpdate, animationUpdateTime and updateUI
     * return without touching the node.
     */
    private boolean _finalize = false;

    /**
     * Scratch buffers reused by getMatrixValue and contains so those calls do not allocate; read
     * each result before the next such call on the same sticker overwrites it.
     */
    private final float[] matrixValues = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
    private final float[] unrotatedWrapperCorner = new float[8];
    private final float[] unrotatedPoint = new float[2];
    private final float[] boundPoints = new float[8];
    private final float[] mappedBounds = new float[8];
    private final RectF trappedRect = new RectF();

    // * * * *   Constructor  * * * * //

    public int tag;

    /**
     * Builds a sticker with zero-size bounds at the origin and no native node; a node can come
     * later through setNode, setFrame or invalidateWithFrame.
     */
    public ZYSticker() {
        _locked = false;
        _angle = 0.0f;
        _scale = 1.0f;

        _bounds = new RectF(0, 0, 0, 0);

        _center = new PointF(0, 0);
        _translation = new PointF(_center.x, _center.y);

        _hidden = false;
        _alpha = 1.0f;
        tag = 0;

        //画布left值,top偏移
        matrix.postTranslate(0, 0);
        _startTime = 0.0f;
        _endTime = (float) Float.MAX_VALUE;
        _node_handle = 0;

        // Called after the geometry is set, so that a subclass override can choose its own _type.
        uiInit();

        //animation message handler: 0 time update, 1 animation update, 2 end animation.
        animationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    Bundle b = msg.getData();
                    float t = b.getFloat("time");
                    // Messages can still be waiting in the queue after zyFinalized, so the time
                    // and animation branches check the flag before touching the node.
                    if (!_finalize) {
                        update(t);
                    }
                } else if (msg.what == 1) {
                    if (!_finalize) {
                        animationUpdate();
                    }
                } else if (msg.what == 2) {
                    // Ending runs even after finalization; endAnimation itself returns early once
                    // animationTimer is null.
                    endAnimation();
                }
            }
        };
    }

    /**
     * Gives the sticker local bounds the size of rect and puts its center at the rect's center:
     * rect (10,20,110,70) yields bounds (0,0,100,50) and center (60,45).
     */
    public ZYSticker(final RectF rect) {
        _locked = false;
        _angle = 0.0f;
        _scale = 1.0f;

        float w = rect.right - rect.left;
        float h = rect.bottom - rect.top;
        _bounds = new RectF(0, 0, w, h);

        float cx = rect.left + (rect.right - rect.left) / 2;
        float cy = rect.top + (rect.bottom - rect.top) / 2;
        _center = new PointF(cx, cy);
        _translation = new PointF(_center.x, _center.y);

        _hidden = false;
        _alpha = 1.0f;
        tag = 0;

        //画布left值,top偏移
        matrix.postTranslate(rect.left, rect.top);
        _startTime = 0.0f;
        _endTime = Float.MAX_VALUE;

        uiInit();

        // The node is created on the GL queue, so getNode returns 0 until that event has run.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                _node_handle = createViewNodeWithRect(rect);
            }
        });

        //animation message handler: 0 time update, 1 animation update, 2 end animation.
        animationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    Bundle b = msg.getData();
                    float t = b.getFloat("time");
                    // This branch has no finalize check, but update itself returns early after
                    // zyFinalized.
                    update(t);
                } else if (msg.what == 1) {
                    if (!_finalize) {
                        animationUpdate();
                    }
                } else if (msg.what == 2) {
                    endAnimation();
                }
            }
        };
    }

    /**
     * Acts on the timer shared through ZYUIUtils, so it ends the animation of every registered
     * sticker, not only this one.
     */
    public static void endCurrentStickersAnimation() {
        //终止当前时间线中以存在的animation sticker.
        if (ZYUIUtils.animationTimer != null) {
            ZYUIUtils.animationTimer.removeAllStickers();
        }
    }

    /**
     * Trap four corners of a quadrilateral in a rectangle
     *
     * @param rectF  result of four corners
     * @param points four corners
     */
    public static void trapToRect(@NonNull RectF rectF, @NonNull float[] points) {
        // Starts from an inverted, infinite rectangle so that the first point sets every edge.
        rectF.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Reads the array as x,y pairs, stepping by two from the y index; a trailing odd value is
        // ignored.
        for (int i = 1; i < points.length; i += 2) {
            // round to one decimal place
            float x = Math.round(points[i - 1] * 10.0f) / 10.0f;
            // Example of the rounding: 12.34 becomes round(123.4) = 123, then 12.3.
            float y = Math.round(points[i] * 10.0f) / 10.0f;
            rectF.left = x < rectF.left ? x : rectF.left;
            rectF.top = y < rectF.top ? y : rectF.top;
            rectF.right = x > rectF.right ? x : rectF.right;
            rectF.bottom = y > rectF.bottom ? y : rectF.bottom;
        }
        // With no pairs, sort swaps the infinite edges, so an empty input yields a rectangle that
        // spans every coordinate.
        rectF.sort();
    }

    /* 内部函数 */

    /**
     * 恢复到原始动画终止状态
     */
    private void restoreState() {
        // Restores children before this node, depth first.
        for (ZYSticker s : subviews) {
            s.restoreState();
        }

        // A sticker without a native node is skipped, but its children have already been visited.
        if (getNode() != 0) {
            viewNodeRestoreState();
        }
    }

    /**
     * Sends timeline time t to the node; AnimationThread reaches this through handler message 0.
     */
    private void update(float t) {
        if (_finalize) {
            return;
        }
        //update view time;
        viewNodeUpdateTime(t);
    }

    /* 子视图管理 */

    /**
     * 将subview与当前view对象关联, 并添加到子视图列表的最后
     *
     * @param subview 待添加的子视图
     */
    public void addSubview(final ZYSticker subview) {
        if (subview == null) {
            return;
        }

        // Detaching first keeps a sticker in at most one parent list, and drops it from the
        // top-level list if it was there.
        subview.removeFromSuperView();
        // Weak link, so a child does not keep its parent reachable.
        subview._weakSuperView = new WeakReference<>(this);

        // 添加到subview数组的最后
        subviews.add(subview);

        // The Java list has already changed; the native tree changes only when the GL queue runs
        // this event.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewAddSubview(getNode(), subview.getNode());
            }
        });

        // A new child takes the parent's current timeline window.
        subview.setTimeline(_startTime, _endTime);
    }

    /**
     * @param subview subview for sticker
     */
    public void bringSubviewToFront(final ZYSticker subview) {
        if (subview == null) {
            return;
        }

        // Removing and then appending moves the child to the last, frontmost slot.
        subviews.remove(subview);
        subviews.add(subview);

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewBringSubviewToFront(getNode(), subview.getNode());
            }
        });
    }

    /**
     * Applies the node's animation at its current animation time, through viewNodeApplyAnimation
     * and waitGLEvent.
     */
    public void animationUpdate() {
        if (_finalize) {
            return;
        }
        //update view animation time;
        viewNodeApplyAnimation();
    }

    /**
     * Called by the timer thread with the sticker's elapsed animation time plus _startTime.
     */
    public void animationUpdateTime(float t) {
        if (_finalize) {
            return;
        }
        viewNodeUpdateAnimationTime(t);
    }

    /**
     * 设置view center, 同方法 setCenter
     *
     * @param x 直角坐标系center x值
     * @param y 直角坐标系center y值
     */
    public void assignCenter(float x, float y) {
        // Example: center (50,50) moved to (80,20) gives dx 30 and dy −30, applied equally to the
        // pivot and the matrix; unlike setCenter, this does not invalidate the GPU view.
        PointF _center_old = _center;
        float dx = x - _center_old.x;
        float dy = y - _center_old.y;
        _center_old.x = x;
        _center_old.y = y;

        _translation.x += dx;
        _translation.y += dy;

        matrix.postTranslate(dx, dy);
        viewNodeSetCenter(_center.x, _center.y);
    }

    /**
     * Bring sticker to the front.
     */
    public void bringToFront() {
        // A top-level sticker is reordered through ZYUIUtils; a child asks its parent, and a child
        // whose parent has been collected does nothing.
        if (ZYUIUtils.containSticker(this)) {
            ZYUIUtils.bringViewToFront(this);
        } else if (_weakSuperView != null) {
            ZYSticker superView = _weakSuperView.get();
            if (superView != null) {
                superView.bringSubviewToFront(this);
            }
        }
    }

    /**
     * Returns this sticker and its whole subtree to their pre-animation state, then asks for a
     * redraw.
     */
    public void cancelAnimationEndingState() {
        restoreState();
        viewNodeUIUpdate();
    }

    public boolean contains(float x, float y) {
        // Allocates a two-element array on each call and defers to the array overload.
        return contains(new float[]{x, y});
    }

    @Override
    public long createViewNodeWithRect(RectF rect) {
        // Runs inside GL queue events from the rect constructor and the frame setters; the native
        // view takes origin and size rather than edges.
        long __view =
                ZYNativeLib.createZYView(rect.left,
                        rect.top,
                        rect.right - rect.left,
                        rect.bottom - rect.top);
        // 默认创建白色背景view
        ZYNativeLib.viewSetBackgroundColor(__view, 1.0f, 1.0f, 1.0f, 1.0f);
        return __view;
    }

    /**
     * Only a sticker started through startAnimation holds the timer reference. Ending removes it
     * from the timer, ends the node animation and redraws, then drops the reference so that a
     * second call returns early.
     */
    public void endAnimation() {
        if (animationTimer == null) {
            return;
        }
        ResourcesUtils.pprintln("ZYSticker", "end animation...");
        if (animationTimer.isContainSticker(this)) {
            animationTimer.removeSticker(this);
            viewNodeEndAnimation();
            needDisplay();
        }
        animationTimer = null;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        recycleNode();
    }

    /**
     * Returns a rectangle defining the bound of the bitmap in the same coordinate
     * system as the object coordinates, without accounting for transformations.
     */
    @NonNull
    public RectF getBound() {
        // Local bound from the origin, width by height, with the matrix ignored.
        final RectF bound = new RectF();
        getBound(bound);

        return bound;
    }

    public float[] getBoundPoints() {
        // Returns a new array of four corners; the filling overload sets their order.
        float[] ret = new float[8];
        getBoundPoints(ret);

        return ret;
    }

    /**
     * Returns a rounding reference to the {@link ZYSticker} center. This point is deferenced to
     * the object original dimensions, therefore, it will not represent the "center" in the
     * mapped object.
     */
    @NonNull
    public PointF getCenterPoint() {
        PointF pointF = new PointF();
        getCenterPoint(pointF);

        return pointF;
    }

    public float getCurrentAngle() {
        // Reads the rotation back from the matrix instead of _angle, so it also reflects
        // setMatrix.
        return getMatrixAngle(matrix);
    }

    public float getCurrentHeight() {
        // Example: a 100×50 sticker whose matrix scales by 2 reports a height of 100.
        float v = getMatrixScale(matrix);
        return getHeight() * v;
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentWidth() {
        float v = getMatrixScale(matrix);
        return getWidth() * v;
    }

    public float getHeight() {
        return _bounds.bottom - _bounds.top;
    }

    /**
     * Returns a rectangle defining the bound of the object mapped into the same coordinate
     * system as the object coordinates.
     */
    @NonNull
    public RectF getMappedBound() {
        final RectF bound = new RectF();
        final RectF viewBound = getBound();
        // mapRect returns the axis-aligned box around the mapped bound, so rotating a square by 45
        // degrees widens the result.
        getMappedBound(bound, viewBound);
        return bound;
    }

    @NonNull
    public float[] getMappedBoundPoints() {
        float[] ret = new float[8];
        // Maps the flip-aware corners, so the output order follows getBoundPoints.
        getMappedPoints(ret, getBoundPoints());
        return ret;
    }

    /**
     * Returns a rounding reference to the {@link ZYSticker} center. This point is deferenced to
     * the object mapped dimensions, this means that the returning point represents an
     * accurate general center.
     */
    @NonNull
    public PointF getMappedCenterPoint() {
        // Maps the local center through the matrix: 100×50 bounds under a translation of (10,20)
        // give (60,45).
        PointF result = getCenterPoint();
        final float[] mappedTempPoint = new float[2];
        final float[] tempPoint = new float[2];
        getMappedCenterPoint(result, mappedTempPoint, tempPoint);

        return result;
    }

    @NonNull
    public float[] getMappedPoints(@NonNull float[] pts) {
        float[] ret = new float[pts.length];
        // Returns a new array the same length as pts and leaves pts unchanged.
        matrix.mapPoints(ret, pts);
        return ret;
    }

    @NonNull
    public Matrix getMatrix() {
        // Returns the live matrix: changes made by the caller affect hit testing and the mapped
        // queries, but not the native node.
        return matrix;
    }

    public float getMatrixAngle(@NonNull Matrix matrix) {
        // For a matrix with rotation θ and scale s, MSKEW_X is −s·sinθ and MSCALE_X is s·cosθ, so
        // atan2 yields −θ and the negation gives θ in degrees.
        return (float) -Math.toDegrees(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X)));
    }

    public float getMatrixScale(@NonNull Matrix matrix) {
        // For the same matrix, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so the root of their
        // squares is s; scale 2 at 90 degrees gives sqrt(0 + 4) = 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Copies all nine values into the shared buffer and returns one; pass one of the Matrix index
     * constants.
     */
    public float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    @Override
    public long getNode() {
        return _node_handle;
    }

    public float getScaleHeight() {
        // Uses the _scale field, whereas getCurrentHeight uses the scale read from the matrix.
        return (_bounds.bottom - _bounds.top) * _scale;
    }

    public float getScaleWidth() {
        return (_bounds.right - _bounds.left) * _scale;
    }

    public int getType() {
        return _type;
    }

    public float getWidth() {
        return _bounds.right - _bounds.left;
    }

    public void insertSubviewAboveView(final ZYSticker subview, final ZYSticker view) {
        if (subview == null || view == null) {
            return;
        }

        subview.removeFromSuperView();
        subview._weakSuperView = new WeakReference<>(this);

        // If view is not a child, the Java list is left as it is.
        int index = subviews.indexOf(view);
        if (index >= 0) {
            // For the last child, appending and inserting at index + 1 give the same result:
            // subview lands directly above view.
            if (index == subviews.size() - 1) {
                subviews.add(subview);
            } else {
                subviews.add(index + 1, subview);
            }
        }

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewInsertSubviewAboveView(getNode(), subview.getNode(), view.getNode());
            }
        });

        subview.setTimeline(_startTime, _endTime);
    }

    public void insertSubviewAtIndex(final ZYSticker subview, final int idx) {
        // idx must name an existing slot, so a sticker with three children accepts 0, 1 and 2 and
        // ignores 3; to append, use addSubview.
        if (subview == null || idx < 0 || idx >= subviews.size()) {
            return;
        }

        subview.removeFromSuperView();
        subview._weakSuperView = new WeakReference<>(this);

        subviews.add(idx, subview);

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewInsertSubview(getNode(), subview.getNode(), idx);
            }
        });

        subview.setTimeline(_startTime, _endTime);
    }

    public void insertSubviewBelowView(final ZYSticker subview, final ZYSticker view) {
        if (subview == null || view == null) {
            return;
        }

        subview.removeFromSuperView();
        subview._weakSuperView = new WeakReference<>(this);

        int index = subviews.indexOf(view);
        if (index >= 0) {
            if (index > 0) {
                subviews.add(index - 1, subview);
            } else {
                subviews.add(0, subview);
            }
        }

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewInsertSubviewBelowView(getNode(), subview.getNode(), view.getNode());
            }
        });

        subview.setTimeline(_startTime, _endTime);
    }

    public void invalidateWithFrame(RectF frame) {
        // Repositions and resizes without rotation or scale: frame (10,20,110,70) gives width 100,
        // height 50, center (60,45) and a matrix translated to (10,20).
        float x = frame.left,
                y = frame.top,
                w = frame.right - x,
                h = frame.bottom - y;

        _bounds.right = w;
        _bounds.bottom = h;

        _center.x = x + w / 2;
        _center.y = y + h / 2;
        _translation.x = _center.x;
        _translation.y = _center.y;

        _angle = 0;
        _scale = 1;

        // Resetting drops any earlier rotation and scale, so the matrix agrees with _angle 0 and
        // _scale 1.
        matrix.reset();
        matrix.postTranslate(frame.left, frame.top);

        // Creates the native node if none exists yet; otherwise updates its frame.
        viewNodeInvalidateFrame(frame);
        ZYUIUtils.gpuViewInvalidate();
    }

    public boolean isAnimationEndedAtTime(float t) {
        // A sticker without a node counts as ended, so the timer and AnimationThread stop on it at
        // once.
        return getNode() == 0
                || viewNodeIsAnimationEndAtTime(t)
                || t >= _endTime;
    }

    public boolean isContainAnimation() {
        return _animation != null;
    }

    /**
     * Getter for the flip state.
     *
     * @return {@code true} if the image is flipped horizontally, otherwise {@code false}
     */
    public boolean isFlippedHorizontally() {
        return isFlippedHorizontally;
    }

    /**
     * Getter for the flip state.
     *
     * @return {@code true} if the image is flipped vertically, otherwise {@code false}
     */
    public boolean isFlippedVertically() {
        return isFlippedVertically;
    }

    /**
     * @return whether sticker lock or not
     */
    public boolean isLock() {
        return _locked;
    }

    public boolean isTimelineEndAtTime(float t) {
        return t >= _endTime;
    }

    public boolean isVisible() {
        // Outside timeline mode every sticker reports visible, even when hidden or transparent;
        // inside it, an alpha of 0.005 already counts as invisible.
        if (ZYUIUtils.isTimelineEnable()) {
            float _t = ZYUIUtils.timelineCurrentTime();
            if (_t < _startTime
                    || _t > _endTime
                    || _hidden
                    || _alpha < 0.01) {
                return false;
            }
        }
        return true;
    }

    public void lock() {
        _locked = true;
        ZYUIUtils.lockSticker(this);
    }

    public void move(float dx, float dy) {
        // Relative move: the center, the pivot and the matrix all shift by (dx, dy).
        PointF _center_old = _center;
        _center_old.x += dx;
        _center_old.y += dy;

        _translation.x += dx;
        _translation.y += dy;

        matrix.postTranslate(dx, dy);
        viewNodeSetCenter(_center_old.x, _center_old.y);
        ZYUIUtils.gpuViewInvalidate();
    }

    /**
     * Asks the node to redraw through viewNeedDisplay, which is a different native call from the
     * one setNeedDisplay uses.
     */
    public void needDisplay() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewNeedDisplay(getNode());
            }
        });
    }

    @Override
    public void recycleNode() {
        // Ends any timer-driven animation first, so the timer stops updating this node before it
        // is released.
        endAnimation();
        // The release runs on the GL queue; nothing is queued when there is no node.
        if (getNode() != 0L)
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    releaseNode();
                }
            });
    }

    /**
     * @see #recycleNode()
     */
    public void release() {
        recycleNode();
    }

    public void releaseNode() {
        // Releases the animation, then each child recursively, and only then this node.
        if (_animation != null) {
            _animation.release();
            _animation = null;
        }

        for (ZYSticker sticker : subviews) {
            sticker.releaseNode();
        }
        subviews.clear();
        // The handle is cleared before the native release, so getNode already returns 0 for any
        // later call.
        long tmp_node = getNode();
        _node_handle = 0;
        viewNodeRelease(tmp_node);
    }

    /**
     * 简捷且高效率的remove所有的子视图
     */
    public void removeAllSubviews() {
        // Clears each child's parent link in Java; the native side removes all the children in one
        // call.
        for (ZYSticker _sticker : subviews) {
            _sticker._weakSuperView = null;
        }
        subviews.clear();

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewRemoveAllSubviews(getNode());
            }
        });
    }

    public void removeAnimation() {
        // Ends a running timer animation before detaching, then clears the node's animation handle
        // and the loop flag.
        endAnimation();
        setAnimation(null);
    }

    /**
     * Removes a top-level sticker from the sticker list, otherwise removes this sticker
     * from its superview.
     */
    public void removeFromSuperView() {
        // A top-level sticker is removed from the native tree and from ZYUIUtils; a child is
        // removed through its parent's removeSubview.
        if (ZYUIUtils.containSticker(this)) {
            viewNodeRemoveFromSuperView();
            ZYUIUtils.dropSticker(this);
        } else if (_weakSuperView != null) {
            ZYSticker superview = _weakSuperView.get();
            if (superview != null) {
                superview.removeSubview(this);
            }
        }
    }

    public void removeSubview(final ZYSticker subview) {
        if (subview == null) {
            return;
        }

        // Only the Java link and list change now; the native removal follows on the GL queue.
        subview._weakSuperView = null;
        subviews.remove(subview);

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewRemoveSubview(getNode(), subview.getNode());
            }
        });
    }

    public void rotateAngle(float angle) {
        // Adds to the current angle around the pivot. The node receives 2π minus the radians, so
        // 90 degrees becomes 2π − π/2 ≈ 4.712.
        _angle += angle;
        matrix.postRotate(angle, _translation.x, _translation.y);
        viewNodeSetAngle(6.2831855f - _angle * 3.1415927f / 180.0f);

        ZYUIUtils.gpuViewInvalidate();
    }

    public void scale(float value) {
        // A zero factor is ignored; accepting it would set _scale to zero, and setScale divides by
        // _scale.
        if (value == 0) {
            return;
        }

        // Scaling multiplies: _scale 2 followed by scale(1.5) gives 3.
        _scale *= value;
        matrix.postScale(value, value, _translation.x, _translation.y);
        viewNodeSetScale(_scale);
        ZYUIUtils.gpuViewInvalidate();
    }

    public void setAlpha(final float alpha) {
        // Stored before queueing so that isVisible sees the new alpha at once.
        _alpha = alpha;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetAlpha(getNode(), alpha);
            }
        });
    }

    public void setAngle(float angle) {
        // Undoes the current angle around the pivot before applying the new one: from 30 degrees,
        // setAngle(45) rotates by −30 then by +45, a net 15.
        matrix.postRotate(-_angle, _translation.x, _translation.y);
        _angle = angle;
        matrix.postRotate(angle, _translation.x, _translation.y);

        viewNodeSetAngle(6.2831855f - _angle * 3.1415927f / 180.0f);
        ZYUIUtils.gpuViewInvalidate();
    }

    public void setAnimation(final ZYUIAnimation animation) {
        _animation = animation;

        if (_animation != null) {
            // autoFetch supplies the native animation handle; passing 0 detaches the node's
            // animation.
            viewNodeSetAnimation(animation.autoFetch());
        } else {
            viewNodeSetAnimation(0);
        }

        if (animation != null) {
            // animation type 1 marks a looping animation
            if (animation.getBaseAnimationWithType(1) != null) {
                _amimationLoop = true;
            } else {
                _amimationLoop = false;
            }
        } else {
            _amimationLoop = false;
        }
    }

    /**
     * The channels go to the node as given; createViewNodeWithRect starts every node with all four
     * set to 1.
     */
    public void setBackgroundColor(final float r, final float g, final float b, final float a) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetBackgroundColor(getNode(), r, g, b, a);
            }
        });
    }

    public void setCenter(final float x, final float y) {
        // Places the center absolutely but applies it as a delta, so the matrix and the pivot move
        // with the center; unlike assignCenter, this also invalidates the GPU view.
        PointF _center_old = _center;
        float dx = x - _center_old.x;
        float dy = y - _center_old.y;
        _center_old.x = x;
        _center_old.y = y;

        _translation.x += dx;
        _translation.y += dy;

        matrix.postTranslate(dx, dy);
        viewNodeSetCenter(_center_old.x, _center_old.y);
        ZYUIUtils.gpuViewInvalidate();
    }

    /**
     * 剪切子视图.
     * @param clipToBounds clip status
     *                      - false, 不剪切（默认）
     *                      - true 剪切超出自身bounds的子视图内容.
     */
    public void setClipToBounds(final boolean clipToBounds) {
        _clipToBounds = clipToBounds;

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetClipToBounds(getNode(), clipToBounds);
            }
        });
    }

    /**
     * Set the horizontal flip state of the object.
     *
     * @param isFlippedHorizontally flag to indicate whether the object needs to be flipped or not.
     */
    @NonNull
    public ZYSticker setFlippedHorizontally(boolean isFlippedHorizontally) {
        // Changes only the Java corner order used by hit testing; nothing is sent to the node.
        this.isFlippedHorizontally = isFlippedHorizontally;
        return this;
    }

    /**
     * Set the vertical flip state of the object.
     *
     * @param isFlippedVertically flag to indicate whether the object needs to be flipped or not.
     */
    @NonNull
    public ZYSticker setFlippedVertically(boolean isFlippedVertically) {
        this.isFlippedVertically = isFlippedVertically;
        return this;
    }

    /**
     * Makes the same Java state change as invalidateWithFrame; viewNodeSetFrame also asks the node
     * to redraw after updating it.
     */
    public void setFrame(RectF frame) {
        float x = frame.left,
                y = frame.top,
                w = frame.right - x,
                h = frame.bottom - y;

        _bounds.right = w;
        _bounds.bottom = h;

        _center.x = x + w / 2;
        _center.y = y + h / 2;
        _translation.x = _center.x;
        _translation.y = _center.y;

        _angle = 0;
        _scale = 1;

        matrix.reset();
        matrix.postTranslate(frame.left, frame.top);

        viewNodeSetFrame(frame);
        ZYUIUtils.gpuViewInvalidate();
    }

    public void setHidden(boolean hidden) {
        _hidden = hidden;
        viewNodeSetHidden(hidden);
    }

    public ZYSticker setMatrix(@Nullable Matrix matrix) {
        // Replaces the matrix without touching _angle, _scale or the center; Matrix.set resets to
        // identity when given null.
        this.matrix.set(matrix);
        return this;
    }

    public void setNativeScale(float scale) {
        // Scales only the node, with zero turned into 1; the Java fields stay unchanged.
        viewNodeSetScale(scale == 0 ? 1 : scale);
    }

    public void setNeedDisplay() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetNeedDisplay(getNode());
            }
        });
    }

    @Override
    public void setNode(final long node) {
        // A different handle replaces the old one on the GL queue: the old node is released there
        // and the new handle is stored there, so getNode still returns the old handle until that
        // event runs. An unset or identical handle is stored at once.
        if (_node_handle != 0 && _node_handle != node) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYRelease(_node_handle);
                    _node_handle = node;
                }
            });
        } else {
            _node_handle = node;
        }
    }

    public void setScale(float value) {
        // Zero is treated as 1.
        if (value == 0) {
            value = 1;
        }

        // Undoes the current scale around the pivot, then applies the new one: going from 2 to
        // setScale(3) posts 0.5, then 3.
        matrix.postScale(1.0f / _scale, 1.0f / _scale, _translation.x, _translation.y);
        _scale = value;
        matrix.postScale(value, value, _translation.x, _translation.y);

        viewNodeSetScale(_scale);
        ZYUIUtils.gpuViewInvalidate();
    }

    public void setTag(final int tag) {
        this.tag = tag;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.ZYSetTag(getNode(), tag);
            }
        });
    }

    /**
     * Stores the window and sends it to the node; viewNodeSetTimeline also copies it into the
     * direct children's fields, but not into grandchildren.
     */
    public void setTimeline(float start, float end) {
        _startTime = start;
        _endTime = end;
        viewNodeSetTimeline(start, end);

    }

    /**
     * The translation is absolute: the center is placed at the bounds center offset by t, and the
     * matrix and pivot are shifted by the same delta.
     * For example, bounds (0,0,100,50) with t = (60,45) give a center of (110,70).
     */
    public void setTranslation(float tx, float ty) {
        float dx = _bounds.left + (_bounds.right - _bounds.left) / 2 + tx - _center.x;
        float dy = _bounds.top + (_bounds.bottom - _bounds.top) / 2 + ty - _center.y;

        _translation.x += dx;
        _translation.y += dy;
        _center.x += dx;
        _center.y += dy;

        matrix.postTranslate(dx, dy);

        viewNodeSetCenter(_center.x, _center.y);
        ZYUIUtils.gpuViewInvalidate();
    }

    public void startAnimation() {
        isContainAnimation();

        // The timer thread is shared by all stickers through ZYUIUtils and is started once, on
        // first use.
        if (ZYUIUtils.animationTimer == null) {
            ZYUIUtils.animationTimer = new ZYStickerTimer();
            ZYUIUtils.animationTimer.start();
        }

        // Kept so that endAnimation removes this sticker from the same timer.
        animationTimer = ZYUIUtils.animationTimer;

        ResourcesUtils.pprintln("ZYSticker", "start animation...");
        // addSticker resets this sticker's animation clock and wakes the timer if it was paused.
        animationTimer.addSticker(this);
        viewNodeStartAnimation();
    }

    public void translation(float tx, float ty) {
        // Relative shift, the same state change as move.
        _center.x += tx;
        _center.y += ty;
        _translation.x += tx;
        _translation.y += ty;

        matrix.postTranslate(tx, ty);

        viewNodeSetCenter(_center.x, _center.y);
        ZYUIUtils.gpuViewInvalidate();
    }

    @Override
    public void uiInit() {
        // Base stickers are plain views; a subclass overrides this to set its own type.
        _type = StickerType.StickerTypeView;
    }

    /**
     * 解锁sticker
     */
    public void unlock() {
        // Only the flag changes here; nothing is sent to ZYUIUtils.
        _locked = false;
    }

    public void updateUI() {
        if (_finalize) {
            return;
        }
        viewNodeUIUpdate();
        ZYUIUtils.gpuViewInvalidate();
    }

    @Override
    public void viewNodeApplyAnimation() {
        // Uses waitGLEvent rather than queueGLEvent, like the animation end, start and timeline
        // hooks.
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewAnimationUpdate(getNode());
            }
        });
    }

    @Override
    public void viewNodeEndAnimation() {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewEndAnimation(getNode());
            }
        });
    }

    @Override
    public void viewNodeInvalidateFrame(final RectF frame) {
        float x = frame.left,
                y = frame.top,
                w = frame.right - x,
                h = frame.bottom - y;

        // With no node yet, a new one is created on the GL queue from the frame; otherwise the
        // existing node's frame is set.
        if (_node_handle == 0) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYRelease(_node_handle);
                    _node_handle = createViewNodeWithRect(frame);
                }
            });
        } else {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.viewSetFrame(getNode(), x, y, w, h);
                }
            });
        }
    }

    @Override
    public boolean viewNodeIsAnimationEndAtTime(float t) {
        // Queries the node directly on the calling thread, such as the timer thread or an
        // animation thread.
        return ZYNativeLib.viewIsAnimationEndAtTime(getNode(), t);
    }

    @Override
    public void viewNodeRelease(long _node) {
        // Unregisters the node by type before the native release.
        ZYUIUtils.nativeRemoveSticker(_node, _type);
        ZYNativeLib.ZYRelease(_node);
    }

    @Override
    public void viewNodeRemoveFromSuperView() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewRemoveFromSuperview(getNode());
            }
        });
    }

    @Override
    public void viewNodeRestoreState() {
        // Ends the animation, restores the saved state and marks the node for redraw in one GL
        // event, so no other queued event runs between these steps.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewEndAnimation(getNode());
                ZYNativeLib.viewRestoreState(getNode());
                ZYNativeLib.viewSetNeedDisplay(getNode());
            }
        });
    }

    @Override
    public void viewNodeSetAngle(final float angle) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetAngle(getNode(), angle);
            }
        });
    }

    @Override
    public void viewNodeSetAnimation(final long anim) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetAnimation(getNode(), anim);
            }
        });
    }

    @Override
    public void viewNodeSetCenter(final float x, final float y) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetCenter(getNode(), x, y);
            }
        });
    }

    @Override
    public void viewNodeSetFrame(final RectF frame) {
        float x = frame.left,
                y = frame.top,
                w = frame.right - x,
                h = frame.bottom - y;

        // Same as viewNodeInvalidateFrame, plus a redraw request after the frame update.
        if (_node_handle == 0) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYRelease(_node_handle);
                    _node_handle = createViewNodeWithRect(frame);
                }
            });
        } else {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.viewSetFrame(getNode(), x, y, w, h);
                    ZYNativeLib.viewNeedDisplay(getNode());
                }
            });
        }
    }

    @Override
    public void viewNodeSetHidden(final boolean hidden) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetHidden(getNode(), hidden);
            }
        });
    }

    @Override
    public void viewNodeSetScale(final float scale) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetScale(getNode(), scale);
            }
        });
    }

    @Override
    public void viewNodeSetTimeline(final float start, final float end) {
        // The children's Java fields are updated inside the GL event, so they change only when
        // that event runs.
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewSetTimeline(getNode(), start, end);
                for (ZYSticker sticker : subviews) {
                    sticker._startTime = start;
                    sticker._endTime = end;
                }
            }
        });
    }

    @Override
    public void viewNodeStartAnimation() {
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewStartAnimation(getNode());
            }
        });
    }

    @Override
    public void viewNodeUIUpdate() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewNeedDisplay(getNode());
            }
        });
    }

    @Override
    public void viewNodeUpdateAnimationTime(final float t) {
        // With a node, the time goes to it directly on the calling thread, usually the timer
        // thread; without one, the call is queued.
        if (getNode() != 0) {
            ZYNativeLib.viewAnimationUpdateTime(getNode(), t);
        } else {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.viewAnimationUpdateTime(getNode(), t);
                }
            });
        }
    }

    @Override
    public void viewNodeUpdateTime(final float t) {
        // The time update and the redraw request travel in one GL event.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.viewUpdate(getNode(), t);
                ZYNativeLib.viewNeedDisplay(getNode());
            }
        });
    }

    public void zyFinalized() {
        // Set first, so messages still waiting for the handler become no-ops.
        _finalize = true;
        // Marks the thread finalized, so its loop exits without calling endAnimation or
        // cancelAnimationEndingState.
        if (animationThead != null) {
            animationThead.finalize();
            animationThead = null;
        }
        // Releases on the calling thread, whereas recycleNode queues the release.
        releaseNode();
    }

    public void didEndScale() {
    }

    /* 属性访问 */

    /**
     * Determine if specified point is in the bitmap.
     *
     * @param points x, y
     * @return true, if point is in the bitmap. Otherwise, false.
     */
    public boolean contains(@NonNull final float[] points) {
        // Invert the scale and rotation to be consistent with the bitmap bounds
        final Matrix rotateMatrix = new Matrix();
        // Rotates by the negative matrix angle about the origin; the corners and the point get the
        // same rotation, so the choice of pivot does not change the result.
        rotateMatrix.setRotate(-getCurrentAngle());
        getBoundPoints(boundPoints);
        getMappedPoints(mappedBounds, boundPoints);
        rotateMatrix.mapPoints(unrotatedWrapperCorner, mappedBounds);
        rotateMatrix.mapPoints(unrotatedPoint, points);
        // Once unrotated, the mapped corners form an axis-aligned box, so a plain rectangle test
        // decides; a 100×50 sticker rotated 90 degrees is tested as an upright 100×50 box.
        trapToRect(trappedRect, unrotatedWrapperCorner);

        return trappedRect.contains(unrotatedPoint[0], unrotatedPoint[1]);
    }

    public void getBound(@NonNull final RectF bound) {
        // Width and height come from _bounds, starting at the origin.
        bound.set(0, 0, getWidth(), getHeight());
    }

    public void getBoundPoints(@NonNull float[] points) {
        // Fills four x,y pairs: top-left, top-right, bottom-left, bottom-right when unflipped; a
        // horizontal flip swaps left and right, and a vertical flip swaps top and bottom. Bounds
        // (0,0,100,50) flipped horizontally give (100,0), (0,0), (100,50), (0,50).
        if (isFlippedHorizontally) {
            if (isFlippedVertically) {
                //H:true,V:true
                points[0] = _bounds.left + getWidth();
                points[1] = _bounds.top + getHeight();
                points[2] = _bounds.left;
                points[3] = _bounds.top + getHeight();
                points[4] = _bounds.left + getWidth();
                points[5] = _bounds.top;
                points[6] = _bounds.left;
                points[7] = _bounds.top;
            } else {
                //H:true,V:false
                points[0] = _bounds.left + getWidth();
                points[1] = _bounds.top;
                points[2] = _bounds.left;
                points[3] = _bounds.top;
                points[4] = _bounds.left + getWidth();
                points[5] = _bounds.top + getHeight();
                points[6] = _bounds.left;
                points[7] = _bounds.top + getHeight();
            }
        } else {
            if (isFlippedVertically) {
                //H:false,V:true
                points[0] = _bounds.left;
                points[1] = _bounds.top + getHeight();
                points[2] = _bounds.left + getWidth();
                points[3] = _bounds.top + getHeight();
                points[4] = _bounds.left;
                points[5] = _bounds.top;
                points[6] = _bounds.left + getWidth();
                points[7] = _bounds.top;
            } else {
                //H:false,V:false
                points[0] = _bounds.left;
                points[1] = _bounds.top;
                points[2] = _bounds.left + getWidth();
                points[3] = _bounds.top;
                points[4] = _bounds.left;
                points[5] = _bounds.top + getHeight();
                points[6] = _bounds.left + getWidth();
                points[7] = _bounds.top + getHeight();
            }
        }
    }

    public void getCenterPoint(@NonNull final PointF center) {
        // Half the width and half the height, measured from the origin rather than from
        // _bounds.left and top.
        center.set(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2);
    }

    public void getMappedBound(@NonNull final RectF dst, @NonNull final RectF bound) {
        matrix.mapRect(dst, bound);
    }

    public void getMappedCenterPoint(@NonNull final PointF dst, @NonNull final float[] mappedPoints, @NonNull final float[] unMappedPoints) {
        // The caller supplies both scratch arrays, so nothing else is allocated; dst ends up
        // holding the mapped center.
        getCenterPoint(dst);
        unMappedPoints[0] = dst.x;
        unMappedPoints[1] = dst.y;
        getMappedPoints(mappedPoints, unMappedPoints);
        dst.set(mappedPoints[0], mappedPoints[1]);
    }

    public void getMappedPoints(@NonNull float[] dst, @NonNull float[] src) {
        matrix.mapPoints(dst, src);
    }

    @Nullable
    private AnimationThread animationThead = null;

    /**
     * Constants kept only in source; their values appear as plain ints in _type and in
     * nativeRemoveSticker.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StickerType {
        int StickerTypeView = 0;
        int StickerTypeLabel = 1;
        int StickerTypeImage = 2;
        int StickerTypeMosaic = 3;
        int StickerTypeLight = 4;
        int StickerTypeEmitter = 5;
        int StickerType3DView = 6;
    }

    /**
     * One background loop serves all registered stickers. Each pass runs timerTask, sleeps 30 ms
     * and advances the clock by 0.03, and a fair one-permit semaphore lets the loop block while
     * paused until dispatch_resume hands a permit back.
     */
    public class ZYStickerTimer extends Thread {
        private final float timerDelay = 0.03f;//30ms interval
        /**
         * Guarded by synchronizing on the timer, because other threads add and remove stickers
         * while the loop walks the list.
         */
        private List<ZYSticker> stickers = new ArrayList<>();
        private boolean _resume = false;
        private boolean _pause = false;
        private boolean _running = false;
        private boolean _exit = false;
        /**
         * Fair ordering means waiting threads take the permit in the order they arrived.
         */
        private Semaphore runSemaphore = new Semaphore(1, true); //公平锁 FIFO

        private int _kickCount = 1;
        /**
         * Timer clock, advanced by timerDelay after each pass; sticker animation times are
         * differences from it.
         */
        private double time = 0.0;//time interval

        public ZYStickerTimer() {
            super();
        }

        public void addSticker(ZYSticker sticker) {
            // A zero start time makes the next tick stamp the current clock, so the sticker's
            // animation restarts from zero.
            sticker.animationStartTime = 0;
            sticker.animationTime = 0.0;

            synchronized (this) {
                sticker.viewNodeStartAnimation();
                // Adding the same sticker twice keeps a single entry but still restarts its node
                // animation.
                if (!stickers.contains(sticker)) {
                    stickers.add(sticker);
                }
            }
            resumeTimer();
        }

        public void dispatch_resume() {
            synchronized (this) {
                if (_pause) {
                    _pause = false;
                }
                // Releases the permit only when none is free, which is the case while the loop
                // holds it or is blocked in its pause acquire.
                if (runSemaphore.availablePermits() <= 0) {
                    _kickCount++;
                    ResourcesUtils.pprintln("ZYStickerTimer", "resume timer...");
                    _resume = true;
                    runSemaphore.release();
                }
            }
        }

        public void dispatch_susppend() {
            synchronized (this) {
                // Takes effect after the current pass: the loop then makes a second acquire, which
                // blocks until dispatch_resume releases a permit.
                _pause = true;
            }
        }

        public void exit() {
            // Wakes a paused loop so that it sees the flag and leaves after its current pass.
            _exit = true;
            resumeTimer();
        }

        public boolean hasSticker() {
            synchronized (this) {
                return stickers.size() != 0;
            }
        }

        public boolean isContainSticker(ZYSticker sticker) {
            synchronized (this) {
                return stickers.contains(sticker);
            }
        }

        public void removeAllStickers() {
            synchronized (this) {
                // Ends each node animation, clears the list and asks ZYUIUtils to restore states,
                // all under the timer lock so timerTask cannot run in between.
                if (stickers.size() > 0) {
                    for (ZYSticker sticker : stickers) {
                        sticker.viewNodeEndAnimation();
                    }

                    stickers.clear();

                    ZYUIUtils.restoreStickerStates();
                }
            }
        }

        public void removeSticker(ZYSticker sticker) {
            synchronized (this) {
                if (stickers.contains(sticker)) {
                    stickers.remove(sticker);
                    sticker.viewNodeEndAnimation();
                }
            }
        }

        public void resumeTimer() {
            dispatch_resume();
        }

        @Override
        public void run() {
            // Each pass takes the single permit, runs timerTask, returns the permit and sleeps; an
            // interrupt only prints its stack trace, and the loop goes on.
            while (!_exit) {
                try {
                    _kickCount--;
                    runSemaphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (_resume) {
                    _resume = false;
                    ResourcesUtils.pprintln("ZYStickerTimer", "on resume done.");
                }

                timerTask();

                // When paused, the loop already holds the only permit, so this second acquire
                // blocks until dispatch_resume releases one.
                if (_pause) {
                    try {
                        _kickCount--;
                        runSemaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                runSemaphore.release();
                _kickCount++;

                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time += timerDelay;
            }
        }

        public void timerTask() {

            synchronized (this) {
                // The first pass stamps and advances each sticker's clock and sends its time,
                // offset by its timeline start, to the node.
                if (!stickers.isEmpty()) {
                    for (int i = 0; i < stickers.size(); i++) {
                        ZYSticker anim_s = stickers.get(i);
                        if (anim_s.animationStartTime == 0.0) {
                            anim_s.animationStartTime = time;
                        }
                        anim_s.animationTime = time - anim_s.animationStartTime;
                        ResourcesUtils.pprintln("ZYStickerTime", "anim t = " + anim_s.animationTime);
                        anim_s.animationUpdateTime((float) anim_s.animationTime + anim_s._startTime);
                        //执行效率优化
                        if (i == stickers.size() - 1) {
                            // Only the last sticker in the list calls animationUpdate on each
                            // tick.
                            anim_s.animationUpdate();
                        }
                    }

                    // The second pass removes finished stickers, using a manual index so that a
                    // removal does not skip the next entry. Example: _startTime 2 and _endTime 5,
                    // first stamped at clock 10; at clock 13 the time 3 + 2 reaches 5, so a
                    // looping sticker is restamped on the next tick and starts again from 2, while
                    // a non-looping one is ended and removed.
                    int i = 0;
                    while (i < stickers.size()) {
                        ZYSticker st = stickers.get(i);

                        if (st.isTimelineEndAtTime((float) st.animationTime + st._startTime)) {
                            if (!st._amimationLoop) {
                                st.viewNodeEndAnimation();
                                st.needDisplay();
                                stickers.remove(st);
                                continue;
                            } else {
                                st.animationStartTime = 0.0;
                            }
                        } else if (!st._amimationLoop && st.isAnimationEndedAtTime((float) st.animationTime + st._startTime)) {
                            st.viewNodeEndAnimation();
                            st.needDisplay();
                            stickers.remove(st);
                            continue;
                        }
                        i++;
                    }
                } else {
                    // With nothing to animate, the loop restores sticker states and pauses itself
                    // until the next addSticker.
                    ZYUIUtils.restoreStickerStates();
                    _pause = true;
                }
            }

        }
    }

    /**
     * Animation thread: control the execution and exit of the animation
     */
    public class AnimationThread extends Thread {
        private Handler handler;
        /**
         * This sticker is used only for the end-time check; ending and restoring at the end of run
         * act on the enclosing sticker.
         */
        private ZYSticker sticker;
        private boolean kEnd = false;
        private float time = 0.0f;
        private boolean kFinalize = false;

        public AnimationThread(Handler handler, ZYSticker sticker) {
            this.handler = handler;
            this.sticker = sticker;
        }

        public void end() {
            // Runs only once: it stops the loop and posts a final time of 0.
            if (kEnd) {
                return;
            }
            kEnd = true;
            time = 0.0f;

            Message msg = new Message();
            msg.what = 0;
            Bundle b = new Bundle();
            b.putFloat("time", time);
            msg.setData(b);
            handler.sendMessage(msg);
        }

        @Override
        public void finalize() {
            // Stops the loop and skips the end-of-run calls on the enclosing sticker.
            kFinalize = true;
        }

        @Override
        public void run() {
            // Posts the current time and stops once the sticker reports its animation ended at
            // that time; otherwise it sleeps 34 ms and advances the time by 0.034.
            while (!kEnd && !kFinalize) {
                Message msg = new Message();
                msg.what = 0;
                Bundle b = new Bundle();
                b.putFloat("time", time);
                msg.setData(b);
                handler.sendMessage(msg);
                if (sticker.isAnimationEndedAtTime(time)) {
                    break;
                }

                try {
                    Thread.sleep(34);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time += 0.034f;
            }
            kEnd = true;
            time = 0.0f;
            // When the loop ends by itself or through end(), the enclosing sticker is ended and
            // restored; finalization skips both steps.
            if (!kFinalize) {
                endAnimation();
                cancelAnimationEndingState();
            }
        }

        @Override
        public synchronized void start() {
            // Resets the clock, so each start begins from zero.
            time = 0.0f;
            super.start();
        }
    }

    /**
     * RGBA color held as floats; each channel is multiplied by 255 when packed.
     */
    public class ColorF {
        public float r, g, b, a;

        public ColorF(final float _r, final float _g, final float _b, final float _a) {
            r = _r;
            g = _g;
            b = _b;
            a = _a;
        }

        public int intValue() {
            // Packs as ARGB with alpha in the top byte: r 1, g 0.5, b 0, a 1 gives 0xFFFF7F00,
            // because 0.5 × 255 truncates to 127. The mask keeps only the low byte, so
            // out-of-range channels wrap around.
            int sr = ((int) (r * 255.0f) & 0x000000ff) << 16;
            int sg = ((int) (g * 255.0f) & 0x000000ff) << 8;
            int sb = (int) (b * 255.0f) & 0x000000ff;
            int sa = ((int) (a * 255.0f) & 0x000000ff) << 24;

            return sa | sb | sg | sr;
        }

        public ColorF(float v) {
            // Opaque grey whose three color channels all equal v.
            this.r = v;
            this.g = v;
            this.b = v;
            this.a = 1.0f;
        }

        public ColorF(int colorInt) {
            // Inverse of intValue: 0xFFFF7F00 gives r 1, g 127/255 ≈ 0.498, b 0 and a 1.
            r = (colorInt >> 16 & 0xFF) / 255.0f;
            g = (colorInt >> 8 & 0xFF) / 255.0f;
            b = (colorInt & 0xFF) / 255.0f;
            a = (colorInt >> 24 & 0xFF) / 255.0f;
        }
    }
}
