/*
 * Maps a raw value piecewise-linearly onto a target scale. findSegmentIndex locates the segment in
 * an ascending boundary array, and mapValue interpolates between the matching entries of a
 * parallel map array, clamping values outside the boundaries to the first or last map entry.
 */
package app.ui;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import logging2.Logger2;

/**
 * <b>描述</b>： 范围映射器
 * <p>
 * 比如设备的范围<br>
 * [0~81,170~760,815~1024]<br>
 * 实际值的范围为<br>
 * [0~50,50~250,250~500]<br>
 * <p/>
 */
public class RangeMapper {


    /**
     * 根据所有范围的边界,找到该值所在的范围索引
     *
     * @param targetValue           值
     * @param arrayTotalValueRanges 所有范围的边界(升序)<br>
     *                              比如[0, 0.2, 0.3, 0.5, 1]<br>
     *                              则targetValue 0.3 的索引为 1
     * @return index, 没有大于等于该值的边界或该值不大于第一个边界时为 -1
     */
    public static int findSegmentIndex(float targetValue, float[] arrayTotalValueRanges) {
        if (arrayTotalValueRanges != null) {
            int length = arrayTotalValueRanges.length;
            // The result is the index of the first boundary that is greater than or equal to the
            // value, minus one. With boundaries [0, 0.2, 0.3, 0.5, 1], the value 0.25 stops at 0.3
            // (index 2) and yields 1.
            for (int i = 0; i < length; i++) {
                if (arrayTotalValueRanges[i] >= targetValue) {
                    return i - 1;
                }
            }
        }
        return -1;
    }

    /**
     * 说明:根据两个范围进行计算转换。
     * 两个范围:值范围和值范围映射范围
     * <p>
     * 这计算的是线段之间等比的关系
     *
     * @param targetValue        传感器值
     * @param arrayValueRange    值范围
     * @param arrayValueRangeMap 值映射范围
     * @return 映射值
     */
    @Nullable
    public static Float mapValue(float targetValue, float[] arrayValueRange, @FloatRange(from = 0.0, to = 1.0) float[] arrayValueRangeMap) {
        Float value2 = null;
        // The two arrays are read at the same indexes, so arrayValueRangeMap needs at least as
        // many entries as arrayValueRange.
        if (arrayValueRange == null) {
            return value2;
        }
        if (arrayValueRangeMap == null) {
            return value2;
        }
        //先找到符合当前value的范围
        int indexSegment = findSegmentIndex(targetValue, arrayValueRange);
        // 超出最后一个边界时按最后一个映射值处理
        if (indexSegment < 0 && arrayValueRange.length > 0 && targetValue > arrayValueRange[arrayValueRange.length - 1]) {
            indexSegment = arrayValueRange.length - 1;
        }
        // A negative index here means the value is at or below the first boundary. It clamps to
        // the first map entry.
        if (indexSegment < 0) {
            value2 = arrayValueRangeMap[0];
        } else {
            // This branch is reached only through the clamp above, because findSegmentIndex never
            // returns the last index.
            if (indexSegment >= arrayValueRange.length - 1) {
                //刚好最后一个了
                value2 = arrayValueRangeMap[arrayValueRange.length - 1];
            } else {
                //相同的比率
                int index = indexSegment + 1;
                // Worked example: boundaries [0, 100, 200] mapped to [0, 0.5, 1]. The value 150
                // lands in segment 1, so the ratio is (150-100)/(200-100) = 0.5, and the result is
                // 0.5*(1-0.5)+0.5 = 0.75.
                float ratioOnRange = (targetValue - arrayValueRange[indexSegment]) / (arrayValueRange[index] - arrayValueRange[indexSegment]);
                value2 = ratioOnRange * (arrayValueRangeMap[index] - arrayValueRangeMap[indexSegment]) + arrayValueRangeMap[indexSegment];
            }
        }
        Logger2.log("value:%s to value2:%s", targetValue, value2);
        return value2;
    }


}
