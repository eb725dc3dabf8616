/*
 * Routes each call on one of the screen's ModuleMethod objects to the matching Screen1 member,
 * chosen by the method's selector number. Screen1's constructor creates one frame, points owner at
 * the screen and builds every ModuleMethod with this frame and a fixed selector, so the numbers in
 * these switches must agree with the numbers used there. For each argument count, a matchN method
 * checks the argument types and stores the arguments and procedure in the CallContext. The applyN
 * method of the same count then casts the arguments and invokes the Screen1 member. Any selector
 * that a method does not handle falls through to the ModuleBody default.
 */
package io.zaldatec.evirtualguru.Latest_English_Essays;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The only state it holds is the owner reference, so one frame serves every ModuleMethod that a
 * single Screen1 instance creates.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * This is the screen that the instance cases dispatch to. The Screen1 constructor sets it
     * right after creating the frame, and before that every case that goes through owner would
     * throw a NullPointerException.
     */
    Screen1 owner;

    /**
     * Runs the procedures that take no arguments: selectors 17 through 23 and 25 through 36.
     * Selector 24 takes one argument and is handled in apply1. Static property thunks are called
     * on the class, and event handlers are called on owner. The order of the case labels does not
     * matter, because each label names exactly one selector.
     */
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 17:
                // Selector 17 is the thunk that $define registers as the value of
                // *the-null-value*, so that global variable ends up bound to Java null.
                return Screen1.nullValue();
            case 18:
                // $define is void, so the empty multiple-value result gives the procedure
                // something to return.
                this.owner.$define();
                return Values.empty;
            case 19:
                // These property thunks return whatever the last property setter returned.
                return Screen1.formInitProps();
            case 20:
                return this.owner.Screen1$Initialize();
            case 21:
                return this.owner.Screen1$BackPressed();
            case 22:
                return Screen1.webViewerReplProps();
            case 23:
                return Screen1.webViewerInitProps();
            case 34:
                return Screen1.sharePropsInit();
            case 33:
                return Screen1.sharePropsRepl();
            case 32:
                return this.owner.Exit$Click();
            case 31:
                return this.owner.Exit$LongClick();
            case 30:
                return Screen1.exitInitProps();
            case 29:
                return Screen1.exitReplProps();
            case 28:
                return this.owner.Home$Click();
            case 27:
                return this.owner.Home$LongClick();
            case 26:
                return Screen1.homeInitProps();
            case 25:
                return Screen1.homeReplProps();
            case 36:
                return this.owner.Share$LongClick();
            case 35:
                return this.owner.Share$Click();
            // Any zero-argument selector not listed here is left to ModuleBody's default handling.
            default:
                return super.apply0(proc);
        }
    }

    /**
     * Accepts every zero-argument selector that apply0 implements, without any checks because
     * there are no arguments. It records the procedure and sets pc to the argument count, 0, so
     * the later apply step goes through apply0. Returning 0 means the call matched.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 17:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            // Selector 24 needs exactly one argument, so a zero-argument call to it is passed to
            // the superclass like any unknown selector.
            case 24:
            default:
                return super.match0(proc, ctx);
            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 32:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 35:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 36:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
        }
    }

    /**
     * Runs the one-argument procedures. Where a member needs a Symbol, the ClassCastException from
     * the cast is wrapped in a WrongType that names the Scheme procedure and the argument
     * position, so errors report the Scheme-level name. Any Throwable is re-thrown unchanged
     * through rethrow$.
     */
    public Object apply1(ModuleMethod proc, Object arg1) {
        try {
            switch (proc.selector) {
                case 1:
                    // A null argument fails inside getSimpleName with a NullPointerException,
                    // which rethrow$ then passes through.
                    return this.owner.getSimpleName(arg1);
                case 2:
                    this.owner.androidLogForm(arg1);
                    return Values.empty;
                case 4:
                    // With a single argument, selector 4 is the lookup overload that returns
                    // Boolean.FALSE when the name is unbound.
                    Screen1 screen1 = this.owner;

                    // The symbol and screen1 locals are declared once and reused by later cases,
                    // because all cases of a switch share one scope.
                    Symbol symbol;
                    try {
                        symbol = (Symbol)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }

                    return screen1.lookupInFormEnvironment(symbol);
                case 6:
                    screen1 = this.owner;

                    try {
                        symbol = (Symbol)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }

                    // The Java boolean is boxed to the shared Boolean constants, because Scheme
                    // callers treat only Boolean.FALSE as false.
                    return screen1.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                case 11:
                    // Void members return Values.empty so every selector yields some object.
                    this.owner.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.owner.sendError(arg1);
                    return Values.empty;
                case 13:
                    this.owner.processException(arg1);
                    return Values.empty;
                // Selector 24 is the Notifier1 AfterChoosing handler, and the chosen button text
                // arrives as its only argument.
                case 24:
                    return this.owner.Notifier1$AfterChoosing(arg1);
                default:
                    return super.apply1(proc, arg1);
            }
        } catch (Throwable thrown) {
            // Checked exceptions thrown by the handlers escape here without being wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Pre-checks the types that apply1 will cast, and for selector 13 the Throwable type. When a
     * check fails it returns a nonzero code and leaves ctx unfilled, so the call is rejected
     * before apply1 runs. Arguments that apply1 passes on as plain Object are stored without any
     * check.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 2:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Selector 3 takes two arguments, so a one-argument call to it is left to the
            // superclass.
            case 3:
            default:
                return super.match1(proc, arg1, ctx);
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 13:
                // This is the only place that checks selector 13's argument; apply1 passes it on
                // to processException as a plain Object without a cast.
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
            case 24:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
        }
    }

    /**
     * Runs the two-argument procedures. Selector 4 appears here again, because
     * lookup-in-form-environment also accepts an explicit default as its second argument; that
     * default is returned when the symbol is unbound.
     */
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        try {
            switch (proc.selector) {
                case 3:
                    Screen1 screen1 = this.owner;

                    Symbol symbol;
                    try {
                        symbol = (Symbol)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }

                    screen1.addToFormEnvironment(symbol, arg2);
                    return Values.empty;
                case 4:
                    screen1 = this.owner;

                    try {
                        symbol = (Symbol)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }

                    return screen1.lookupInFormEnvironment(symbol, arg2);
                // These selectors take some other number of arguments, so a two-argument call to
                // them is left to ModuleBody.
                case 5:
                case 6:
                case 9:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                default:
                    return super.apply2(proc, arg1, arg2);
                case 7:
                    screen1 = this.owner;

                    try {
                        symbol = (Symbol)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }

                    screen1.addToGlobalVarEnvironment(symbol, arg2);
                    return Values.empty;
                // addToEvents only prepends a (component . event) pair; the pair is registered
                // later, when $define walks the list.
                case 8:
                    this.owner.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.owner.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 16:
                    // Returns the handler bound under the full event name, or Boolean.FALSE when
                    // there is none.
                    return this.owner.lookupHandler(arg1, arg2);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Mirrors apply2. Only the symbol argument of selectors 3, 4 and 7 is type-checked. The second
     * argument is a value or a default of any type, so it is stored as given.
     */
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 9:
            case 11:
            case 12:
            case 14:
            case 15:
            default:
                return super.match2(proc, arg1, arg2, ctx);
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = proc;
                    ctx.pc = 2;
                    return 0;
                }
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = proc;
                    ctx.pc = 2;
                    return 0;
                }
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = proc;
                    ctx.pc = 2;
                    return 0;
                }
            // Event and global-variable registrations store raw objects, so both of their
            // arguments pass through unchecked.
            case 8:
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 16:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
        }
    }

    /**
     * Runs the four-argument procedures. Selector 9 records a component spec without checking
     * anything. Selector 14 casts all four arguments. Selector 15 casts the first, second and
     * fourth, and turns the third into a Java boolean.
     */
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (proc.selector) {
                case 9:
                    this.owner.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 10:
                case 11:
                case 12:
                case 13:
                default:
                    return super.apply4(proc, arg1, arg2, arg3, arg4);
                case 14:
                    Screen1 screen1 = this.owner;

                    Component component;
                    try {
                        component = (Component)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }

                    String componentName;
                    try {
                        componentName = (String)arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }

                    String eventName;
                    try {
                        eventName = (String)arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }

                    Object[] args;
                    try {
                        args = (Object[])arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }

                    // The result becomes a Scheme boolean, and it is true only when a handler
                    // actually ran without throwing.
                    return screen1.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                case 15:
                    screen1 = this.owner;

                    try {
                        component = (Component)arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }

                    try {
                        eventName = (String)arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }

                    // The comparison is by identity with Boolean.FALSE. So null, 0 or any other
                    // object counts as true, and only the shared FALSE instance gives false.
                    boolean notAlreadyHandled = arg3 != Boolean.FALSE;

                    try {
                        args = (Object[])arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }

                    screen1.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Checks the arguments of selectors 14 and 15 in order and stops at the first failure,
     * returning a different code for each position. Values stored into ctx before the failure are
     * left there.
     */
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
            case 14:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    if (!(arg2 instanceof String)) {
                        return -786430;
                    } else {
                        ctx.value2 = arg2;
                        if (!(arg3 instanceof String)) {
                            return -786429;
                        } else {
                            ctx.value3 = arg3;
                            if (!(arg4 instanceof Object[])) {
                                return -786428;
                            } else {
                                ctx.value4 = arg4;
                                ctx.proc = proc;
                                ctx.pc = 4;
                                return 0;
                            }
                        }
                    }
                }
            case 15:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                } else {
                    ctx.value1 = arg1;
                    if (!(arg2 instanceof String)) {
                        return -786430;
                    } else {
                        ctx.value2 = arg2;
                        // The flag may be any value, so the third argument is not checked.
                        ctx.value3 = arg3;
                        if (!(arg4 instanceof Object[])) {
                            return -786428;
                        } else {
                            ctx.value4 = arg4;
                            ctx.proc = proc;
                            ctx.pc = 4;
                            return 0;
                        }
                    }
                }
        }
    }

    /**
     * Casts to the type parameter, which the caller infers as an unchecked type, so any Throwable,
     * checked or not, can be thrown from methods that declare nothing. It never returns; the
     * RuntimeException return type exists so that callers can write throw rethrow$(...) and
     * satisfy the compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
