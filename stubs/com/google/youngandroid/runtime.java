// Stand-in for the block runtime (com.google.youngandroid.runtime): the module body that the
// screen's handlers and property thunks call to reach the components of the current form.
package com.google.youngandroid;

import android.app.Activity;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /** FALSE in the packaged app; live development sets TRUE before the screen's body runs. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
    public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 2, "close-application", 0);

    public runtime() {
        ModuleInfo.register(this);
    }

    @Override
    public void run() {
        setThisForm();
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        if (proc != close$Mnapplication) {
            return super.apply0(proc);
        }
        ((Activity)$Stthis$Mnform$St).finish();
        return null;
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        if (proc != yail$Mnequal$Qu) {
            return super.apply2(proc, arg1, arg2);
        }
        if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
            return Boolean.valueOf(arg1.toString().equals(arg2.toString()));
        }
        if (arg1 instanceof Number && arg2 instanceof Number) {
            return Boolean.valueOf(((Number)arg1).doubleValue() == ((Number)arg2).doubleValue());
        }
        // A text and a number never match here, unlike App Inventor's yail-equal?, which compares
        // both as numbers when the text reads as a number.
        return Boolean.valueOf(Objects.equals(arg1, arg2));
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
    }

    /** Calls the component's method of that name with the arguments coerced to their types. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
        Object target = lookupComponent(component);
        Object[] values = ((LList)args).toArray();
        Object[] typeNames = ((LList)types).toArray();
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method.toString()) && candidate.getParameterCount() == values.length) {
                Class<?>[] params = candidate.getParameterTypes();
                for (int i = 0; i < values.length; i++) {
                    values[i] = coerce(values[i], i < typeNames.length ? typeNames[i] : null, params[i]);
                }
                try {
                    return sanitizeComponentData(candidate.invoke(target, values));
                } catch (InvocationTargetException e) {
                    throw runtime.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    break;
                }
            }
        }
        throw new YailRuntimeError("Cannot call " + method + " of " + getDisplayRepresentation(component), "Runtime Error");
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
        Object[] values = ((LList)args).toArray();
        Object[] typeNames = ((LList)types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], typeNames[i], Object.class);
        }
        return ((Procedure)procedure).applyN(values);
    }

    private static Object coerce(Object value, Object type, Class<?> param) {
        switch (String.valueOf(type)) {
            case "number":
                // A text such as "5" fails this cast here, unlike App Inventor's runtime, which
                // turns number-like text into a number before the call.
                Number number = (Number)value;
                return param == int.class ? (Object)number.intValue() : number;
            case "text":
                return value == null ? null : getDisplayRepresentation(value);
            case "boolean":
                return (Boolean)value;
            default:
                return value;
        }
    }

    /** A component's name stands for the component bound to it; the form's own name for the form. */
    private static Object lookupComponent(Object component) {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Object form = $Stthis$Mnform$St;
        if (component.toString().equals(form.getClass().getSimpleName())) {
            return form;
        }
        Object found = callComponentMethod(form, "lookupInFormEnvironment", LList.list1(component), LList.Empty);
        if (found == Boolean.FALSE) {
            throw new YailRuntimeError("The component " + component + " is not bound", "Unbound Component");
        }
        return found;
    }

    public static Object sanitizeComponentData(Object value) {
        // Only Booleans are touched here, unlike App Inventor's sanitize-component-data, which
        // also turns Java collections into YAIL lists.
        return value instanceof Boolean ? Boolean.valueOf((Boolean)value) : value;
    }

    public static String getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        callComponentMethod($Stthis$Mnform$St, "addToFormEnvironment", LList.list2(name, value), LList.Empty);
    }

    /** Creates the component in its container at once, binds it and applies its properties. */
    public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName, Object initThunk) {
        try {
            Object component = Invoke.make.apply2(typeName, lookupComponent(containerName));
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
            addToCurrentFormEnvironment((Symbol)componentName, component);
            return initThunk == Boolean.FALSE ? null : Scheme.applyToArgs.apply1(initThunk);
        } catch (Throwable thrown) {
            throw runtime.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
