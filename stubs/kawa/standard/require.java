// Stand-in for the Kawa runtime's require: finds a module's single running instance.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The instance that ModuleInfo recorded, else one made once from the class. */
    public static Object find(String className) {
        try {
            Class<?> type = Class.forName(className);
            Object found = ModuleInfo.instances.get(className);
            if (found == null) {
                ModuleInfo.instances.putIfAbsent(className, type.getConstructor().newInstance());
                found = ModuleInfo.instances.get(className);
            }
            return found;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load module " + className, e);
        }
    }
}
