package udp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zysocket.util.ErrorDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Packet;

/**
 * 监听器注册表
 * <p>
 * 用于管理和分发监听回调，内部维护主监听器和待处理监听器列表。
 * 提供添加、移除监听器的方法，以及各种生命周期和事件的通知接口。
 */
public class ListenerRegistry {

    /**
     * 处理消息并通知指定监听器
     *
     * @param packet    待处理的消息包
     * @param listener  监听器实例
     */
    public static void notifyMessage(Packet packet, Listener listener) {
        listener.onMessage(packet);
    }

    /**
     * 消费消息，返回消息是否被处理完毕
     *
     * @param packet    待处理的消息包
     * @param listener  监听器实例
     * @return 消息是否被消费完毕
     */
    public static boolean consumeMessage(Packet packet, Listener listener) {
        return listener.onMessage(packet);
    }

    /**
     * 拦截消息，判断是否需要拦截该消息
     *
     * @param packet    待处理的消息包
     * @param listener  监听器实例
     * @return 是否拦截消息
     */
    public static boolean interceptMessage(Packet packet, Listener listener) {
        return listener.filterMessage(packet);
    }

    /**
     * 报告错误信息到指定监听器
     *
     * @param message   错误描述
     * @param throwable 异常对象
     * @param code      错误码
     * @param listener  监听器实例
     */
    public static void reportError(String message, Throwable throwable, int code, Listener listener) {
        ErrorDispatcher.dispatch(message, throwable, code, listener);
    }

    /**
     * 报告失败事件到指定监听器
     *
     * @param message   失败描述
     * @param throwable 异常对象
     * @param code      失败码
     * @param listener  监听器实例
     */
    public static void reportFailure(String message, Throwable throwable, int code, Listener listener) {
        // Same call as reportError; the two differ only in name.
        ErrorDispatcher.dispatch(message, throwable, code, listener);
    }

    /**
     * 通知指定监听器进行消息拦截处理
     *
     * @param packet    待处理的消息包
     * @param listener  监听器实例
     */
    public static void notifyIntercept(Packet packet, Listener listener) {
        listener.filterMessage(packet);
    }

    /**
     * 待处理监听器<br>
     */
    public final List<Listener> pendingListeners;

    /**
     * 主监听器<br>
     */
    public final CopyOnWriteArrayList<Listener> listeners;

    /**
     * 初始化监听器注册表
     */
    public ListenerRegistry() {
        // Copy-on-write, so a callback may add or remove main listeners while a notify method is
        // iterating without ConcurrentModificationException.
        listeners = new CopyOnWriteArrayList<>();
        // Plain ArrayList: add or remove pending listeners only when no notify or dispatch method
        // is iterating it.
        pendingListeners = new ArrayList<>();
    }

    /**
     * 添加待处理监听器
     *
     * @param listener 待添加的监听器，若为空则忽略
     */
    public void addPendingListener(Listener listener) {
        if (listener == null) return;
        // Duplicates are not checked; a listener added twice is notified twice.
        pendingListeners.add(listener);
    }

    /**
     * 添加主监听器
     *
     * @param listener 待添加的监听器，若为空则忽略
     */
    public void addListener(Listener listener) {
        if (listener == null) return;
        listeners.add(listener);
    }

    /**
     * 清空主监听器列表
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * 清空待处理监听器列表
     */
    public void clearPendingListeners() {
        pendingListeners.clear();
    }

    /**
     * 通知全部处理完毕，触发所有监听器的全部处理回调
     */
    public void notifyAllDone() {
        // Main listeners are always notified before pending ones; every notify method here keeps
        // that order.
        listeners.stream().forEach(new AllDoneConsumer(0));
        pendingListeners.stream().forEach(new AllDoneConsumer(0));
    }

    /**
     * 通知错误事件，触发所有监听器的错误回调
     *
     * @param message   错误描述
     * @param throwable 异常对象
     * @param code      错误码
     */
    public void notifyError(@Nullable String message, @Nullable Throwable throwable, int code) {
        listeners.stream().forEach(it -> ErrorDispatcher.dispatch(message, throwable, code, it));
        pendingListeners.stream().forEach(it -> ErrorDispatcher.dispatch(message, throwable, code, it));
    }

    /**
     * 分发消息，优先交由主监听器处理，若无监听器处理则交由待处理监听器处理
     *
     * @param packet 待分发的消息包
     */
    public void dispatchMessage(Packet packet) {
        // 优先交由主监听器处理消息，如果已被处理，则不交由待处理监听器处理
        if (listeners.stream().anyMatch(new MessagePredicate(packet))) {
            // A main listener returning true hides the packet from all pending listeners. With no
            // main listeners anyMatch is false, so pending ones always run.
            return;
        }
        // 交由待处理监听器处理消息
        pendingListeners.stream().forEach(new MessageConsumer(packet));
    }

    /**
     * 通知重置事件，触发所有监听器的重置回调
     */
    public void notifyReset() {
        listeners.stream().forEach(new ResetConsumer(0));
        pendingListeners.stream().forEach(new ResetConsumer(0));
    }

    /**
     * 分发拦截消息，优先交由主监听器处理，若无监听器处理则交由待处理监听器处理
     *
     * @param packet 待分发的消息包
     */
    public void dispatchIntercept(@NonNull Packet packet) {
        // 优先交由主监听器拦截消息，如果已被拦截，则不交由待处理监听器处理
        if (listeners.stream().anyMatch(new FilterPredicate(packet))) {
            // Same short-circuit for filtering: the first main listener returning true ends
            // dispatch. Pending listeners all run, and their results are ignored.
            return;
        }
        // 交由待处理监听器拦截消息
        pendingListeners.stream().forEach(new FilterConsumer(packet));
    }

    /**
     * 通知探测事件，当前仅对每个监听器做非空检查
     */
    public void notifyProbe() {
        // Only walks both lists; no listener callback is invoked.
        listeners.stream().forEach(new ProbeConsumer(0));
        pendingListeners.stream().forEach(new ProbeConsumer(0));
    }

    /**
     * 通知启动事件，触发所有监听器的启动回调
     */
    public void notifyStart() {
        listeners.stream().forEach(new StartConsumer(0));
        pendingListeners.stream().forEach(new StartConsumer(0));
    }

    /**
     * 移除待处理监听器
     *
     * @param listener 待移除的监听器，若为空则忽略
     */
    public void removePendingListener(Listener listener) {
        if (listener == null) return;
        // Removes the first equal entry only; a listener added twice stays registered once.
        pendingListeners.remove(listener);
    }

    /**
     * 移除主监听器
     *
     * @param listener 待移除的监听器，若为空则忽略
     */
    public void removeListener(Listener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

}
