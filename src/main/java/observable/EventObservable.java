/*
 * Process-wide event bus built on java.util.Observable. notifyEvent marks the observable as
 * changed before notifying, because Observable skips its observers unless setChanged was called.
 * getInstance returns one shared instance, created when SingletonHolder is first loaded.
 */
package observable;

import java.util.Observable;

/**
 * 业务事件路由
 *
 */
public class EventObservable extends Observable {

    public EventObservable() {
    }

    public EventObservable(int i) {
    }

    /**
     * 单例创建类
     */
    public static class SingletonHolder {
        public final static EventObservable INSTANCE = new EventObservable(0);

        public static EventObservable getInstance() {
            return INSTANCE;
        }
    }

    public static EventObservable getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 通知观察者
     */
    public final void notifyEvent(Object event) {
        setChanged();
        notifyObservers(event);
    }
}
