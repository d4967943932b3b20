// Stand-in for the conversion runtime: VB late binding, a call of a method found by name at run time.
package Microsoft.VisualBasic.CompilerServices;

import java.lang.reflect.Method;

public final class NewLateBinding {
    private NewLateBinding() {
    }

    /** Calls the public method of that name that takes the arguments; by-reference copy-back is not needed. */
    public static Object LateCall(Object instance, Class<?> type, String name, Object[] args, String[] argNames, Class<?>[] typeArgs, boolean[] copyBack, boolean ignoreReturn) {
        for (Method method : instance.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length && accepts(method.getParameterTypes(), args)) {
                try {
                    if (copyBack != null) {
                        java.util.Arrays.fill(copyBack, false);
                    }
                    return method.invoke(instance, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() == null ? e : e.getCause());
                }
            }
        }
        throw new RuntimeException("Public member '" + name + "' on type '" + instance.getClass().getSimpleName() + "' not found.");
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
