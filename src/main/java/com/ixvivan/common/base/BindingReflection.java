/*
 * Finds a ViewBinding class in generic superclass declarations and calls its generated static
 * inflate method by reflection; the activity and fragment bases both rely on it, so every concrete
 * subclass needs a binding type argument somewhere above it.
 */
package com.ixvivan.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding named by a base class's type argument, e.g. ActivityMainBinding for
 * MainActivity extends XHMainActivity&lt;ActivityMainBinding&gt;.
 */
final class BindingReflection {
    private BindingReflection() {
    }

    /** The first ViewBinding type argument found walking up from owner. */
    private static Class<?> bindingClass(Class<?> owner) {
        // Walks from owner up to Object, ending when getSuperclass returns null.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // A plain, unparameterized superclass gives no arguments here, so the walk moves up a
            // level.
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables such as VB are not Classes and are skipped; in
                    // BaseVmFragment<FooBinding, FooViewModel> only FooBinding passes.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + owner.getName());
    }

    /** Calls the binding's static inflate(LayoutInflater). */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater) {
        try {
            // A static method, so the receiver is null; an exception thrown inside inflate arrives
            // wrapped in InvocationTargetException.
            return (VB) bindingClass(owner).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean), unattached. */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        try {
            // false keeps the root unattached, while parent still supplies its layout params.
            return (VB) bindingClass(owner)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
