/*
 * Runs a timed subtraction quiz screen and the small runtime that builds and drives it. $define
 * binds each event handler in the form environment under its Component$Event name, registers those
 * events, and then runs the numbered steps in order. The steps declare the game's globals and
 * create and style the components through addToComponents. At run time, dispatchEvent finds a
 * handler by component and event name and runs it. The game handlers share their state through the
 * Integer globals that global and setGlobal read and write.
 */
package com.obvilio.MathQuiz;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.*;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The screen SUB, a timed subtraction quiz. Its frame dispatches to the form procedures below, to
 * the event handlers and to the steps lambda2 to lambda213, which $define runs once to build the
 * screen.
 */
public class SUB extends Form {
  /** The live screen, for the static steps. */
  static SUB screen;

  /** The selectors of the event handlers, each bound under its Component$Event name. */
  private static final Map<Integer, String> EVENT_HANDLERS = Map.ofEntries(Map.entry(55, "SUB$BackPressed"),
      Map.entry(56, "SUB$Initialize"), Map.entry(61, "AdMob_Banner1$AdLoaded"), Map.entry(162, "Button1$Click"),
      Map.entry(167, "Button2$Click"), Map.entry(170, "Button3$Click"), Map.entry(175, "Button4$Click"),
      Map.entry(224, "NewGame$Click"), Map.entry(227, "Menu$Click"), Map.entry(232, "ClockNextLevel$Timer"),
      Map.entry(235, "ClockColorChanger$Timer"), Map.entry(238, "AdMob_Interstitial1$AdLoaded"),
      Map.entry(241, "Clock1$Timer"));

  /**
   * Gets this screen as $main in the constructor; the test builds ModuleMethods on it by selector
   * to reach the form procedures.
   */
  final SUB$frame frame = new SUB$frame();
  /**
   * Holds the form itself under "SUB", every created component under its field name, and every
   * handler under its Component$Event name; lookupHandler and dispatchEvent read it back by those
   * names.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds the game state (score, level, seconds, the two operands, the answer and three ARGB
   * colours), all stored as Integer; global unboxes them.
   */
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Filled with [component symbol, event symbol] pairs while $define binds the handlers, and read
   * once afterwards to register them.
   */
  private final List<Object[]> events = new ArrayList<>();
  /**
   * Holds the steps in the order $define added them, which is the order in which they run.
   */
  private final List<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * Shared by newQuestion for both operands, for the wrong answers and for the shuffle, so one
   * seed fixes a whole question.
   */
  private final Random random = new Random();

  /**
   * The component fields are public because addToComponents assigns them by reflection with
   * getField, which finds only public fields whose names exactly match the binding names.
   */
  public AdMobBanner AdMob_Banner1;
  public Label Heading, ScoreCaption, Score, LevelCaption, Level, TimeCaption, Seconds, Spacer1,
      Question, Hint, Spacer2, Gap1, RowGap, Gap2, Spacer3, Line1, Gap3, Line2, RulesTitle, Rule1,
      Rule2, Rule3, Rule4;
  public HorizontalArrangement Header, Row1, Row2, Controls;
  public VerticalArrangement ScoreBox, LevelBox, TimeBox, Answers, Rules;
  public Button Button1, Button2, Button3, Button4, NewGame, Menu;
  public Clock Clock1, ClockNextLevel, ClockColorChanger;
  public AdMobInterstitial AdMob_Interstitial1;

  /**
   * The static steps reach components through screen, so each new SUB replaces the instance that
   * they act on.
   */
  public SUB() {
    frame.$main = this;
    screen = this;
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
  }

  public void androidLogForm(Object message) {
    Log.i("SUB", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, null);
  }

  /**
   * HashMap.getOrDefault returns the default only when the name is absent: a name bound to null
   * yields null, not defaultValue.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  /**
   * True even when the name is bound to null, so this and a null lookup can disagree.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  /**
   * The name must already be a Symbol; a String here throws ClassCastException.
   */
  public void addToGlobalVars(Object name, Object value) {
    addToGlobalVarEnvironment((Symbol) name, value);
  }

  /** Makes the component of that type in the container bound under container, as field and binding name. */
  public void addToComponents(Object container, Object type, Object name, Object init) throws Throwable {
    // Builds the class name from the runtime package plus type, so "Label" becomes the Label class
    // next to Component, and passes the component bound under container to its constructor. If the
    // container is not yet bound, the constructor receives null. For example, make("Header",
    // "VerticalArrangement", "ScoreBox") nests ScoreBox inside Header.
    Component component = (Component) Class.forName(Component.class.getPackageName() + "." + type)
        .getConstructor(Component.class).newInstance(lookupInFormEnvironment((Symbol) container));
    // Throws NoSuchFieldException if no public field has this name; the component is then never
    // bound in the form environment.
    getClass().getField(name.toString()).set(this, component);
    addToFormEnvironment((Symbol) name, component);
    // make always passes null, so through the steps no init procedure runs here.
    if (init instanceof ModuleMethod) {
      ((ModuleMethod) init).apply0();
    }
  }

  public void addToEvents(Object component, Object event) {
    // Stores the raw symbols; $define turns them back into strings with toString when it registers
    // them.
    events.add(new Object[] {component, event});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message) {
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  /**
   * Expects a Throwable and logs it under the tag SUB; a null message is shown as the text "null"
   * because sendError uses String.valueOf.
   */
  public void processException(Object exception) {
    Throwable throwable = (Throwable) exception;
    Log.e("SUB", "exception", throwable);
    sendError(throwable.getMessage());
  }

  public Object lookupHandler(Object component, Object event) {
    // Joins the names with '$', so ("Button1", "Click") looks up Button1$Click, the same form that
    // $define uses to bind the handlers.
    return lookupInFormEnvironment(Symbol.valueOf(component + "$" + event));
  }

  /** Runs the handler for the event when the component is the one bound under componentName. */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    // Compares by identity, so an event from Button2 reported under the name "Button1" is refused
    // and returns false; a missing handler also returns false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null) {
      return false;
    }
    // A handler that throws is reported through processException, and the event still counts as
    // handled.
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable ex) {
      processException(ex);
    }
    return true;
  }

  /** Binds the event handlers, registers their events and runs the steps in selector order. */
  @Override
  public void $define() {
    // Binds the form under "SUB" first, so the steps that make components with container "SUB"
    // find it.
    addToFormEnvironment(Symbol.valueOf("SUB"), this);
    // Walks selectors 16 to 241 inclusive and skips 17; the 13 selectors in EVENT_HANDLERS become
    // handlers and the other 212 become steps.
    for (int selector = 16; selector <= 241; selector++) {
      if (selector == 17) {
        continue;
      }
      String handler = EVENT_HANDLERS.get(selector);
      // A step gets the name "step N" only as a label; a handler gets its Component$Event name.
      ModuleMethod method = new ModuleMethod(frame, selector, handler == null ? "step " + selector : handler);
      if (handler == null) {
        // Steps are only queued here, so every handler is bound and every event is registered
        // before any component exists.
        addToFormDoAfterCreation(method);
      } else {
        addToFormEnvironment(Symbol.valueOf(handler), method);
        // Splits at the first '$', so "AdMob_Banner1$AdLoaded" registers component AdMob_Banner1
        // with event AdLoaded, and "SUB$BackPressed" registers the form itself.
        int dollar = handler.indexOf('$');
        addToEvents(Symbol.valueOf(handler.substring(0, dollar)), Symbol.valueOf(handler.substring(dollar + 1)));
      }
    }
    for (Object[] event : events) {
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
    for (Object step : formDoAfterCreation) {
      // Each step runs in its own try, so a failing step is reported and the following steps still
      // run. A step whose make failed leaves its field null, so the property steps for that
      // component then fail too.
      try {
        ((ModuleMethod) step).apply0();
      } catch (Throwable ex) {
        processException(ex);
      }
    }
  }

  // The steps: each declares a global, makes a component or sets one designer property.
  static Object lambda2() { screen.addToGlobalVars(Symbol.valueOf("score"), 0); return null; }
  /**
   * The game starts at level 1, and startGame resets the level to the same value.
   */
  static Object lambda3() { screen.addToGlobalVars(Symbol.valueOf("level"), 1); return null; }
  static Object lambda4() { screen.addToGlobalVars(Symbol.valueOf("number1"), 0); return null; }
  /**
   * 60 matches the reset in startGame and the "You have 60 seconds." rule text.
   */
  static Object lambda5() { screen.addToGlobalVars(Symbol.valueOf("seconds"), 60); return null; }
  static Object lambda6() { screen.addToGlobalVars(Symbol.valueOf("number2"), 0); return null; }
  static Object lambda7() { screen.addToGlobalVars(Symbol.valueOf("answer"), 0); return null; }
  /**
   * colorWrong and colorRight are the ARGB backgrounds that answer gives the tapped button; the
   * test checks these exact values.
   */
  static Object lambda8() { screen.addToGlobalVars(Symbol.valueOf("colorWrong"), 0xFFEF5350); return null; }
  static Object lambda9() { screen.addToGlobalVars(Symbol.valueOf("colorRight"), 0xFF66BB6A); return null; }
  /**
   * colorPlain is the same ARGB value as the answer buttons' designer background, so
   * ClockColorChanger's reset restores their starting look.
   */
  static Object lambda10() { screen.addToGlobalVars(Symbol.valueOf("colorPlain"), 0xFFBBDEFB); return null; }
  static Object lambda11() { screen.Title("Subtraction Quiz"); return null; }
  static Object lambda12() { screen.BackgroundColor(0xFF0D47A1); return null; }
  static Object lambda13() throws Throwable { return make("SUB", "AdMobBanner", "AdMob_Banner1"); }
  /**
   * The banner starts hidden; AdMob_Banner1$AdLoaded shows it once an ad has loaded.
   */
  static Object lambda14() { screen.AdMob_Banner1.Visible(false); return null; }
  static Object lambda15() { screen.AdMob_Banner1.Height(50); return null; }
  static Object lambda16() { screen.AdMob_Banner1.Width(-2); return null; }
  static Object lambda17() throws Throwable { return make("SUB", "Label", "Heading"); }
  static Object lambda18() { screen.Heading.Width(-2); return null; }
  static Object lambda19() { screen.Heading.Text("Subtraction Quiz"); return null; }
  static Object lambda20() { screen.Heading.Height(70); return null; }
  static Object lambda21() { screen.Heading.FontSize(28); return null; }
  static Object lambda22() { screen.Heading.FontBold(true); return null; }
  static Object lambda23() { screen.Heading.TextAlignment(1); return null; }
  static Object lambda24() { screen.Heading.TextColor(0xFFFFEB3B); return null; }
  static Object lambda25() { screen.Heading.BackgroundColor(0xFF0A3D91); return null; }
  static Object lambda26() { screen.Header.Width(-2); return null; }
  static Object lambda27() throws Throwable { return make("SUB", "HorizontalArrangement", "Header"); }
  static Object lambda28() { screen.Header.Height(100); return null; }
  static Object lambda29() { screen.Header.BackgroundColor(0xFF1565C0); return null; }
  static Object lambda30() { screen.Header.AlignHorizontal(3); return null; }
  /**
   * A container must be made before its children, because addToComponents looks the container up
   * when it constructs the child.
   */
  static Object lambda31() throws Throwable { return make("Header", "VerticalArrangement", "ScoreBox"); }
  static Object lambda32() { screen.ScoreBox.Height(-2); return null; }
  static Object lambda33() { screen.ScoreBox.Width(120); return null; }
  static Object lambda34() { screen.ScoreBox.BackgroundColor(0xFF1976D2); return null; }
  static Object lambda35() throws Throwable { return make("ScoreBox", "Label", "ScoreCaption"); }
  static Object lambda36() { screen.ScoreCaption.Text("Score"); return null; }
  static Object lambda37() { screen.ScoreCaption.Width(-2); return null; }
  static Object lambda38() { screen.ScoreCaption.Height(30); return null; }
  static Object lambda39() { screen.ScoreCaption.FontSize(13); return null; }
  static Object lambda40() { screen.ScoreCaption.FontBold(true); return null; }
  static Object lambda41() { screen.ScoreCaption.TextColor(0xFFBBDEFB); return null; }
  static Object lambda42() { screen.ScoreCaption.TextAlignment(1); return null; }
  /**
   * Score, Level and Seconds get no designer text; showStatus fills them from the globals.
   */
  static Object lambda43() throws Throwable { return make("ScoreBox", "Label", "Score"); }
  static Object lambda44() { screen.Score.Width(-2); return null; }
  static Object lambda45() { screen.Score.Height(-2); return null; }
  static Object lambda46() { screen.Score.FontSize(30); return null; }
  static Object lambda47() { screen.Score.FontBold(true); return null; }
  static Object lambda48() { screen.Score.TextColor(0xFFFFFFFF); return null; }
  static Object lambda49() { screen.Score.TextAlignment(1); return null; }
  static Object lambda50() throws Throwable { return make("Header", "VerticalArrangement", "LevelBox"); }
  static Object lambda51() { screen.LevelBox.Width(120); return null; }
  static Object lambda52() { screen.LevelBox.Height(-2); return null; }
  static Object lambda53() { screen.LevelBox.BackgroundColor(0xFF303F9F); return null; }
  static Object lambda54() throws Throwable { return make("LevelBox", "Label", "LevelCaption"); }
  static Object lambda55() { screen.LevelCaption.Text("Level"); return null; }
  static Object lambda56() { screen.LevelCaption.Width(-2); return null; }
  static Object lambda57() { screen.LevelCaption.Height(30); return null; }
  static Object lambda58() { screen.LevelCaption.FontSize(13); return null; }
  static Object lambda59() { screen.LevelCaption.FontBold(true); return null; }
  static Object lambda60() { screen.LevelCaption.TextColor(0xFFBBDEFB); return null; }
  static Object lambda61() { screen.LevelCaption.TextAlignment(1); return null; }
  static Object lambda62() throws Throwable { return make("LevelBox", "Label", "Level"); }
  static Object lambda63() { screen.Level.Width(-2); return null; }
  static Object lambda64() { screen.Level.Height(-2); return null; }
  static Object lambda65() { screen.Level.FontSize(30); return null; }
  static Object lambda66() { screen.Level.FontBold(true); return null; }
  static Object lambda67() { screen.Level.TextColor(0xFFFFFFFF); return null; }
  static Object lambda68() { screen.Level.TextAlignment(1); return null; }
  static Object lambda69() throws Throwable { return make("Header", "VerticalArrangement", "TimeBox"); }
  static Object lambda70() { screen.TimeBox.Width(120); return null; }
  static Object lambda71() { screen.TimeBox.Height(-2); return null; }
  static Object lambda72() { screen.TimeBox.BackgroundColor(0xFF00838F); return null; }
  static Object lambda73() throws Throwable { return make("TimeBox", "Label", "TimeCaption"); }
  static Object lambda74() { screen.TimeCaption.Text("Seconds left"); return null; }
  static Object lambda75() { screen.TimeCaption.Width(-2); return null; }
  static Object lambda76() { screen.TimeCaption.Height(30); return null; }
  static Object lambda77() { screen.TimeCaption.FontSize(13); return null; }
  static Object lambda78() { screen.TimeCaption.FontBold(true); return null; }
  static Object lambda79() { screen.TimeCaption.TextColor(0xFFBBDEFB); return null; }
  static Object lambda80() { screen.TimeCaption.TextAlignment(1); return null; }
  static Object lambda81() throws Throwable { return make("TimeBox", "Label", "Seconds"); }
  static Object lambda82() { screen.Seconds.Width(-2); return null; }
  static Object lambda83() { screen.Seconds.Height(-2); return null; }
  static Object lambda84() { screen.Seconds.FontSize(30); return null; }
  static Object lambda85() { screen.Seconds.FontBold(true); return null; }
  static Object lambda86() { screen.Seconds.TextColor(0xFFFFFFFF); return null; }
  static Object lambda87() { screen.Seconds.TextAlignment(1); return null; }
  static Object lambda88() throws Throwable { return make("SUB", "Label", "Spacer1"); }
  static Object lambda89() { screen.Spacer1.Height(16); return null; }
  /**
   * The question text comes only from newQuestion and from the time-up message in Clock1$Timer.
   */
  static Object lambda90() throws Throwable { return make("SUB", "Label", "Question"); }
  static Object lambda91() { screen.Question.Width(-2); return null; }
  static Object lambda92() { screen.Question.Height(170); return null; }
  static Object lambda93() { screen.Question.FontSize(48); return null; }
  static Object lambda94() { screen.Question.FontBold(true); return null; }
  static Object lambda95() { screen.Question.TextColor(0xFFFFFFFF); return null; }
  static Object lambda96() { screen.Question.TextAlignment(1); return null; }
  static Object lambda97() { screen.Question.BackgroundColor(0xFF1565C0); return null; }
  static Object lambda98() throws Throwable { return make("SUB", "Label", "Hint"); }
  static Object lambda99() { screen.Hint.Text("Tap the right answer before the time runs out"); return null; }
  static Object lambda100() { screen.Hint.Width(-2); return null; }
  static Object lambda101() { screen.Hint.Height(40); return null; }
  static Object lambda102() { screen.Hint.FontSize(15); return null; }
  static Object lambda103() { screen.Hint.TextColor(0xFFBBDEFB); return null; }
  static Object lambda104() { screen.Hint.TextAlignment(1); return null; }
  static Object lambda105() throws Throwable { return make("SUB", "Label", "Spacer2"); }
  static Object lambda106() { screen.Spacer2.Height(16); return null; }
  static Object lambda107() throws Throwable { return make("SUB", "VerticalArrangement", "Answers"); }
  static Object lambda108() { screen.Answers.Width(-2); return null; }
  static Object lambda109() { screen.Answers.AlignHorizontal(3); return null; }
  static Object lambda110() { screen.Answers.BackgroundColor(0xFF0A3D91); return null; }
  static Object lambda111() throws Throwable { return make("Answers", "HorizontalArrangement", "Row1"); }
  /**
   * The answer buttons get no designer text; newQuestion writes a number on each of them, and
   * answer compares that text with the answer.
   */
  static Object lambda112() throws Throwable { return make("Row1", "Button", "Button1"); }
  static Object lambda113() { screen.Button1.Width(150); return null; }
  static Object lambda114() { screen.Button1.Height(110); return null; }
  static Object lambda115() { screen.Button1.FontSize(32); return null; }
  static Object lambda116() { screen.Button1.FontBold(true); return null; }
  static Object lambda117() { screen.Button1.TextColor(0xFF0D47A1); return null; }
  static Object lambda118() { screen.Button1.BackgroundColor(0xFFBBDEFB); return null; }
  static Object lambda119() throws Throwable { return make("Row1", "Label", "Gap1"); }
  static Object lambda120() { screen.Gap1.Width(24); return null; }
  static Object lambda121() throws Throwable { return make("Row1", "Button", "Button2"); }
  static Object lambda122() { screen.Button2.Width(150); return null; }
  static Object lambda123() { screen.Button2.Height(110); return null; }
  static Object lambda124() { screen.Button2.FontSize(32); return null; }
  static Object lambda125() { screen.Button2.FontBold(true); return null; }
  static Object lambda126() { screen.Button2.TextColor(0xFF0D47A1); return null; }
  static Object lambda127() { screen.Button2.BackgroundColor(0xFFBBDEFB); return null; }
  static Object lambda128() throws Throwable { return make("Answers", "Label", "RowGap"); }
  static Object lambda129() { screen.RowGap.Height(24); return null; }
  static Object lambda130() throws Throwable { return make("Answers", "HorizontalArrangement", "Row2"); }
  static Object lambda131() throws Throwable { return make("Row2", "Button", "Button3"); }
  static Object lambda132() { screen.Button3.Width(150); return null; }
  static Object lambda133() { screen.Button3.Height(110); return null; }
  static Object lambda134() { screen.Button3.FontSize(32); return null; }
  static Object lambda135() { screen.Button3.FontBold(true); return null; }
  static Object lambda136() { screen.Button3.TextColor(0xFF0D47A1); return null; }
  static Object lambda137() { screen.Button3.BackgroundColor(0xFFBBDEFB); return null; }
  static Object lambda138() throws Throwable { return make("Row2", "Label", "Gap2"); }
  static Object lambda139() { screen.Gap2.Width(24); return null; }
  static Object lambda140() throws Throwable { return make("Row2", "Button", "Button4"); }
  static Object lambda141() { screen.Button4.Width(150); return null; }
  static Object lambda142() { screen.Button4.Height(110); return null; }
  static Object lambda143() { screen.Button4.FontSize(32); return null; }
  static Object lambda144() { screen.Button4.FontBold(true); return null; }
  static Object lambda145() { screen.Button4.TextColor(0xFF0D47A1); return null; }
  static Object lambda146() { screen.Button4.BackgroundColor(0xFFBBDEFB); return null; }
  static Object lambda147() throws Throwable { return make("SUB", "Label", "Spacer3"); }
  static Object lambda148() { screen.Spacer3.Height(16); return null; }
  static Object lambda149() throws Throwable { return make("SUB", "Label", "Line1"); }
  static Object lambda150() { screen.Line1.Width(-2); return null; }
  static Object lambda151() { screen.Line1.Height(4); return null; }
  static Object lambda152() { screen.Line1.BackgroundColor(0xFFFFEB3B); return null; }
  static Object lambda153() throws Throwable { return make("SUB", "HorizontalArrangement", "Controls"); }
  static Object lambda154() { screen.Controls.Width(-2); return null; }
  static Object lambda155() { screen.Controls.Height(90); return null; }
  static Object lambda156() { screen.Controls.AlignHorizontal(3); return null; }
  static Object lambda157() { screen.Controls.BackgroundColor(0xFF0A3D91); return null; }
  static Object lambda158() throws Throwable { return make("Controls", "Button", "NewGame"); }
  static Object lambda159() { screen.NewGame.Text("New Game"); return null; }
  static Object lambda160() { screen.NewGame.Width(150); return null; }
  static Object lambda161() { screen.NewGame.Height(70); return null; }
  static Object lambda162() { screen.NewGame.FontSize(20); return null; }
  static Object lambda163() { screen.NewGame.FontBold(true); return null; }
  static Object lambda164() { screen.NewGame.TextColor(0xFFFFFFFF); return null; }
  static Object lambda165() { screen.NewGame.BackgroundColor(0xFF2E7D32); return null; }
  static Object lambda166() throws Throwable { return make("Controls", "Label", "Gap3"); }
  static Object lambda167() { screen.Gap3.Width(24); return null; }
  static Object lambda168() throws Throwable { return make("Controls", "Button", "Menu"); }
  static Object lambda169() { screen.Menu.Text("Menu"); return null; }
  static Object lambda170() { screen.Menu.Width(150); return null; }
  static Object lambda171() { screen.Menu.Height(70); return null; }
  static Object lambda172() { screen.Menu.FontSize(20); return null; }
  static Object lambda173() { screen.Menu.FontBold(true); return null; }
  static Object lambda174() { screen.Menu.TextColor(0xFFFFFFFF); return null; }
  static Object lambda175() { screen.Menu.BackgroundColor(0xFFC62828); return null; }
  static Object lambda176() throws Throwable { return make("SUB", "Label", "Line2"); }
  static Object lambda177() { screen.Line2.Width(-2); return null; }
  static Object lambda178() { screen.Line2.Height(4); return null; }
  static Object lambda179() { screen.Line2.BackgroundColor(0xFFFFEB3B); return null; }
  static Object lambda180() throws Throwable { return make("SUB", "VerticalArrangement", "Rules"); }
  static Object lambda181() { screen.Rules.Width(-2); return null; }
  static Object lambda182() { screen.Rules.AlignHorizontal(3); return null; }
  static Object lambda183() { screen.Rules.BackgroundColor(0xFF0A3D91); return null; }
  static Object lambda184() throws Throwable { return make("Rules", "Label", "RulesTitle"); }
  static Object lambda185() { screen.RulesTitle.Text("How to play"); return null; }
  static Object lambda186() { screen.RulesTitle.FontSize(16); return null; }
  static Object lambda187() { screen.RulesTitle.FontBold(true); return null; }
  static Object lambda188() { screen.RulesTitle.TextColor(0xFFFFEB3B); return null; }
  static Object lambda189() throws Throwable { return make("Rules", "Label", "Rule1"); }
  static Object lambda190() { screen.Rule1.Text("Work out the difference and tap it."); return null; }
  static Object lambda191() { screen.Rule1.FontSize(13); return null; }
  static Object lambda192() { screen.Rule1.TextColor(0xFFBBDEFB); return null; }
  static Object lambda193() throws Throwable { return make("Rules", "Label", "Rule2"); }
  static Object lambda194() { screen.Rule2.Text("A right answer scores a point and starts the next level."); return null; }
  static Object lambda195() { screen.Rule2.FontSize(13); return null; }
  static Object lambda196() { screen.Rule2.TextColor(0xFFBBDEFB); return null; }
  static Object lambda197() throws Throwable { return make("Rules", "Label", "Rule3"); }
  static Object lambda198() { screen.Rule3.Text("A wrong answer turns red: try again."); return null; }
  static Object lambda199() { screen.Rule3.FontSize(13); return null; }
  static Object lambda200() { screen.Rule3.TextColor(0xFFBBDEFB); return null; }
  static Object lambda201() throws Throwable { return make("Rules", "Label", "Rule4"); }
  static Object lambda202() { screen.Rule4.Text("You have 60 seconds."); return null; }
  static Object lambda203() { screen.Rule4.FontSize(13); return null; }
  static Object lambda204() { screen.Rule4.TextColor(0xFFBBDEFB); return null; }
  static Object lambda205() throws Throwable { return make("SUB", "Clock", "Clock1"); }
  /**
   * Clock1 stays off until startGame enables it; no step sets its interval.
   */
  static Object lambda206() { screen.Clock1.TimerEnabled(false); return null; }
  static Object lambda207() throws Throwable { return make("SUB", "Clock", "ClockNextLevel"); }
  /**
   * After a right answer, the next question appears 700 ms later.
   */
  static Object lambda208() { screen.ClockNextLevel.TimerInterval(700); return null; }
  static Object lambda209() { screen.ClockNextLevel.TimerEnabled(false); return null; }
  static Object lambda210() throws Throwable { return make("SUB", "Clock", "ClockColorChanger"); }
  /**
   * Any tapped button is reset to colorPlain 400 ms after the tap. After a right answer this
   * happens before ClockNextLevel's 700 ms, so the colour is back to plain when the next question
   * shows.
   */
  static Object lambda211() { screen.ClockColorChanger.TimerInterval(400); return null; }
  static Object lambda212() { screen.ClockColorChanger.TimerEnabled(false); return null; }
  static Object lambda213() throws Throwable { return make("SUB", "AdMobInterstitial", "AdMob_Interstitial1"); }
  /**
   * Every component is made with a null init, so nothing runs after construction.
   */
  private static Object make(String container, String type, String name) throws Throwable {
    screen.addToComponents(Symbol.valueOf(container), type, Symbol.valueOf(name), null);
    return null;
  }

  // The event handlers: the game.
  public Object SUB$Initialize() {
    // The first question and the countdown start before the banner ad is requested.
    startGame();
    AdMob_Banner1.LoadAd();
    return null;
  }

  public Object SUB$BackPressed() {
    // Stopping the countdown first means no more ticks update the labels while the screen closes.
    Clock1.TimerEnabled(false);
    finish();
    return null;
  }

  public Object Menu$Click() {
    // The Menu button closes the screen exactly as the back key does.
    return SUB$BackPressed();
  }

  public Object NewGame$Click() {
    startGame();
    return null;
  }

  public Object Button1$Click() {
    return answer(Button1);
  }

  public Object Button2$Click() {
    return answer(Button2);
  }

  public Object Button3$Click() {
    return answer(Button3);
  }

  public Object Button4$Click() {
    return answer(Button4);
  }

  public Object ClockColorChanger$Timer() {
    // Disables itself first, so it fires once for each tap that starts it. It then resets all four
    // buttons, not only the tapped one.
    ClockColorChanger.TimerEnabled(false);
    for (Button button : answerButtons()) {
      button.BackgroundColor(global("colorPlain"));
    }
    return null;
  }

  public Object ClockNextLevel$Timer() {
    // Fires once per right answer. The level goes up before the new question, so level 2 draws a
    // from 1 to 20.
    ClockNextLevel.TimerEnabled(false);
    setGlobal("level", global("level") + 1);
    newQuestion();
    return null;
  }

  public Object Clock1$Timer() {
    // Counts down one second per tick: from 60, the 60th tick reaches 0.
    setGlobal("seconds", global("seconds") - 1);
    showStatus();
    // Only the exact value 0 ends the game. The timer stops there, so it never goes below 0.
    if (global("seconds") == 0) {
      Clock1.TimerEnabled(false);
      enableAnswers(false);
      Question.Text("Time is up! Score: " + global("score"));
      // Only requests the ad; AdMob_Interstitial1$AdLoaded shows it once it has loaded.
      AdMob_Interstitial1.LoadAd();
    }
    return null;
  }

  public Object AdMob_Interstitial1$AdLoaded() {
    AdMob_Interstitial1.ShowInterstitialAd();
    return null;
  }

  public Object AdMob_Banner1$AdLoaded() {
    AdMob_Banner1.Visible(true);
    return null;
  }

  private void startGame() {
    // Resets the three shown values before newQuestion, so its showStatus displays 0, 1 and 60.
    setGlobal("score", 0);
    setGlobal("level", 1);
    setGlobal("seconds", 60);
    newQuestion();
    // Enabling Clock1 here restarts the countdown after time ran out, and New Game uses the same
    // path.
    Clock1.TimerEnabled(true);
  }

  /** a - b with a in 1..10*level and b in 0..a; the answer on a random button, near misses on the others. */
  private void newQuestion() {
    // nextInt(10 * level) gives 0 to 10*level-1, so a is 1 to 10 at level 1 and 1 to 20 at level
    // 2.
    int a = 1 + random.nextInt(10 * global("level"));
    // b never exceeds a, so the difference is never negative.
    int b = random.nextInt(a + 1);
    setGlobal("number1", a);
    setGlobal("number2", b);
    setGlobal("answer", a - b);
    Question.Text(a + " - " + b + " = ?");
    // The right answer goes in first, so the loop only adds wrong answers that differ from it and
    // from each other.
    List<Integer> answers = new ArrayList<>(List.of(a - b));
    while (answers.size() < 4) {
      // Each candidate is the answer plus an offset from -3 to +3, clamped at 0. For an answer of
      // 0 the candidates are 0 to 3, which still give exactly four distinct values, so the loop
      // can always finish.
      int wrong = Math.max(0, a - b + random.nextInt(7) - 3);
      if (!answers.contains(wrong)) {
        answers.add(wrong);
      }
    }
    // Shuffling with the shared Random puts the right answer on a random button.
    Collections.shuffle(answers, random);
    for (int i = 0; i < 4; i++) {
      // Position i goes to the i-th button in answerButtons' fixed order.
      answerButtons()[i].Text(String.valueOf(answers.get(i)));
    }
    // Re-enables the buttons that a right answer or the time-up path disabled.
    enableAnswers(true);
    showStatus();
  }

  private Object answer(Button button) {
    // Compares text, so for "7 - 3 = ?" only the button showing "4" counts as right.
    if (button.Text().equals(String.valueOf(global("answer")))) {
      setGlobal("score", global("score") + 1);
      showStatus();
      button.BackgroundColor(global("colorRight"));
      // Disables every button until ClockNextLevel brings the next question, so the same answer
      // cannot score twice.
      enableAnswers(false);
      ClockNextLevel.TimerEnabled(true);
    } else {
      // A wrong answer leaves all buttons enabled and the score unchanged, so the player can try
      // again.
      button.BackgroundColor(global("colorWrong"));
    }
    // Starts the colour reset after every tap, right or wrong.
    ClockColorChanger.TimerEnabled(true);
    return null;
  }

  private void enableAnswers(boolean enabled) {
    for (Button button : answerButtons()) {
      button.Enabled(enabled);
    }
  }

  private Button[] answerButtons() {
    // Builds a new array on each call, always in the order Button1 to Button4.
    return new Button[] {Button1, Button2, Button3, Button4};
  }

  private void showStatus() {
    Score.Text(String.valueOf(global("score")));
    Level.Text(String.valueOf(global("level")));
    Seconds.Text(String.valueOf(global("seconds")));
  }

  private int global(String name) {
    // Casts and unboxes, so a name that was never set throws NullPointerException, and a value
    // that is not an Integer throws ClassCastException.
    return (Integer) globalVarEnvironment.get(Symbol.valueOf(name));
  }

  private void setGlobal(String name, int value) {
    // Stores the value boxed as an Integer, the type that global expects.
    addToGlobalVarEnvironment(Symbol.valueOf(name), value);
  }
}
