/*
 * Wraps a native text label node: public fields keep a Java-side copy of text, font, stroke,
 * hollow, alignment and animation settings, and each change is forwarded to ZYNativeLib with the
 * node handle from getNode(). Most setters write the fields at once and hand the native call to
 * ZYUIUtils.queueGLEvent. setText, setTextFont and resetTextAnimation use ZYUIUtils.waitGLEvent
 * instead, and the size queries call ZYUIUtils.waitGLPendingEvents before reading from the node.
 * setText, setTextFont and fitTextFontSize change text or font size, so they finish with
 * resetTextAnimation, which sends the held animation back to the native label. An animation object
 * and an animation type exclude each other: setting one clears the other.
 */
package com.zy.gpunodeslib;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Extends ZYSticker and reuses its frame, center, angle and scale state (_bounds, _center, _angle,
 * _scale) to size the label.
 */
public class ZYLabel extends ZYSticker {

    /**
     * Integer codes passed unchanged as the strokeJoin argument of setStroke and setStrokeSmall;
     * SOURCE retention means the annotation is absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StrokeJoinMode {
        int StrokeJoinRound      = 0;
        int StrokeJoindBevel     = 1;
        int StrokeJoinMiter      = 2;
        int StrokeJoinMiterFixed = 3;
    }

    /**
     * Cap codes for the strokeCap argument of setStroke and setStrokeSmall; the round cap is the
     * default for both stroke layers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StrokeCapMode {
        int StrokeCapButt = 0;
        int StrokeCapRound = 1;
        int StrokeCapSquare = 2;
    }


    /**
     * Codes for setLineBreakMode, which forwards the value to the native label as is.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextLineBreakMode {
        int TextLineBreakByWord = 0;
        int TextLineBreakByLetter = 1;
        int TextLineBreakByCliping = 2;
    }


    /**
     * Codes for setTextAlignment. Several names share one value: TextAlignmentCenter,
     * TextAlignmentHorizCenter and TextAlignmentHorizCenterCenter are all 100, so the stored
     * _textAlignment cannot tell them apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAlignment {
        int TextAlignmentHorizLeft = 97;
        int TextAlignmentHorizCenter = 100;
        int TextAlignmentHorizRight = 98;
        int TextAlignmentVerticalLeft = 161;
        int TextAlignmentVerticalCenter = 164;
        int TextAlignmentVerticalRight = 162;
        int TextAlignmentHorizTop = 76;
        int TextAlignmentHorizBottom = 84;
        int TextAlignmentVerticalTop = 140;
        int TextAlignmentVerticalBottom = 148;
        int TextAlignmentCenter = 100;

        int TextAlignmentHorizLeftTop = 73;
        int TextAlignmentHorizLeftCenter = 97;
        int TextAlignmentHorizLeftBottom = 81;

        int TextAlignmentHorizCenterCenter = 100;

        int TextAlignmentHorizRightTop = 74;
        int TextAlignmentHorizRightCenter = 98;
        int TextAlignmentHorizRightBottom = 82;

        int TextAlignmentVerticalLeftTop = 137;
        int TextAlignmentVerticalLeftCenter = 161;
        int TextAlignmentVerticalLeftBottom = 145;

        int TextAlignmentVerticalCenterCenter = 164;

        int TextAlignmentVerticalRightTop = 138;
        int TextAlignmentVerticalRightCenter = 162;
        int TextAlignmentVerticalRightBottom = 146;

        int TextAlignmentVerticalTopCenter = 140;
        int TextAlignmentVerticalBottomCenter = 148;

        int TextAlignmentHorizTopCenter = 76;
        int TextAlignmentHorizBottomCenter = 84;
    }

    /**
     * Type codes for setTextAnimationWithType. None and Show are both 0, so a label given Show
     * counts as having no type animation: isContainAnimation ignores it, and resetTextAnimation,
     * which needs a value above None, sends nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAnimationType {
        int None = 0;
        int Show = 0;
        int Print = 1;
        int Click = 2;
        int OpacityShow = 3;
        int ZoomPrint = 4;
        int SmoothUp = 5;
        int SmoothDown = 6;
        int SmoothLeft = 7;
        int SmoothRight = 8;
        int SinJitter = 9;
        int SinWing = 10;
        int SmoothBounce = 11;
        int PushBox = 12;
        int BounceDown = 13;
        int BounceUp = 14;
        int GrowUp = 15;
        int Shine = 16;
        int PushRight = 17;
        int PushLeft = 18;
        int ZoomBounce = 19;
        int SpringDown = 20;
        int SpringUp = 21;
        int SpringRight = 22;
        int SpringLeft = 23;
        int RollIn = 24;
        int FlyUp = 25;
        int FlyDown = 26;
        int Dissove = 27;
        int RightOutDissove = 28;
        int LeftOutDissove = 29;
        int DissoveOut = 30;
        int RightRollOut = 31;
        int LeftRollOut = 32;
        int BounceZoomOut = 33;
        int SmoothLeftOut = 34;
        int SmoothRightOut = 35;
        int PushLeftOut = 36;
        int PushRightOut = 37;
        int PrintRightOut = 38;
        int PrintLeftOut = 39;
        int SmoothRotateLeftIn = 40;
        int SmoothRotateRightIn = 41;
        int CornerCenter = 42;
    }

    /**
     * Last text handed to setText or configText; null until one of them runs.
     */
    public String           _text = null;
    public String           _fontName = null;
    public float            _fontSize = 30;
    /**
     * Font size multiplied by the sticker scale; written by setScale and fitTextFontSize.
     */
    private float           _scaleFontSize = 30;
    public float            _strokeWidth = 0;
    public int              _strokeColor = Color.WHITE;
    public int              _strokeCap = StrokeCapMode.StrokeCapRound;
    public int              _strokeJoin = StrokeJoinMode.StrokeJoinRound;
    /**
     * Holds the same PointF object the caller passed to setStroke, not a copy.
     */
    public PointF           _strokeOffset = new PointF(0, 0);

    /**
     * Second stroke layer, kept apart from the main stroke and sent by setStrokeSmall through
     * labelSetSmallStroke.
     */
    public float            _strokeSmallWidth = 0;
    public int              _strokeSmallColor = Color.WHITE;
    public int              _strokeSmallCap = StrokeCapMode.StrokeCapRound;
    public int              _strokeSmallJoin = StrokeJoinMode.StrokeJoinRound;
    public PointF           _strokeSmallOffset = new PointF(0, 0);

    /**
     * Receives the fontsize argument of setHollow.
     */
    public float            _hollowWidth = 0;
    public boolean          _hollow = false;

    public int              _textAlignment = TextAlignment.TextAlignmentCenter;

    /**
     * Held animation object; when it is non-null, resetTextAnimation uses it in preference to
     * _textAnimationType.
     */
    public ZYUIAnimation    _textAnimation = null;
    public int              _textAnimationType = TextAnimationType.None;
    /**
     * Timing used with _textAnimationType; the one-argument setTextAnimationWithType reuses
     * whatever these hold, 0 and 2.4 unless they were set earlier.
     */
    public float            _textAnimTimeOffset = 0;
    public float            _textAnimDuration = 2.4f;


    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (_textAnimation != null) {
            _textAnimation.release();
            _textAnimation = null;
        }

    }
    /**
     * Measures text without any label node. The native call fills size with width then height, and
     * the result is a Rect anchored at 0,0: a 120 by 40 measurement gives right 120 and bottom 40.
     */
    public static Rect getRectForTextWithFont(String text, String fontName, float fontSize, float maxWidth, int textAlign) {
        Rect rect = new Rect();
        int[] size = new int[2];
        ZYNativeLib.labelGetSizeForTextWithFont(text, fontName, fontSize, maxWidth, textAlign, size);
        rect.top = 0;
        rect.left = 0;
        rect.right = size[0];
        rect.bottom = size[1];
        return rect;
    }

    public static boolean validateFontName(String string) {
        return ZYNativeLib.validateFontName(string);
    }

    /**
     * Resets the fields to the same values their initializers give. _type is set here as well as
     * in createViewNodeWithRect and uiInit, so it holds 1 whichever of them runs.
     */
    public ZYLabel(RectF frame) {
        super(frame);
        _text = null;
        _fontName = null;
        _fontSize = 30;
        _type = 1;
    }

    @Override
    public long createViewNodeWithRect(RectF frame) {
        _type = 1;
        return ZYNativeLib.createZYLabel(frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    public void uiInit() {
        super.uiInit();
        _type = 1;
    }

    @Override
    public void didEndScale() {
        super.didEndScale();
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        _scaleFontSize = _fontSize * scale;
    }

    @Override
    public boolean isContainAnimation() {
        return _textAnimationType != TextAnimationType.None || _textAnimation != null || super.isContainAnimation();
    }

    /**
     * Resizes the label frame in proportion to a new font size while keeping its center and angle.
     * ratio is the new size over the old size, times the current scale: going from 30 to 45 at
     * scale 1 gives 1.5, so 200 by 60 bounds become a 300 by 90 frame around _center. An unchanged
     * size skips the frame, font and animation updates and only writes the fields.
     */
    public void fitTextFontSize(float fontSize) {
        _scaleFontSize = fontSize;
        if (fontSize != _fontSize) {
            final float ratio = fontSize / _fontSize * _scale;

            final float newWidth = (_bounds.right - _bounds.left) * ratio;
            final float newHeight = (_bounds.bottom - _bounds.top) * ratio;
            // The angle is read before setFrame and applied again afterwards, so the resize keeps
            // the label's rotation.
            final float angle = _angle;
            setFrame(new RectF(_center.x-newWidth / 2f, _center.y - newHeight / 2f, _center.x + newWidth / 2f, _center.y + newHeight / 2f));
            setAngle(angle);
            final float finalFontSize = fontSize;
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.labelSetTextFont(getNode(), _fontName, finalFontSize);
                }
            });
            // The new font size changes the glyph layout, so the current animation is sent again.
            resetTextAnimation();
        }
        // Written last so that the ratio above still divides by the old size.
        _fontSize = fontSize;
    }

    /**
     * Measures text with this label's own settings; like the static version, it returns a Rect
     * from 0,0 to width and height.
     */
    public Rect getRectForText(String text) {
        Rect rect = new Rect();
        int[] size = new int[2];
        ZYUIUtils.waitGLPendingEvents();
        ZYNativeLib.labelSizeForText(getNode(), text, size);
        rect.top = 0;
        rect.left = 0;
        rect.right = size[0];
        rect.bottom = size[1];
        return rect;
    }

    /**
     * Measures text with the given font and size on this node; no Java field of the label changes.
     */
    public Rect getRectWithTextAndFont(String text, String fontName, float fontSize) {
        Rect rect = new Rect();
        int[] size = new int[2];
        ZYUIUtils.waitGLPendingEvents();
        ZYNativeLib.labelSizeForTextWithFont(getNode(), text, fontName, fontSize,size);
        rect.top = 0;
        rect.left = 0;
        rect.right = size[0];
        rect.bottom = size[1];
        return rect;
    }

    /**
     * Returns the size the native label reports for its current text, width first and then height.
     */
    public Size getTextSize() {
        ZYUIUtils.waitGLPendingEvents();
        int[] size = new int[2];
        ZYNativeLib.labelGetTextSize(getNode(), size);
        return new Size(size[0], size[1]);
    }

    /**
     * Each config method captures its arguments as finals and queues a single native call; pos and
     * len are forwarded unchanged along with the values.
     */
    public void configOutline(final float radius, final float r, final float g, final float b, final float a, final int pos, final int len) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigOutline(getNode(), radius, r, g, b, a, pos, len);
            }
        });
    }

    public void configShadow(final int offsetX, final int offsetY, final float blur, final float opacity,
                             final float r, final float g, final float b, final float a, final int pos, final int len) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigShadow(getNode(), offsetX, offsetY, blur, opacity, r, g, b, a, pos, len);
            }
        });
    }

    /**
     * Sends only the scale, with no character range.
     */
    public void configLineWidth(final float scale) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigLineWidth(getNode(), scale);
            }
        });
    }

    public void configLetterSpace(final float scale, final int pos, final int len) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigLetterSpace(getNode(), scale, pos, len);
            }
        });
    }

    public void configWordSpace(final float scale, final int pos, final int len) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigWordSpace(getNode(), scale, pos, len);
            }
        });
    }

    /**
     * Forwards the head indent, indent and spacing together in one call.
     */
    public void configParagraph(final float headIndent, final float indent, final float space) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigParagraph(getNode(), headIndent, indent, space);
            }
        });
    }

    /**
     * Queues labelApplyConfig with the node alone; it carries no values of its own.
     */
    public void applyConfig() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelApplyConfig(getNode());
            }
        });
    }

    /**
     * Rejects an unknown font and returns false before anything is queued. On success, no Java
     * field changes, so _fontName and _fontSize keep their old values.
     */
    public boolean configFont(final String fontName, final float fontSize, final int pos, final int len) {
        if (!validateFontName(fontName)) {
            return false;
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigFont(getNode(), fontName, fontSize, pos, len);
            }
        });
        return true;
    }

    /**
     * Unlike setText, writes _text, _fontName and _fontSize together and does not call
     * resetTextAnimation.
     */
    public void configText(final String text, final String fontName, final float fontSize) {
        _text = text;
        _fontName = fontName;
        _fontSize = fontSize;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelConfigText(getNode(), text, fontName, fontSize);
            }
        });
    }

    /**
     * Takes color components as given; setStroke, by contrast, converts a packed color int to
     * floats itself.
     */
    public void configTextColor(final float r, final float g, final float b, final float a, final int pos, final int len) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {

                ZYNativeLib.labelConfigTextColor(getNode(), r, g, b, a, pos, len);
            }
        });
    }

    /**
     * Stores both values before queueing, so the fields reflect the request before the native call
     * runs.
     */
    public void setHollow(final boolean hollow, final float fontsize) {
        _hollow = hollow;
        _hollowWidth = fontsize;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetHollow(getNode(), hollow, fontsize);
            }
        });
    }

    public void setLineBreakMode(final int breakMode) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetLineBreakMode(getNode(), breakMode);
            }
        });
    }

    /**
     * Forwards its argument to labelSetLineNumber unchanged.
     */
    public void setLineNumber(final int breakMode) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetLineNumber(getNode(), breakMode);
            }
        });
    }

    /**
     * offset must be non-null, because the queued task reads its x and y. Those values are read
     * when the task runs, not when setStroke is called.
     */
    public void setStroke(final float strokeWidth, final int strokeColor, final PointF offset, final int strokeCap, final int strokeJoin) {
        _strokeWidth = strokeWidth;
        _strokeColor = strokeColor;
        _strokeOffset = offset;
        _strokeCap = strokeCap;
        _strokeJoin = strokeJoin;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                float offsets[] = new float[2];
                offsets[0] = offset.x;
                offsets[1] = offset.y;

                // Unpacks the ARGB int into 0..1 floats in r, g, b, a order: Color.WHITE gives
                // 1,1,1,1, and 0x80FF0000 gives 1, 0, 0 and about 0.502.
                float colors[] = new float[4];
                colors[0] = Color.red(strokeColor) / 255.0f;
                colors[1] = Color.green(strokeColor) / 255.0f;
                colors[2] = Color.blue(strokeColor) / 255.0f;
                colors[3] = Color.alpha(strokeColor) / 255.0f;

                ZYNativeLib.labelSetStroke(getNode(), strokeWidth, strokeCap, strokeJoin, offsets, colors);
            }
        });
    }

    /**
     * Follows the same steps as setStroke, but stores into the _strokeSmall fields and sends to
     * labelSetSmallStroke.
     */
    public void setStrokeSmall(final float strokeWidth, final int strokeColor, final PointF offset, final int strokeCap, final int strokeJoin) {
        _strokeSmallWidth = strokeWidth;
        _strokeSmallColor = strokeColor;
        _strokeSmallOffset = offset;
        _strokeSmallCap = strokeCap;
        _strokeSmallJoin = strokeJoin;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                float offsets[] = new float[2];
                offsets[0] = offset.x;
                offsets[1] = offset.y;

                float colors[] = new float[4];
                colors[0] = Color.red(strokeColor) / 255.0f;
                colors[1] = Color.green(strokeColor) / 255.0f;
                colors[2] = Color.blue(strokeColor) / 255.0f;
                colors[3] = Color.alpha(strokeColor) / 255.0f;

                ZYNativeLib.labelSetSmallStroke(getNode(), strokeWidth, strokeCap, strokeJoin, offsets, colors);
            }
        });
    }

    /**
     * Applies the text through waitGLEvent, then sends the current animation again for the new
     * text.
     */
    public void setText(final String text) {
        _text = text;
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetText(getNode(), text);
            }
        });
        resetTextAnimation();
    }

    /**
     * Stores the alignment code for later reads and forwards it; see TextAlignment for codes that
     * share a value.
     */
    public void setTextAlignment(final int alignment) {
        _textAlignment = alignment;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetTextAlignment(getNode(), alignment);
            }
        });
    }

    /**
     * Sends the held animation back to the node. The object is used if there is one; otherwise the
     * type is sent with _textAnimTimeOffset and _textAnimDuration when it is above None. With
     * neither, nothing is sent.
     */
    public void resetTextAnimation() {
        if (_textAnimation != null) {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.labelSetTextAnimation(getNode(), _textAnimation.autoFetch());
                }
            });
        } else if (_textAnimationType > TextAnimationType.None) {
            ZYUIUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.labelSetTextAnimationWithTypeAndTime(getNode(), _textAnimationType, _textAnimTimeOffset, _textAnimDuration);
                }
            });
        }
    }

    /**
     * Sets the type to None so that resetTextAnimation picks the object. A null animation sends
     * handle 0 to the node.
     */
    public void setTextAnimation(final ZYUIAnimation animation) {
        _textAnimation = animation;
        _textAnimationType = TextAnimationType.None;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                if(animation != null) {
                    ZYNativeLib.labelSetTextAnimation(getNode(), animation.autoFetch());
                } else {
                    ZYNativeLib.labelSetTextAnimation(getNode(), 0);
                }
            }
        });
    }

    /**
     * Releases any held animation object, because a type and an object are never kept together. It
     * then stores the timing so that resetTextAnimation can send the same values again.
     */
    public void setTextAnimationWithType(final int type, final float timeOffset, final float duration) {
        _textAnimationType = type;
        if (_textAnimation != null) {
            _textAnimation.release();
            _textAnimation = null;
        }
        _textAnimTimeOffset = timeOffset;
        _textAnimDuration = duration;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetTextAnimationWithTypeAndTime(getNode(), type, timeOffset, duration);
            }
        });
    }

    /**
     * Keeps the current offset and duration. The queued task reads the fields when it runs, so
     * values changed before then are the ones sent.
     */
    public void setTextAnimationWithType(final int type) {
        _textAnimationType = type;
        if (_textAnimation != null) {
            _textAnimation.release();
            _textAnimation = null;
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetTextAnimationWithTypeAndTime(getNode(), _textAnimationType, _textAnimTimeOffset, _textAnimDuration);
            }
        });
    }

    /**
     * Colors the whole text. No Java field records the color, so no method here restores it.
     */
    public void setTextColor(final float r, final float g, final float b, final float a) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {

                ZYNativeLib.labelSetTextColor(getNode(), r, g, b, a);
            }
        });
    }

    /**
     * A null fontName skips validation and is sent as is, while an unknown non-null name returns
     * false with nothing changed. On success, the fields are written, the font is applied through
     * waitGLEvent, and the animation is sent again.
     */
    public boolean setTextFont(final String fontName, final float fontSize) {
        if (fontName != null) {
            if (!validateFontName(fontName)) {
                return false;
            }
        }
        _fontName = fontName;
        _fontSize = fontSize;
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.labelSetTextFont(getNode(), fontName, fontSize);
            }
        });
        resetTextAnimation();
        return true;
    }

    /**
     * Replaces the frame with one of the given size around the current center and keeps the angle:
     * center 100,50 with 80 by 20 gives RectF 60,40,140,60. needDisplay is called afterwards.
     */
    public void setBoundSize(float width, float height){
        final float angle = _angle;
        invalidateWithFrame(new RectF(_center.x - width / 2f, _center.y - height / 2f, _center.x + width / 2f, _center.y + height / 2f));
        setAngle(angle);
        needDisplay();
    }
}
