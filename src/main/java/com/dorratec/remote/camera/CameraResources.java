/*
 * Static helpers that turn camera and phone state into what the camera screen shows. They pick an
 * action icon for the capture mode and battery icons, build zoom and focus labels, answer control
 * checks and map orientation names to numbers. No method keeps state; the Guide enum pairs an id
 * with a string resource.
 */
package com.dorratec.remote.camera;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.dorratec.remote.R;
import com.dorratec.remote.logic.data.CaptureMode;

import java.math.BigDecimal;
import java.util.Optional;

import logging2.Logger2;

public class CameraResources {

    /**
     * 获取当前拍摄模式的图标
     *
     * @param captureMode 拍摄模式
     */
    @NonNull
    public static Drawable getActionDrawable(Context context, @Nullable CaptureMode captureMode) {
        // Video is the default, used for a null mode and for any mode not listed below.
        int resourceId = R.drawable.selector_action_video;
        if (captureMode != null) {
            switch (captureMode) {
                case VIDEO: {
                    resourceId = R.drawable.selector_action_video;
                    break;
                }
                case PHOTO: {
                    resourceId = R.drawable.selector_action_photograph;
                    break;
                }
                case PANO: {
                    resourceId = R.drawable.selector_action_panorama;
                    break;
                }
                case TIME_LAPSE: {
                    resourceId = R.drawable.selector_action_delayed;
                    break;
                }
            }
        }
        return ContextCompat.getDrawable(context, resourceId);
    }

    /**
     * 获取当前设备电量的图标
     *
     * @param batteryState 电量状态：充电状态 & 电量
     */
    @Nullable
    public static Drawable getBatteryDrawable(Context context, @Nullable Pair<Boolean, Integer> batteryState) {
        // A null state gives no icon here, whereas getPhoneBatteryDrawable returns its empty icon
        // instead.
        if (batteryState == null) {
            return null;
        }
        // A missing charging flag counts as not charging, and a missing level as 0%.
        Boolean isCharging = Optional.ofNullable(batteryState.first).orElse(false);
        Integer percent = Optional.ofNullable(batteryState.second).orElse(0);
        int resourceId = R.drawable.ic_zf_xj_device_battery_0;
        // While charging, only the full icon (100 or more) and the charging icon are used.
        // Otherwise the level picks one of five steps: 76 and up, 51 to 75, 16 to 50, 6 to 15, and
        // below 6. For example, 60% not charging gives the 75 icon and 5% gives the 0 icon.
        if (isCharging) {
            if (percent >= 100) {
                resourceId = R.drawable.ic_zf_xj_device_battery_full_of;
            } else {
                resourceId = R.drawable.ic_zf_xj_device_battery_charging;
            }
        } else {
            if (percent >= 76) {
                resourceId = R.drawable.ic_zf_xj_device_battery_100;
            } else if (percent >= 51) {
                resourceId = R.drawable.ic_zf_xj_device_battery_75;
            } else if (percent >= 16) {
                resourceId = R.drawable.ic_zf_xj_device_battery_50;
            } else if (percent >= 6) {
                resourceId = R.drawable.ic_zf_xj_device_battery_15;
            } else {
                resourceId = R.drawable.ic_zf_xj_device_battery_0;
            }
        }
        return ContextCompat.getDrawable(context, resourceId);
    }

    /**
     * 获取当前手机电量的图标
     *
     * @param batteryState 电量状态：充电状态 & 电量
     */
    @NonNull
    public static Drawable getPhoneBatteryDrawable(Context context, @Nullable Pair<Boolean, Integer> batteryState) {
        if (batteryState == null) {
            // Unlike the device version, null falls back to the empty phone icon, which keeps the
            // result non-null.
            return context.getResources().getDrawable(R.drawable.ic_zf_xj_phone_battery_0, null);
        }
        Boolean isCharging = Optional.ofNullable(batteryState.first).orElse(false);
        Integer percent = Optional.ofNullable(batteryState.second).orElse(0);
        int resourceId = R.drawable.ic_zf_xj_phone_battery_0;
        // The thresholds are the same as in getBatteryDrawable.
        if (isCharging) {
            if (percent >= 100) {
                resourceId = R.drawable.ic_zf_xj_phone_battery_full_of;
            } else {
                resourceId = R.drawable.ic_zf_xj_phone_battery_charging;
            }
        } else {
            if (percent >= 76) {
                resourceId = R.drawable.ic_zf_xj_phone_battery_100;
            } else if (percent >= 51) {
                resourceId = R.drawable.ic_zf_xj_phone_battery_75;
            } else if (percent >= 16) {
                resourceId = R.drawable.ic_zf_xj_phone_battery_50;
            } else if (percent >= 6) {
                resourceId = R.drawable.ic_zf_xj_phone_battery_15;
            } else {
                resourceId = R.drawable.ic_zf_xj_phone_battery_0;
            }
        }
        return ContextCompat.getDrawable(context, resourceId);
    }

    public static String getZoomString(Double zoom) {
        Logger2.debug("getZoomString, zoom: %s", zoom);
        if (zoom == null) {
            return "";
        }
        // new BigDecimal(double) keeps the double's exact binary value, which is then rounded
        // half-up to one decimal. So 2.25 gives 2.3 and the label 2.3X, and 1.0 gives 1.0X, since
        // float text always shows a decimal part.
        BigDecimal decimal = new BigDecimal(zoom)
                .setScale(1, BigDecimal.ROUND_HALF_UP);
        float floatValue = decimal.floatValue();
        return floatValue + "X";
    }

    public static String getZoomStringFromFloat(Float zoom) {
        if (zoom == null) {
            return "";
        }
        return getZoomString(zoom.doubleValue());
    }

    public static String getAfText(boolean isChangeByUser, boolean support, boolean isLock, float af) {
        // String.format uses the default locale, so the decimal separator can be a comma.
        String formatString = String.format("%.2f", af);
        // The number shows when the user changed it, or when focus is both supported and locked;
        // otherwise the label is "A". For example, af 1.5, not user-changed, supported and locked
        // gives "1.50", and the same but unlocked gives "A".
        if (!isChangeByUser && (!support || !isLock)) {
            formatString = "A";
        }
        return formatString;
    }

    /**
     * True only when both flags are true.
     */
    public static boolean isControllable(boolean support, boolean isControlMode) {
        if (!support) return false;
        if (!isControlMode) return false;
        return true;
    }

    public static int getOrientationIndex(String orientation) {
        int typeIndex = 0;
        // orientation must not be null, because a switch on a null String throws
        // NullPointerException. An unknown name gives 0, the same as Portrait.
        switch (orientation) {
            case "Portrait":
                typeIndex = 0;
                break;
            case "LandscapeRight":
                typeIndex = 1;
                break;
            case "UpsideDown":
                typeIndex = 2;
                break;
            case "LandscapeLeft":
                typeIndex = 3;
                break;
        }
        return typeIndex;
    }

    public static int getOrientationDegrees(String orientation) {
        int typeIndex = 0;
        // Each result is the index from getOrientationIndex times 90, with the same 0 for unknown
        // names.
        switch (orientation) {
            case "Portrait":
                typeIndex = 0;
                break;
            case "LandscapeRight":
                typeIndex = 90;
                break;
            case "UpsideDown":
                typeIndex = 180;
                break;
            case "LandscapeLeft":
                typeIndex = 270;
                break;
        }
        return typeIndex;
    }

    /**
     * Each enum constant exists once per process, so the setters change the values that every user
     * of that constant sees.
     */
    public enum Guide {
        FINISH(0, R.string.cancel),
        START(1, R.string.ctrl_guide_5),
        TWO(2, R.string.ctrl_guide_6);

        private int id;
        private int stringRes;

        Guide(int value, int stringRes) {
            id = value;
            this.stringRes = stringRes;
        }

        public int getId() {
            return id;
        }

        @StringRes
        public int getStringRes() {
            return stringRes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStringRes(int stringRes) {
            this.stringRes = stringRes;
        }
    }

    /**
     * True only when all three flags are true; it is isControllable with the camera-type check in
     * front.
     */
    public static boolean canControlStaCam(boolean isStaCam, boolean support, boolean isControlMode) {
        if (!isStaCam) return false;
        if (!support) return false;
        if (!isControlMode) return false;
        return true;
    }
}
