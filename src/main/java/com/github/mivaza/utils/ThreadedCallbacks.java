/*
 * Builds a java.lang.reflect.Proxy for one interface whose handler forwards every call to the
 * target by reflection, either directly or through a Handler on the main looper.
 */
package com.github.mivaza.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a callback so that each call reaches it on the main thread. Calls made on the main thread
 * run at once; others are posted. The interface's methods must return void, as the proxy returns
 * null for them.
 */
public class ThreadedCallbacks {
    /**
     * Bound to the main looper rather than the caller's, so posted calls run on the main thread
     * whichever thread first loads this class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> iface, final T target) {
        // iface must be an interface visible from its own class loader; passing a class makes
        // newProxyInstance throw IllegalArgumentException.
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                // equals, hashCode and toString answer for the target, on the calling thread.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(target, args);
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    method.invoke(target, args);
                } else {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                method.invoke(target, args);
                            } catch (Exception e) {
                                // A failure in a posted call is rethrown unchecked on the main
                                // thread, because the caller has already returned with null.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
                return null;
            }
        });
    }
}
