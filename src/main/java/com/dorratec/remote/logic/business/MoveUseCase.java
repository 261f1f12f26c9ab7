/*
 * Turns a joystick angle into axis speeds for ClientServiceApi.move. Speeds use a 0 to 4096 scale
 * centred on 2048, which getValue maps to -1 to 1. The angle picks one of eight directions, and
 * each axis gets the fixed low speed 300, the high speed 3796 or the neutral 2048. The result is
 * sent as pan, a neutral middle argument, and y.
 */
package com.dorratec.remote.logic.business;

import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.base.StabilizerUseCase;

import timber.log.Timber;

/**
 * 运镜业务
 */
public class MoveUseCase extends StabilizerUseCase
{
    public MoveUseCase(boolean unitTest)
    {
        super(unitTest);
    }

    public void setAxisControlPY(int angle, int seekbarViewValue)
    {
        Timber.d("angle: %s", angle);
        int minusSpeed = getMinusSpeedWithDistanceLevel(seekbarViewValue);
        int plusSpeed = getPlusSpeedWithDistanceLevel(seekbarViewValue);
        // 2048 is the neutral midpoint; every branch below overwrites panSpeed.
        int panSpeed = 2048;
        int y;
        // Each range excludes its lower bound and includes its upper one. Angles 0 to 15, angles
        // above 345, and any value outside 0 to 360 fall to the final branch.
        if (angle > 15 && angle <= 75)
        {
            //↖
            y = minusSpeed;
            panSpeed = plusSpeed;
        }
        else if (angle > 75 && angle <= 105)
        {
            //↑
            y = minusSpeed;
            panSpeed = 2048;
        }
        else if (angle > 105 && angle <= 165)
        {
            //↗
            y = minusSpeed;
            panSpeed = minusSpeed;
        }
        else if (angle > 165 && angle <= 195)
        {
            //→
            y = 2048;
            panSpeed = minusSpeed;
        }
        else if (angle > 195 && angle <= 255)
        {
            //↘
            y = plusSpeed;
            panSpeed = minusSpeed;
        }
        else if (angle > 255 && angle <= 285)
        {
            //↓
            y = plusSpeed;
            panSpeed = 2048;
        }
        else if (angle > 285 && angle <= 345)
        {
            //↙
            y = plusSpeed;
            panSpeed = plusSpeed;
        }
        else
        {
            //←
            y = 2048;
            panSpeed = plusSpeed;
        }
        // Example: angle 90 gives y 300 and pan 2048, so move receives 0, 0 and (300 - 2048) /
        // 2048, about -0.854.
        setControlSpeed(panSpeed, 2048, y);
    }

    private int getDistanceLevel(int seekbarProgress)
    {
        int level = seekbarProgress / 16 + 1;
        if (seekbarProgress > 50)
        {
            level -= 3;
        }
        return level;
    }

    private int getPlusSpeedWithDistanceLevel(int seekbarProgress)
    {
        // Mirrors the low speed around 2048: 4096 - 300 = 3796, which is +1748 against the low
        // speed's -1748.
        return 4096 - getMinusSpeedWithDistanceLevel(seekbarProgress);
    }

    private int getMinusSpeedWithDistanceLevel(int seekbarProgress)
    {
        // 固定速度，不随滑杆进度变化
        return 300;
    }

    private void setControlSpeed(int panSpeed, int tiltSpeed, int rollSpeed)
    {
        ClientServiceApi.getInstance().move(getValue(panSpeed), getValue(tiltSpeed), getValue(rollSpeed));
    }

    private float getValue(int speed)
    {
        // Maps 0 to -1, 2048 to 0 and 4096 to 1.
        return (speed - 2048.0F) / 2048.0F;
    }

    @Override
    protected void handleConnectState(boolean connected)
    {

    }
}
