/*
 * Turns joystick input into gimbal motion commands. rotateToAngle maps a direction angle to one of
 * eight sectors, and the sector sets raw yaw and roll values around the 2048 midpoint while pitch
 * stays at 2048. sendOrientation then normalizes each value with toNormalized and passes all three
 * to the shared CameraClient instance. The distance level feeds speedForDistance and
 * accelForDistance, which return the same values for every level. progressToStep is a separate
 * helper that no other method here calls.
 */
package app.camera.control;

import androidx.annotation.NonNull;

import camera.remote.CameraClient;
import logging2.Logger2;
import remote.connect.ConnectStateObserver;

/**
 * 控制相机云台
 * 支持移动和角度旋转
 */

public class GimbalController extends ConnectStateObserver {

    public GimbalController(@NonNull boolean connectState) {
        super(connectState);
    }

    /**
     * 根据进度计算 step
     */
    public final int progressToStep(int progress) {
        // Two integer-division formulas apply: up to 50 the result is progress/16+1, so 32 gives 3
        // and 50 gives 4; above 50 it is progress/16-2, so 51 gives 1, 64 gives 2 and 100 gives 4.
        int step;
        step = progress / 16 + 1;
        if (progress > 50) {
            step = progress / 16 - 2;
        }
        return step;
    }

    public final int speedForDistance(int distanceLevel) {
        return 300;
    }

    public final int accelForDistance(int distanceLevel) {
        return 3796;
    }

    /**
     * Maps raw values onto roughly -1..1 around 2048: 2048 gives 0, 300 gives about -0.854, 3796
     * gives about 0.854 and 0 gives -1.
     */
    public final float toNormalized(int v) {
        return (v - 2048f) / 2048f;
    }

    /**
     * 根据摇杆的角度旋转摄像机
     */
    public void rotateToAngle(int angle, int distanceLevel) {
        Logger2.log("angle: %s", angle);

        int yaw, pitch, roll;
        int accel = accelForDistance(distanceLevel);
        int speed = speedForDistance(distanceLevel);
        // Every axis starts at 2048, so any axis a sector leaves untouched is sent as 0 after
        // normalization; pitch is never changed and is always 0.
        roll = 2048;
        pitch = 2048;
        yaw = 2048;
        // Each sector excludes its lower bound and includes its upper one. Angles of 15 or less,
        // above 345, negative, or above 360 all fall to the final upward branch.
        if (angle > 15 && angle <= 75) {
            // 右上

            // 顺时针
            roll = speed;

            yaw = accel;
        } else if (angle > 75 && angle <= 105) {
            // 正右

            // 顺时针
            roll = speed;

            yaw = 2048;
        } else if (angle > 105 && angle <= 165) {
            // 右下

            // 顺时针
            roll = speed;
            // Subtracting from 4096 mirrors a value around 2048 and flips its sign after
            // normalization. With accel 3796 this yields 300, about -0.854, the opposite of the
            // upward yaw; speed 300 mirrored the same way gives 3796 for leftward roll.
            yaw = 2048 * 2 - accel;
        } else if (angle > 165 && angle <= 195) {
            // 正下
            roll = 2048;
            yaw = 2048 * 2 - accel;
        } else if (angle > 195 && angle <= 255) {
            // 左下

            // 逆时针
            roll = 2048 * 2 - speed;
            yaw = 2048 * 2 - accel;
        } else if (angle > 255 && angle <= 285) {
            // 正左

            // 逆时针
            roll = 2048 * 2 - speed;
            yaw = 2048;
        } else if (angle > 285 && angle <= 345) {
            // 左上

            // 逆时针
            roll = 2048 * 2 - speed;
            yaw = accel;
        } else {
            // 正上
            roll = 2048;

            yaw = accel;
        }
        sendOrientation(yaw, pitch, roll);
    }

    /**
     * Normalization happens here, so callers pass raw values on the 2048-centered scale; the
     * client is fetched from its singleton holder on each call.
     */
    public final void sendOrientation(int yaw, int pitch, int roll) {
        CameraClient.SingletonHolder.getInstance().setMoveDirection(toNormalized(yaw), toNormalized(pitch), toNormalized(roll));
    }

    @Override
    public void onConnectChanged(boolean isConnected) {

    }

    public GimbalController(boolean connectState, int option) {
        super(connectState);
    }
}
