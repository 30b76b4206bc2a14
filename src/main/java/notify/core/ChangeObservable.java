package notify.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Calls the method named methodName on each observer with the new state.
public class ChangeObservable<O, S> {
    public final String methodName;
    public final boolean fireOnMainThread;
    public final List<O> observers = new CopyOnWriteArrayList<>();

    public ChangeObservable(String methodName, boolean fireOnMainThread) {
        this.methodName = methodName;
        this.fireOnMainThread = fireOnMainThread;
    }

    public void addObserver(O observer) {
        observers.add(observer);
    }

    public void notifyChange(final S state) {
        for (final O observer : observers) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    try {
                        Method method = observer.getClass().getMethod(methodName, state.getClass());
                        method.setAccessible(true);
                        method.invoke(observer, state);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            };
            if (fireOnMainThread) {
                new Handler(Looper.getMainLooper()).post(call);
            } else {
                call.run();
            }
        }
    }
}
