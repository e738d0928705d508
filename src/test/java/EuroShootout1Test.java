/*
 * Drives the EuroShootout1 MIDlet from start to game over through MicroEmulator's headless host
 * and checks its public fields after each step. start keeps the running MIDlet in game, and each
 * test must call it first through one of the startTo helpers. press hands key codes to the
 * display, as a key press would arrive. waitFor polls a condition, because the game changes state
 * on its own timer and not when a key is handed over. The helpers build on each other: menu, then
 * team choice, then pitch, then one round of shooting and keeping goal.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import com.nokia.mid.sound.Sound;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Plays EuroShootout1 as a phone would: MicroEmulator starts it headless, the
 * keys go through the host to the canvas on show, and the game runs on its own
 * 80 ms timer while the test waits for the state it expects.
 */
public class EuroShootout1Test
{
  private EuroShootout1 game;

  private void start()
  {
    // The MIDlet's class must be the same class this test compiled against for the cast on the
    // next line to work, so it is loaded through the system class loader.
    Headless.main(new String[] {"--usesystemclassloader", "EuroShootout1"});
    game = (EuroShootout1) MIDletBridge.getCurrentMIDlet();
  }

  private void press(int keyCode)
  {
    // The display access passes the code to whichever displayable is current, so one helper serves
    // both the intro and the match canvas.
    MIDletBridge.getMIDletAccess(game).getDisplayAccess().keyPressed(keyCode);
  }

  /**
   * Game actions become key codes through intro's getKeyCode; the press itself still goes to the
   * current displayable.
   */
  private void press(int gameAction, int times)
  {
    for (int i = 0; i < times; i++)
      press(game.intro.getKeyCode(gameAction));
  }

  /**
   * Polls every 5 ms and gives up after 15 s; fail throws, which also ends the loop.
   */
  private void waitFor(String what, BooleanSupplier state) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 15000;
    while (!state.getAsBoolean())
    {
      if (System.currentTimeMillis() > end)
        fail("timed out waiting for " + what);
      Thread.sleep(5);
    }
  }

  private void startToMenu() throws InterruptedException
  {
    start();
    waitFor("title", () -> game.screen == 1);
    press(Canvas.FIRE, 1);
    waitFor("menu", () -> game.screen == 2);
  }

  /* The menu moves the pointer one entry a frame. */
  private void pick(int entry) throws InterruptedException
  {
    while (game.selectno != entry)
    {
      // Copied into a local because the lambda below needs an effectively final value; each press
      // then waits for one step of movement. For example, going from 1 to 4 takes three DOWN
      // presses.
      int from = game.selectno;
      press(from < entry ? Canvas.DOWN : Canvas.UP, 1);
      waitFor("entry moved", () -> game.selectno != from);
    }
    press(Canvas.FIRE, 1);
  }

  private void startToTeamChoice() throws InterruptedException
  {
    startToMenu();
    pick(1);
    waitFor("team choice", () -> game.gamecanvas.isShown() && game.phase == 5);
  }

  private void startToPitch() throws InterruptedException
  {
    startToTeamChoice();
    press(Canvas.FIRE, 1);
    waitFor("pitch", () -> game.phase == 0 && game.arrow > 0);
  }

  /* Takes the penalty at whatever angle and power the bars stand, then waits
     until the computer's kicker has run up and the player may dive. */
  private void shootAndKeepGoal() throws InterruptedException
  {
    // Both presses are sent at once; the first fixes the angle and the second fixes the power.
    press(Canvas.FIRE, 2);
    waitFor("keeping goal", () -> game.phase == 1);
    waitFor("the computer's shot", () -> game.uanim > 4);
  }

  /* The key that dives in direction 1 to 5: upper left, up, upper right,
     lower left, lower right. */
  private void dive(int direction)
  {
    // Directions 1 to 3 index the array at direction minus one, so 2 gives FIRE; 4 and 5 use
    // MIDP's KEY_NUM7 (55) and KEY_NUM9 (57).
    if (direction <= 3)
      press(new int[] {Canvas.LEFT, Canvas.FIRE, Canvas.RIGHT}[direction - 1], 1);
    else
      press(direction == 4 ? 55 : 57);
  }

  private boolean gameOverShown()
  {
    // gameover is null until a match has ended once.
    return game.gameover != null && game.gameover.isShown();
  }

  private void waitForRoundEnd() throws InterruptedException
  {
    // A round ends either with the game-over screen or with a return to phase 0 for the next kick.
    waitFor("end of the round", () -> gameOverShown() || game.phase == 0);
  }

  @Test
  public void startLoadsThenTitleThenMenuOnFire() throws Exception
  {
    start();
    waitFor("loading bar filling", () -> game.intro.isShown() && game.count > 5);
    assertEquals(0, game.screen);
    waitFor("title", () -> game.screen == 1);
    waitFor("joystick blinking", () -> game.titleshown == 5 && game.introcnt > 5);
    press(Canvas.FIRE, 1);
    waitFor("menu", () -> game.screen == 2);
    // The pointer starts on the first entry.
    assertEquals(1, game.selectno);
  }

  @Test
  public void menuMovesThePointerAndPicksWithTheLeftSoftKey() throws Exception
  {
    startToMenu();
    press(Canvas.DOWN, 1);
    // Entries are 20 pixels apart, so one step down from 52 gives 72.
    waitFor("second entry", () -> game.selectno == 2 && game.selecty == 72);
    // -6 is the left soft key, and it chooses the entry just as FIRE does.
    press(-6);
    waitFor("Game2play", () -> game.screen == 3);
  }

  @Test
  public void menuWrapsAtBothEnds() throws Exception
  {
    startToMenu();
    press(Canvas.UP, 1);
    // UP from the first entry wraps to the sixth: 52 + 5 × 20 = 152.
    waitFor("last entry", () -> game.selectno == 6 && game.selecty == 152);
    press(Canvas.DOWN, 1);
    waitFor("first entry", () -> game.selectno == 1 && game.selecty == 52);
  }

  @Test
  public void infoScreensSlideInTurnPagesAndReturnOnFire() throws Exception
  {
    startToMenu();
    // Menu entries 2, 3 and 5 open screens 3, 4 and 5, in that order.
    int[] entries = {2, 3, 5};
    int[] screens = {3, 4, 5};
    for (int i = 0; i < entries.length; i++)
    {
      int screen = screens[i];
      pick(entries[i]);
      waitFor("info screen " + screen, () -> game.screen == screen);
      waitFor("text arrived", () -> game.leftx == 1 && game.rightx == 1);
      // Only screens 3 and 4 are checked for page turning.
      if (screen != 5)
      {
        press(Canvas.DOWN, 1);
        waitFor("second page", () -> game.page == 1);
        press(Canvas.UP, 1);
        waitFor("first page", () -> game.page == 0);
      }
      press(Canvas.FIRE, 1);
      waitFor("menu", () -> game.screen == 2);
    }
  }

  @Test
  public void soundOffStartsNoTune() throws Exception
  {
    // The counter is an array so that the anonymous Sound can increment it.
    int[] plays = new int[1];
    start();
    // One counting Sound takes the place of all three tunes right after start, so every later play
    // is counted.
    game.introsound = game.missedsound = game.goalsound = new Sound(new byte[1], 1)
    {
      public void play(int loop)
      {
        plays[0]++;
      }
    };
    waitFor("title", () -> game.screen == 1);
    assertEquals("intro tune", 1, plays[0]);
    press(Canvas.FIRE, 1);
    waitFor("menu", () -> game.screen == 2);
    pick(4);
    // Menu entry 4 switches sound; sound 1 is the off state.
    waitFor("Sound OFF", () -> game.sound == 1);
    pick(1);
    waitFor("team choice", () -> game.gamecanvas.isShown());
    press(Canvas.FIRE, 1);
    waitFor("pitch", () -> game.phase == 0 && game.arrow > 0);
    press(Canvas.FIRE, 2);
    waitFor("shot's message", () -> game.gcnt > 8);
    // 48 is the code for key 0, which ends the match.
    press(48);
    waitFor("Game over", this::gameOverShown);
    assertEquals("no goal, miss or game-over tune", 1, plays[0]);
  }

  @Test
  public void exitEndsTheMidlet() throws Exception
  {
    startToMenu();
    pick(6);
    waitFor("host takes over", () -> MIDletBridge.getCurrentMIDlet() != game);
  }

  @Test
  public void teamChoiceThenVersusLoadsBothTeams() throws Exception
  {
    startToTeamChoice();
    press(Canvas.RIGHT, 1);
    waitFor("Italy", () -> game.uteam == 2);
    press(Canvas.LEFT, 2);
    waitFor("Italy again, wrapped", () -> game.uteam == 2 && game.phase == 5);
    press(Canvas.FIRE, 1);
    press(Canvas.RIGHT, 1);
    press(-6);
    waitFor("Vs", () -> game.phase == 4);
    waitFor("opponent changed", () -> game.rteam == 2);
    waitFor("GET READY", () -> game.phase == 3);
    // While the teams load, screen stays at 10, loadbar reaches 19, and digits, goal and player
    // images are loaded.
    assertEquals("no leaving while loading", 10, game.screen);
    assertEquals(19, game.loadbar);
    assertNotNull(game.num[4]);
    assertNotNull(game.ugoalup);
    assertNotNull(game.m4);
    waitFor("pitch", () -> game.phase == 0);
  }

  @Test
  public void penaltyFixesAngleThenPowerAndScoresByTheRules() throws Exception
  {
    startToPitch();
    press(Canvas.FIRE, 1);
    // The first FIRE stops the swinging arrow; anim 1 marks the angle as fixed.
    waitFor("angle fixed", () -> game.anim == 1);
    int angle = game.arrow;
    assertTrue(angle >= 1 && angle <= 7);
    press(Canvas.FIRE, 1);
    waitFor("kick", () -> game.anim >= 2);
    waitFor("keeping goal", () -> game.phase == 1);
    assertEquals(angle, game.arrow);
    assertTrue(game.power >= 1 && game.power <= 5);
    // Only shotresult 1 adds to the player's score.
    assertEquals(game.shotresult == 1 ? 1 : 0, game.uscore);
    assertEquals(0, game.rival);
  }

  @Test
  public void shotHitsThePostOrAlwaysScoresByItsPath() throws Exception
  {
    // Each pair is {angle, power}. Outcome 3 is expected for the first three pairs, and 1, a goal,
    // for the last.
    int[][] shots = {{1, 2}, {7, 3}, {4, 5}, {2, 3}};
    int[] outcomes = {3, 3, 3, 1};
    for (int i = 0; i < shots.length; i++)
    {
      int[] shot = shots[i];
      startToPitch();
      press(Canvas.FIRE, 2);
      waitFor("kick", () -> game.anim >= 2);
      // Overwriting arrow and bary after the kick starts, but before the result is decided, lets
      // the test choose the path.
      game.arrow = shot[0];
      // Power p puts the bar at basey - 13p + 1; power 2 gives basey - 25.
      game.bary = game.basey - 13 * shot[1] + 1;
      waitFor("shot decided", () -> game.shotresult != 0);
      assertEquals("angle " + shot[0] + ", power " + shot[1], outcomes[i], game.shotresult);
    }
  }

  @Test
  public void keeperDiveSavesOrLetsInAndTheNextKickerShoots() throws Exception
  {
    startToPitch();
    shootAndKeepGoal();
    int scored = game.uscore;
    dive(3);
    waitForRoundEnd();
    // The dive goes to direction 3, so the computer scores unless its shot went the same way.
    assertEquals(game.cshotdir == 3 ? 0 : 1, game.rival);
    assertEquals(scored, game.uscore);
    // After the first round it is the second kicker's turn.
    assertEquals("next kicker", 2, game.player);
  }

  @Test
  public void sameDirectionSavesAnyOtherLetsTheGoalIn() throws Exception
  {
    startToPitch();
    shootAndKeepGoal();
    dive(game.cshotdir);
    waitForRoundEnd();
    assertEquals("saved", 0, game.rival);
    shootAndKeepGoal();
    // cshotdir % 5 + 1 always differs from cshotdir within 1 to 5: 3 gives 4, and 5 gives 1.
    dive(game.cshotdir % 5 + 1);
    waitForRoundEnd();
    assertEquals("let in", 1, game.rival);
  }

  @Test
  public void matchEndsWhenTheLeaderReachesAMultipleOfFive() throws Exception
  {
    startToPitch();
    shootAndKeepGoal();
    // Scores are set after the shot but before the dive, so the save leaves 4:2, where no leader
    // has reached a multiple of five.
    game.uscore = 4;
    game.rival = 2;
    dive(game.cshotdir);
    waitForRoundEnd();
    assertEquals("4:2, no end", 0, game.phase);
    shootAndKeepGoal();
    // The goal let in makes 3:5; the computer leads at five, and the match ends.
    game.uscore = 3;
    game.rival = 4;
    dive(game.cshotdir % 5 + 1);
    waitForRoundEnd();
    assertTrue("3:5, lost", gameOverShown());
  }

  @Test
  public void wonMatchEndsAndPlayAgainStartsAtNil() throws Exception
  {
    startToPitch();
    shootAndKeepGoal();
    game.uscore = 5;
    game.rival = 2;
    dive(game.cshotdir);
    waitFor("Game over", this::gameOverShown);
    assertTrue("You Won The Match!", game.uscore > game.rival);
    press(Canvas.FIRE, 1);
    // gameend 1 with game 0 means the menu's first entry starts a fresh match.
    waitFor("menu offering Play Again", () -> game.intro.isShown() &&
            game.screen == 2 && game.gameend == 1 && game.game == 0);
    press(Canvas.FIRE, 1);
    waitFor("team choice", () -> game.gamecanvas.isShown() && game.phase == 5);
    assertEquals(0, game.uscore);
    assertEquals(0, game.rival);
  }

  @Test
  public void keyZeroForfeitsTheMatch() throws Exception
  {
    startToPitch();
    press(48);
    waitFor("Game over", this::gameOverShown);
    // A forfeit counts one goal for the computer.
    assertEquals(1, game.rival);
    assertEquals(0, game.uscore);
    press(-6);
    waitFor("menu", () -> game.intro.isShown() && game.screen == 2);
  }

  @Test
  public void rightSoftKeyPausesAndHidingPausesToo() throws Exception
  {
    startToPitch();
    // -7 is the right soft key and switches pause on and off.
    press(-7);
    waitFor("paused", () -> game.checkPause);
    int arrow = game.arrow;
    press(Canvas.FIRE, 1);
    // 400 ms is five ticks of the 80 ms timer; the arrow must not move in that time.
    Thread.sleep(400);
    assertEquals("frozen", arrow, game.arrow);
    assertEquals("FIRE ignored", 0, game.anim);
    press(-7);
    waitFor("going on", () -> game.arrow != arrow);
    // Showing another displayable hides the canvas, which pauses the match.
    game.display.setCurrent(new Form("Incoming call"));
    waitFor("paused when hidden", () -> game.checkPause);
    // A pause and resume from the host must keep the match screen and not restart the MIDlet.
    MIDletBridge.getMIDletAccess(game).pauseApp();
    MIDletBridge.getMIDletAccess(game).startApp();
    assertEquals("match kept on resume", 10, game.screen);
  }

  @Test
  public void playKeysAreIgnoredWhilePaused() throws Exception
  {
    startToTeamChoice();
    // Only the RIGHT pressed after the second -7 should count; the keys in between go to a paused
    // game.
    press(-7);
    press(Canvas.RIGHT, 1);
    press(-6);
    press(Canvas.FIRE, 1);
    press(-7);
    press(Canvas.RIGHT, 1);
    waitFor("Italy after the pause", () -> game.uteam == 2);
    assertEquals(5, game.phase);
    assertEquals(10, game.screen);
  }

  @Test
  public void leftSoftKeyLeavesAndContinueResumes() throws Exception
  {
    startToPitch();
    press(Canvas.FIRE, 1);
    waitFor("angle fixed", () -> game.anim == 1);
    int angle = game.arrow;
    // The left soft key in the middle of aiming goes to the menu; game 1 with gameend 0 offers to
    // continue.
    press(-6);
    waitFor("menu offering Continue2play", () -> game.intro.isShown() &&
            game.screen == 2 && game.game == 1 && game.gameend == 0);
    press(Canvas.FIRE, 1);
    waitFor("match again", () -> game.gamecanvas.isShown());
    assertEquals(0, game.phase);
    // Resuming keeps the fixed angle and the kick's progress.
    assertEquals(1, game.anim);
    assertEquals(angle, game.arrow);
  }
}
