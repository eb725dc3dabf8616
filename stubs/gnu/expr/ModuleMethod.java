// Stand-in for the Kawa runtime's ModuleMethod: a procedure of a module body, which the body
// routes by its selector: a call of any arity is checked by the body's match for that many
// arguments, then reaches its apply. A match that names a wrong-typed argument rejects the call;
// one that the body makes no check for (-1) leaves the call to apply.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    final Object name;
    private final HashMap<String, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        // numArgs is dropped here; Kawa's ModuleMethod keeps it as the procedure's arity.
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int code = module.matchN(this, args, CallContext.getInstance());
        if ((code & 0xffff0000) == 0xfff40000) {
            // The low bits count the rejected argument from 1.
            int argno = code & 0xffff;
            throw new WrongType(null, String.valueOf(name), argno, args[argno - 1]);
        }
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        return "#<procedure " + name + ">";
    }
}
