package callback;

/**
 * 双值更改回调
 *
 */
public interface PairCallback {

    /**
     * 双值更改
     *
     * @param oldValue    旧值
     * @param value       新值
     */
    void onValuesChanged(int oldValue, int value);
}
