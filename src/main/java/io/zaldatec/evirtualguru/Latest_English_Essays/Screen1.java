/*
 * Defines the app's single screen: a full-size web viewer, a choice dialog, three floating buttons
 * and a sharing component, plus handlers that show and hide buttons, move the web view back or
 * forward, share a message and close the app. run(CallContext) mostly records work into list
 * fields: component specs, event names, handler bindings and after-creation promises. $define then
 * creates the components, registers the events, and runs the property thunks and Initialize calls.
 * When the runtime's REPL flag is set, run instead applies properties and registers components and
 * events through the runtime at once. Events reach handlers through dispatchEvent, which applies
 * the handler bound in the form environment.
 */
package io.zaldatec.evirtualguru.Latest_English_Essays;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.MakeroidFab;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The Runnable run() entry point wraps run(CallContext), whose recorded lists must be filled
 * before $define consumes them.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * run sets this static to null, and $define sets it to this only after run has finished.
     */
    public static Screen1 Screen1;
    /**
     * The constructor builds these static thunks, so each new Screen1 replaces the previous
     * instance's thunks. Each thunk wraps one static property setter and is handed over as a
     * component's init thunk or REPL thunk.
     */
    static ModuleMethod theNullValueThunk = null;
    static ModuleMethod formInitThunk = null;
    static ModuleMethod webViewerReplThunk = null;
    static ModuleMethod webViewerInitThunk = null;
    static ModuleMethod homeReplThunk = null;
    static ModuleMethod homeInitThunk = null;
    static ModuleMethod exitReplThunk = null;
    static ModuleMethod exitInitThunk = null;
    static ModuleMethod shareReplThunk = null;
    static ModuleMethod shareInitThunk = null;
    /**
     * These constants are filled once in the static block. Each SimpleSymbol is interned through
     * readResolve, so all code shares one object per name, and the form environment relies on that
     * when it uses the symbols as keys.
     */
    static final SimpleSymbol anySymbol;
    static final SimpleSymbol lookupHandlerName;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    /**
     * Each type name exists twice with the same text. The Alt copy goes to addToComponents, and
     * the plain copy goes to the REPL's addComponentWithinRepl.
     */
    static final FString sharingTypeNameAlt;
    static final FString sharingTypeName;
    static final SimpleSymbol shareLongClickSymbol;
    static final SimpleSymbol textType;
    static final SimpleSymbol shareMessageMethod;
    /**
     * The argument type list for ShareMessage is a single text argument, which matches the
     * one-element list that Share$LongClick passes.
     */
    static final PairWithPosition shareMessageArgTypes;
    static final SimpleSymbol sharing1Symbol;
    static final SimpleSymbol shareClickSymbol;
    static final FString shareTypeNameAlt;
    static final IntNum shareRippleColor;
    static final IntNum shareMarginBottom;
    static final IntNum shareBackgroundColor;
    static final FString shareTypeName;
    static final SimpleSymbol exitClickSymbol;
    static final SimpleSymbol exitLongClickSymbol;
    static final FString exitTypeNameAlt;
    static final IntNum exitRippleColor;
    static final IntNum exitMarginBottom;
    static final IntNum exitBackgroundColor;
    static final FString exitTypeName;
    static final SimpleSymbol homeClickName;
    static final SimpleSymbol clickEvent;
    static final SimpleSymbol homeLongClickSymbol;
    static final SimpleSymbol longClickEvent;
    static final FString homeTypeNameAlt;
    static final IntNum homeRippleColor;
    static final SimpleSymbol rippleColorProperty;
    static final IntNum homeMarginBottom;
    static final SimpleSymbol marginBottomProperty;
    static final SimpleSymbol iconNameProperty;
    static final IntNum homeBackgroundColor;
    static final SimpleSymbol backgroundColorProperty;
    static final FString homeTypeName;
    static final SimpleSymbol afterChoosingEvent;
    static final SimpleSymbol notifier1AfterChoosingSymbol;
    static final SimpleSymbol goForwardMethod;
    /**
     * These are the two any types that Notifier1$AfterChoosing uses when it calls the = primitive.
     */
    static final PairWithPosition equalsArgTypes;
    static final SimpleSymbol choiceSymbol;
    static final FString notifierTypeNameAlt;
    static final FString notifierTypeName;
    static final FString webViewerTypeNameAlt;
    static final SimpleSymbol zoomDisplayProperty;
    static final SimpleSymbol widthProperty;
    static final IntNum fillParentValue;
    static final SimpleSymbol heightProperty;
    static final FString webViewerTypeName;
    static final SimpleSymbol backPressedEvent;
    static final SimpleSymbol screen1BackPressedSymbol;
    static final SimpleSymbol booleanType;
    /**
     * The type list for ShowChooseDialog holds four text types followed by a boolean, which
     * matches the five-element list built in Screen1$BackPressed.
     */
    static final PairWithPosition showChooseDialogArgTypes;
    static final SimpleSymbol showChooseDialogMethod;
    static final SimpleSymbol notifier1Symbol;
    static final SimpleSymbol goBackMethod;
    static final SimpleSymbol canGoBackMethod;
    static final SimpleSymbol initializeEvent;
    static final SimpleSymbol screen1InitializeSymbol;
    static final SimpleSymbol shareSymbol;
    static final SimpleSymbol showMethod;
    static final SimpleSymbol homeSymbol;
    static final SimpleSymbol hideMethod;
    static final SimpleSymbol exitSymbol;
    static final SimpleSymbol homeUrlProperty;
    static final SimpleSymbol webViewer1Symbol;
    static final SimpleSymbol versionNameProperty;
    static final SimpleSymbol numberType;
    static final IntNum versionCodeValue;
    static final SimpleSymbol versionCodeProperty;
    static final SimpleSymbol titleVisibleProperty;
    static final SimpleSymbol splashIconProperty;
    static final SimpleSymbol showOptionsMenuProperty;
    static final SimpleSymbol scrollableProperty;
    static final SimpleSymbol packageNameProperty;
    static final SimpleSymbol openScreenAnimationProperty;
    static final SimpleSymbol keepScreenOnProperty;
    static final SimpleSymbol iconProperty;
    static final SimpleSymbol closeScreenAnimationProperty;
    static final SimpleSymbol appNameProperty;
    static final SimpleSymbol appIdProperty;
    static final SimpleSymbol theNullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol screen1Symbol;
    /**
     * Set to FALSE in run(); nothing in this app reads it.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * The component fields stay null until $define creates each component and stores it with
     * set-field! under the field named by its symbol. For that reason each field name must equal
     * the symbol used in run, for example Web_Viewer1.
     */
    public MakeroidFab Exit;
    public MakeroidFab Home;
    public Notifier Notifier1;
    public MakeroidFab Share;
    public Sharing Sharing1;
    public WebViewer Web_Viewer1;
    /**
     * Each entry here is a four-element list (container type name init-thunk). Entries are
     * prepended, so the newest comes first, and $define reverses the list to recover the order in
     * which they were recorded.
     */
    public LList components$Mnto$Mncreate;
    /**
     * These are (component . event) pairs, newest first. $define registers them without reversing
     * the list.
     */
    public LList events$Mnto$Mnregister;
    /**
     * These are promises forced by $define after the components exist. In the compiled path the
     * only one is the form property thunk.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * This environment maps symbols to the screen itself, its components and its event handlers.
     * run creates it, and the lookups that dispatchEvent makes depend on it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * These are two-element lists (variable value-thunk). $define applies each thunk and binds the
     * result in global$Mnvar$Mnenvironment.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * These are the procedure handles built in the constructor. Each one carries a selector that
     * Screen1$frame maps back to the Java method of the same name, and the handler handles are the
     * values bound in the form environment.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod Screen1$BackPressed;
    public final ModuleMethod Notifier1$AfterChoosing;
    public final ModuleMethod Home$LongClick;
    public final ModuleMethod Home$Click;
    public final ModuleMethod Exit$LongClick;
    public final ModuleMethod Exit$Click;
    public final ModuleMethod Share$Click;
    public final ModuleMethod Share$LongClick;

    static {
        try {
            anySymbol = (SimpleSymbol)new SimpleSymbol("any").readResolve();
            lookupHandlerName = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
            sharingTypeNameAlt = new FString("com.google.appinventor.components.runtime.Sharing");
            sharingTypeName = new FString("com.google.appinventor.components.runtime.Sharing");
            shareLongClickSymbol = (SimpleSymbol)new SimpleSymbol("Share$LongClick").readResolve();
            textType = (SimpleSymbol)new SimpleSymbol("text").readResolve();
            shareMessageMethod = (SimpleSymbol)new SimpleSymbol("ShareMessage").readResolve();
            // The extra string and number give the list a recorded source position and do not
            // change its contents.
            shareMessageArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 405754);
            sharing1Symbol = (SimpleSymbol)new SimpleSymbol("Sharing1").readResolve();
            shareClickSymbol = (SimpleSymbol)new SimpleSymbol("Share$Click").readResolve();
            shareTypeNameAlt = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            int[] digits = new int[2];
            digits[0] = -108766;
            shareRippleColor = IntNum.make(digits);
            shareMarginBottom = IntNum.make(130);
            digits = new int[2];
            digits[0] = -11751600;
            shareBackgroundColor = IntNum.make(digits);
            shareTypeName = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            exitClickSymbol = (SimpleSymbol)new SimpleSymbol("Exit$Click").readResolve();
            exitLongClickSymbol = (SimpleSymbol)new SimpleSymbol("Exit$LongClick").readResolve();
            exitTypeNameAlt = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            digits = new int[2];
            digits[0] = -108766;
            exitRippleColor = IntNum.make(digits);
            exitMarginBottom = IntNum.make(70);
            digits = new int[2];
            digits[0] = -16537101;
            exitBackgroundColor = IntNum.make(digits);
            exitTypeName = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            clickEvent = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
            homeClickName = (SimpleSymbol)new SimpleSymbol("Home$Click").readResolve();
            longClickEvent = (SimpleSymbol)new SimpleSymbol("LongClick").readResolve();
            homeLongClickSymbol = (SimpleSymbol)new SimpleSymbol("Home$LongClick").readResolve();
            homeTypeNameAlt = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            digits = new int[2];
            digits[0] = -108766;
            homeRippleColor = IntNum.make(digits);
            rippleColorProperty = (SimpleSymbol)new SimpleSymbol("RippleColor").readResolve();
            homeMarginBottom = IntNum.make(10);
            marginBottomProperty = (SimpleSymbol)new SimpleSymbol("MarginBottom").readResolve();
            iconNameProperty = (SimpleSymbol)new SimpleSymbol("IconName").readResolve();
            digits = new int[2];
            digits[0] = -92160;
            homeBackgroundColor = IntNum.make(digits);
            backgroundColorProperty = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
            homeTypeName = new FString("com.google.appinventor.components.runtime.MakeroidFab");
            afterChoosingEvent = (SimpleSymbol)new SimpleSymbol("AfterChoosing").readResolve();
            notifier1AfterChoosingSymbol = (SimpleSymbol)new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            goForwardMethod = (SimpleSymbol)new SimpleSymbol("GoForward").readResolve();
            equalsArgTypes = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 196707), "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 196702);
            choiceSymbol = (SimpleSymbol)new SimpleSymbol("$choice").readResolve();
            notifierTypeNameAlt = new FString("com.google.appinventor.components.runtime.Notifier");
            notifierTypeName = new FString("com.google.appinventor.components.runtime.Notifier");
            webViewerTypeNameAlt = new FString("com.google.appinventor.components.runtime.WebViewer");
            zoomDisplayProperty = (SimpleSymbol)new SimpleSymbol("ZoomDisplay").readResolve();
            widthProperty = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
            fillParentValue = IntNum.make(-2);
            heightProperty = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
            webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
            backPressedEvent = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
            screen1BackPressedSymbol = (SimpleSymbol)new SimpleSymbol("Screen1$BackPressed").readResolve();
            booleanType = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
            showChooseDialogArgTypes = PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(booleanType, LList.Empty, "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 115002), "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 114997), "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 114992), "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 114987), "/tmp/1589525402262_0.9284008843813457-0/youngandroidproject/../src/io/zaldatec/essayportal/Latest_English_Essays/Screen1.yail", 114981);
            showChooseDialogMethod = (SimpleSymbol)new SimpleSymbol("ShowChooseDialog").readResolve();
            notifier1Symbol = (SimpleSymbol)new SimpleSymbol("Notifier1").readResolve();
            goBackMethod = (SimpleSymbol)new SimpleSymbol("GoBack").readResolve();
            canGoBackMethod = (SimpleSymbol)new SimpleSymbol("CanGoBack").readResolve();
            initializeEvent = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
            screen1InitializeSymbol = (SimpleSymbol)new SimpleSymbol("Screen1$Initialize").readResolve();
            shareSymbol = (SimpleSymbol)new SimpleSymbol("Share").readResolve();
            showMethod = (SimpleSymbol)new SimpleSymbol("Show").readResolve();
            homeSymbol = (SimpleSymbol)new SimpleSymbol("Home").readResolve();
            hideMethod = (SimpleSymbol)new SimpleSymbol("Hide").readResolve();
            exitSymbol = (SimpleSymbol)new SimpleSymbol("Exit").readResolve();
            homeUrlProperty = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
            webViewer1Symbol = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
            versionNameProperty = (SimpleSymbol)new SimpleSymbol("VersionName").readResolve();
            numberType = (SimpleSymbol)new SimpleSymbol("number").readResolve();
            versionCodeValue = IntNum.make(2);
            versionCodeProperty = (SimpleSymbol)new SimpleSymbol("VersionCode").readResolve();
            titleVisibleProperty = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
            splashIconProperty = (SimpleSymbol)new SimpleSymbol("SplashIcon").readResolve();
            showOptionsMenuProperty = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
            scrollableProperty = (SimpleSymbol)new SimpleSymbol("Scrollable").readResolve();
            packageNameProperty = (SimpleSymbol)new SimpleSymbol("PackageName").readResolve();
            openScreenAnimationProperty = (SimpleSymbol)new SimpleSymbol("OpenScreenAnimation").readResolve();
            keepScreenOnProperty = (SimpleSymbol)new SimpleSymbol("KeepScreenOn").readResolve();
            iconProperty = (SimpleSymbol)new SimpleSymbol("Icon").readResolve();
            closeScreenAnimationProperty = (SimpleSymbol)new SimpleSymbol("CloseScreenAnimation").readResolve();
            appNameProperty = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
            appIdProperty = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
            theNullValueSymbol = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
            screen1Symbol = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs the runtime module, resets the per-screen state, and then either records the setup for
     * $define or, in the REPL, applies it at once. The result consumer receives output only from
     * the REPL branches, through Values.writeValues.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        // The runtime module is looked up by name and run as a Runnable. If the module is not a
        // Runnable, the cast failure becomes a WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable)runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();

        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the screen symbol. The global one gets the suffix
        // added, so "Screen1" plus "-global-vars" gives "Screen1-global-vars".
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
        Object[] nameParts = new Object[2];
        nameParts[0] = misc.symbol$To$String(screen1Symbol);
        nameParts[1] = "-global-vars";
        FString globalVarsName = strings.stringAppend(nameParts);
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Screen1 = null;
        this.form$Mnname$Mnsymbol = screen1Symbol;
        // Resetting all four lists drops any entries left from an earlier run before this run
        // records new ones.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;

        Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnableAgain;
        try {
            runtimeRunnableAgain = (Runnable)runtimeModuleAgain;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
        }
        runtimeRunnableAgain.run();

        // In the compiled path, the form properties are deferred: formInitThunk is wrapped in a
        // Promise that $define forces after the components exist. In the REPL, the same thirteen
        // settings as in formInitProps run immediately.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormDoAfterCreation(new Promise(formInitThunk));
        } else {
            runtime.setAndCoerceProperty$Ex(screen1Symbol, appIdProperty, "YOUR_APP_ID", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameProperty, "Latest_English_Essays", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, closeScreenAnimationProperty, "fade", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, iconProperty, "Latest-English-Essays.png", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, keepScreenOnProperty, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, openScreenAnimationProperty, "fade", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, packageNameProperty, "essayportal.example.LatestEnglishEssays", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, scrollableProperty, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, showOptionsMenuProperty, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, splashIconProperty, "Latest-English-Essays-Splash1.png", textType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, titleVisibleProperty, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeProperty, versionCodeValue, numberType);
            // Only the last setting's result is written to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameProperty, "2.0", textType), $result);
        }

        // Each handler is bound under its Component$Event symbol, and the matching pair (component
        // . event) is recorded next. dispatchEvent finds handlers only through the full event
        // name, so the symbol text must correspond to the component and event names.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(screen1InitializeSymbol, this.Screen1$Initialize);
        } else {
            runtime.addToCurrentFormEnvironment(screen1InitializeSymbol, this.Screen1$Initialize);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(screen1Symbol, initializeEvent);
        } else {
            // In the REPL, the event is registered directly against the runtime's current form,
            // cast to HandlesEventDispatching, instead of being deferred to $define.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(screen1BackPressedSymbol, this.Screen1$BackPressed);
        } else {
            runtime.addToCurrentFormEnvironment(screen1BackPressedSymbol, this.Screen1$BackPressed);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(screen1Symbol, backPressedEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "BackPressed");
        }

        // The field is cleared here. In the compiled path the component is created later in
        // $define, and webViewerInitThunk then sets its size, home URL and zoom.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(screen1Symbol, webViewerTypeNameAlt, webViewer1Symbol, webViewerInitThunk);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, webViewerTypeName, webViewer1Symbol, webViewerReplThunk), $result);
        }

        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            // Boolean.FALSE as the init thunk means this component has no design-time properties,
            // and $define's init loop skips it.
            this.addToComponents(screen1Symbol, notifierTypeNameAlt, notifier1Symbol, Boolean.FALSE);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, notifierTypeName, notifier1Symbol, Boolean.FALSE), $result);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(notifier1AfterChoosingSymbol, this.Notifier1$AfterChoosing);
        } else {
            runtime.addToCurrentFormEnvironment(notifier1AfterChoosingSymbol, this.Notifier1$AfterChoosing);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(notifier1Symbol, afterChoosingEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
        }

        this.Home = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(screen1Symbol, homeTypeNameAlt, homeSymbol, homeInitThunk);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, homeTypeName, homeSymbol, homeReplThunk), $result);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(homeLongClickSymbol, this.Home$LongClick);
        } else {
            runtime.addToCurrentFormEnvironment(homeLongClickSymbol, this.Home$LongClick);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(homeSymbol, longClickEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Home", "LongClick");
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(homeClickName, this.Home$Click);
        } else {
            runtime.addToCurrentFormEnvironment(homeClickName, this.Home$Click);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(homeSymbol, clickEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Home", "Click");
        }

        this.Exit = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(screen1Symbol, exitTypeNameAlt, exitSymbol, exitInitThunk);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, exitTypeName, exitSymbol, exitReplThunk), $result);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(exitLongClickSymbol, this.Exit$LongClick);
        } else {
            runtime.addToCurrentFormEnvironment(exitLongClickSymbol, this.Exit$LongClick);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(exitSymbol, longClickEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Exit", "LongClick");
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(exitClickSymbol, this.Exit$Click);
        } else {
            runtime.addToCurrentFormEnvironment(exitClickSymbol, this.Exit$Click);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(exitSymbol, clickEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Exit", "Click");
        }

        this.Share = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(screen1Symbol, shareTypeNameAlt, shareSymbol, shareInitThunk);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, shareTypeName, shareSymbol, shareReplThunk), $result);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(shareClickSymbol, this.Share$Click);
        } else {
            runtime.addToCurrentFormEnvironment(shareClickSymbol, this.Share$Click);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(shareSymbol, clickEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Share", "Click");
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormEnvironment(shareLongClickSymbol, this.Share$LongClick);
        } else {
            runtime.addToCurrentFormEnvironment(shareLongClickSymbol, this.Share$LongClick);
        }

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(shareSymbol, longClickEvent);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Share", "LongClick");
        }

        this.Sharing1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(screen1Symbol, sharingTypeNameAlt, sharing1Symbol, Boolean.FALSE);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, sharingTypeName, sharing1Symbol, Boolean.FALSE), $result);
        }

        // The runtime is initialized only after every component, handler and event has been
        // recorded or registered.
        runtime.initRuntime();
    }

    /**
     * Applies the screen's design-time properties and returns the last setter's result. In the
     * compiled path it runs when $define forces its promise, after the components have been
     * created and before the component init thunks run.
     */
    static Object formInitProps() {
        runtime.setAndCoerceProperty$Ex(screen1Symbol, appIdProperty, "YOUR_APP_ID", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameProperty, "Latest_English_Essays", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, closeScreenAnimationProperty, "fade", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, iconProperty, "Latest-English-Essays.png", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, keepScreenOnProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, openScreenAnimationProperty, "fade", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, packageNameProperty, "essayportal.example.LatestEnglishEssays", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, scrollableProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, showOptionsMenuProperty, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, splashIconProperty, "Latest-English-Essays-Splash1.png", textType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, titleVisibleProperty, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeProperty, versionCodeValue, numberType);
        return runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameProperty, "2.0", textType);
    }

    /**
     * Sets the starting state: the web viewer's home URL is set, Home is shown, and Exit and Share
     * are hidden. Like every handler here, it calls setThisForm before any component call.
     */
    public Object Screen1$Initialize() {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlProperty, "https://essay-portal.example/english-essays/", textType);
        runtime.callComponentMethod(exitSymbol, hideMethod, LList.Empty, LList.Empty);
        runtime.callComponentMethod(homeSymbol, showMethod, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(shareSymbol, hideMethod, LList.Empty, LList.Empty);
    }

    /**
     * If the web view can go back, it goes back. Otherwise it opens a Yes/No exit dialog on
     * Notifier1, whose answer is delivered to Notifier1$AfterChoosing. Any CanGoBack result other
     * than the Boolean.FALSE instance counts as yes.
     */
    public Object Screen1$BackPressed() {
        runtime.setThisForm();
        Object result;
        if (runtime.callComponentMethod(webViewer1Symbol, canGoBackMethod, LList.Empty, LList.Empty) != Boolean.FALSE) {
            result = runtime.callComponentMethod(webViewer1Symbol, goBackMethod, LList.Empty, LList.Empty);
        } else {
            // message, title, two button labels and the cancelable flag of the exit dialog
            Pair dialogArgs = LList.list1("Do you want to Exit?");
            // chain4 appends four elements after the first one, giving the five-element list
            // (message, title, first button, second button, cancelable).
            LList.chain4(dialogArgs, "Exit", "Yes", "No", Boolean.TRUE);
            result = runtime.callComponentMethod(notifier1Symbol, showChooseDialogMethod, dialogArgs, showChooseDialogArgTypes);
        }

        return result;
    }

    /**
     * The REPL and compiled property thunks are identical; both versions have to be edited
     * together to keep the two modes the same.
     */
    static Object webViewerReplProps() {
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, heightProperty, fillParentValue, numberType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, widthProperty, fillParentValue, numberType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlProperty, "https://essay-portal.example/english-essays/", textType);
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomDisplayProperty, Boolean.FALSE, booleanType);
    }

    static Object webViewerInitProps() {
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, heightProperty, fillParentValue, numberType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, widthProperty, fillParentValue, numberType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlProperty, "https://essay-portal.example/english-essays/", textType);
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomDisplayProperty, Boolean.FALSE, booleanType);
    }

    /**
     * Handles the answer from the exit dialog. The choice is sanitized first and then compared
     * with "Yes" through the = primitive, not through Java equals. "Yes" closes the application,
     * and any other answer, such as "No", calls GoForward on the web view.
     */
    public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
        choice = runtime.sanitizeComponentData(choice);
        runtime.setThisForm();
        // an unbound event parameter is reported as a runtime error
        if (choice instanceof Package) {
            Object[] messageParts = new Object[3];
            messageParts[0] = "The variable ";
            messageParts[1] = runtime.getDisplayRepresentation(choiceSymbol);
            messageParts[2] = " is not bound in the current context";
            choice = runtime.signalRuntimeError(strings.stringAppend(messageParts), "Unbound Variable");
        }

        Object expressionResult = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(choice, "Yes"), equalsArgTypes, "=");
        if (expressionResult != Boolean.FALSE) {
            // The result of the close-application primitive becomes the handler's return value.
            return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
        } else {
            return runtime.callComponentMethod(webViewer1Symbol, goForwardMethod, LList.Empty, LList.Empty);
        }
    }

    /**
     * Sets the Home button's colour, icon, bottom margin of 10 and ripple colour. The REPL and
     * compiled versions are the same.
     */
    static Object homeReplProps() {
        runtime.setAndCoerceProperty$Ex(homeSymbol, backgroundColorProperty, homeBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(homeSymbol, iconNameProperty, "home", textType);
        runtime.setAndCoerceProperty$Ex(homeSymbol, marginBottomProperty, homeMarginBottom, numberType);
        return runtime.setAndCoerceProperty$Ex(homeSymbol, rippleColorProperty, homeRippleColor, numberType);
    }

    static Object homeInitProps() {
        runtime.setAndCoerceProperty$Ex(homeSymbol, backgroundColorProperty, homeBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(homeSymbol, iconNameProperty, "home", textType);
        runtime.setAndCoerceProperty$Ex(homeSymbol, marginBottomProperty, homeMarginBottom, numberType);
        return runtime.setAndCoerceProperty$Ex(homeSymbol, rippleColorProperty, homeRippleColor, numberType);
    }

    /**
     * A long press on Home hides Exit and Share, and Home$Click shows them again.
     */
    public Object Home$LongClick() {
        runtime.setThisForm();
        runtime.callComponentMethod(exitSymbol, hideMethod, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(shareSymbol, hideMethod, LList.Empty, LList.Empty);
    }

    public Object Home$Click() {
        runtime.setThisForm();
        runtime.callComponentMethod(exitSymbol, showMethod, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(shareSymbol, showMethod, LList.Empty, LList.Empty);
    }

    /**
     * Sets the Exit button's colour, "cancel" icon, bottom margin of 70 and ripple colour.
     */
    static Object exitReplProps() {
        runtime.setAndCoerceProperty$Ex(exitSymbol, backgroundColorProperty, exitBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(exitSymbol, iconNameProperty, "cancel", textType);
        runtime.setAndCoerceProperty$Ex(exitSymbol, marginBottomProperty, exitMarginBottom, numberType);
        return runtime.setAndCoerceProperty$Ex(exitSymbol, rippleColorProperty, exitRippleColor, numberType);
    }

    static Object exitInitProps() {
        runtime.setAndCoerceProperty$Ex(exitSymbol, backgroundColorProperty, exitBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(exitSymbol, iconNameProperty, "cancel", textType);
        runtime.setAndCoerceProperty$Ex(exitSymbol, marginBottomProperty, exitMarginBottom, numberType);
        return runtime.setAndCoerceProperty$Ex(exitSymbol, rippleColorProperty, exitRippleColor, numberType);
    }

    /**
     * Shows Share and Home before calling the close-application primitive. Exceptions from that
     * primitive can escape, which is why the method declares Throwable.
     */
    public Object Exit$LongClick() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(shareSymbol, showMethod, LList.Empty, LList.Empty);
        runtime.callComponentMethod(homeSymbol, showMethod, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * A tap on Exit hides Home and Share; it does not close anything.
     */
    public Object Exit$Click() {
        runtime.setThisForm();
        runtime.callComponentMethod(homeSymbol, hideMethod, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(shareSymbol, hideMethod, LList.Empty, LList.Empty);
    }

    /**
     * Sets the Share button's colour, "share" icon, bottom margin of 130 and ripple colour.
     */
    static Object sharePropsRepl() {
        runtime.setAndCoerceProperty$Ex(shareSymbol, backgroundColorProperty, shareBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(shareSymbol, iconNameProperty, "share", textType);
        runtime.setAndCoerceProperty$Ex(shareSymbol, marginBottomProperty, shareMarginBottom, numberType);
        return runtime.setAndCoerceProperty$Ex(shareSymbol, rippleColorProperty, shareRippleColor, numberType);
    }

    static Object sharePropsInit() {
        runtime.setAndCoerceProperty$Ex(shareSymbol, backgroundColorProperty, shareBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(shareSymbol, iconNameProperty, "share", textType);
        runtime.setAndCoerceProperty$Ex(shareSymbol, marginBottomProperty, shareMarginBottom, numberType);
        return runtime.setAndCoerceProperty$Ex(shareSymbol, rippleColorProperty, shareRippleColor, numberType);
    }

    /**
     * A tap on Share shows Exit and Home without sharing. Sharing happens only on a long press.
     */
    public Object Share$Click() {
        runtime.setThisForm();
        runtime.callComponentMethod(exitSymbol, showMethod, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(homeSymbol, showMethod, LList.Empty, LList.Empty);
    }

    /**
     * A long press hides Exit and Home and then passes a fixed message to Sharing1's ShareMessage,
     * using the single text type from shareMessageArgTypes.
     */
    public Object Share$LongClick() {
        runtime.setThisForm();
        runtime.callComponentMethod(exitSymbol, hideMethod, LList.Empty, LList.Empty);
        runtime.callComponentMethod(homeSymbol, hideMethod, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(sharing1Symbol, shareMessageMethod,
                LList.list1("Read More on https://essay-portal.example/english-essays/"), shareMessageArgTypes);
    }

    /**
     * Returns the Java class's simple name, for example "WebViewer" for a WebViewer component.
     * dispatchGenericEvent uses it to build handler names, and a null argument throws a
     * NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Formats a log line with the ~A directives before putting the binding, so the line includes
     * both the environment and the value being bound.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        Object[] formatArgs = new Object[4];
        formatArgs[0] = "Adding ~A to env ~A with value ~A";
        formatArgs[1] = name;
        formatArgs[2] = this.form$Mnenvironment;
        formatArgs[3] = value;
        this.androidLogForm(Format.formatToString(0, formatArgs));
        this.form$Mnenvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        // falls back to the default while the environment is missing or has no binding
        boolean isBound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
        return isBound ? this.form$Mnenvironment.get(name) : default$Mnvalue;
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return this.lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Unlike the lookup, this method does not guard against a null environment, so it may only be
     * called after run has created it.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Works the same way as addToFormEnvironment but binds into the global-variable environment,
     * which $define fills from the recorded variable thunks.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        Object[] formatArgs = new Object[4];
        formatArgs[0] = "Adding ~A to env ~A with value ~A";
        formatArgs[1] = name;
        formatArgs[2] = this.global$Mnvar$Mnenvironment;
        formatArgs[3] = value;
        this.androidLogForm(Format.formatToString(0, formatArgs));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Prepends a dotted pair. Because $define walks this list without reversing it, events are
     * registered in the reverse of the order run recorded them, so Share LongClick is registered
     * first and Screen1 Initialize last.
     */
    public void addToEvents(Object component, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends the spec as a list in the order container, type, name, thunk. $define reads the
     * fields back with car, cadr, caddr and cadddr, so this order must not change.
     */
    public void addToComponents(Object container, Object type, Object componentSymbol, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, type, componentSymbol, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object variable, Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(variable, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends the thunk. $define reverses the list before forcing, so thunks run in the order
     * they were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null message is passed on as null instead of the string "null".
     */
    public void sendError(Object message) {
        RetValManager.sendError(message == null ? null : message.toString());
    }

    /**
     * Calls the exception's getMessage through a named-part lookup and shows a runtime error alert
     * with an "End Application" button. The title is the YailRuntimeError's own error type, or
     * "Runtime Error" for any other exception. A null message is passed on as null.
     */
    public void processException(Object ex) {
        try {
            Object note = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this,
                    note == null ? null : note.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Finds the symbol for componentName and runs the handler only if the form environment binds
     * that symbol to this very component object. For a tap on Home, for example, it checks that
     * Home is bound to the tapped button and then applies the handler bound under the full event
     * name for Home and Click. It returns true only when that handler finished without throwing.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
        boolean handled;
        if (this.isBoundInFormEnvironment(registeredObject)) {
            // A name bound to some other object leaves the event unhandled, but unlike the unbound
            // case it does not unregister it.
            if (this.lookupInFormEnvironment(registeredObject) == component) {
                Object handler = this.lookupHandler(componentName, eventName);
                try {
                    // The Java argument array is turned into a Scheme list, so the handler
                    // receives the event values as separate parameters.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException ex) {
                    ex.printStackTrace();
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        this.processException(ex);
                    } else {
                        this.PermissionDenied(component, eventName, ex.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable ex) {
                    this.androidLogForm(ex.getMessage());
                    ex.printStackTrace();
                    this.processException(ex);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // A component name with no binding is unregistered, so the dispatcher stops delegating
            // that event to this screen.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            handled = false;
        }

        return handled;
    }

    /**
     * Builds the handler name "any$" + class simple name + "$" + event, for example
     * any$MakeroidFab$Click for a button Click. When a handler is bound, it receives the
     * component, the notAlreadyHandled flag as a Scheme boolean, and then the event arguments. An
     * unbound name returns FALSE and nothing happens. Failures are handled the same way as in
     * dispatchEvent.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object[] nameParts = new Object[4];
        nameParts[0] = "any$";
        nameParts[1] = this.getSimpleName(component);
        nameParts[2] = "$";
        nameParts[3] = eventName;
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
        Object handler = this.lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                                lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException ex) {
                ex.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    this.processException(ex);
                } else {
                    this.PermissionDenied(component, eventName, ex.getPermissionNeeded());
                }
            } catch (Throwable ex) {
                this.androidLogForm(ex.getMessage());
                ex.printStackTrace();
                this.processException(ex);
            }
        }
    }

    /**
     * Each name is converted with toString, with null passed as null, before the full event name
     * is built. The symbol made from that name is then looked up, so an unbound handler comes back
     * as Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen in a fixed order. It runs the module body, publishes this instance and
     * binds it under Screen1, registers the events, and creates the components in recorded order.
     * It then binds the global variables, forces the after-creation promises (the form
     * properties), runs each component's init thunk, and finally calls Initialize on every
     * component.
     */
    @Override
    public void $define() {
        try {
            // Scheme is made the default language before run, so the Scheme procedures used below
            // resolve against it.
            Language.setDefaults(Scheme.getInstance());

            try {
                // An Exception from the module body is logged and alerted, but construction
                // continues with whatever run managed to record.
                this.run();
            } catch (Exception exception) {
                this.androidLogForm(exception.getMessage());
                this.processException(exception);
            }

            Screen1 = this;
            // The screen is bound under its own symbol before any component is created, because
            // every recorded container is Screen1 and its lookup must return this instance.
            this.addToFormEnvironment(screen1Symbol, this);

            Pair eventPair;
            for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair)rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }

                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
            }

            try {
                // Reversing restores the recorded order: Web_Viewer1, Notifier1, Home, Exit,
                // Share, Sharing1. The init and Initialize loops below reuse this same order.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Registering the null-value thunk makes the global *the-null-value* bound to Java
                // null.
                this.addToGlobalVars(theNullValueSymbol, theNullValueThunk);

                // instantiate each component inside its container and bind it to its field
                Pair componentPair;
                for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair)rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }

                    Object componentInfo = componentPair.getCar();
                    // The parts are read back in the list order used by addToComponents: caddr
                    // gives the name, cadr the type and car the container.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol)containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }

                    Object container = this.lookupInFormEnvironment(containerSymbol);
                    // The component is constructed from its class name with the container object
                    // as the constructor argument. Children are therefore created inside the
                    // screen they belong to.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // The new component is stored in the field named by its symbol. A field name
                    // that differs from the symbol would make this call fail.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol)componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }

                    this.addToFormEnvironment(componentSymbol, componentObject);
                }

                Pair globalVarPair;
                for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = globalVarPair.getCdr()) {
                    try {
                        globalVarPair = (Pair)rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }

                    Object varVal = globalVarPair.getCar();
                    Object variable = lists.car.apply1(varVal);
                    Object valueThunk = lists.cadr.apply1(varVal);
                    Symbol variableSymbol;
                    try {
                        variableSymbol = (Symbol)variable;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, variable);
                    }

                    // Each value thunk is applied once, and its result is bound under the
                    // variable's symbol.
                    this.addToGlobalVarEnvironment(variableSymbol, Scheme.applyToArgs.apply1(valueThunk));
                }

                Pair thunkPair;
                for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair)rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }

                    // Forcing the promise runs its thunk; in the compiled path this applies
                    // formInitProps.
                    misc.force(thunkPair.getCar());
                }

                Pair initPair;
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair)rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }

                    Object componentInfo = initPair.getCar();
                    // The fourth list element is the init thunk. The Boolean.FALSE entries of
                    // Notifier1 and Sharing1 are skipped.
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }

                Pair callPair;
                // Initialize is called on every component only after all of them exist and all
                // properties are set, so a component's Initialize sees a fully configured screen.
                for (Object rest = components; rest != LList.Empty; rest = callPair.getCdr()) {
                    try {
                        callPair = (Pair)rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }

                    Object componentInfo = callPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                this.processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Concatenates the names of the given symbols into one interned symbol; for example, the
     * symbols Home and $Click give Home$Click. Names are collected by prepending and then reversed
     * in place, which keeps the argument order. A non-symbol argument raises a WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] args) {
        try {
            LList symbolNames = LList.Empty;
            Object rest = LList.makeList(args, 0);
            while (rest != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair)rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }

                rest = pair.getCdr();
                Object element = pair.getCar();
                Symbol symbol;
                try {
                    symbol = (Symbol)element;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "symbol->string", 1, element);
                }

                symbolNames = Pair.make(misc.symbol$To$String(symbol), symbolNames);
            }

            Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(symbolNames));
            CharSequence sequence;
            try {
                sequence = (CharSequence)appended;
            } catch (ClassCastException e) {
                throw new WrongType(e, "string->symbol", 1, appended);
            }

            return misc.string$To$Symbol(sequence);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This is the body of selector 17, the value thunk that produces *the-null-value*.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Registers the module and creates the single frame whose owner is this screen. It then builds
     * one ModuleMethod per procedure, and each selector number must match a case in Screen1$frame.
     * Property thunks get a null name, and the static thunk fields are overwritten by every
     * construction.
     */
    public Screen1() {
        ModuleInfo.register(this);
        Screen1$frame frame = new Screen1$frame();
        frame.owner = this;
        SimpleSymbol symbol = getSimpleNameSymbol;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symbol, 4097);
        symbol = androidLogFormSymbol;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, symbol, 4097);
        symbol = addToFormEnvironmentSymbol;
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symbol, 8194);
        symbol = lookupInFormEnvironmentSymbol;
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symbol, 8193);
        symbol = isBoundInFormEnvironmentSymbol;
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, symbol, 4097);
        symbol = addToGlobalVarEnvironmentSymbol;
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, symbol, 8194);
        symbol = addToEventsSymbol;
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, symbol, 8194);
        symbol = addToComponentsSymbol;
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, symbol, 16388);
        symbol = addToGlobalVarsSymbol;
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, symbol, 8194);
        symbol = addToFormDoAfterCreationSymbol;
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, symbol, 4097);
        symbol = sendErrorSymbol;
        this.send$Mnerror = new ModuleMethod(frame, 12, symbol, 4097);
        // This is the one procedure named by a string rather than by a pre-built symbol.
        this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        symbol = dispatchEventSymbol;
        this.dispatchEvent = new ModuleMethod(frame, 14, symbol, 16388);
        symbol = dispatchGenericEventSymbol;
        this.dispatchGenericEvent = new ModuleMethod(frame, 15, symbol, 16388);
        symbol = lookupHandlerName;
        this.lookup$Mnhandler = new ModuleMethod(frame, 16, symbol, 8194);
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, (Object)null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime4458084531999161696.scm:615");
        theNullValueThunk = nullValueMethod;
        this.$define = new ModuleMethod(frame, 18, "$define", 0);
        formInitThunk = new ModuleMethod(frame, 19, (Object)null, 0);
        symbol = screen1InitializeSymbol;
        this.Screen1$Initialize = new ModuleMethod(frame, 20, symbol, 0);
        symbol = screen1BackPressedSymbol;
        this.Screen1$BackPressed = new ModuleMethod(frame, 21, symbol, 0);
        webViewerReplThunk = new ModuleMethod(frame, 22, (Object)null, 0);
        webViewerInitThunk = new ModuleMethod(frame, 23, (Object)null, 0);
        symbol = notifier1AfterChoosingSymbol;
        this.Notifier1$AfterChoosing = new ModuleMethod(frame, 24, symbol, 4097);
        homeReplThunk = new ModuleMethod(frame, 25, (Object)null, 0);
        homeInitThunk = new ModuleMethod(frame, 26, (Object)null, 0);
        symbol = homeLongClickSymbol;
        this.Home$LongClick = new ModuleMethod(frame, 27, symbol, 0);
        symbol = homeClickName;
        this.Home$Click = new ModuleMethod(frame, 28, symbol, 0);
        exitReplThunk = new ModuleMethod(frame, 29, (Object)null, 0);
        exitInitThunk = new ModuleMethod(frame, 30, (Object)null, 0);
        symbol = exitLongClickSymbol;
        this.Exit$LongClick = new ModuleMethod(frame, 31, symbol, 0);
        symbol = exitClickSymbol;
        this.Exit$Click = new ModuleMethod(frame, 32, symbol, 0);
        shareReplThunk = new ModuleMethod(frame, 33, (Object)null, 0);
        shareInitThunk = new ModuleMethod(frame, 34, (Object)null, 0);
        symbol = shareClickSymbol;
        this.Share$Click = new ModuleMethod(frame, 35, symbol, 0);
        symbol = shareLongClickSymbol;
        this.Share$LongClick = new ModuleMethod(frame, 36, symbol, 0);
    }

    /**
     * Runs the module body with the consumer replaced by a VoidConsumer, so values that
     * run(CallContext) writes are discarded. It catches any failure instead of letting it escape,
     * and hands the failure and the saved consumer to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable e) {
            failure = e;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    /**
     * Works like the frame's helper: it throws any Throwable without a throws clause and never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
