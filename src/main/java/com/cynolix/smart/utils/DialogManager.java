/*
 * Shows queued dialog configs one at a time through one shared manager, keeping the queue sorted
 * by descending priority. add() runs the config's BaseType.init and inserts it. show() hands the
 * first config whose check passes to BaseType.show and marks it current. Nothing else shows until
 * that config's dispatch() clears the current slot, which at once tries the next one. All three
 * steps lock the manager, so the queue and current change together.
 */
package com.cynolix.smart.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued dialogs one at a time, highest priority first. A dialog's Config calls dispatch()
 * when it is gone, which lets the next one show.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private final List<Config<?>> queue = new ArrayList<>();
    private Config<?> current;

    public static DialogManager getInstance() {
        return instance;
    }

    public synchronized void add(Config<?> config) {
        // Config does not override equals, so only the very same object counts as a duplicate; it
        // is ignored, and init is not run a second time.
        if (config == null || queue.contains(config)) return;
        config.baseType.init((Config) config);
        // Inserts after every entry of equal or higher priority, so ties keep arrival order: a new
        // 3 added to [5, 3, 3, 1] lands at index 3.
        int i = 0;
        while (i < queue.size() && queue.get(i).priority >= config.priority) i++;
        queue.add(i, config);
    }

    public synchronized void show() {
        if (current != null) return;
        for (Config<?> config : queue) {
            if (config.canShow()) {
                // Removing inside the for-each only works because the method returns right after,
                // without iterating further.
                queue.remove(config);
                current = config;
                config.baseType.show((Config) config);
                return;
            }
        }
    }

    /**
     * A config still waiting in the queue is dropped here without being shown; only the current
     * one frees the slot for the next.
     */
    private synchronized void dispatch(Config<?> config) {
        queue.remove(config);
        if (current == config) {
            current = null;
            show();
        }
    }

    public interface OnShowCheckListener<T> {
        boolean isCanShow(T type);
    }

    public abstract static class BaseType<T> {
        private final T type;

        public BaseType(T type) {
            this.type = type;
        }

        public T getType() {
            return type;
        }

        public abstract void init(Config<T> config);

        public abstract void show(Config<T> config);

        public abstract void dismiss(Config<T> config);
    }

    public static class Config<T> {
        private BaseType<T> baseType;
        private int priority;
        private OnShowCheckListener<? super T> onShowCheckListener;

        public BaseType<T> getBaseType() {
            return baseType;
        }

        boolean canShow() {
            return onShowCheckListener == null || onShowCheckListener.isCanShow(baseType.getType());
        }

        public void dispatch() {
            getInstance().dispatch(this);
        }

        public static class Builder<T> {
            private final Config<T> config = new Config<>();

            public Builder<T> as(BaseType<T> baseType) {
                config.baseType = baseType;
                return this;
            }

            public Builder<T> priority(int priority) {
                config.priority = priority;
                return this;
            }

            public Builder<T> onShowCheckListener(OnShowCheckListener<? super T> listener) {
                config.onShowCheckListener = listener;
                return this;
            }

            public Config<T> build() {
                return config;
            }
        }
    }
}
