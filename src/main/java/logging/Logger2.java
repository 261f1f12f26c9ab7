package logging;

import androidx.annotation.Nullable;

/**
 * 打印接口
 */
public interface Logger2 {

    /**
     * 打印
     *
     * @param tag     日志标签
     * @param cause   异常
     * @param level   日志级别
     */
    default void log(@Nullable String tag, @Nullable Throwable cause, int level) {}
}
