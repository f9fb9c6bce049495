/*
 * Tests the subtraction screen under Robolectric by clicking its buttons and advancing the main
 * looper's clock. Helpers read the current question's answer from its text, so the tests work
 * whatever numbers Random draws. One test calls the form procedures through the frame by selector
 * and checks the WrongType errors for bad arguments. Another checks that dispatchEvent runs a
 * handler only for the component bound under the given name.
 */
package com.obvilio.MathQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import com.google.appinventor.components.runtime.Button;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SUBTest {
  /**
   * The same ARGB values as the colorRight, colorWrong and colorPlain globals.
   */
  private static final int RIGHT = 0xFF66BB6A, WRONG = 0xFFEF5350, PLAIN = 0xFFBBDEFB;
  private SUB screen;

  @Before
  public void open() {
    // Builds a fresh screen for each test; after setup the first question is shown and the
    // countdown is running.
    screen = Robolectric.buildActivity(SUB.class).setup().get();
  }

  @Test
  public void opensWithAQuestionAndFourDifferentAnswersOneRight() {
    assertTrue(screen.Question.Text().matches("\\d+ - \\d+ = \\?"));
    Set<String> answers = new HashSet<>();
    for (Button button : buttons()) {
      assertTrue(button.view.isEnabled());
      assertTrue(Integer.parseInt(button.Text()) >= 0);
      answers.add(button.Text());
    }
    assertEquals(4, answers.size());
    assertTrue(answers.contains(String.valueOf(answer())));
    // The values that startGame shows.
    assertEquals(List.of("0", "1", "60"), List.of(screen.Score.Text(), screen.Level.Text(), screen.Seconds.Text()));
  }

  @Test
  public void rightAnswerScoresThenNextLevel() {
    Button right = button(true);
    right.view.performClick();
    assertEquals("1", screen.Score.Text());
    assertEquals(RIGHT, colour(right));
    for (Button button : buttons()) {
      assertFalse(button.view.isEnabled());
    }
    // 800 ms passes both one-shot clocks, the 400 ms colour reset and the 700 ms next level.
    pass(800);
    assertEquals("2", screen.Level.Text());
    assertEquals(PLAIN, colour(right));
    assertTrue(screen.Button1.view.isEnabled());
  }

  @Test
  public void wrongAnswerTurnsRedUntilTheColourChanger() {
    Button wrong = button(false);
    wrong.view.performClick();
    assertEquals(WRONG, colour(wrong));
    assertEquals("0", screen.Score.Text());
    assertTrue(wrong.view.isEnabled());
    // Only the colour changer's 400 ms has passed; no right answer was given, so the level stays
    // 1.
    pass(400);
    assertEquals(PLAIN, colour(wrong));
    assertEquals("1", screen.Level.Text());
  }

  @Test
  public void countdownEndsTheGameAndShowsTheInterstitial() {
    // Relies on Clock1 ticking once per second: 59 ticks take 60 down to 1.
    pass(59_000);
    assertEquals("1", screen.Seconds.Text());
    assertFalse(interstitialShown());
    pass(1_000);
    assertEquals("0", screen.Seconds.Text());
    assertEquals("Time is up! Score: 0", screen.Question.Text());
    assertFalse(screen.Button3.view.isEnabled());
    assertTrue(interstitialShown());
    // Clock1 disabled itself at zero, so further time leaves the count at 0.
    pass(2_000);
    assertEquals("0", screen.Seconds.Text());
  }

  @Test
  public void newGameStartsOver() {
    button(true).view.performClick();
    pass(5_000);
    screen.NewGame.view.performClick();
    assertEquals(List.of("0", "1", "60"), List.of(screen.Score.Text(), screen.Level.Text(), screen.Seconds.Text()));
    // At level 1, a is at most 10 and b is at least 0, so the answer is at most 10.
    assertTrue(answer() <= 10);
  }

  @Test
  public void menuAndBackStopTheClockAndCloseTheScreen() {
    screen.Menu.view.performClick();
    pass(2_000);
    assertTrue(screen.isFinishing());
    // Clock1 was stopped before any tick, so the count stays at 60.
    assertEquals("60", screen.Seconds.Text());
    // Reopens a fresh screen, which also replaces SUB.screen, to test the back key on its own.
    open();
    screen.onBackPressed();
    pass(2_000);
    assertTrue(screen.isFinishing());
    assertEquals("60", screen.Seconds.Text());
  }

  @Test
  public void bannerShowsOnceItsAdHasLoaded() {
    // Only create() is run here, and the banner is still hidden.
    screen = Robolectric.buildActivity(SUB.class).create().get();
    assertEquals(View.GONE, screen.AdMob_Banner1.view.getVisibility());
    pass(0);
    assertEquals(View.VISIBLE, screen.AdMob_Banner1.view.getVisibility());
  }

  @Test
  public void formProceduresThroughTheFrame() throws Throwable {
    // These selectors reach the form procedures; the WrongType messages checked below name them.
    ModuleMethod add = new ModuleMethod(screen.frame, 3, "add-to-form-environment");
    ModuleMethod lookup = new ModuleMethod(screen.frame, 4, "lookup-in-form-environment");
    ModuleMethod isBound = new ModuleMethod(screen.frame, 6, "is-bound-in-form-environment");
    Symbol name = Symbol.valueOf("hint");
    assertEquals(Boolean.FALSE, isBound.applyN(new Object[] {name}));
    assertNull(lookup.applyN(new Object[] {name}));
    assertEquals("none", lookup.applyN(new Object[] {name, "none"}));
    add.applyN(new Object[] {name, 42});
    assertEquals(Boolean.TRUE, isBound.apply1(name));
    assertEquals(42, lookup.apply2(name, "none"));
    assertEquals(screen.Button1, lookup.apply1(Symbol.valueOf("Button1")));

    new ModuleMethod(screen.frame, 7, "add-to-global-var-environment").applyN(new Object[] {Symbol.valueOf("score"), 5});
    // One Clock1 tick runs showStatus, which displays the score of 5 that was set directly.
    pass(1_000);
    assertEquals("5", screen.Score.Text());

    // A String in place of a Symbol is rejected as argument 1.
    WrongType wrongType = assertThrows(WrongType.class, () -> add.apply2("hint", 1));
    assertTrue(wrongType.getMessage().contains("argument 1 to add-to-form-environment"));
    WrongType rejected = assertThrows(WrongType.class, () -> add.applyN(new Object[] {"hint", 1}));
    assertTrue(rejected.getMessage().contains("argument 1"));
    ModuleMethod dispatch = new ModuleMethod(screen.frame, 14, "dispatchEvent");
    assertTrue(assertThrows(WrongType.class, () -> dispatch.applyN(new Object[] {screen, "Button1", "Button1", "Click"}))
        .getMessage().contains("argument 2"));
    assertThrows(WrongType.class, () -> lookup.applyN(new Object[] {name, 1, 2}));
  }

  @Test
  public void dispatchEventRunsOnlyTheBoundComponentsHandler() {
    // Button2 reported under the name "Button1" fails the identity check, so nothing runs and
    // Button1 stays plain.
    assertFalse(screen.dispatchEvent(screen.Button2, "Button1", "Click", new Object[0]));
    assertEquals(PLAIN, colour(screen.Button1));
    // Replaces the Button1$Click handler. The click then fails inside dispatchEvent, and
    // processException's toast carries the failure's message.
    screen.addToFormEnvironment(Symbol.valueOf("Button1$Click"), new ModuleMethod(screen.frame, 1, "onCreate"));
    screen.Button1.view.performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("onCreate"));
  }

  private Button[] buttons() {
    return new Button[] {screen.Button1, screen.Button2, screen.Button3, screen.Button4};
  }

  /** The answer to the question on the screen, read from its text. */
  private int answer() {
    String[] numbers = screen.Question.Text().split(" ");
    // For "7 - 3 = ?" the split gives [7, -, 3, =, ?], so the result is 7 - 3 = 4.
    return Integer.parseInt(numbers[0]) - Integer.parseInt(numbers[2]);
  }

  private Button button(boolean right) {
    for (Button button : buttons()) {
      // With right true this returns the button that shows the answer; with false it returns the
      // first other button.
      if (button.Text().equals(String.valueOf(answer())) == right) {
        return button;
      }
    }
    throw new AssertionError("no such button");
  }

  private static int colour(Button button) {
    // Assumes BackgroundColor leaves a ColorDrawable as the button's background.
    return ((ColorDrawable) button.view.getBackground()).getColor();
  }

  private static boolean interstitialShown() {
    return ShadowLog.getLogsForTag("AdMobInterstitial").stream().anyMatch(log -> log.msg.contains("shown"));
  }

  private static void pass(long millis) {
    // Advances the main looper's clock and runs every task that falls due, so the screen's timers
    // fire.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
