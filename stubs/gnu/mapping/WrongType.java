// Stand-in for the Kawa runtime's WrongType: the error for an argument of the wrong type, naming
// the procedure, the argument's position and its value.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procname, int argno, Object argValue) {
        super("Argument #" + argno + " (" + argValue + ") to '" + procname + "' has wrong type", cause);
    }
}
