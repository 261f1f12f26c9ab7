/*
 * Exposes a native rendering and effects engine to Java as one class of static JNI entry points,
 * plus the int and String codes those entry points accept. Most native objects (views, labels,
 * emitters, animations, values, videos, filters, matrices, lights, mosaics, projections) stay on
 * the native side. A create* method returns a long handle, and every later call on that object
 * passes the handle back, usually as the first argument. A typical path builds objects and values,
 * links them by handle (values into animations, animations onto views, views, videos, lights and
 * mosaics into a projection), then drives the projection by time. The constants only name numbers
 * and strings for callers to pass in.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

/**
 * 本地方法库，提供特效能力
 */
public class ZYNativeLib {

    /**
     * Set global context. This context is useful for gl thread.
     *
     * @param context application context.
     * @param assets  application assets.
     */
    public static native void ZYSetNativeContext(Context context, AssetManager assets);

    /**
     * Bit positions 0 to 7 for the text alignment codes below. Each is used only as a shift count,
     * so position p becomes the mask 1 << p: position 0 gives 1, position 5 gives 32 and position
     * 7 gives 128. Positions 0 to 2 pick the horizontal slot, 3 to 5 the vertical slot, and 6 or 7
     * separate the TextAlignmentHoriz* family from the TextAlignmentVertical* family.
     */
    static private final int LEFT_SHIT = 0;
    static private final int RIGHT_SHIT = 1;
    static private final int HORIZ_CENTER_SHIT = 2;
    static private final int TOP_SHIT = 3;
    static private final int BOTTOM_SHIT = 4;
    static private final int VERT_CENTER_SHIT = 5;
    static private final int HORIZ_SHIT = 6;
    /**
     * These positions are private, so callers only ever see the combined masks. Code that needs to
     * take a mask apart must test the numeric bits 0 to 7 directly.
     */
    static private final int VERT_SHIT = 7;

    // --------------------- text --------------------

    public static final int TextAlignmentHorizLeftTop = 1 << HORIZ_SHIT | 1 << LEFT_SHIT | 1 << TOP_SHIT;
    /**
     * In Java, shift binds tighter than bitwise OR, so each expression is an OR of single-bit
     * masks. Here 64 | 2 | 8 = 74, and the left-top code just above is 64 | 1 | 8 = 73. Every code
     * in this table sets exactly one bit from 6–7, one from 0–2 and one from 3–5. That covers all
     * nine slot pairs twice, so the eighteen codes are all distinct.
     */
    public static final int TextAlignmentHorizRightTop = 1 << HORIZ_SHIT | 1 << RIGHT_SHIT | 1 << TOP_SHIT;
    /**
     * The name puts the vertical word first, but the bits are built the same way as in the other
     * codes: top (8) plus horizontal centre (4) plus 64 gives 76.
     */
    public static final int TextAlignmentHorizTopCenter = 1 << HORIZ_SHIT | 1 << TOP_SHIT | 1 << HORIZ_CENTER_SHIT;
    /**
     * Bottom is bit 4, so this is 64 | 1 | 16 = 81. The right-bottom code that follows is 82, and
     * bottom-centre is 84.
     */
    public static final int TextAlignmentHorizLeftBottom = 1 << HORIZ_SHIT | 1 << LEFT_SHIT | 1 << BOTTOM_SHIT;
    public static final int TextAlignmentHorizRightBottom = 1 << HORIZ_SHIT | 1 << RIGHT_SHIT | 1 << BOTTOM_SHIT;
    public static final int TextAlignmentHorizBottomCenter = 1 << HORIZ_SHIT | 1 << BOTTOM_SHIT | 1 << HORIZ_CENTER_SHIT;
    /**
     * Vertical centre is bit 5: 64 | 1 | 32 = 97. TextAlignmentHorizLeft below takes this same
     * number.
     */
    public static final int TextAlignmentHorizLeftCenter = 1 << HORIZ_SHIT | 1 << LEFT_SHIT | 1 << VERT_CENTER_SHIT;
    public static final int TextAlignmentHorizRightCenter = 1 << HORIZ_SHIT | 1 << RIGHT_SHIT | 1 << VERT_CENTER_SHIT;
    /**
     * Sets both centre bits: 64 | 4 | 32 = 100. TextAlignmentHorizCenter and TextAlignmentCenter
     * below are both this value.
     */
    public static final int TextAlignmentHorizCenterCenter = 1 << HORIZ_SHIT | 1 << HORIZ_CENTER_SHIT | 1 << VERT_CENTER_SHIT;
    /**
     * The vertical family uses bit 7 in place of bit 6, so each code here is its horizontal
     * counterpart plus 64. Left-top becomes 128 | 1 | 8 = 137, against 73 in the horizontal
     * family.
     */
    public static final int TextAlignmentVerticalLeftTop = 1 << VERT_SHIT | 1 << LEFT_SHIT | 1 << TOP_SHIT;
    public static final int TextAlignmentVerticalRightTop = 1 << VERT_SHIT | 1 << RIGHT_SHIT | 1 << TOP_SHIT;
    public static final int TextAlignmentVerticalTopCenter = 1 << VERT_SHIT | 1 << HORIZ_CENTER_SHIT | 1 << TOP_SHIT;
    public static final int TextAlignmentVerticalLeftBottom = 1 << VERT_SHIT | 1 << LEFT_SHIT | 1 << BOTTOM_SHIT;
    public static final int TextAlignmentVerticalRightBottom = 1 << VERT_SHIT | 1 << RIGHT_SHIT | 1 << BOTTOM_SHIT;
    public static final int TextAlignmentVerticalBottomCenter = 1 << VERT_SHIT | 1 << HORIZ_CENTER_SHIT | 1 << BOTTOM_SHIT;
    public static final int TextAlignmentVerticalLeftCenter = 1 << VERT_SHIT | 1 << LEFT_SHIT | 1 << VERT_CENTER_SHIT;
    public static final int TextAlignmentVerticalRightCenter = 1 << VERT_SHIT | 1 << RIGHT_SHIT | 1 << VERT_CENTER_SHIT;
    /**
     * 128 | 4 | 32 = 164. TextAlignmentVerticalCenter below resolves to the same number.
     */
    public static final int TextAlignmentVerticalCenterCenter = 1 << VERT_SHIT | 1 << HORIZ_CENTER_SHIT | 1 << VERT_CENTER_SHIT;
    /**
     * The short names from here down create no new masks; each copies one of the eighteen codes.
     * The axis a name leaves out gets its centre slot. For example, TextAlignmentHorizLeft is left
     * plus vertical centre (97), and TextAlignmentHorizTop is top plus horizontal centre (76).
     */
    public static final int TextAlignmentHorizLeft = TextAlignmentHorizLeftCenter;
    public static final int TextAlignmentHorizRight = TextAlignmentHorizRightCenter;
    public static final int TextAlignmentHorizCenter = TextAlignmentHorizCenterCenter;
    public static final int TextAlignmentHorizTop = TextAlignmentHorizTopCenter;
    public static final int TextAlignmentHorizBottom = TextAlignmentHorizBottomCenter;
    /**
     * This name gives no direction and resolves to the horizontal family's centre code (100), not
     * the vertical one (164).
     */
    public static final int TextAlignmentCenter = TextAlignmentHorizCenterCenter;
    public static final int TextAlignmentVerticalLeft = TextAlignmentVerticalLeftCenter;
    public static final int TextAlignmentVerticalRight = TextAlignmentVerticalRightCenter;
    public static final int TextAlignmentVerticalTop = TextAlignmentVerticalTopCenter;
    public static final int TextAlignmentVerticalBottom = TextAlignmentVerticalBottomCenter;
    /**
     * Last alias, equal to 164. Because aliases share values, a received int cannot be mapped back
     * to one unique constant name.
     */
    public static final int TextAlignmentVerticalCenter = TextAlignmentVerticalCenterCenter;


    /**
     * Join codes and cap codes are two separate numbering spaces that both start at 0. Join 1 and
     * cap 1 are different choices; which one a number means depends only on the parameter that
     * receives it.
     */
    public static final int StrokeLineJoinRound = 0;
    public static final int StrokeLineJoinBevel = 1;
    public static final int StrokeLineJoinMiter = 2;
    public static final int StrokeLineJoinMiterFixed = 3;
    /**
     * Cap codes run 0 to 2, while join codes run 0 to 3. A value of 3 is therefore a join code
     * only.
     */
    public static final int StrokeLineCapButt = 0;
    public static final int StrokeLineCapRound = 1;
    public static final int StrokeLineCapSquare = 2;


    /**
     * linebreak mode
     */
    public static final int LineBreakByWord = 0;
    /**
     * The modes are plain ints 0 to 2. labelSetLineBreakMode is the method in this class with an
     * int parameter named for a line break mode.
     */
    public static final int LineBreakByLetter = 1;
    public static final int LineBreakByCliping = 2;


    /**
     * text animation type
     */
    public static final int TextAnimationTypeNone = 0;
    /**
     * TextAnimationTypeNone and TextAnimationTypeShow both equal 0, so native code receives the
     * same number for either name. Value 2 goes to TextAnimationTypeClick, which is declared at
     * the end of the list.
     */
    public static final int TextAnimationTypeShow = 0;
    public static final int TextAnimationTypePrint = 1;
    /**
     * The numbering skips 2 here; the code that holds 2 is the last one declared.
     */
    public static final int TextAnimationTypeOpacityShow = 3;
    public static final int TextAnimationTypeZoomPrint = 4;
    public static final int TextAnimationTypeSmoothUp = 5;
    public static final int TextAnimationTypeSmoothDown = 6;
    public static final int TextAnimationTypeSmoothLeft = 7;
    public static final int TextAnimationTypeSmoothRight = 8;

    /**
     * Numbering continues in steps of one without gaps from 9 up to 42.
     * labelSetTextAnimationWithType and labelSetTextAnimationWithTypeAndTime each take one such
     * int.
     */
    public static final int TextAnimationTypeSinJitter = 9;
    public static final int TextAnimationTypeSinWing = 10;
    public static final int TextAnimationTypeSmoothBounce = 11;
    public static final int TextAnimationTypePushBox = 12;

    /**
     * The codes from 13 onward extend the same sequence. Names ending in Out (roughly 30 to 39)
     * sit in the same numbering space as the entering ones, so one int parameter carries either
     * kind.
     */
    public static final int TextAnimationTypeBounceDown = 13;
    public static final int TextAnimationTypeBounceUp = 14;
    public static final int TextAnimationTypeGrowUp = 15;
    public static final int TextAnimationTypeShine = 16;
    public static final int TextAnimationTypePushRight = 17;
    public static final int TextAnimationTypePushLeft = 18;
    public static final int TextAnimationTypeZoomBounce = 19;
    public static final int TextAnimationTypeSpringDown = 20;
    public static final int TextAnimationTypeSpringUp = 21;
    public static final int TextAnimationTypeSpringRight = 22;
    public static final int TextAnimationTypeSpringLeft = 23;
    public static final int TextAnimationTypeRollIn = 24;
    public static final int TextAnimationTypeFlyUp = 25;
    public static final int TextAnimationTypeFlyDown = 26;
    /**
     * The spellings of the Dissove names are part of the public field names, so renaming them
     * would break callers even though the values stay the same.
     */
    public static final int TextAnimationTypeDissove = 27;
    public static final int TextAnimationTypeRightOutDissove = 28;
    public static final int TextAnimationTypeLeftOutDissove = 29;
    public static final int TextAnimationTypeDissoveOut = 30;
    public static final int TextAnimationTypeRightRollOut = 31;
    public static final int TextAnimationTypeLeftRollOut = 32;
    public static final int TextAnimationTypeBounceZoomOut = 33;
    public static final int TextAnimationTypeSmoothLeftOut = 34;
    public static final int TextAnimationTypeSmoothRightOut = 35;
    public static final int TextAnimationTypePushLeftOut = 36;
    public static final int TextAnimationTypePushRightOut = 37;
    public static final int TextAnimationTypePrintRightOut = 38;
    public static final int TextAnimationTypePrintLeftOut = 39;
    public static final int TextAnimationTypeSmoothRotateLeftIn = 40;
    public static final int TextAnimationTypeSmoothRotateRightIn = 41;
    /**
     * The highest code is 42. With 0 shared by two names and 2 placed at the end, every value from
     * 0 through 42 is used: 43 distinct values for 44 names.
     */
    public static final int TextAnimationTypeCornerCenter = 42;
    /**
     * Declared last but fills the gap at 2 between Print (1) and OpacityShow (3).
     */
    public static final int TextAnimationTypeClick = 2;


    /**
     * 时间曲线类型
     */
    public static final int TimeFunc_Linear = 0;
    /**
     * Codes 1 to 30 come in triples (EaseIn, EaseOut, EaseInOut) for ten curve families. Family k,
     * counting from 1, starts at 3k − 2. Cubic is family 3, so it starts at 7; Bounce is family
     * 10, so it starts at 28, and its EaseInOut is 30.
     */
    public static final int TimeFunc_Sine_EaseIn = 1;
    public static final int TimeFunc_Sine_EaseOut = 2;
    public static final int TimeFunc_Sine_EaseInOut = 3;
    public static final int TimeFunc_Quad_EaseIn = 4;
    public static final int TimeFunc_Quad_EaseOut = 5;
    public static final int TimeFunc_Quad_EaseInOut = 6;
    public static final int TimeFunc_Cubic_EaseIn = 7;
    public static final int TimeFunc_Cubic_EaseOut = 8;
    public static final int TimeFunc_Cubic_EaseInOut = 9;
    public static final int TimeFunc_Quart_EaseIn = 10;
    public static final int TimeFunc_Quart_EaseOut = 11;
    public static final int TimeFunc_Quart_EaseInOut = 12;
    public static final int TimeFunc_Quint_EaseIn = 13;
    public static final int TimeFunc_Quint_EaseOut = 14;
    public static final int TimeFunc_Quint_EaseInOut = 15;
    public static final int TimeFunc_Expo_EaseIn = 16;
    public static final int TimeFunc_Expo_EaseOut = 17;
    public static final int TimeFunc_Expo_EaseInOut = 18;
    public static final int TimeFunc_Circ_EaseIn = 19;
    public static final int TimeFunc_Circ_EaseOut = 20;
    public static final int TimeFunc_Circ_EaseInOut = 21;
    /**
     * Elastic is family 8: 3 × 8 − 2 = 22 for EaseIn, then 23 and 24.
     */
    public static final int TimeFunc_Elastic_EaseIn = 22;
    public static final int TimeFunc_Elastic_EaseOut = 23;
    public static final int TimeFunc_Elastic_EaseInOut = 24;
    public static final int TimeFunc_Back_EaseIn = 25;
    public static final int TimeFunc_Back_EaseOut = 26;
    public static final int TimeFunc_Back_EaseInOut = 27;
    public static final int TimeFunc_Bounce_EaseIn = 28;
    public static final int TimeFunc_Bounce_EaseOut = 29;
    public static final int TimeFunc_Bounce_EaseInOut = 30;
    /**
     * After the thirty eased codes, the list goes on with single named curves 31 to 36 that have
     * no in/out triple. Any range check on these ints has to accept 0 through 36.
     */
    public static final int TimeFunc_SpringEase = 31;
    public static final int TimeFunc_BounceDrop = 32;
    public static final int TimeFunc_SinCurveLoop = 33;
    public static final int TimeFunc_SinBounce = 34;
    public static final int TimeFunc_SpringLeft = 35;
    public static final int TimeFunc_SpringOut = 36;


    /**
     * 离散时间类型
     */
    public static final int DiscreteTimeTypeDefault = 0;
    /**
     * Each of codes 0 to 5 has its own animationSetDiscreteTimeWith* method. Passing a code does
     * not set the parameters; those come only through that method's extra arguments.
     */
    public static final int DiscreteTimeTypeLinear = 1;
    public static final int DiscreteTimeTypeSmoothFunc = 2;


    /**
     * Codes 3 and 4 take the same residualCoeff and force pair as code 2's method, plus a third
     * float. In the code 3 method it is named timeDuration; in the code 4 method it is named
     * timeDurationCoeff.
     */
    public static final int DiscreteTimeTypeSmoothConstDuration = 3;

    public static final int DiscreteTimeTypeSmoothCoeffDuration = 4;

    /**
     * Its method takes an int count before its two floats. It is the only discrete-time setter
     * with an int argument.
     */
    public static final int DiscreteTimeTypeSinFunc = 5;

    /**
     * Highest discrete-time code; the codes run without gaps from 0 to 6.
     */
    public static final int DiscreteTimeTypeCustomFunc = 6;


    /**
     * 连接模式
     */
    public static final int TransitionConnectModeIntersected = 0;
    /**
     * Connect modes 0 to 2. nodeProjectionSetTransitionConnectMode is the method here that takes
     * an int named for a connect mode.
     */
    public static final int TransitionConnectModeAttached = 1;
    public static final int TransitionConnectModePadded = 2;


    /**
     * Alignment codes 0 to 2 for positionAnimationSetAlignTo. The start and end points themselves
     * are set by positionAnimationSetAlignToStartPoint and positionAnimationSetAlignToEndPoint,
     * which take x and y.
     */
    public static final int AnimationPathAlignToNone = 0;
    public static final int AnimationPathAlignToStart = 1;
    public static final int AnimationPathAlignToEnd = 2;

    /**
     * These codes start at 2; no AnimationType constant in this class holds 0 or 1.
     * createZYPropertyAnimation is the method here that takes an int type.
     */
    public static final int AnimationTypeAlpha = 2;
    public static final int AnimationTypeAngle = 3;
    public static final int AnimationTypeScale = 4;
    public static final int AnimationTypeCenter = 5;
    public static final int AnimationTypeRect = 6;

    /**
     * Java-side default values only. Nothing in this class passes them to emitterSetBirthRate or
     * emitterSetLifetime, so a caller who wants them must pass them explicitly.
     */
    public static final float EmitterDefaultBirthRate = 5.0F;
    public static final float EmitterDefaultLifeTime = 3.0F;

    /**
     * Two record types, 0 and 1. ZYGPUViewSetRecordType takes one of them together with the
     * untyped view object.
     */
    public static final int FrameMediaRecordTypeReadPixels = 0;
    public static final int FrameMediaRecordTypeAndroidRecordSurface = 1;

    /**
     * Blur codes and rect codes are separate spaces that both start at 0. They go to
     * mosaicSetBlurType and mosaicSetRectType respectively, so a 1 means glass blur in one call
     * and circle in the other.
     */
    public static final int MosaicBlurTypePixellate = 0;
    public static final int MosaicBlurTypeGlassblur = 1;
    public static final int MosaicBlurTypeGreatblur = 2;
    public static final int MosaicRectTypeRect = 0;
    public static final int MosaicRectTypeCircle = 1;

    /**
     * The eight rotation and flip codes run from 0 to 7 in sequence and are not bit flags. ORing
     * them gives a different code: RotationLeft | RotationRight is 3, which is VerticalFlip. The
     * combined cases 5, 6 and 7 each get their own number.
     */
    public static final int NoRotation = 0;
    public static final int RotationLeft = 1;
    public static final int RotationRight = 2;
    public static final int VerticalFlip = 3;
    public static final int HorizontalFlip = 4;
    public static final int RotationVerticalFlipAndRight = 5;
    public static final int RotationHorizontalFlipAndRight = 6;
    /**
     * Highest rotation code, so valid values are 0 to 7.
     */
    public static final int Rotation180Texture = 7;

    /**
     * A float default for transition length, in the same type as videoSetTransitionDuration's
     * argument. Nothing in this class applies it automatically.
     */
    public static final float VideoDefaultTransitionDuration = 2.5F;

    /**
     * VideoPaddingModeDefault and VideoPaddingModeBlackPad are both 0, so videoGetPaddingMode
     * cannot tell a caller which name was used to set it.
     */
    public static final int VideoPaddingModeDefault = 0;
    public static final int VideoPaddingModeBlackPad = 0;
    public static final int VideoPaddingModeGlassBlur = 1;
    public static final int VideoPaddingModeGreatBlur = 2;
    public static final int VideoPaddingModeAspectCrop = 3;

    /**
     * Same numbers as the ContentMode values declared further down (0, 1, 2), so either set of
     * names yields identical ints.
     */
    public static final int ViewContentModeScaleToFill = 0;
    public static final int ViewContentModeScaleAspectFit = 1;
    public static final int ViewContentModeScaleAspectFill = 2;

    /**
     * 像素格式
     */
    public static final int ZYPixelsFormatRGBA = 0;
    /**
     * Pixel format codes, with several aliases sharing a number: RGBA and RGBA8888 are both 0, and
     * RGB24 and RGB888 are both 3. Turning an int back into a name is therefore ambiguous.
     */
    public static final int ZYPixelsFormatRGBA8888 = 0;
    public static final int ZYPixelsFormatARGB = 1;
    public static final int ZYPixelsFormatRGB32 = 2;
    public static final int ZYPixelsFormatRGB24 = 3;
    public static final int ZYPixelsFormatRGB888 = 3;
    public static final int ZYPixelsFormatARGB4444 = 4;
    public static final int ZYPixelsFormatRGBA4444 = 5;
    public static final int ZYPixelsFormatRGB565 = 6;
    public static final int ZYPixelsFormatRGB555 = 7;
    /**
     * Three names share 8 (YUV420P, YUV420P_YU12 and YUV_I420). YV12 has its own code, 15.
     */
    public static final int ZYPixelsFormatYUV420P = 8;
    public static final int ZYPixelsFormatYUV420P_YU12 = 8;
    public static final int ZYPixelsFormatYUV_I420 = 8;
    public static final int ZYPixelsFormatYUV422P = 9;
    /**
     * AlphaOnly takes 10 between the YUV codes, so the YUV formats do not form one continuous
     * range.
     */
    public static final int ZYPixelsFormatAlphaOnly = 10;
    public static final int ZYPixelsFormatYUV422SP = 11;
    public static final int ZYPixelsFormatYUV422I = 12;
    public static final int ZYPixelsFormatYUV422I_UYVY = 12;
    public static final int ZYPixelsFormatYUV422I_YUYV = 13;
    public static final int ZYPixelsFormatYUV444 = 14;
    public static final int ZYPixelsFormatYUV444I = 14;
    /**
     * YV12 is 15, which stays separate from YU12 at 8 even though both are YUV420P layouts by
     * name.
     */
    public static final int ZYPixelsFormatYUV420P_YV12 = 15;
    public static final int ZYPixelsFormatYUV420SP = 16;
    /**
     * NV12 shares 16 with the generic YUV420SP name, while NV21 gets its own 17.
     */
    public static final int ZYPixelsFormatYUV420SP_NV12 = 16;
    public static final int ZYPixelsFormatYUV420SP_NV21 = 17;
    public static final int ZYPixelsFormatBGR24 = 18;
    public static final int ZYPixelsFormatBGR888 = 18;
    public static final int ZYPixelsFormatBGRA = 19;
    /**
     * BGRA and BGRA8888 both take 19, the highest pixel format code, so valid formats are 0 to 19.
     */
    public static final int ZYPixelsFormatBGRA8888 = 19;

    /**
     * 转场名字
     */
    public static final String advancedmosaic = "advanced_mosaic";
    /**
     * Transition names are passed as strings, and what travels is the constant's value, not its
     * field name. advancedmosaic carries "advanced_mosaic" and atmosphericSlidershow carries
     * "atmospheric_slider_show". Build strings from these constants rather than from the Java
     * names.
     */
    public static final String atmosphericSlidershow = "atmospheric_slider_show";
    public static final String bounce = "bounce";
    public static final String burn = "burn";
    public static final String butterflyWaveScrawler = "butterfly_wave_scrawler";
    public static final String circlecrop = "circle_crop";
    public static final String circleopen = "circle_open";
    public static final String colourDistance = "colour_distance";
    public static final String crazyparametricfun = "crazy_parametric_fun";
    public static final String crosshatch = "crosshatch";
    public static final String crosszoom = "cross_zoom";
    public static final String cube = "cube";
    public static final String defocusBlur = "defocus_blur";
    public static final String dispersionblur = "dispersion_blur";
    public static final String dissolve = "dissolve";
    public static final String doomscreen = "doom_screen";
    public static final String doorway = "doorway";
    public static final String dreamy = "dreamy";
    public static final String dreamyzoom = "dreamy_zoom";
    public static final String fadecolor = "fade_color";
    /**
     * Not every value uses underscores: "fadein", "fadeout", "flyeye" and "polkadots" are single
     * words, while "fade_color" and "fade_white" are split. Matching is on the exact string.
     */
    public static final String fadein = "fadein";
    public static final String fademerge = "fade_merge";
    public static final String fadeout = "fadeout";
    public static final String fadewhite = "fade_white";
    public static final String finalGaussianNoise = "final_gaussian_noise";
    public static final String flash = "flash";
    public static final String flyeye = "flyeye";
    public static final String fold = "fold";
    public static final String glitch = "glitch";
    public static final String heartwipe = "heart_wipe";
    public static final String hsvfade = "hsv_fade";
    public static final String invertedPagecurl = "inverted_page_curl";
    public static final String kalerdoscope = "kalerdoscope";
    public static final String linearblur = "linear_blur";
    public static final String luminancemelt = "luminance_melt";
    public static final String morph = "morph";
    public static final String mosaiczoom = "mosaic_zoom";
    public static final String pagecurl = "page_curl";
    public static final String pinwheel = "pinwheel";
    public static final String pixelize = "pixelize";
    public static final String polkaDotsCurtain = "polka_dots_curtain";
    public static final String polkadots = "polkadots";
    public static final String potleaf = "potleaf";
    public static final String powerdisformation = "power_disformation";
    public static final String puzzleright = "puzzle_right";
    public static final String radial = "radial";
    public static final String randomsquares = "random_squares";
    public static final String reveal = "reveal";
    public static final String ripple = "ripple";
    public static final String simpleflip = "simple_flip";
    public static final String slide = "slide";
    public static final String squareswipe = "square_swipe";
    public static final String starwipe = "star_wipe";
    public static final String stereoViewerToy = "stereo_viewer_toy";
    public static final String swap = "swap";
    public static final String swirl = "swirl";
    public static final String tilescanline = "tile_scanline";
    public static final String tilewaveBottomToTop = "tilewave_bottom_to_top";
    public static final String warpfade = "warp_fade";
    public static final String waterdrop = "water_drop";
    /**
     * Last of the transition names. videoSetInTransition, videoSetOutTransition,
     * videoSetTransition and nodeProjectionSetVideoTransition all take strings of this kind.
     */
    public static final String wipeup = "wipe_up";


    /**
     * With SOURCE retention, the compiler drops the annotation, so it has no effect at run time.
     * It also carries no IntDef, so no tool checks the int passed where it is used; any int
     * reaches native code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentMode {
        /** 拉伸填满 */
        int ContentModeScaleToFill = 0;
        /** 保持长宽比，包含模式 */
        int ContentModeScaleAspectFit = 1;
        /** 保持长宽比，裁剪模式 */
        int ContentModeScaleAspectFill = 2;
    }

    /**
     * Returns a long handle for a new image view placed at the given frame. All imageView* methods
     * take that handle first.
     */
    public static native long createZYImageView(float x, float y, float width, float height);

    public static native void imageViewSetImageWithName(long mediaHandle, String filePath);

    public static native void imageViewSetImageWithResId(long mediaHandle, int resId);

    public static native void imageViewSetImageWithBitmap(long mediaHandle, Bitmap bitmap);

    public static native void imageViewSetContentMode(long mediaHandle, @ContentMode int mode);

    /**
     * Takes both the image view handle and an animation handle, so the two objects must already
     * exist before this call.
     */
    public static native void imageViewFetchFirstAnimationFrame(long mediaHandle, long animationHandle);

    public static native void imageViewFetchAnimationFrameAtTime(long mediaHandle, long animationHandle, float t);

    /**
     * Returns a float read from the view and animation pair; the unit is not stated here.
     */
    public static native float imageViewGetGifAnimationDuration(long mediaHandle, long animationHandle);


    /**
     * Creates an emitter at the given frame and returns its handle. Every emitterSet* call below
     * takes that handle first.
     */
    public static native long createZYEmitter(float x, float y, float width, float height);

    public static native void emitterSetImageWithName(long emitterHandle, String filePath);

    /**
     * Takes an array of file names, while emitterSetImageWithName takes a single one; both set
     * images on the same handle.
     */
    public static native void emitterSetImages(long emitterHandle, String[] files);

    public static native void emitterSetBirthRate(long emitterHandle, float birthRate);

    public static native void emitterSetSpeed(long emitterHandle, float speed);

    /**
     * Most emitter settings come in pairs. The plain setter takes one value, and its *Range
     * partner takes that same value plus a second float named range, both aimed at the same
     * handle.
     */
    public static native void emitterSetSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetRotateSpeed(long emitterHandle, float speed);

    public static native void emitterSetRotateSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetRotateXSpeed(long emitterHandle, float speed);

    public static native void emitterSetRotateXSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetRotateYSpeed(long emitterHandle, float speed);

    public static native void emitterSetRotateYSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetXSpeed(long emitterHandle, float speed);

    public static native void emitterSetXSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetYSpeed(long emitterHandle, float speed);

    public static native void emitterSetYSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetzSpeed(long emitterHandle, float speed);

    public static native void emitterSetzSpeedRange(long emitterHandle, float speed, float range);

    public static native void emitterSetScaleSpeed(long emitterHandle, float scaleSpeed);

    public static native void emitterSetScaleSpeedRange(long emitterHandle, float scaleSpeed, float range);

    public static native void emitterSetAlpha(long emitterHandle, float alpha);

    public static native void emitterSetAlphaRange(long emitterHandle, float alpha, float range);

    public static native void emitterSetRed(long emitterHandle, float red);

    public static native void emitterSetRedRange(long emitterHandle, float red, float range);

    public static native void emitterSetGreen(long emitterHandle, float green);

    public static native void emitterSetGreenRange(long emitterHandle, float green, float range);

    public static native void emitterSetBlue(long emitterHandle, float blue);

    public static native void emitterSetBlueRange(long emitterHandle, float blue, float range);

    /**
     * A boolean switch among the float setters. The red, green and blue setters around it take
     * floats independently of this flag.
     */
    public static native void emitterSetNeedColor(long emitterHandle, boolean needColor);

    public static native void emitterSetAlphaSpeed(long emitterHandle, float speed);

    public static native void emitterSetRedSpeed(long emitterHandle, float speed);

    public static native void emitterSetGreenSpeed(long emitterHandle, float speed);

    public static native void emitterSetBlueSpeed(long emitterHandle, float speed);

    /**
     * The angle setters repeat the plain/Range pattern for three channels: no suffix, X and Y.
     */
    public static native void emitterSetAngle(long emitterHandle, float angle);

    public static native void emitterSetAngleRange(long emitterHandle, float angle, float range);

    public static native void emitterSetAngleX(long emitterHandle, float angle);

    public static native void emitterSetAngleXRange(long emitterHandle, float angle, float range);

    public static native void emitterSetAngleY(long emitterHandle, float angle);

    public static native void emitterSetAngleYRange(long emitterHandle, float angle, float range);

    /**
     * Lifetime uses the same pair pattern. EmitterDefaultLifeTime (3.0) is not applied by this
     * class, so it only takes effect if a caller passes it here.
     */
    public static native void emitterSetLifetime(long emitterHandle, float lifetime);

    public static native void emitterSetLifetimeRange(long emitterHandle, float lifetime, float range);

    public static native void emitterSetSendAngle(long emitterHandle, float angle);

    public static native void emitterSetSendAngleRange(long emitterHandle, float angle, float range);

    public static native void emitterSetCellRotateSpeed(long emitterHandle, float angleSpeed);

    public static native void emitterSetCellRotateXSpeed(long emitterHandle, float angleSpeed);

    public static native void emitterSetCellRotateYSpeed(long emitterHandle, float angleSpeed);

    public static native void emitterSetBirthSize(long emitterHandle, float size);

    public static native void emitterSetBirthSizeRange(long emitterHandle, float size, float range);

    public static native void emitterSetBirthZ(long emitterHandle, float z);

    /**
     * action is a long, the same type that createZYAction returns.
     */
    public static native void emitterSetElementAction(long emitterHandle, long action);

    public static native void emitterSetDisplayMode(long emitterHandle, int displayMode);

    /**
     * Sets the birth area with four floats, in the same x, y, width, height order that
     * createZYEmitter uses.
     */
    public static native void emitterSetBirthFromRect(long emitterHandle, float x, float y, float width, float height);


    /** 通知发射器生成粒子 */
    public static native void emitterNotifyToGenerateElement(long emitterHandle);

    /**
     * Takes two handles: the emitter first, then the element to remove.
     */
    public static native void emitterNotifyToRemoveElement(long emitterHandle, long elementHandle);

    /**
     * Takes an array of long presets in a single call, in place of calling
     * emitterNotifyToGenerateElement repeatedly.
     */
    public static native void emitterNotifyToGenerateElementWithPresets(long emitterHandle, long[] presets);


    /**
     * The emitterElement* block is getter/setter pairs on a single long handle. The setters return
     * nothing, so the only way to read back a value is the matching getter.
     */
    public static native float emitterElementGetX(long emitterHandle);

    public static native float emitterElementGetY(long emitterHandle);

    public static native float emitterElementGetZ(long emitterHandle);

    public static native void emitterElementSetX(long emitterHandle, float x);

    public static native void emitterElementSetY(long emitterHandle, float y);

    public static native void emitterElementSetZ(long emitterHandle, float z);

    /**
     * Sets all three coordinates at once; the same result as calling the X, Y and Z setters in
     * turn.
     */
    public static native void emitterElementSetXYZ(long emitterHandle, float x, float y, float z);

    public static native float emitterElementGetXSpeed(long emitterHandle);

    public static native float emitterElementGetYSpeed(long emitterHandle);

    public static native float emitterElementGetZSpeed(long emitterHandle);

    public static native void emitterElementSetXSpeed(long emitterHandle, float xSpeed);

    public static native void emitterElementSetYSpeed(long emitterHandle, float ySpeed);

    public static native void emitterElementSetZSpeed(long emitterHandle, float zSpeed);

    public static native float emitterElementGetAlpha(long emitterHandle);

    public static native float emitterElementGetRed(long emitterHandle);

    public static native float emitterElementGetGreen(long emitterHandle);

    public static native float emitterElementGetBlue(long emitterHandle);

    public static native void emitterElementSetAlpha(long emitterHandle, float alpha);

    public static native void emitterElementSetRed(long emitterHandle, float red);

    public static native void emitterElementSetGreen(long emitterHandle, float green);

    public static native void emitterElementSetBlue(long emitterHandle, float blue);

    /**
     * Combined colour setter. Alpha has no combined form and is set only through
     * emitterElementSetAlpha.
     */
    public static native void emitterElementSetRGB(long emitterHandle, float r, float g, float b);

    public static native float emitterElementGetAlphaSpeed(long emitterHandle);

    public static native float emitterElementGetRedSpeed(long emitterHandle);

    public static native float emitterElementGetGreenSpeed(long emitterHandle);

    public static native float emitterElementGetBlueSpeed(long emitterHandle);

    public static native void emitterElementSetAlphaSpeed(long emitterHandle, float alpha);

    public static native void emitterElementSetRedSpeed(long emitterHandle, float red);

    public static native void emitterElementSetGreenSpeed(long emitterHandle, float green);

    public static native void emitterElementSetBlueSpeed(long emitterHandle, float blue);

    /**
     * Angle getters and setters exist for three channels (no suffix, X and Y); there is no Z
     * channel.
     */
    public static native float emitterElementGetAngle(long emitterHandle);

    public static native float emitterElementGetAngleX(long emitterHandle);

    public static native float emitterElementGetAngleY(long emitterHandle);

    public static native void emitterElementSetAngle(long emitterHandle, float angle);

    public static native void emitterElementSetAngleX(long emitterHandle, float angle);

    public static native void emitterElementSetAngleY(long emitterHandle, float angle);


    public static native float emitterElementGetRotateSpeed(long emitterHandle);

    public static native float emitterElementGetRotateXSpeed(long emitterHandle);

    public static native float emitterElementGetRotateYSpeed(long emitterHandle);

    public static native void emitterElementSetRotateSpeed(long emitterHandle, float rotateSpeed);

    public static native void emitterElementSetRotateXSpeed(long emitterHandle, float rotateSpeed);

    public static native void emitterElementSetRotateYSpeed(long emitterHandle, float rotateSpeed);

    public static native float emitterElementGetScaleSpeed(long emitterHandle);

    public static native void emitterElementSetScaleSpeed(long emitterHandle, float scaleSpeed);

    /**
     * The user id is an int attached to the element. The paired getter returns it.
     */
    public static native int emitterElementGetUserId(long emitterHandle);

    public static native void emitterElementSetUserId(long emitterHandle, int userId);

    public static native float emitterElementGetCurrentTime(long emitterHandle);

    public static native void emitterElementSetCurrentTime(long emitterHandle, float currentTime);

    /**
     * Birth time has a getter but no setter in this class, unlike lifetime and current time.
     */
    public static native float emitterElementGetBirthTime(long emitterHandle);

    public static native float emitterElementGetLifeTime(long emitterHandle);

    public static native void emitterElementSetLifeTime(long emitterHandle, float lifeTime);

    /**
     * Takes width and height as two floats. The paired getter below returns both through an array.
     */
    public static native void emitterElementSetSize(long emitterHandle, float width, float height);

    /**
     * Returns void, so the size can only come back through the caller-supplied float array. The
     * caller must allocate it before the call.
     */
    public static native void emitterElementGetSize(long emitterHandle, float[] size);

    /**
     * Output goes into the caller's int array, as with emitterElementGetSize.
     */
    public static native void emitterElementGetIndexAndCount(long emitterHandle, int[] indexAndCount);

    public static native int emitterElementGetTextureIndex(long emitterHandle);

    public static native void emitterElementSetTextureIndex(long emitterHandle, int textureIndex);

    //********************************************************************
    //*                        ZYNodeProjection                               *
    //********************************************************************

    public static native long createNodeProjection(String name);

    /**
     * The view parameter is typed Object, so any reference compiles here; the Java compiler does
     * not check its type.
     */
    public static native long createNodeProjectionWithGPUView(String name, Object view);

    /**
     * Start video preview engine, called in gl thread
     *
     * @param projection the video preview instance handle.
     */
    public static native void nodeProjectionStart(long projection);

    /**
     * Stop video preview engine, called in gl thread
     *
     * @param projection the video preview instance handle.
     */
    public static native void nodeProjectionStop(long projection);

    /**
     * Make openGL context ready, should be called before other call
     *
     * @param projection the video preview instance handle.
     */
    public static native void nodeProjectionMakeCurrent(long projection);

    /**
     * Destroy preview engine.
     *
     * @param projection the video preview instance handle.
     */
    public static native void nodeProjectionDestroy(long projection);

    /**
     * 调试输出开关。
     *
     * @param projection the video preview instance handle.
     * @param debug      if enable.
     */
    public static native void nodeProjectionSetDebug(long projection, boolean debug);

    /**
     * Set whether to output frame, maybe set this state to off when not need to output frames.
     *
     * @param projection the video preview instance handle.
     * @param allow      if allow output.
     */
    public static native void nodeProjectionAllowDataOutput(long projection, boolean allow);

    /**
     * 设置预览输出的旋转模式。
     *
     * @param projection the video preview instance handle.
     * @param rotation   rotation mode.
     */
    public static native void nodeProjectionSetOutputRotation(long projection, int rotation);

    /**
     * 设置预览相关参数
     *
     * @param projection the video preview instance handle.
     * @param name       param name.
     * @param value      param value.
     */
    public static native void nodeProjectionSetEffectParam(long projection, String name, long value);


    /**
     * filter is a long handle, the type that createZYFilterNode and
     * createZYFilterNodeWithEffectName return.
     */
    public static native void nodeProjectionSetFilter(long projection, long filter);

    public static native void nodeProjectionSetEffectWithProgramName(long projection, String programName);

    public static native void nodeProjectionSetGroupEffectWithDescription(long projection, String description);

    public static native void nodeProjectionClearAllEffects(long projection);

    /**
     * The byte buffer and its width and height are set here. Stride and pixel format are set by
     * the next two calls, so all three must agree on one layout.
     */
    public static native void nodeProjectionSetOutputPixelbuffer(long projection, byte[] pixels, int width, int height);

    public static native void nodeProjectionSetOutputPixelsStride(long projection, int stride);

    public static native void nodeProjectionSetOutputPixelsFormat(long projection, int pixelsFormat);


    /**
     * A boolean switch on the projection. The input and output debug switches below are separate
     * flags from nodeProjectionSetDebug.
     */
    public static native void nodeProjectionSetVideoPreview(long projection, boolean isVideoPreview);

    public static native void nodeProjectionSetInputDebug(long projection, boolean isDebug);

    public static native void nodeProjectionSetOutputDebug(long projection, boolean isDebug);

    public static native void nodeProjectionSetTransitionConnectMode(long projection, int connectMode);

    /**
     * The timeline flag has a matching query, nodeProjectionIsTimelineEnable. The current-time
     * setter and getter below complete the pair.
     */
    public static native void nodeProjectionSetEnableTimeline(long projection, boolean enabled);

    public static native boolean nodeProjectionIsTimelineEnable(long projection);

    public static native void nodeProjectionSetTimelineCurrentTime(long projection, float timelineCurrentTime);

    public static native float nodeProjectionGetTimelineCurrentTime(long projection);

    /**
     * Takes a java.nio.ByteBuffer. nodeProjectionSetOutputPixelbuffer takes a byte array instead.
     */
    public static native void nodeProjectionConfigOutputBuffer(long projection, ByteBuffer buffer);


    /**
     * 发送本次Opengl渲染数据到预览项目。
     *
     * @param projection the video preview instance handle.
     */
    public static native void nodeProjectionVideoReflush(long projection);

    /**
     * The ZYGPUView* calls take the view as an untyped Object rather than a projection handle.
     */
    public static native void ZYGPUViewStart(Object view);

    public static native void ZYGPUViewStop(Object view);

    public static native void ZYGPUViewAllowDisplayOptimization(Object view, boolean allow);

    /**
     * Query partner of ZYGPUViewAllowDisplayOptimization, on the same view object.
     */
    public static native boolean ZYGPUViewIsAllowDisplayOptimization(Object view);

    public static native void ZYGPUViewSetRecordType(Object view, int recordType);

    public static native void ZYSetOutputResolution(Object view, int width, int height);

    /**
     * Takes no handle, so it acts on global state rather than on any one projection.
     */
    public static native void ZYDestroyGPUEnvironment();


    /**
     * ZYRetain and ZYRelease take the same long handle that the create* methods return. ZYRefCount
     * returns a long for such a handle.
     */
    public static native void ZYRetain(long handle);

    public static native void ZYRelease(long handle);

    /**
     * Also takes a long handle, separate from ZYRelease.
     */
    public static native void ZYClassRelease(long handle);

    /**
     * Takes a long named proc. Nothing in this file shows how to obtain one.
     */
    public static native void ZYOnce(long proc);

    public static native long ZYRefCount(long handle);

    /**
     * The engine diagnostics from here to ZYPrintHeap take no handle and act process-wide.
     */
    public static native long ZYGetNativeMemery();

    public static native double ZYGetCPUTime();

    public static native void ZYPrintHeap();

    /**
     * 载入可读的字体文件
     *
     * @param familyName 字体名字
     */
    public static native boolean validateFontName(String familyName);

    /**
     * 设置系统默认字体文件名字
     *
     * @param defaultFontName 字体名字
     */
    public static native void ZYSetSystemDefaultFontName(String defaultFontName);

    /**
     * 载入可读的gif文件
     *
     * @param gifName gif名字
     */
    public static native boolean validateGif(String gifName);

    /**
     * 释放所有freeType字体数据
     */
    public static native void ZYShutDownFreeType();


    /**
     * 开启/关闭打印日志
     *
     * @param enable 启动打印
     */
    public static native void ZYSetEnablePrint(boolean enable);


    /**
     * Takes only the label handle, while the labelConfig* methods further down take their settings
     * together with start and length ranges.
     */
    public static native void labelApplyConfig(long labelHandle);


    /**
     * Registers shader sources under a program name. ZYNewProgramForName returns a long for a
     * name, and ZYReleaseProgram accepts that long.
     */
    public static native void ZYAddProgram(String programName, String vertexShaderSource, String fragmentShaderSource);


    public static native long ZYNewProgramForName(String programName);


    public static native void ZYReleaseProgram(long program);

    /**
     * Looks up by program name, like ZYNewProgramForName, but returns an int instead of a handle.
     */
    public static native int ZYTransitionInputCountForProgram(String programName);


    /**
     * 载入可读的lut文件
     *
     * @param lutName lut名字
     */
    public static native boolean isLutFileValidWithName(String lutName);

    /**
     * Returns void, so any texture id can only come back through the int array at the given index.
     * The array must be long enough for that index.
     */
    public static native void ZYGenTexture(int[] textureId, int index);

    /**
     * 获取GPU返回的native版本代码
     */
    public static native String ZYGetNativeLibVersion();

    /**
     * nodeProjection信息
     */
    public static native void nodeProjectionGetNativeFrameSize(long handle, int[] result);

    /**
     * Returns a float. The frame size query above fills an int array instead.
     */
    public static native float nodeProjectionGetNativeAllVideosTimeLength(long handle);


    /**
     * Two framebuffer reads that each return a Bitmap from the same long frame handle.
     */
    public static native Bitmap ZYReadFramebuffer(long frame);

    public static native Bitmap ZYFramebufferReadBitmap(long frame);


    /**
     * Pushes a Bitmap with a float time. The byte-buffer variant below needs the layout spelled
     * out in its parameters.
     */
    public static native void videoAdvanceInputBitmapAtTime(long videoHandle, Bitmap bitmap, float time);

    /**
     * A byte array does not carry its own layout, so width, height, stride, pixel format and
     * rotation must all describe the same buffer, plus a float time.
     */
    public static native void videoAdvanceInputBufferWithFormatAtTime(long videoHandle, byte[] buffer, int width, int height, int stride, int pixelsFormat, int rotation, float time);

    /**
     * Takes a format, stride and size for the buffer, plus a float dropTime.
     */
    public static native void videoTestFormat(long videoHandle, byte[] buffer, int format, int bufStride, int bufSize, float dropTime);

    public static native void videoClearAdvanceFrame(long videoHandle);

    /**
     * Both frame counters return long and take only the video handle.
     */
    public static native long videoInputFrameCount(long videoHandle);


    public static native long videoDropFrameCount(long videoHandle);

    /**
     * index is an int position in the projection's video list. nodeProjectionAddVideo adds without
     * one.
     */
    public static native void nodeProjectionInsertVideoAtIndex(long projectionHandle, long videoHandle, int index);

    /**
     * Returns a new long from an existing framebuffer handle plus two int arguments.
     */
    public static native long ZYCopyFramebuffer(long framebuffer, int fromZero, int oldFilter);


    /**
     * Makes a framebuffer handle from a Bitmap and a float time offset.
     */
    public static native long framebufferForBitmap(Bitmap bitmap, float timeOffset);

    /**
     * Both copy variants take a texture id with dimensions and a float matrix array. The second
     * also takes an int rotation.
     */
    public static native long ZYCopyTextureToFramebuffer(int textureId, int width, int height, float[] textureMatrix);

    public static native long ZYCopyTextureToFramebufferWithRotation(int i, int recordWidth, int recordHeight, float[] textureMatrix, int textureRotaion);

    /**
     * Copies into a ZYRecordSurface object instead of returning a framebuffer handle, and takes a
     * float timestamp.
     */
    public static native void ZYCopyTextureToSurface(int textureId, ZYRecordSurface surface, int recordWidth, int recordHeight, float[] textureMatrix, float timestamp);


    public static native void videoSetPixelsFormat(long handle, int pixelsFormat);

    /**
     * ZYSetTag attaches an int tag to any handle. nodeProjectionRemoveMosaicWithTag selects by an
     * int tag of the same kind.
     */
    public static native void ZYSetTag(long handle, int tag);

    public static native void nodeProjectionRemoveMosaicWithTag(long projection, int tag);

    /**
     * Setter for the duration. videoTransitionDuration and videoGetTransitionDuration below have
     * identical signatures and both return a float.
     */
    public static native void videoSetTransitionDuration(long videoHandle, float transitionDuration);

    public static native float videoTransitionDuration(long videoHandle);

    public static native float videoGetTransitionDuration(long videoHandle);

    /**
     * Three input paths for frames: a ByteBuffer, a byte array (next line) or a texture id. The
     * buffer forms need width, height, stride, format and rotation; the texture form needs no
     * stride or format.
     */
    public static native void videoInputFrameWithBytebuffer(long handle, ByteBuffer byteBuffer, int width, int height, int stride, int pixelsFormat, int rotation, float time);

    public static native void videoInputBufferWithFormatAtTime(long handle, byte[] buf, int width, int height, int stride, int pixelsFormat, int rotation, float time);

    public static native void videoInputFrameWithTexture(long handle, int textureID, int width, int height, int rotation, float time);


    /**
     * value is a long, as in filterNodeSetParam and nodeProjectionSetEffectParam.
     */
    public static native void videoSetParamsForFilter(long videoHandle, String filterName, String name, long value);


    public static native void nodeProjectionSetParamForFilter(long projection, String filterName, String paramName, long paramHandle);

    public static native boolean nodeProjectionIsContainVideo(long projection, long videoHandle);


    /**
     * Returns void, so video handles can only come back through the caller's long array. The
     * array's length limits how many can be written.
     */
    public static native void nodeProjectionGetVideosForTime(long projection, float currentTime, long[] videoHandles);

    public static native void nodeProjectionCurrentVideos(long projectionHandle, long[] videoHandles);


    /**
     * Takes a ZYGPUDisplay object. The next method takes a ZYProjection object, not a handle.
     */
    public static native void nodeProjectionSetDisplayView(long projection, ZYGPUDisplay display);

    public static native void nodeProjectionSetEditor(long projection, ZYProjection projectio1n);

    public static native void nodeProjectionSetNeedDisplay(long projection);

    /**
     * Sets the lookup table name, repeat type and strength together. The strength-only setter
     * below changes strength alone.
     */
    public static native void nodeProjectionSetLookupFilter(long projection, String lutName, int lutRepeatType, float strength);

    public static native void nodeProjectionSetLookupFilterStrength(long projection, float strength);

    public static native void nodeProjectionApplyFilterForFramebuffer(long projection, int textureId, String filterName, long filterFrambuffer);

    /**
     * Takes a long frame handle first, then the lookup type and name, a byte buffer with format,
     * size and stride, two int pts values and an output format.
     */
    public static native void nodeProjectionApplyLutFilterForPxiels(long frameHandle, int lutType, String lutName, byte[] buf, int format, int inWidth, int inHeight, int stride, int ptsScale, int ptsRotaton, int outFormat);

    /**
     * Takes a texture id and a width for the given video handle.
     */
    public static native void videoReleaseTexture(long videoHandle, int textureID, int width);

    public static native void videoSetPaddingMode(long videoHandle, int paddingMode);

    /**
     * Sets the in and out transition names for a video through the projection, by the string names
     * declared above.
     */
    public static native void nodeProjectionSetVideoTransition(long projection, long videoHandle, String transitionName, String outTransition);

    public static native void videoSetInTransition(long videoHandle, String transName);

    public static native void videoSetOutTransition(long videoHandle, String outTransName);

    /**
     * Sets both names in one call; videoSetInTransition and videoSetOutTransition set each one
     * alone.
     */
    public static native void videoSetTransition(long videoHandle, String inTransName, String outTransName);

    public static native void videoSetFilter(long videoHandle, long filterHandle);

    public static native void videoSetRotationMode(long videoHandle, int rotationMode);

    public static native void videoSetIgnoreTransition(long videoHandle, boolean isIgnoreTransition);

    /**
     * The source matrix is a float array whose required length is not stated here.
     */
    public static native void videoSetSourceMatrix(long videoHandle, float[] sourceMatrix);

    public static native void videoSetSpeed(long videoHandle, float speed);


    /**
     * Same pattern as the projection-level lookup filter, applied per video.
     */
    public static native void videoSetLookupFilter(long videoHandle, String videoLut, int videoLutRepeatType, float lutStrength);

    public static native void videoSetLookupFilterStrength(long videoHandle, float lutStrength);

    public static native void videoSetCropRect(long videoHandle, float x, float y, float width, float height);

    public static native void nodeProjectionSetVideoTransitionDuration(long projection, long handle, float seconds);


    /**
     * The scope generator comes in two output forms: a Bitmap or a long framebuffer handle, from
     * the same width, height, format, matrix and int arguments.
     */
    public static native Bitmap scopeToBitmap(int width, int height, int format, float[] rgbacMatrix, int has);

    public static native long scopeToFramebuffer(int width, int height, int format, float[] rgbacMatrix, int has);


    public static native long framebufferToScopeFramebuffer(long framebuffer);

    public static native Bitmap framebufferToScopeBitmap(long frame);


    /**
     * Passes a Bitmap under a string key, plus a boolean transform.
     */
    public static native void cameraEditorSetEffectImageParam(long handle, String key, Bitmap image, boolean transform);

    /**
     * Wraps a Java object as target and returns a long. emitterSetElementAction takes a long
     * action.
     */
    public static native long createZYAction(Object target);

    public static native void actionNotifyToGenerateTarget(long handle);

    public static native void actionNotifyToRemoveTarget(long actionHandle, long targetHandle);

    /**
     * The open and close calls come in pairs for each filter. The projection-level versions of
     * these pairs appear further down.
     */
    public static native void videoOpenContrastToneFilter(long cameraEditorHandle);

    public static native void videoCloseContrastToneFilter(long cameraEditorHandle);

    public static native void videoOpenLinkFilter(long cameraEditorHandle);

    public static native void videoCloseLinkFilter(long cameraEditorHandle);

    public static native void videoSetContrastTone(long projection, float brightness, float contrast, float saturation, float r, float g);

    public static native float videoGetBaseTime(long videoHandle);

    /**
     * The transition queries take a float time. The videoContain* forms below take no time.
     */
    public static native boolean videoIsTransitionAtTime(long videoHandle, float time);

    public static native boolean videoIsInTransitionAtTime(long videoHandle, float time);

    public static native boolean videoIsOutTransitionAtTime(long videoHandle, float time);

    public static native boolean videoContainTransition(long videoHandle);

    public static native boolean videoContainInTransition(long videoHandle);

    public static native boolean videoContainOutTransition(long videoHandle);

    public static native int videoGetPaddingMode(long videoHandle);

    /**
     * Both conversions take an output byte array and also return a byte array. Callers should use
     * the returned array.
     */
    public static native byte[] cpuConvertBitmapToYUV420(Bitmap bitmap, int pixelStride, int pixelsFormat, byte[] outBuffer);

    public static native byte[] gpuConvertBitmapToYUV420(Bitmap bitmap, int pixelStride, int ptsRotation, byte[] outBuffer);

    /**
     * The CPU and GPU conversions share the same inputs: a ByteBuffer described by width, height,
     * stride, format and rotation, plus a timestamp.
     */
    public static native byte[] cpuConvertPixelsFormatToRGB(ByteBuffer pixels, int width, int height, int stride, int format, int rotation, float timestamp, int desFormat, byte[] outBuffer);

    public static native Bitmap cpuConvertPixelsFormatToBitmap(ByteBuffer pixels, int width, int height, int stride, int format, int rotation, float timestamp);

    public static native Bitmap gpuConvertPixelsFormatToBitmap(ByteBuffer pixels, int width, int height, int stride, int format, int rotation, float timestamp);

    /**
     * Replaces a node's program by name.
     */
    public static native void nodeResetProgram(long handle, String newProgram);

    /**
     * Resets the video's base time and transition duration in one call. videoGetBaseTime returns
     * the base time.
     */
    public static native void videoResetTime(long videoHandle, float baseTime, float transitionDuration);

    public static native void videoSetEffectWithProgramName(long videoHandle, String programName);


    public static native void videoSetEffectWithDescription(long videoHandle, String effectDescription);

    public static native void videoSetEffectParams(long videoHandle, String effectName, long effectParams);


    /**
     * Two video creators: an empty one, and one that takes a start time, a duration, a media path
     * and a media type string.
     */
    public static native long createZYVideo();


    public static native long createZYVideoWithTime(float sinceTime, float duration, String mediaPath, String mediaType);


    /**
     * Puts a Bitmap at a time offset. videoSignalNewFrameAtTime takes only the time, and
     * videoHasCacheFrame returns a boolean.
     */
    public static native void videoPutBitmapAtTime(long videoHandle, Bitmap bitmap, float timeOffset);

    public static native void videoSignalNewFrameAtTime(long videoHandle, float time);

    public static native boolean videoHasCacheFrame(long videoHandle);


    /**
     * The seek calls take both projection and video handles. The projection-wide seeks further
     * down take only the projection.
     */
    public static native void nodeProjectionDynamicSeekVideoAtTime(long projection, long videoHandle, float currentTime);

    public static native void nodeProjectionSeekVideoTime(long projection, long videoHandle, float seekTime);

    public static native void nodeProjectionResetVideoTime(long projection, long videoHandle, float resetSinceTime, float duration);

    public static native void nodeProjectionRemoveMosaic(long projection, long mosaicHandle);

    public static native void nodeProjectionOpenContrastToneFilter(long projectionHandle);

    public static native void nodeProjectionCloseContrastToneFilter(long projectionHandle);

    public static native void nodeProjectionOpenLinkFilter(long projectionHandle);

    public static native void nodeProjectionCloseLinkFilter(long projectionHandle);

    /**
     * Contrast tone takes five floats: brightness, contrast, saturation, r and g.
     */
    public static native void nodeProjectionSetContrastToneFilter(long projection, float brightness, float constract, float saturation, float r, float g);

    public static native void nodeProjectionClearVideoCaches(long projection);

    public static native void nodeProjectionDisplay(long projection, boolean displayMode);

    public static native void nodeProjectionMoveVideoAfterVideo(long movingVideo, long afterVideo, long movedVideo);

    public static native void nodeProjectionMoveVideoBeforeVideo(long projection, long movingVideo, long beforeVideo);


    /**
     * nodeProjectionResize and nodeProjectionPrepareResize take the same width and height;
     * nodeProjectionPrepareSeekTime takes only the projection.
     */
    public static native void nodeProjectionResize(long projection, int width, int height);

    public static native void nodeProjectionPrepareResize(long projection, int width, int height);

    public static native void nodeProjectionPrepareSeekTime(long projection);

    /**
     * Three variants that prepare input for a time. This one passes no output, the next passes a
     * framebuffer handle, and the one after passes a ByteBuffer.
     */
    public static native void nodeProjectionPrepareInputForTime(long projection, float time);

    public static native void nodeProjectionPrepareInputForTimeWithOutput(long projectionHandle, float time, long framebuffer);

    public static native void nodeProjectionPrepareInputForTimeWithOutputBuffer(long projectionHandle, float time, ByteBuffer outputBuffer);

    /**
     * View creators: the 2D, 3D and label forms take a frame of four floats. The object-3D form
     * adds a path, and createZYGif takes only a path.
     */
    public static native long createZYGif(String imagePath);

    public static native long createZYView(float x, float y, float width, float height);

    public static native long createZYView3D(float x, float y, float width, float height);

    public static native long createZYViewWithObject3D(float x, float y, float width, float height, String objectPath);

    public static native long createZYLabel(float x, float y, float width, float height);

    public static native void labelSetText(long handle, String text);

    /**
     * Sets the hollow flag and a float dash length in one call.
     */
    public static native void labelSetHollow(long handle, boolean isHollow, float hollowDashLength);


    /**
     * The baseAnimation* setters apply to a single animation handle. The time function argument is
     * a plain int; the TimeFunc_* constants run 0 to 36.
     */
    public static native void baseAnimationSetTimeFuncType(long handle, int timeFuncType);

    public static native void baseAnimationSetDuration(long handle, float duration);

    public static native void baseAnimationSetStartTime(long handle, float startTime);

    /**
     * Repeat is set either as an int count or, separately, as a float duration.
     */
    public static native void baseAnimationSetRepeatCount(long handle, int repeatCount);

    public static native void baseAnimationSetRepeatDuration(long handle, float repeatDuration);

    public static native void baseAnimationSetAutoreverses(long handle, boolean autoreverses);

    public static native void baseAnimationSetRemovedOnCompletion(long handle, boolean removedOnCompletion);

    /**
     * Filters can be built from an effect name alone or from a name plus vertex and fragment
     * shader sources.
     */
    public static native long createZYFilterNodeWithEffectName(String filterEffectName);

    public static native long createZYFilterNode(String effectName, String vertexShaderSource, String fragmentShaderSource);

    /**
     * Filters a Bitmap with an existing filter handle and returns a Bitmap. filterImage does the
     * same from an effect name with a width and height.
     */
    public static native Bitmap filterNodeFilterImage(long filter, Bitmap oldImage);

    public static native Bitmap filterImage(Bitmap oldImage, String filterEffect, int width, int height);

    public static native String filterNodeGetEffectName(long filterNodeHandle);

    public static native void filterNodeSetTag(long filter, int tag);

    public static native void filterNodeSetParam(long filter, String name, long value);

    public static native void filterNodeSetForceOutputSize(long filter, int width, int height);

    /**
     * Query partner of filterNodeSetBypass on the same filter handle.
     */
    public static native boolean filterNodeIsBypass(long filter);

    public static native void filterNodeSetBypass(long filter, boolean isBypass);

    /**
     * Animation updates on a view: the first takes no time, the second takes a float frame time.
     */
    public static native void viewAnimationUpdate(long viewHandle);

    public static native void viewAnimationUpdateTime(long viewHandle, float frameTime);

    public static native void viewEndAnimation(long viewHandle);

    /**
     * Given a float time, returns a boolean. viewGetAnimationEndTime returns the end time as a
     * float.
     */
    public static native boolean viewIsAnimationEndAtTime(long viewHandle, float time);

    public static native float viewGetAnimationEndTime(long viewHandle);

    public static native boolean viewIsContainAnimation(long viewHandle);

    public static native boolean viewIsVisible(long viewHandle);

    /**
     * Subview tree edits take the parent view handle first. The above/below forms take a third
     * handle for the sibling, and viewInsertSubview takes an int index.
     */
    public static native void viewAddSubview(long viewHandle, long subview);

    public static native void viewBringSubviewToFront(long viewHandle, long subview);

    public static native void viewInsertSubviewAboveView(long viewHandle, long subview, long aboveSubview);

    public static native void viewInsertSubviewBelowView(long viewHandle, long subview, long belowSubview);

    public static native void viewInsertSubview(long viewHandle, long subview, int index);

    /**
     * Takes only the child handle, while viewRemoveSubview takes both parent and child.
     */
    public static native void viewRemoveFromSuperview(long viewHandle);

    public static native void viewRemoveSubview(long viewHandle, long subview);

    public static native void viewRemoveAllSubviews(long viewHandle);

    /**
     * The timeline argument is a long handle, unlike viewSetTimeline below, which takes start and
     * end floats.
     */
    public static native void viewSetAnimation(long viewHandle, long timeline);

    public static native void viewSetCenter(long viewHandle, float x, float y);

    public static native void viewSetScale(long viewHandle, float scale);

    public static native void viewSetAngle(long viewHandle, float angle);

    public static native float viewGetScale(long viewHandle);

    public static native float viewGetAngle(long viewHandle);

    public static native void viewSet3DCenter(long viewHandle, float x, float y, float z);

    public static native void viewSet3DRotation(long viewHandle, float x, float y, float z);

    /**
     * Frame order is x, y, width, height, as in the create* calls.
     */
    public static native void viewSetFrame(long viewHandle, float x, float y, float width, float height);

    public static native void viewSetHidden(long viewHandle, boolean isHidden);

    public static native boolean viewGetHidden(long viewHandle);

    public static native void viewSetAlpha(long viewHandle, float alpha);

    public static native void viewSetBackgroundColor(long viewHandle, float r, float g, float b, float a);

    /**
     * Sets a start time and end time on the view.
     */
    public static native void viewSetTimeline(long viewHandle, float startTime, float endTime);

    public static native boolean viewGetClipToBounds(long viewHandle);

    public static native void viewSetClipToBounds(long viewHandle, boolean clipsToBounds);

    /**
     * Two display requests with the same single-handle signature.
     */
    public static native void viewSetNeedDisplay(long viewHandle);

    public static native void viewNeedDisplay(long viewHandle);

    public static native void viewRestoreState(long viewHandle);

    public static native void viewResetAnimation(long viewHandle);

    public static native void viewStartAnimation(long viewHandle);

    /**
     * viewUpdate and viewUpdateAnimation both take a float frame time.
     */
    public static native void viewUpdate(long viewHandle, float frameTime);

    public static native void viewUpdateAnimation(long viewHandle, float frameTime);

    /**
     * The light* methods take a long named viewHandle and follow the same animation, timeline,
     * hidden and centre pattern as the view* methods.
     */
    public static native void lightAnimationUpdateTime(long viewHandle, float frameTime);

    public static native void lightEndAnimation(long viewHandle);

    public static native boolean lightIsAnimationEndedAtTime(long viewHandle, float time);

    public static native boolean lightIsTimelineEndedAtTime(long viewHandle, float time);

    public static native void lightRemove(long viewHandle);

    public static native void lightRunningAtTime(long viewHandle, float time);

    public static native void lightSetAnimation(long viewHandle, long timeline);

    public static native void lightSetCenter(long viewHandle, float x, float y);

    public static native void lightSetColor(long viewHandle, float r, float g, float b, float a);

    /**
     * Takes no handle: the coordinate system here applies to lights as a whole, and
     * lightGetCoordinateSystem reads it back through a float array.
     */
    public static native void lightSetCoordinateSystem(float ox, float oy, float scX, float scY);

    public static native void lightSetHidden(long viewHandle, boolean isHidden);

    public static native void lightSetMode(long viewHandle, int mode);

    public static native void lightSetStrength(long viewHandle, float strength);

    public static native void lightSetTimeline(long viewHandle, float startTime, float endTime);

    public static native void lightStartAnimation(long viewHandle);

    /**
     * Returns void, so the colour can only come back through the caller's float array.
     */
    public static native void lightGetColor(long viewHandle, float[] result);

    public static native void lightGetCoordinateSystem(float[] result);

    public static native int lightGetMode(long viewHandle);

    public static native float lightGetStrength(long viewHandle);

    public static native int lightGetType(long viewHandle);

    /**
     * Extra scale, position and rotation for the object shown in a view, set as separate calls.
     */
    public static native void viewSetObjectAdditionScale(long viewHandle, float scale);

    public static native void viewSetObjectAdditionPosition(long viewHandle, float x, float y, float z);

    public static native void viewSetObjectAdditionRotation(long viewHandle, float rx, float ry, float rz);

    /**
     * The labelConfig* calls take start and length ints that select a span of the label text for
     * the setting.
     */
    public static native void labelConfigTextColor(long viewHandle, float r, float g, float b, float a, int start, int length);

    public static native void labelConfigShadow(long viewHandle, int level, int style, float width, float ox, float oy, float r, float g, float b, int start, int length);

    public static native void labelConfigText(long viewHandle, String inText, String fontName, float fontSize);

    /**
     * Outline takes a width, an RGBA colour as four floats, then the same start and length span as
     * the other labelConfig* calls.
     */
    public static native void labelConfigOutline(long viewHandle, float outlineWidth, float or, float og, float ob, float oa, int start, int length);

    public static native void labelConfigFont(long viewHandle, String fontFamily, float fontSize, int start, int length);

    public static native void labelConfigLetterSpace(long viewHandle, float spaceInPixel, int start, int length);

    public static native void labelConfigWordSpace(long viewHandle, float spaceInPixel, int start, int length);

    /**
     * Paragraph and line-width settings take pixel floats and no span, so they apply to the whole
     * label.
     */
    public static native void labelConfigParagraph(long viewHandle, float firstLineIndentInPixel, float lineSpacingInPixel, float lineIndentInPixel);

    public static native void labelConfigLineWidth(long viewHandle, float maxLineWidthInPixel);

    /**
     * The int array's name suggests it carries both inputs and results. Callers must pass an
     * allocated array.
     */
    public static native void labelGetTextSize(long viewHandle, int[] inMaxWidthAndLineNumber);

    public static native void labelSetLineBreakMode(long viewHandle, int lineBreakMode);

    public static native void labelSetLineNumber(long viewHandle, int lineNumber);

    public static native void labelSetTextAlignment(long viewHandle, int textAlignment);

    public static native void labelSetTextFont(long viewHandle, String fontName, float fontSize);

    public static native void labelSetTextColor(long viewHandle, float r, float g, float b, float a);

    /**
     * Both stroke setters take two float arrays for colours, plus int arguments for colour and
     * start/end.
     */
    public static native void labelSetStroke(long viewHandle, float width, int intColor, int startEnd, float[] outColor, float[] inColor);

    public static native void labelSetSmallStroke(long viewHandle, float width, int intColor, int startEnd, float[] outColor, float[] inColor);

    public static native void labelSetTextAnimation(long viewHandle, long animation);

    /**
     * Sets a text animation from one of the TextAnimationType int codes. The AndTime form adds a
     * start time and a duration.
     */
    public static native void labelSetTextAnimationWithType(long viewHandle, int TextAnimationType);

    public static native void labelSetTextAnimationWithTypeAndTime(long viewHandle, int TextAnimationType, float sinceTime, float duration);

    public static native void labelResetTextAnimation(long viewHandle);

    /**
     * Sets progress with a single float.
     */
    public static native void labelSetAnimationProgress(long viewHandle, float progress);

    /**
     * Takes no label handle, so text can be measured before any label exists. Results come back
     * through the int array.
     */
    public static native void labelGetSizeForTextWithFont(String text, String fontFamily, float fontSize, float lineWidth, int lineNumber, int[] TextSize);

    public static native void labelSizeForText(long viewHandle, String text, int[] TextSize);

    public static native void labelSizeForTextWithFont(long viewHandle, String text, String fontFamily, float fontSize, int[] TextSize);

    /**
     * Creates an object from a path, or a camera scene with no arguments.
     */
    public static native long createObject3D(String path);

    public static native long createCameraScene();

    public static native void view3DSetObject3D(long viewHandle, String path);

    public static native void view3DSetLightPosition(long viewHandle, float x, float y, float z);

    public static native void view3DSetAmbientColor(long viewHandle, float r, float g, float b, float a);

    public static native void view3DSetDiffuseColor(long viewHandle, float r, float g, float b, float a);

    public static native void view3DSetSpecularColor(long viewHandle, float r, float g, float b, float a);

    public static native void view3DSetShininess(long viewHandle, float shininess);

    /**
     * Model name, light position and light use are set separately. The query partners below read
     * the light state back.
     */
    public static native void view3DSetModel3DName(long viewHandle, String model3DName);

    public static native void view3DSetObjectLightPosition(long viewHandle, float x, float y, float z);

    public static native void view3DSetObjectUseLight(long viewHandle, boolean use);

    public static native boolean view3DGetObjectUseLight(long viewHandle);

    /**
     * The light position comes back through the caller's float array.
     */
    public static native void view3DGetObjectLightPosition(long viewHandle, float[] result);

    public static native void view3DSetObjectUseSkinTexture(long viewHandle, boolean use);

    public static native boolean view3DGetObjectUseSkinTexture(long viewHandle);

    public static native void view3DSetMapSize(long viewHandle, float size);

    public static native void view3DSetHalfMap(long viewHandle, boolean isHalf);

    /**
     * Sets a map from a Bitmap with an int type.
     */
    public static native void view3DSetMap(long viewHandle, Bitmap image, int type);

    public static native void view3DSetObjectSkinColor(long viewHandle, float r, float g, float b, float strength);

    /**
     * The skin colour comes back through the float array. The setter takes r, g, b and a strength.
     */
    public static native void view3DGetObjectSkinColor(long viewHandle, float[] color);

    /**
     * Passes bone data under a string label as three float arrays.
     */
    public static native void view3DSetBoneData(long viewHandle, String label, float[] origin, float[] local, float[] world);

    /**
     * Starts a transform at a point; view3DTransform3DAtPoint then continues at a point with a
     * scale.
     */
    public static native void view3DStartTransform3DAtPoint(long viewHandle, float x, float y);

    public static native void view3DTransform3DAtPoint(long viewHandle, float x, float y, float scale);

    /**
     * Returns an array of long node handles directly.
     */
    public static native long[] view3DHandObjectGetNodes(long viewHandle);

    /**
     * Adds or removes a view by handle. nodeProjectionAddLight and nodeProjectionAddMosaic follow
     * the same pattern.
     */
    public static native void nodeProjectionAddView(long nodeHandle, long viewHandle);

    public static native void nodeProjectionRemoveView(long nodeHandle, long viewHandle);

    /**
     * The projection-wide seeks take only the projection and a float time.
     */
    public static native void nodeProjectionDynamicSeekAtTime(long nodeHandle, float currentTime);

    public static native void nodeProjectionSeekTime(long nodeHandle, float seekTime);

    // light

    public static native long createSpotLight();

    /**
     * The spot light getters return void and write into the caller's float array. The scalar
     * properties (inner angle, outer angle, reduce) return floats.
     */
    public static native void spotLightGetPosition(long handle, float[] position);

    public static native void spotLightSetPosition(long handle, float x, float y, float z);

    public static native void spotLightGetDirection(long handle, float[] direction);

    public static native void spotLightSetDirection(long handle, float x, float y, float z);

    public static native float spotLightGetInnerAngle(long handle);

    public static native void spotLightSetInnerAngle(long handle, float innerAngle);

    public static native float spotLightGetReduce(long handle);

    public static native void spotLightSetReduce(long handle, float reduce);

    public static native float spotLightGetOuterAngle(long handle);

    public static native void spotLightSetOuterAngle(long handle, float outerAngle);

    /**
     * Ambient, direct and point lights are created without arguments and configured through their
     * own get/set pairs.
     */
    public static native long createAmbientLight();

    public static native long createDirectLight();

    public static native void directLightGetDirection(long handle, float[] direction);

    public static native void directLightSetDirection(long handle, float x, float y, float z);

    public static native long createPointLight();

    public static native void pointLightGetPosition(long handle, float[] position);

    public static native void pointLightSetPosition(long handle, float x, float y, float z);

    public static native float pointLightGetReduce(long handle);

    public static native void pointLightSetReduce(long handle, float reduce);

    /**
     * Attaches a light handle from one of the light creators to a projection.
     */
    public static native void nodeProjectionAddLight(long nodeHandle, long lightHandle);

    public static native void nodeProjectionRemoveLight(long nodeHandle, long lightHandle);

    /**
     * Sets the camera capture rotation as an int.
     */
    public static native void cameraEditorSetCaptureRotation(long handle, int rotation);

    // matrix 3

    public static native long createMatrix3D();

    /**
     * Matrix creators, each returning a new long handle: from an array of values, a translation, a
     * rotation about X, Y or Z, a scale, an angle with an axis, or a quaternion array.
     */
    public static native long createMatrix3DWithValues(float[] values);

    public static native long createMatrix3DWithTranslation(float x, float y, float z);

    public static native long createMatrix3DWithRotationX(float aRotationAngle);

    public static native long createMatrix3DWithRotationY(float aRotationAngle);

    public static native long createMatrix3DWithRotationZ(float aRotationAngle);

    public static native long createMatrix3DWithScale(float x, float y, float z);

    public static native long createMatrix3DWithRotation(float aRotationAngle, float x,
                                                         float y, float z);

    public static native long createMatrix3DWithRotationQuaternion(float[] quart);

    /**
     * Two creators with the same float array signature. Note the lowercase first letter of the
     * first one's name.
     */
    public static native long creatematrix3DWithVecRotation(float[] startVector, float[] endVector);

    public static native long createMatrix3DFromTwoVecRotation(float[] startVector, float[] endVector);

    /**
     * Read-only queries that return values directly rather than through arrays.
     */
    public static native float matrix3DDeterminant(long selfHandle);

    public static native boolean matrix3DIsIdentity(long selfHandle);

    public static native void matrix3DSwapRuleForAxis(long selfHandle, int swapAxis);

    public static native void matrix3DRotateAxis(long selfHandle, float angle, float normalx, float normaly, float normalz);

    public static native void matrix3DMultiply(long selfHandle, long aMtx);

    /**
     * Both transform and map take a float array point with void return, so any result is written
     * back into the caller's array.
     */
    public static native void matrix3DTransformPoint(long selfHandle, float[] pt);

    public static native void matrix3DMapPoint(long selfHandle, float[] pt);

    public static native void matrix3DMapSwapRule(long selfHandle);

    public static native void matrix3DRemap(long selfHandle, int toX, int toY, int toZ);

    /**
     * The Operator* and Get* forms return a long, while the same-named operations without those
     * prefixes return void. The caller therefore receives either a new handle or nothing.
     */
    public static native long matrix3DOperatorAdd(long selfHandle, long m);

    public static native void matrix3DAddMatrix(long selfHandle, long m);

    public static native void matrix3DMultiplyScale(long selfHandle, float scale);

    public static native void matrix3DAddScaler(long selfHandle, float s);

    /**
     * Returns a boolean, while matrix3DGetInversed returns a long handle.
     */
    public static native boolean matrix3DInverse(long selfHandle);

    public static native long matrix3DGetInversed(long selfHandle);

    public static native void matrix3DRemapRotations(long selfHandle, int xMapToAxis, int yMapToAxis, int zMapToAxis);

    public static native void matrix3DTranspose(long selfHandle);

    public static native long matrix3DGetTransposed(long selfHandle);

    public static native void matrix3DNegate(long selfHandle);

    public static native long matrix3DGetNegated(long selfHandle);

    /**
     * Another operator that returns a long; matrix3DSubtract below returns void for the same
     * operands.
     */
    public static native long matrix3DOpertatorSubtract(long selfHandle, long m);

    public static native void matrix3DSubtract(long selfHandle, long m);

    public static native long matrix3DOperatorMultiply(long selfHandle, long m);

    public static native void matrix3DRotateX(long selfHandle, float aAngle);

    public static native void matrix3DRotateY(long selfHandle, float aAngle);

    public static native void matrix3DRotateZ(long selfHandle, float aAngle);

    /**
     * Uniform scale takes one float; matrix3DScaleXYZ takes one per axis.
     */
    public static native void matrix3DScale(long selfHandle, float scale);

    public static native void matrix3DScaleXYZ(long selfHandle, float aScalex, float aScaley, float aScalez);

    public static native void matrix3DRotate(long selfHandle, float angle, float x, float y, float z);

    public static native void matrix3DTranslate(long selfHandle, float x, float y, float z);

    public static native void matrix3DRotateAxisTo(long selfHandle, float angle, float nx, float ny, float nz, long rotMatrix);

    public static native void matrix3DSetMatrix(long selfHandle, long matix);

    /**
     * The three decomposition getters write into caller arrays. matrix3DDecompose fills all three
     * arrays and also returns a boolean.
     */
    public static native void matrix3DGetTranslation(long selfHandle, float[] trans);

    public static native void matrix3DGetScale(long selfHandle, float[] sc);

    public static native void matrix3DGetRotation(long selfHandle, float[] rotation);

    public static native boolean matrix3DDecompose(long selfHandle, float[] trans, float[] sc, float[] rotation);

    /**
     * Values go out through the float array, and matrix3DSetValues takes them in the same type.
     */
    public static native void matrix3DGetValues(long selfHandle, float[] retValue);

    public static native void matrix3DSetValues(long selfHandle, float[] values);

    public static native void matrix3DSetIdentity(long selfHandle);

    public static native void matrix3DSetZero(long selfHandle);

    /**
     * Name and tag setters apply to a node handle.
     */
    public static native void nodeSetName(long selfHandle, String name);

    public static native void nodeSetTag(long selfHandle, int tag);

    /**
     * Two GIF animation creators: one unnamed, one with a name. gifAnimationSetGifName sets the
     * name later on the same handle.
     */
    public static native long createZYGifAnimation();

    public static native long createZYGifAnimationWithName(String gifName);

    public static native float gifAnimationGetGifDuration(long selfHandle);

    public static native int gifAnimationGetGifWidth(long selfHandle);

    public static native int gifAnimationGetGifHeight(long selfHandle);

    public static native void gifAnimationSetGifName(long selfHandle, String gifName);

    /**
     * Keyframes are added one per call, from an image name, a Bitmap or a long resource id. The
     * next-to-last form takes a long, whereas imageViewSetImageWithResId takes an int.
     */
    public static native long createZYKeyframeAnimation();

    public static native void keyframeAnimationAddKeyFrameWithImageName(long selfHandle, String imageName);

    public static native void keyframeAnimationAddKeyFrameWithBitmap(long selfHandle, Bitmap image);

    public static native void keyframeAnimationAddKeyFrameWithResId(long selfHandle, long image);

    public static native void keyframeAnimationClear(long selfHandle);

    /**
     * Property animations are created from an int type. AnimationTypeAlpha through
     * AnimationTypeRect hold 2 to 6.
     */
    public static native long createZYPropertyAnimation(int type);

    /**
     * The createZYValueWith* creators wrap data as long handles. The property animation setters
     * further down take such longs.
     */
    public static native long createZYValueWithFloat(float data);

    public static native long createZYValueWithInteger(int data);

    public static native long createZYValueWithPoint(float x, float y);

    public static native long createZYValueWithSize(float width, float height);

    public static native long createZYValueWithRect(float x, float y, float width, float height);

    public static native long createZYValueWithString(String data);

    public static native long createZYValueWithColor(float r, float g, float b, float a);

    public static native long createZYValueWithMatrix4(float[] data);

    public static native long createZYValueWithMatrix3(float[] data);

    /**
     * The buffer size is passed separately from the array, so the two must agree.
     */
    public static native long createZYValueWithData(byte[] data, int bufferSize);

    public static native long createZYValueWith3FPoint(float x, float y, float z);

    /**
     * Takes a Class object, while createZYValueWithNativeObject wraps an existing long handle.
     */
    public static native long createZYValueWithObject(Class<?> data);

    public static native long createZYValueWithNativeObject(long handle);

    /**
     * Initial, to, by, from and end values are set one per call. Each takes a long value.
     */
    public static native void propertyAnimationSetInitValue(long handle, long value);

    public static native void propertyAnimationSetToValue(long handle, long toValue);

    public static native void propertyAnimationSetByValue(long handle, long byValue);

    public static native void propertyAnimationSetFromValue(long handle, long fromValue);

    public static native void propertyAnimationSetEndValue(long handle, long endValue);

    /**
     * A general animation handle. animationAddBaseAnimation adds base animations to it one at a
     * time.
     */
    public static native long createZYAnimation();

    public static native void animationSetDiscreteTimeWithDefault(long handle);

    public static native void animationSetDiscreteTimeWithLinear(long handle);

    public static native void animationSetDiscreteTimeWithSmoothFunc(long handle, float residualCoeff, float force);

    public static native void animationSetDiscreteTimeWithSmoothConstDuration(long handle, float residualCoeff, float force, float timeDuration);

    public static native void animationSetDiscreteTimeWithSmoothCoeffDuration(long handle, float residualCoeff, float force, float timeDurationCoeff);

    public static native void animationSetDiscreteTimeWithSinFunc(long handle, int count, float residualCoeff, float residualForce);

    public static native void animationAddBaseAnimation(long handle, long baseAnimationHandle);

    public static native long createZYPositionAnimation();

    /**
     * The count is passed separately from the two arrays, so it must not exceed the length of
     * either. The boolean says whether the path is closed.
     */
    public static native long createZYBezierPath(float[] xPoints, float[] yPoints, int count, boolean closed);

    public static native void bezierPathSetReverse(long pathHandle, boolean reverse);

    /**
     * Links a path handle to a position animation. Alignment and path timing are set by the calls
     * that follow.
     */
    public static native void positionAnimationSetPath(long animationHandle, long pathHandle);

    public static native void positionAnimationSetAlignTo(long animationHandle, int alignTo);

    public static native void positionAnimationSetPathTimeFuncType(long animationHandle, int timeFuncType);

    public static native void positionAnimationSetPathNormalizeLength(long animationHandle, float pathNormalizeLength);

    public static native void positionAnimationSetAlignToStartPoint(long animationHandle, float x, float y);

    public static native void positionAnimationSetAlignToEndPoint(long animationHandle, float x, float y);

    /**
     * Returns a Bitmap for a lookup table file name.
     */
    public static native Bitmap lut8BitmapOfLutSrcFile(String lutFileName);

    /**
     * Bone getters return long matrix handles. The setters take a matrix handle or a float array
     * of values.
     */
    public static native long boneGetInverseBindPose(long handle);

    public static native long boneGetOriginPose(long handle);

    public static native long boneGetLocalMatrix(long handle);

    public static native long boneGetWorldMatrix(long handle);

    public static native void boneSetWorldMatrix(long handle, long worldMatrixHandle);

    public static native void boneResetPose(long handle);

    public static native void boneMultiplyMatrix(long handle, long multiplyMatrixHandle);

    public static native void boneMultiplyMatrixValues(long handle, float[] value);

    // mosaic related

    public static native long createZYMosaic(float x, float y, float width, float height);

    /**
     * Mosaic setters follow the view pattern with a long handle. mosaicSetTimeline takes start and
     * end floats.
     */
    public static native void mosaicSetAnimation(long handle, long animation);

    public static native void mosaicSetHidden(long handle, boolean isHidden);

    public static native void mosaicSetTimeline(long handle, float startTime, float endTime);

    public static native void mosaicSetStrength(long handle, float strength);

    /**
     * The rect type takes a MosaicRectType* code, and the blur type below takes a MosaicBlurType*
     * code.
     */
    public static native void mosaicSetRectType(long handle, int rectType);

    public static native void mosaicSetBlurType(long handle, int blurType);

    public static native void mosaicSetAngle(long handle, float angle);

    public static native void mosaicSetCenter(long handle, float x, float y);

    public static native void mosaicSetSize(long handle, float width, float height);

    public static native void mosaicSetRect(long handle, float angle, float x, float y, float width);

    /**
     * Strength is the only mosaic property with a getter in this class.
     */
    public static native float mosaicGetStrength(long handle);

    public static native void mosaicSetAlpha(long handle, float alpha);

    /**
     * Mosaics are attached by handle. nodeProjectionIsMosaicVisiable returns a boolean for a given
     * mosaic.
     */
    public static native void nodeProjectionAddMosaic(long nodeHandle, long mosaicHandle);

    public static native void nodeProjectionRemoveAllVideos(long nodeHandle);

    public static native boolean nodeProjectionIsMosaicVisiable(long nodeHandle, long mosaicHandle);

    /**
     * Several clear and reset operations on a projection take only the handle.
     */
    public static native void nodeProjectionClear(long nodeHandle);

    public static native void nodeProjectionRemoveAllMosaics(long nodeHandle);

    /**
     * Adds and removes videos by handle. nodeProjectionInsertVideoAtIndex adds at a position.
     */
    public static native void nodeProjectionAddVideo(long nodeHandle, long videoHandle);

    public static native void nodeProjectionRemoveVideo(long nodeHandle, long videoHandle);

    public static native void nodeProjectionAnimationUpdate(long nodeHandle);

    public static native void nodeProjectionBringSubviewToFront(long nodeHandle, long viewHandle);

    /**
     * Camera editor handle. Its setters and input calls all take that handle first.
     */
    public static native long createCameraEditor();

    /**
     * Returns a boolean for adding a program from an effect name and shader sources.
     */
    public static native boolean cameraEditorAddGLProgram(long cameraEditorHandle, String effectName, String effectVertexShaderSource, String effectFragmentShaderSource);

    /**
     * The float setters take one, two, three or four floats under a string key.
     * cameraEditorGetEffectParamFloatValue reads back a single float.
     */
    public static native void cameraEditorSetEffectFloatParam(long cameraEditorHandle, String key, float value);

    public static native void cameraEditorSetEffectTwoFloatParam(long cameraEditorHandle, String key, float t, float c);

    public static native void cameraEditorSetEffectThreeFloatParam(long cameraEditorHandle, String key, float t, float c, float s);

    public static native void cameraEditorSetEffectFourFloatParam(long cameraEditorHandle, String key, float t, float c, float s, float t1);

    /**
     * Buffer and value parameters are passed as longs under a key.
     */
    public static native void cameraEditorSetEffectBufferParam(long cameraEditorHandle, String key, long buffer);

    public static native void cameraEditorSetEffectParamValue(long cameraEditorHandle, String key, long value);

    public static native void cameraEditorAddFilter(long cameraEditorHandle, long firstFilter);

    public static native float cameraEditorGetEffectParamFloatValue(long cameraEditorHandle, String key);

    public static native void cameraEditorAllowRecord(long cameraEditorHandle, boolean canRecord);

    public static native void cameraEditorAllowCapture(long cameraEditorHandle, boolean canCapture);

    public static native void cameraEditorSetEffect(long cameraEditorHandle, String name);

    /**
     * Scale rectangle: four floats.
     */
    public static native void cameraEditorSetScaleRect(long cameraEditorHandle, float scX, float scY, float width, float height);

    /**
     * Feeds a framebuffer handle with an output timestamp. cameraEditorReflush takes its own
     * timestamp.
     */
    public static native void cameraEditorInputFramebuffer(long cameraEditorHandle, long firstFramebuffer, float outputTimestamp);

    public static native void cameraEditorSetRecordRotation(long cameraEditorHandle, int rotation);

    public static native void cameraEditorReflush(long cameraEditorHandle, float timestamp);

    public static native void cameraEditorSetInputMatrix(long cameraEditorHandle, float[] matrix);

    public static native void cameraEditorSetLutStrength(long cameraEditorHandle, float strength);

    /**
     * Returns a boolean for setting a 3D lookup table by name.
     */
    public static native boolean cameraEditorSet3DLut(long cameraEditorHandle, String name);

    /**
     * Takes an array of RectF objects.
     */
    public static native void cameraEditorDrawRects(long cameraEditorHandle, RectF[] rectfs);

    public static native void cameraEditorSetInputRotation(long cameraEditorHandle, int inputRotation);

    /**
     * Input and release take the same texture id, width and height, each with a float timestamp.
     */
    public static native void cameraEditorInputTexture(long cameraEditorHandle, int textureId, int width, int height, float outputTimestamp);

    public static native void cameraEditorReleaseInputTexture(long cameraEditorHandle, int textureId, int width, int height, float timestamp);

    public static native void cameraEditorRemoveFilter(long cameraEditorHandle, long filter);

    /**
     * Clear and restore operations on the projection take only the handle.
     */
    public static native void nodeProjectionClearAllMosaics(long nodeProjectionHandle);

    public static native void nodeProjectionClearAllStickers(long nodeProjectionHandle);

    public static native void nodeProjectionRestoreState(long nodeProjectionHandle);

    /**
     * Both add a path as a string and take no handle, so they act globally.
     */
    public static native void ZYNativeAddAssetsSubFolder(String assetPath);

    public static native void ZYNativeAddGlobalSearchPath(String searchPath);


    /**
     * Takes only the projection handle.
     */
    public static native void nodeProjectionReset(long projection);

    /**
     * The scope conversions come in framebuffer form (returning long) and Bitmap form. The WithRes
     * variants also take a long array.
     */
    public static native long framebufferToVectorScopeFramebuffer(long framebuffer);

    public static native long framebufferToVectorScopeFramebufferWithRes(long framebuffer, long[] value);

    public static native Bitmap framebufferToScopeBitmapWithComponent(long framebuffer, int width);

    /**
     * Takes an int count together with an int array of colours, while the framebuffer form below
     * takes only the array.
     */
    public static native Bitmap framebufferToScopeBitmapWithComponentAndColors(long framebuffer, int width, int count, int[] rgbc);

    public static native Bitmap framebufferToVectorScopeBitmap(long framebuffer);

    public static native Bitmap framebufferToVectorScopeBitmapWithRes(long framebuffer, int width, int height, long[] value);

    /**
     * Adds a float sx to the vector-scope Bitmap arguments.
     */
    public static native Bitmap framebufferToVectorScopeBitmapCorrectWithRes(long framebuffer, float sx, int width, int height, long[] value);

    public static native long framebufferToScopeFramebufferWithComponent(long framebuffer, int width);

    public static native long framebufferToScopeFramebufferWithComponentAndColors(long framebuffer, int width, int[] rgbc);


    /**
     * The histogram takes width, height and two int arrays, and returns a Bitmap.
     */
    public static native Bitmap framebufferToHistogramBitmap(long framebuffer, int width, int height, int[] colors, int[] countis);


}
