import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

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
    Headless.main(new String[] {"--usesystemclassloader", "EuroShootout1"});
    game = (EuroShootout1) MIDletBridge.getCurrentMIDlet();
  }

  private void press(int keyCode)
  {
    MIDletBridge.getMIDletAccess(game).getDisplayAccess().keyPressed(keyCode);
  }

  private void press(int gameAction, int times)
  {
    for (int i = 0; i < times; i++)
      press(game.intro.getKeyCode(gameAction));
  }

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
    waitFor("title", () -> game.a == 1);
    press(Canvas.FIRE, 1);
    waitFor("menu", () -> game.a == 2);
  }

  @Test
  public void startLoadsThenTitleThenMenuOnFire() throws Exception
  {
    start();
    assertEquals("loading screen", 0, game.a);
    waitFor("loading bar filling", () -> game.intro.isShown() && game.count > 5);
    assertEquals(0, game.a);
    waitFor("title", () -> game.a == 1);
    waitFor("joystick blinking", () -> game.j == 5 && game.introcnt > 5);
    press(Canvas.FIRE, 1);
    waitFor("menu", () -> game.a == 2);
    assertEquals(1, game.selectno);
  }
}
