/*
 * Runs a penalty shoot-out. A Timer fires FieldMover every 80 ms, which advances the game canvas
 * while screen is 10 and the intro canvas otherwise. All state lives in fields of the MIDlet that
 * the canvases and the timer task reach through their outer reference, so each paint both draws a
 * frame and moves counters on. Intro covers loading, title, menu and info screens and sets screen
 * 10 to start play; GameCanvas runs team choice, image loading and get-ready wipe, then alternates
 * the user's shot with the user in goal until End shows Gameover, whose keys return to the menu.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Holds every piece of game state as package-visible fields, so the nested canvases and the timer
 * task read and write them directly through their outer reference. The order of updates inside
 * each paint is what keeps the counters in step. The SoundListener callback is implemented but
 * does nothing, so sound events are not tracked.
 */
public class EuroShootout1 extends MIDlet implements SoundListener
{
  /**
   * Obtained in the constructor and used by every screen switch; only one of intro, gamecanvas and
   * gameover is current at a time.
   */
  Display display;
  /**
   * Intro and gamecanvas are built once in the constructor and kept for the whole run, while
   * gameover is rebuilt by each End call.
   */
  Intro intro;
  GameCanvas gamecanvas;
  Gameover gameover;
  /**
   * Created as a field initialiser, so it already exists when startApp schedules it on timer; a
   * TimerTask can be scheduled only once, which is why startApp returns early on resume.
   */
  FieldMover mover = new FieldMover(this);
  /**
   * Its single background thread runs FieldMover, so all frame advances happen on that thread
   * while key events arrive on the thread that delivers them.
   */
  Timer timer = new Timer();
  /**
   * Intro, menu, ball, arrow, board and end-screen images are loaded once in startApp and kept;
   * the team-specific images on the following lines are loaded step by step by playerimg and
   * dropped again by the Gameover constructor.
   */
  public Image loading, imgjoy, imgintro, imgmenu1, intro1, intro2, goverwin, goverloose;
  public Image govertext, gamebg, gamebg2, imgmenu2, imgmenu3, ball0, ball1, ball2, ball3, ball4, ball5;
  public Image arrow1, arrow2, arrow3, arrow4, board, cgoal1, cgoal2, cgoalup, cgoaldown, cgoalmid, beck1, beck2, beck3, cgoalcenter;
  public Image m1, m2, m3, m4, triangle, net;
  public Image ugoal1, ugoal2, ugoalup, ugoaldown, ugoalmid, ugoalcenter;
  /**
   * Five shirt-number images drawn as num[player - 1]; player cycles 1..5, so the index stays
   * within 0..4.
   */
  public Image[] num = new Image[5];
  /**
   * Indexed by team number minus 1, so team 1 uses index 0 and team 2 index 1, the same numbering
   * as teamname.
   */
  public Image[] teamflag = new Image[2];
  /**
   * w and h are the screen width and height used for centring (176 and 208, set in resetVars).
   * screen chooses what the timer drives and what Intro paints: 0 loading, 1 title, 2 menu, 3 game
   * info, 4 how to play, 5 about, 6 exit, 10 in play, 20 game over. bardir 0 moves the power bar
   * up and 1 down; basey is the gauge's bottom y, bary its moving top, power the 1..5 band derived
   * from them. arrow is the aim direction 1..7 and anim the stage of the user's shot.
   */
  int w, h, gameframes, screen, titleshown, bardir, anim, arrow, arrowdir, power, basey, bary, xy, page;
  /**
   * uteam and rteam are 1 or 2 and pick teamname, teamflag and the image prefixes in playerimg;
   * loadbar counts the 19 loading steps of phase 4; dec and dcount drive the get-ready wipe of
   * phase 3; cballstep and jumpdir belong to the rival's shot and the user's dive.
   */
  int uanim, cballstep, jumpdir, uteam, rteam, loadbar, dec, dcount;
  /**
   * up, down and fire are one-shot flags: Intro.keyPressed sets them to 1 and Intro.scroll clears
   * them on the next tick after acting. selectno is the highlighted menu item 1..6 and
   * selectx/selecty the selector ball's position; uscore counts the user's goals.
   */
  int bcnt, introcnt, count, selectx, selecty, selectno, up, down, fire, uscore, cshot, ushot;
  /**
   * game is 1 once the game canvas has painted, which turns the first menu item into
   * Continue2play. phase picks the game canvas stage: 5 team select, 4 loading, 3 get ready, 0
   * user shooting, 1 user in goal. shotpath is 0 until the ball is in flight, then 1..35 encoding
   * arrow and power; rival counts goals against the user. m1x..m6x are the menu label x positions
   * nudged by the wobble in Intro.scroll.
   */
  int game = 0, intro1x, intro1y, intro2x, intro2y, m1x, m2x, m3x, m4x, m5x, m6x, m2y, m3y, m5y, leftx, rightx, rival, shotpath, phase;
  /**
   * gcnt counts frames of the rival keeper's dive once shotpath is set; mvis is 1 while the user's
   * player figure is drawn; ballx/bally is the ball's rest point, the first entry of every a..g
   * table; ccnt cycles 1..40 for the idle keeper frames; ballstep indexes the flight tables.
   */
  int cb, gcnt, mvis, ballx, bally, cgoalx, cgoaly, ccnt, bgo, ballstep;
  /**
   * Counts Gameover paints; the result headline is shown only while it is below 20.
   */
  int endcnt;
  /**
   * shotresult is 0 while undecided, 1 for a goal, 2 for a save and 3 for the post. ubx/uby hold
   * the ball's last drawn flight position so the save and goal animations start from there; bounce
   * is the growing drop per frame after a goal; ucnt cycles the user keeper's idle frames;
   * ugoalx/ugoaly is that keeper's idle position.
   */
  int bounce, ucnt, shotresult, ugoalx, ugoaly, ubx, uby;
  /**
   * player picks the shirt number image and advances 1..5 after every full round; selectcnt times
   * the menu wobble in Intro.scroll.
   */
  int player, selectcnt;
  /**
   * ujump stays 0 until the user chooses a dive and then counts the dive's frames; cballx/cbally
   * is the rival ball's last position; ugcnt counts frames after the rival ball has finished its
   * table, timing banner, sound and round end.
   */
  int ujump, cballx, cbally, ugcnt;
  /**
   * cshotdir is the rival's direction 1..5 and is compared with jumpdir to decide a save; cgo
   * counts the 30-frame wait before the rival's run-up.
   */
  int cshotdir, cgo;
  /**
   * Position of the first player-figure frame; only beck1 uses it, the later poses are drawn at
   * fixed coordinates.
   */
  int upx, upy;
  int boardx, boardy;
  int kright, kleft;
  /**
   * Index 0 is team 1 and index 1 team 2, the same numbering used for teamflag and the eng_/it_
   * image sets in playerimg.
   */
  String[] teamname = {
    "England", "Italy"};
  /**
   * Both generators are created anew at each decision in paint rather than seeded once here.
   */
  private Random sRandom;
  private Random kRandom;
  /**
   * Flight tables for the user's shot: the letter a..g matches arrow 1..7 and the digit 1..5
   * matches power. Each x/y pair holds six positions indexed by ballstep, all starting at the
   * ball's rest point (80, 177); a higher power digit ends higher on screen, e.g. a1y ends at 104
   * and a5y at 29.
   */
  int[] a1x = {
    80, 68, 56, 44, 32, 20};
  int[] a1y = {
    177, 162, 147, 133, 118, 104};
  int[] a2x = {
    80, 68, 56, 44, 32, 20};
  int[] a2y = {
    177, 156, 136, 115, 95, 75};
  int[] a3x = {
    80, 67, 54, 41, 28, 15};
  int[] a3y = {
    177, 153, 129, 105, 81, 57};
  int[] a4x = {
    80, 67, 53, 40, 26, 13};
  int[] a4y = {
    177, 149, 121, 93, 65, 38};
  int[] a5x = {
    80, 66, 52, 38, 24, 11};
  int[] a5y = {
    177, 147, 117, 88, 58, 29};
  /**
   * Arrow 2 tables; x drifts left by only 24 to 28 px over the flight, against 60 or more for the
   * a tables.
   */
  int[] b1x = {
    80, 75, 69, 64, 59, 54};
  int[] b1y = {
    177, 162, 145, 132, 117, 103};
  int[] b2x = {
    80, 75, 70, 65, 61, 56};
  int[] b2y = {
    177, 160, 142, 126, 109, 92};
  int[] b3x = {
    80, 75, 70, 65, 61, 56};
  int[] b3y = {
    177, 157, 138, 119, 99, 80};
  int[] b4x = {
    80, 75, 70, 65, 60, 55};
  int[] b4y = {
    177, 154, 132, 109, 87, 65};
  int[] b5x = {
    80, 74, 69, 63, 57, 52};
  int[] b5y = {
    177, 149, 121, 94, 66, 39};
  /**
   * Arrow 3 and arrow 4 tables keep x within a few pixels of 80 on the c side and move up to 18 px
   * right on the d side, so these shots stay near the centre.
   */
  int[] c1x = {
    80, 79, 79, 78, 77, 77};
  int[] c1y = {
    177, 162, 147, 133, 118, 104};
  int[] c2x = {
    80, 79, 77, 76, 74, 73};
  int[] c2y = {
    177, 158, 140, 121, 103, 85};
  int[] c3x = {
    80, 79, 78, 77, 77, 76};
  int[] c3y = {
    177, 156, 136, 116, 95, 75};
  int[] c4x = {
    80, 80, 80, 80, 79, 79};
  int[] c4y = {
    177, 154, 132, 110, 88, 66};
  int[] c5x = {
    80, 78, 77, 75, 73, 72};
  int[] c5y = {
    177, 150, 123, 96, 69, 42};
  int[] d1x = {
    80, 82, 84, 86, 89, 91};
  int[] d1y = {
    177, 161, 146, 130, 115, 100};
  int[] d2x = {
    80, 83, 86, 89, 93, 96};
  int[] d2y = {
    177, 158, 140, 122, 104, 86};
  int[] d3x = {
    80, 84, 87, 91, 94, 98};
  int[] d3y = {
    177, 156, 136, 116, 95, 75};
  int[] d4x = {
    80, 84, 87, 91, 94, 98};
  int[] d4y = {
    177, 154, 132, 110, 88, 66};
  int[] d5x = {
    80, 83, 86, 89, 92, 95};
  int[] d5y = {
    177, 150, 124, 97, 71, 45};
  /**
   * Arrow 5 to 7 tables mirror the left-hand ones, drifting right by growing amounts: about 38 px
   * for e, 57 to 68 for f and 82 to 84 for g.
   */
  int[] e1x = {
    80, 88, 95, 103, 110, 118};
  int[] e1y = {
    177, 162, 147, 131, 117, 102};
  int[] e2x = {
    80, 87, 94, 101, 109, 116};
  int[] e2y = {
    177, 158, 140, 122, 104, 86};
  int[] e3x = {
    80, 87, 95, 102, 109, 117};
  int[] e3y = {
    177, 156, 136, 116, 95, 75};
  int[] e4x = {
    80, 87, 95, 102, 109, 117};
  int[] e4y = {
    177, 154, 132, 110, 88, 66};
  int[] e5x = {
    80, 88, 96, 104, 112, 121};
  int[] e5y = {
    177, 150, 124, 97, 71, 45};
  int[] f1x = {
    80, 91, 103, 114, 125, 137};
  int[] f1y = {
    177, 162, 147, 133, 118, 104};
  int[] f2x = {
    80, 91, 103, 114, 125, 137};
  int[] f2y = {
    177, 158, 140, 122, 104, 86};
  int[] f3x = {
    80, 91, 103, 114, 125, 137};
  int[] f3y = {
    177, 156, 136, 116, 95, 75};
  int[] f4x = {
    80, 91, 102, 113, 124, 135};
  int[] f4y = {
    177, 154, 132, 110, 88, 66};
  int[] f5x = {
    80, 94, 107, 121, 134, 148};
  int[] f5y = {
    177, 149, 121, 93, 65, 37};
  int[] g1x = {
    80, 96, 113, 129, 145, 162};
  int[] g1y = {
    177, 162, 147, 133, 118, 104};
  int[] g2x = {
    80, 97, 113, 130, 147, 164};
  int[] g2y = {
    177, 158, 140, 122, 104, 86};
  int[] g3x = {
    80, 97, 114, 131, 148, 165};
  int[] g3y = {
    177, 155, 133, 111, 89, 67};
  int[] g4x = {
    80, 97, 113, 130, 147, 164};
  int[] g4y = {
    177, 151, 125, 100, 74, 49};
  int[] g5x = {
    80, 97, 113, 130, 147, 164};
  int[] g5y = {
    177, 148, 120, 91, 63, 35};
  /**
   * Flight tables for the rival's shot, all starting at (90, 102): h heads left and slightly up, i
   * nearly straight up, j right and slightly up, k down-left and l down-right; cshotdir 1..5
   * selects h..l in that order.
   */
  int[] hx = {
    90, 73, 56, 40, 23, 7};
  int[] hy = {
    102, 100, 98, 96, 94, 92};
  int[] ix = {
    90, 88, 87, 86, 84, 83};
  int[] iy = {
    102, 98, 93, 89, 84, 76};
  int[] jx = {
    90, 103, 116, 129, 142, 155};
  int[] jy = {
    102, 100, 98, 96, 94, 92};
  int[] kx = {
    90, 73, 56, 40, 23, 7};
  int[] ky = {
    102, 115, 128, 141, 155, 168};
  int[] lx = {
    90, 103, 116, 129, 142, 155};
  int[] ly = {
    102, 115, 128, 141, 155, 168};
  /**
   * sound 0 means sound on and 1 off; every play call checks it. gameend becomes 1 when a match
   * ends, which tells the menu label and Intro's screen 10 branch that the next start must reset
   * the match.
   */
  int sound, gameend;
  /**
   * While true, GameCanvas.scroll stops repainting and paint draws the pause banner; it is set
   * automatically when the game canvas is no longer shown and cleared only by the -7 key.
   */
  public boolean checkPause;
  /**
   * Scratch space for loadSound. It must stay above the three Sound fields because field
   * initialisers run top to bottom; each loadSound call copies what it read into its own array, so
   * reusing the buffer for the next sound leaves the earlier one intact.
   */
  byte buffer[] = new byte[1000];
  /**
   * Loaded while the object is constructed, before the constructor body runs; a failed load leaves
   * the field null.
   */
  Sound introsound = loadSound(this, "/intro.ott", buffer);
  Sound missedsound = loadSound(this, "/missed.ott", buffer);
  Sound goalsound = loadSound(this, "/goal.ott", buffer);
  static final String DBNAME = "EuroShootout1";

  /**
   * Only the two long-lived canvases are built here; images, sounds' gain and the timer are set up
   * in startApp, and Gameover is built by End.
   */
  public EuroShootout1() //Game Constructor
  {
    intro = new Intro(this);
    gamecanvas = new GameCanvas(this);
    display = Display.getDisplay(this);
  }
  /**
   * Setting screen to 20 makes FieldMover call Intro.scroll instead of the game canvas, so play
   * stops advancing; a new Gameover is created on every call, and its constructor plays the intro
   * tune and releases the team images.
   */
  public void End()
  {
    screen = 20;
    gameover = new Gameover(this);
    display.setCurrent(gameover);
  }

  /**
   * Reads the resource with a single read into the shared buffer, so a sound holds at most
   * buffer.length (1000) bytes. The bytes actually read are copied into a right-sized array and
   * wrapped in a Sound with format code 1. Any exception, such as a missing resource or a -1 read
   * count making the array size negative, is printed and null is returned.
   */
  public static Sound loadSound(MIDlet midlet, String s, byte buffer[])
  {
    try
    {
      DataInputStream stream = new DataInputStream(midlet.getClass().
          getResourceAsStream(s));
      // read returns the number of bytes read, which sizes the array exactly, e.g. a 640-byte
      // resource yields a 640-byte copy.
      byte[] data = new byte[stream.read(buffer)];
      System.arraycopy(buffer, 0, data, 0, data.length);
      Sound sound = new Sound(data, 1);
      stream.close();
      return sound;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return null;
  }
  /**
   * Called from Intro's screen 10 branch when a finished match is restarted; both teams return to
   * 1 and resetVars sets phase 5, so play begins at team selection and loadbar 0 makes phase 4
   * reload every team image released by Gameover.
   */
  public void PlayAgain()
  {
    uteam = 1;
    rteam = 1;
    resetVars();
  }
  /**
   * Restores every per-match counter and position. It also sets w and h, so it has to run before
   * any paint that centres with them; startApp calls it before the first canvas is shown.
   */
  public void resetVars()
  {
    selectno = 1;
    selectx = 5;
    selecty = 52;
    // The power gauge starts empty: bary equals basey (203), so basey - bary is 0 and power is 1.
    bary = 203;
    power = 1;
    bardir = 0;
    cb = 0;
    cgo = 0;
    basey = 203;
    anim = 0;
    ballx = 80;
    bally = 177;
    arrow = 0;
    arrowdir = 0;
    ballstep = 0;
    // Phase 5 makes the game canvas open on team selection.
    phase = 5;
    shotpath = 0;
    // Idle position of the rival keeper while shotpath is 0; the dive frames use fixed coordinates
    // instead.
    cgoalx = 88;
    cgoaly = 92;
    ccnt = 0;
    // Places the first player-figure frame 25 px past the left edge, next to the ball at (80,
    // 177).
    upx = -25;
    upy = 127;
    boardx = 0;
    boardy = -24;
    bgo = 0;
    mvis = 1;
    gcnt = 0;
    bcnt = 0;
    ucnt = 0;
    // Idle position of the user's keeper in phase 1.
    ugoalx = 68;
    ugoaly = 131;
    uanim = 0;
    ujump = 0;
    cballstep = 0;
    jumpdir = 0;
    cshotdir = 0;
    cballx = 0;
    cbally = 0;
    ugcnt = 0;
    ushot = 0;
    bounce = 0;
    shotresult = 0;
    cshot = 0;
    uscore = 0;
    rival = 0;
    // The layout assumes this screen size; nearly all other coordinates in the canvases are fixed
    // pixel values for 176 by 208.
    w = 176;
    h = 208;
    uscore = 0;
    kright = 1;
    kleft = 0;
    rival = 0;
    // Both title images start off the left edge and are slid in by Intro screen 1 at 30 px per
    // frame.
    intro2x = -178;
    intro2y = 42;
    intro1x = -77;
    intro1y = 33;
    endcnt = 0;
    // Wipe squares start 20 px wide, the full cell size, so the get-ready screen opens fully
    // covered.
    dec = 20;
    // Labels step 15 px apart, the same step as the selector ball's x positions 5, 20, ... 80 set
    // in Intro.scroll.
    m1x = 60;
    m2x = 75;
    m3x = 90;
    m4x = 105;
    m5x = 120;
    m6x = 135;
    selectcnt = 0;
    // loadbar 0 means the first phase 4 frame loads step 1.
    loadbar = 0;
    dcount = 0;
    // player 1 shows num[0], the first number loaded by playerimg.
    player = 1;
  }

  /**
   * Loads the one or two images belonging to the current loadbar step, so phase 4 can advance one
   * step per frame and show progress. Steps 1..9 load the user's keeper, player figure and shirt
   * numbers from uteam; steps 10..19 load the rival keeper and run-up frames from rteam. A step
   * with no matching case loads nothing, and a failed load is printed and leaves that image null.
   */
  public void playerimg()
  {
    try
    {
      // uteam 1 takes the eng_ set and 2 the it_ set; the rival block below chooses its set from
      // rteam the same way.
      if (uteam == 1)
      {
        switch (loadbar)
        {
          case 1:
            ugoal1 = Image.createImage("/eng_ugoal1.gif");
            // num[0..4] are filled in step order and drawn as num[player - 1], so the number
            // loaded at step n belongs to player n.
            num[0] = Image.createImage("/12b.gif");
            break;
          case 2:
            ugoal2 = Image.createImage("/eng_ugoal2.gif");
            num[1] = Image.createImage("/18b.gif");
            break;
          case 3:
            beck1 = Image.createImage("/eng_beck1.gif");
            num[2] = Image.createImage("/7b.gif");
            break;
          case 4:
            beck2 = Image.createImage("/eng_beck2.gif");
            num[3] = Image.createImage("/3b.gif");
            break;
          case 5:
            beck3 = Image.createImage("/eng_beck3.gif");
            num[4] = Image.createImage("/33b.gif");
            break;
          case 6:
            ugoalcenter = Image.createImage("/eng_ugoalcenter.gif");
            break;
          case 7:
            ugoaldown = Image.createImage("/eng_ugoaldown.gif");
            break;
          case 8:
            ugoalmid = Image.createImage("/eng_ugoalmid.gif");
            break;
          case 9:
            ugoalup = Image.createImage("/eng_ugoalup.gif");
            break;
        }
      }
      else if (uteam == 2)
      {
        switch (loadbar)
        {
          case 1:
            ugoal1 = Image.createImage("/it_ugoal1.gif");
            num[0] = Image.createImage("/33w.gif");
            break;
          case 2:
            ugoal2 = Image.createImage("/it_ugoal2.gif");
            num[1] = Image.createImage("/7w.gif");
            break;
          case 3:
            beck1 = Image.createImage("/it_beck1.gif");
            num[2] = Image.createImage("/18w.gif");
            break;
          case 4:
            beck2 = Image.createImage("/it_beck2.gif");
            num[3] = Image.createImage("/12w.gif");
            break;
          case 5:
            beck3 = Image.createImage("/it_beck3.gif");
            num[4] = Image.createImage("/9w.gif");
            break;
          case 6:
            ugoalcenter = Image.createImage("/it_ugoalcenter.gif");
            break;
          case 7:
            ugoaldown = Image.createImage("/it_ugoaldown.gif");
            break;
          case 8:
            ugoalmid = Image.createImage("/it_ugoalmid.gif");
            break;
          case 9:
            ugoalup = Image.createImage("/it_ugoalup.gif");
            break;
        }
      }
      // A separate if rather than an else, since each call handles only one loadbar value: steps
      // 1..9 match nothing here and steps 10..19 match nothing above.
      if (rteam == 1)
      {
        switch (loadbar)
        {
          case 10:
            cgoal1 = Image.createImage("/eng_cgoal1.gif");
            break;
          case 11:
            cgoal2 = Image.createImage("/eng_cgoal2.gif");
            break;
          case 12:
            cgoalup = Image.createImage("/eng_cgoalup.gif");
            break;
          case 13:
            cgoaldown = Image.createImage("/eng_cgoaldown.gif");
            break;
          case 14:
            cgoalmid = Image.createImage("/eng_cgoalmid.gif");
            break;
          case 15:
            cgoalcenter = Image.createImage("/eng_cgoalcenter.gif");
            break;
          case 16:
            m1 = Image.createImage("/eng_m1.gif");
            break;
          case 17:
            m2 = Image.createImage("/eng_m2.gif");
            break;
          case 18:
            m3 = Image.createImage("/eng_m3.gif");
            break;
          case 19:
            m4 = Image.createImage("/eng_m4.gif");
            break;
        }
      }
      else if (rteam == 2)
      {
        switch (loadbar)
        {
          case 10:
            cgoal1 = Image.createImage("/it_cgoal1.gif");
            break;
          case 11:
            cgoal2 = Image.createImage("/it_cgoal2.gif");
            break;
          case 12:
            cgoalup = Image.createImage("/it_cgoalup.gif");
            break;
          case 13:
            cgoaldown = Image.createImage("/it_cgoaldown.gif");
            break;
          case 14:
            cgoalmid = Image.createImage("/it_cgoalmid.gif");
            break;
          case 15:
            cgoalcenter = Image.createImage("/it_cgoalcenter.gif");
            break;
          case 16:
            m1 = Image.createImage("/it_m1.gif");
            break;
          case 17:
            m2 = Image.createImage("/it_m2.gif");
            break;
          case 18:
            m3 = Image.createImage("/it_m3.gif");
            break;
          case 19:
            m4 = Image.createImage("/it_m4.gif");
            break;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * On a fresh start the teams default to 1, screen 0 shows the loading bar and resetVars fills in
   * layout values. All shared images are loaded in one try block, so a failure skips the rest of
   * the list and leaves those images null.
   */
  public void startApp() //Game Beginning
  {
    if (display.getCurrent() != null) //Resumed: the game and its timer go on
    {
      return;
    }
    uteam = 1;
    rteam = 1;
    screen = 0;
    resetVars();
    try
    {
      imgintro = Image.createImage("/imgintro.png");
      intro1 = Image.createImage("/intro1.gif");
      intro2 = Image.createImage("/intro2.gif");
      imgmenu1 = Image.createImage("/imgmenu1.png");
      imgmenu2 = Image.createImage("/imgmenu2.gif");
      imgmenu3 = Image.createImage("/imgmenu3.png");
      imgjoy = Image.createImage("/joystick.png");
      loading = Image.createImage("/loading.gif");
      gamebg = Image.createImage("/gamebg.png");
      gamebg2 = Image.createImage("/gamebg2.png");
      triangle = Image.createImage("/triangle.gif");
      teamflag[0] = Image.createImage("/engflag.gif");
      teamflag[1] = Image.createImage("/itflag.gif");
      ball0 = Image.createImage("/ball0.gif");
      ball1 = Image.createImage("/ball1.gif");
      ball2 = Image.createImage("/ball2.gif");
      ball3 = Image.createImage("/ball3.gif");
      ball4 = Image.createImage("/ball4.gif");
      ball5 = Image.createImage("/ball5.gif");
      arrow1 = Image.createImage("/arrow1.gif");
      arrow2 = Image.createImage("/arrow2.gif");
      arrow3 = Image.createImage("/arrow3.gif");
      arrow4 = Image.createImage("/arrow4.gif");
      board = Image.createImage("/board.gif");
      net = Image.createImage("/net.gif");
      goverloose = Image.createImage("/goverloose.gif");
      goverwin = Image.createImage("/goverwin.gif");
      govertext = Image.createImage("/govertext.gif");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Starts the 80 ms tick with no delay; until screen becomes 10 FieldMover repaints Intro.
    // Scheduling an already scheduled TimerTask throws, which the early return for a resumed app
    // avoids.
    timer.schedule(mover, 0, 80);
    // Gain is set on all three sounds before any screen can play them.
    introsound.setGain(100);
    missedsound.setGain(100);
    goalsound.setGain(100);
    // Showing Intro last means its first paint already finds the images, the reset variables and
    // the running timer.
    display.setCurrent(intro);
  }

  /**
   * Nothing is stopped here: the timer keeps ticking and GameCanvas.scroll raises checkPause by
   * itself once the game canvas is no longer the shown screen.
   */
  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
  }

  public void soundStateChanged(Sound sound, int event)
  {
    /* This method is called when a state changes on the sound that is
     * being played. This is a callback defined in the SoundListener
     * interface
     */
  }

  /**
   * Draws and advances the match. Each paint is one frame, requested by scroll on the timer tick,
   * and it both renders and changes the shared state in outer, so every extra repaint also
   * advances the game by one frame.
   */
  public static class GameCanvas extends FullCanvas
  {
    private final EuroShootout1 outer;

    public GameCanvas(EuroShootout1 shootout) //Game Canvas
    {
      outer = shootout;
    }

    /**
     * Branches on phase for the body of the frame, then draws the scoreboard in phases 0 and 1,
     * the pause banner when paused, and updates gameframes.
     */
    public void paint(Graphics g)
    {
      // Once set, the menu's first item reads Continue2play; Gameover sets it back to 0.
      outer.game = 1;
      // dg is used wherever a sprite is drawn flipped or rotated, so left and right variants share
      // one image.
      DirectGraphics dg = DirectUtils.getDirectGraphics(g);
      // Phases 3 to 5 share the menu backdrop; phase 3 then paints gamebg over it.
      if (outer.phase == 3 || outer.phase == 4 || outer.phase == 5)
      {
        g.drawImage(outer.imgmenu1, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 47, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 90, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 133, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 176, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu2, 0, outer.h - outer.imgmenu2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
      }
      if (outer.phase == 5)
      {
        // Two triangle markers, rotated in opposite directions by 90 and ROTATE_270, sit either
        // side of the flag as the left/right choice hints.
        dg.drawImage(outer.triangle, outer.w / 2 - 55, outer.h / 2 + 30,
                     Graphics.TOP | Graphics.LEFT, 90);
        dg.drawImage(outer.triangle, outer.w / 2 + 55, outer.h / 2 + 30,
                     Graphics.TOP | Graphics.LEFT, DirectGraphics.ROTATE_270);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0xFFFFFF);
        g.drawString("Select Your Team", outer.w / 2, outer.h / 2 - 20,
                     Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0xFF0000);
        // Shows the team currently highlighted by LEFT/RIGHT; uteam stays within 1..2, so the
        // index is 0 or 1.
        g.drawImage(outer.teamflag[outer.uteam - 1], outer.w / 2,
                    outer.h / 2 + 10, Graphics.HCENTER | Graphics.TOP);
        g.drawString(outer.teamname[outer.uteam - 1], outer.w / 2,
                     outer.h / 2 + 30, Graphics.HCENTER | Graphics.TOP);
      }
      else if (outer.phase == 4)
      {
        // Vs screen: the user's team on top, the rival from rteam below, both chosen before phase
        // 4 began.
        g.drawImage(outer.teamflag[outer.uteam - 1], outer.w / 2,
                    outer.h / 2 - 50, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0xFFFFFF);
        g.drawString(outer.teamname[outer.uteam - 1], outer.w / 2,
                     outer.h / 2 - 30, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0xFF0000);
        g.drawString("Vs", outer.w / 2, outer.h / 2 - 13,
                     Graphics.HCENTER | Graphics.TOP);
        g.drawImage(outer.teamflag[outer.rteam - 1], outer.w / 2, outer.h / 2 +
                    5, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0xFFFFFF);
        g.drawString(outer.teamname[outer.rteam - 1], outer.w / 2,
                     outer.h / 2 + 25, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_SMALL));
        g.setColor(0xFFFFFF);
        g.drawString("Loading", outer.w / 2, outer.h / 2 + 48,
                     Graphics.HCENTER | Graphics.TOP);
        // Each frame loads one step: loadbar runs 1..19 over 19 frames, and on the frame after
        // step 19 the phase moves to 3, so play never begins before every team image has been
        // requested.
        if (outer.loadbar < 19)
        {
          outer.loadbar++;
          outer.playerimg();
        }
        else if (outer.loadbar == 19)
        {
          outer.phase = 3;
        }
        // Eighteen grey cells at x = 52, 56, ... 120; a cell turns red when its index is below
        // loadbar, so after step 10 the first nine are red.
        g.setColor(0x666666);
        for (int i = 1; i < 19; i++)
          g.fillRect(48 + (i * 4), 166, 3, 6);
        g.setColor(0xFF0000);
        for (int i = 1; i < outer.loadbar; i++)
          g.fillRect(48 + (i * 4), 166, 3, 6);
      }
      else if (outer.phase == 3)
      {
        // The pitch background is drawn first so the shrinking squares reveal it.
        g.drawImage(outer.gamebg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x333399);
        // A 9 by 11 grid of 20 px cells (180 by 220) covers the whole screen; each square is dec
        // wide and centred in its cell by the (20 - dec) / 2 offset, e.g. dec 12 places a 12 px
        // square 4 px inside the cell corner.
        for (int i = 0; i < 9; i++)
          for (int j = 0; j < 11; j++)
            g.fillRect(i * 20 + (20 - outer.dec) / 2, j * 20 +
                       (20 - outer.dec) / 2, outer.dec, outer.dec);
        outer.dcount++;
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_SMALL));
        g.setColor(0xFFFFFF);
        // For the first 5 frames the text shows and the grid stays full; afterwards dec drops by 2
        // per frame, from 20 to 0 in 10 frames, and phase 0 starts once the squares have gone.
        if (outer.dcount <= 5)
          g.drawString("GET READY", outer.w / 2, outer.h / 2,
                       Graphics.HCENTER | Graphics.TOP);
        else if (outer.dcount > 5 && outer.dec > 0)
          outer.dec -= 2;
        if (outer.dec <= 0)
          outer.phase = 0;
      }
      else if (outer.phase == 0)
      {
        g.drawImage(outer.gamebg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x000000);
        // The gauge spans y 139 to 203; the red part from bary down to basey shows the current
        // power, with a black marker line at bary.
        g.drawRect(160, 138, 7, 65);
        g.setColor(0xFFFF00);
        g.fillRect(161, 139, 6, 64);
        g.setColor(0xFF0000);
        g.fillRect(161, outer.bary, 6, outer.basey - outer.bary);
        g.setColor(0x000000);
        g.drawLine(155, outer.bary, 171, outer.bary);
        // The bar moves 3 px per frame until the second FIRE sets anim to 2 and freezes it.
        if (outer.bardir == 0 && outer.anim < 2)
          outer.bary -= 3;
        else if (outer.bardir == 1 && outer.anim < 2)
          outer.bary += 3;
        // From 203 the bar rises in steps of 3 to 137, the first value at or below 139, then falls
        // back to exactly 203, since 203 - 137 = 66 is a multiple of 3.
        if (outer.bary <= 139)
          outer.bardir = 1;
        else if (outer.bary >= outer.basey)
          outer.bardir = 0;
        // power bands basey - bary in 13 px steps: 0..13 gives 1, 14..26 gives 2, 27..39 gives 3,
        // 40..52 gives 4, 53..65 gives 5; e.g. bary 170 gives 33 and power 3. At the turning point
        // the difference is 66, which matches no band, so power keeps the 5 from the frame before.
        if (outer.basey - outer.bary >= 0 && outer.basey - outer.bary <= 13)
          outer.power = 1;
        if (outer.basey - outer.bary >= 14 && outer.basey - outer.bary <= 26)
          outer.power = 2;
        if (outer.basey - outer.bary >= 27 && outer.basey - outer.bary <= 39)
          outer.power = 3;
        if (outer.basey - outer.bary >= 40 && outer.basey - outer.bary <= 52)
          outer.power = 4;
        if (outer.basey - outer.bary >= 53 && outer.basey - outer.bary <= 65)
          outer.power = 5;
        // Until the flight starts at anim 4 the ball sits at its rest point.
        if (outer.anim < 4)
        {
          g.drawImage(outer.ball1, outer.ballx, outer.bally,
                      Graphics.TOP | Graphics.LEFT);
        }
        // The arrow swings only while anim is 0, before the first FIRE; the very first frame moves
        // it from 0 to 1, so it is always 1..7 when drawn.
        if (outer.arrowdir == 0 && outer.anim < 1)
          outer.arrow++;
        else if (outer.arrowdir == 1 && outer.anim < 1)
          outer.arrow--;
        // Arrow positions 1..4 draw arrow4 down to arrow1 and positions 5..7 reuse arrow2..arrow4
        // mirrored, so seven directions need four images; the arrow stays visible until anim
        // reaches 2.
        if (outer.arrow == 1 && outer.anim < 2)
        {
          g.drawImage(outer.arrow4, outer.ballx - 14, outer.bally - 16,
                      Graphics.TOP | Graphics.LEFT);
        }
        else if (outer.arrow == 2 && outer.anim < 2)
        {
          g.drawImage(outer.arrow3, outer.ballx - 9, outer.bally - 21,
                      Graphics.TOP | Graphics.LEFT);
        }
        else if (outer.arrow == 3 && outer.anim < 2)
        {
          g.drawImage(outer.arrow2, outer.ballx - 3, outer.bally - 23,
                      Graphics.TOP | Graphics.LEFT);
        }
        else if (outer.arrow == 4 && outer.anim < 2)
        {
          g.drawImage(outer.arrow1, outer.ballx + 3, outer.bally - 25,
                      Graphics.TOP | Graphics.LEFT);
        }
        else if (outer.arrow == 5 && outer.anim < 2)
        {
          dg.drawImage(outer.arrow2, outer.ballx + 6, outer.bally - 23,
                       Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
        }
        else if (outer.arrow == 6 && outer.anim < 2)
        {
          dg.drawImage(outer.arrow3, outer.ballx + 11, outer.bally - 21,
                       Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
        }
        else if (outer.arrow == 7 && outer.anim < 2)
        {
          dg.drawImage(outer.arrow4, outer.ballx + 13, outer.bally - 16,
                       Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
        }
        // The arrow ping-pongs across 1..7: reaching 7 turns it back, reaching 1 turns it forward
        // again.
        if (outer.arrow == 7 && outer.arrowdir == 0)
          outer.arrowdir = 1;
        else if (outer.arrow == 1 && outer.arrowdir == 1)
          outer.arrowdir = 0;
        // After a save the ball keeps moving away from its last flight position: 15 px left and 5
        // up per frame for arrows 1..3, 15 right and 10 up for arrow 4, 15 right and 5 up for
        // arrows 5..7.
        if (outer.shotresult == 2 && outer.gcnt != 0)
        {
          if (outer.arrow <= 3)
          {
            outer.ubx -= 15;
            outer.uby -= 5;
          }
          else if (outer.arrow == 4)
          {
            outer.uby -= 10;
            outer.ubx += 15;
          }
          else if (outer.arrow >= 5)
          {
            outer.ubx += 15;
            outer.uby -= 5;
          }
          g.drawImage(outer.ball5, outer.ubx, outer.uby,
                      Graphics.TOP | Graphics.LEFT);
        }
        else if (outer.shotresult == 1 && outer.gcnt != 0 && outer.anim != 4)
        {
          outer.bounce += 2;
          if (outer.uby < 100)
            outer.uby += outer.bounce;
          g.drawImage(outer.ball5, outer.ubx, outer.uby,
                      Graphics.TOP | Graphics.LEFT);
        }
        // Before the ball is in flight the rival keeper idles through a 40-frame cycle of 10
        // frames each: cgoal1, cgoal2 shifted, cgoal1 again, then cgoal2 mirrored.
        if (outer.shotpath == 0)
        {
          outer.ccnt++;
          if (outer.ccnt <= 10)
          {
            g.drawImage(outer.cgoal1, outer.cgoalx, outer.cgoaly,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.ccnt >= 11 && outer.ccnt <= 20)
          {
            g.drawImage(outer.cgoal2, outer.cgoalx - 1, outer.cgoaly + 1,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.ccnt >= 21 && outer.ccnt <= 30)
          {
            g.drawImage(outer.cgoal1, outer.cgoalx, outer.cgoaly,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.ccnt >= 31 && outer.ccnt <= 40)
          {
            dg.drawImage(outer.cgoal2, outer.cgoalx + 1, outer.cgoaly + 1,
                         Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          }
          if (outer.ccnt == 40)
            outer.ccnt = 0;
        }
        else if (outer.shotpath > 0)
        {
          // The outcome is fixed on the frame that sees gcnt 4, shortly after the flight table has
          // played out. Arrow 1 or 7, or power 5, always hits the post; shotpaths 8, 9, 14, 24, 28
          // and 29 always score; every other shot is left to chance.
          if (outer.gcnt == 4)
          {
            if (outer.arrow == 1 || outer.arrow == 7 || outer.power == 5)
              outer.shotresult = 3;
            else if (outer.shotpath == 8 || outer.shotpath == 9 || outer.shotpath == 14 ||
                     outer.shotpath == 24 ||
                     outer.shotpath == 28 || outer.shotpath == 29)
              outer.shotresult = 1;
            else
            {
              outer.sRandom = new Random(); //Shoot Goal ******
              // nextInt() % 2 is -1, 0 or 1; the absolute value plus 1 turns it into 1 (goal) or 2
              // (save).
              outer.shotresult = outer.sRandom.nextInt() % 2;
              if (outer.shotresult < 0)
                outer.shotresult = -outer.shotresult;
              outer.shotresult++;
            }
          }
          // Dive frames by shotpath: shots from arrows 1..3 use cgoalup, cgoalmid and cgoaldown at
          // fixed left positions, and gcnt picks the frame, so a high shot (power 4 or 5) shows
          // up, mid, then down over the frames after the ball leaves.
          if (outer.shotpath == 1 || outer.shotpath == 6 || outer.shotpath == 11 ||
              outer.shotpath == 2 ||
              outer.shotpath == 7 || outer.shotpath == 12)
          {
            if (outer.gcnt <= 2)
              g.drawImage(outer.cgoalup, 63, 69,
                          Graphics.TOP | Graphics.LEFT);
            else if (outer.gcnt >= 3 && outer.gcnt <= 4)
              g.drawImage(outer.cgoalmid, 59, 82,
                          Graphics.TOP | Graphics.LEFT);
            else if (outer.gcnt >= 5)
              g.drawImage(outer.cgoaldown, 59, 97,
                          Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.shotpath == 3 || outer.shotpath == 8 || outer.shotpath == 13)
          {
            if (outer.gcnt <= 2)
              g.drawImage(outer.cgoalmid, 59, 82,
                          Graphics.TOP | Graphics.LEFT);
            else if (outer.gcnt >= 3)
              g.drawImage(outer.cgoaldown, 59, 97,
                          Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.shotpath == 4 || outer.shotpath == 9 || outer.shotpath == 14 ||
                   outer.shotpath == 5 ||
                   outer.shotpath == 10 || outer.shotpath == 15)
          {
            if (outer.gcnt <= 2)
              g.drawImage(outer.cgoaldown, 59, 97,
                          Graphics.TOP | Graphics.LEFT);
            else if (outer.gcnt >= 3)
              g.drawImage(outer.cgoaldown, 50, 97,
                          Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.shotpath == 21 || outer.shotpath == 26 || outer.shotpath == 31 ||
                   outer.shotpath == 22 ||
                   outer.shotpath == 27 || outer.shotpath == 32)
          {
            if (outer.gcnt <= 2)
              dg.drawImage(outer.cgoalup, 102, 69,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            else if (outer.gcnt >= 3 && outer.gcnt <= 4)
              dg.drawImage(outer.cgoalmid, 105, 82,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            else if (outer.gcnt >= 5)
              dg.drawImage(outer.cgoaldown, 108, 97,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          }
          else if (outer.shotpath == 23 || outer.shotpath == 28 || outer.shotpath == 33)
          {
            if (outer.gcnt <= 2)
              dg.drawImage(outer.cgoalmid, 105, 82,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            else if (outer.gcnt >= 3)
              dg.drawImage(outer.cgoaldown, 108, 97,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          }
          else if (outer.shotpath == 24 || outer.shotpath == 29 || outer.shotpath == 34 ||
                   outer.shotpath == 25 ||
                   outer.shotpath == 30 || outer.shotpath == 35)
          {
            if (outer.gcnt <= 2)
              dg.drawImage(outer.cgoaldown, 108, 97,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            else if (outer.gcnt >= 3)
              dg.drawImage(outer.cgoaldown, 108, 97,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          }
          else if (outer.shotpath == 16 || outer.shotpath == 17 || outer.shotpath == 18)
          {
            if (outer.gcnt <= 2)
              g.drawImage(outer.cgoalcenter, 87, 79,
                          Graphics.TOP | Graphics.LEFT);
            if (outer.gcnt >= 3)
              g.drawImage(outer.cgoalcenter, 87, 79,
                          Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.shotpath == 19 || outer.shotpath == 20)
          {
            g.drawImage(outer.cgoalcenter, 87, 83,
                        Graphics.TOP | Graphics.LEFT);
          }
          // gcnt advances every frame once shotpath is set: the banner appears from 7, the sound
          // plays at 8 and the hand-over happens at 25.
          outer.gcnt++;
          if (outer.gcnt >= 7)
          {
            g.setColor(0x330099);
            // The banner band is 30 px tall starting 13 px below the screen's middle, with two
            // text lines inside it.
            g.fillRect(0, outer.h / 2 + 13, outer.w, 30);
            g.setColor(0xFFFFFF);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                   Font.SIZE_SMALL));
            if (outer.shotresult == 1)
            {
              g.drawString("That's a sensational", outer.w / 2, outer.h / 2 +
                           15, Graphics.HCENTER | Graphics.TOP);
              g.drawString("GOAALL!", outer.w / 2, outer.h / 2 + 30,
                           Graphics.HCENTER | Graphics.TOP);
            }
            else if (outer.shotresult == 2)
            {
              g.drawString("Tough Luck! He saved", outer.w / 2,
                           outer.h / 2 + 15, Graphics.HCENTER | Graphics.TOP);
              g.drawString("the Goal!", outer.w / 2, outer.h / 2 + 30,
                           Graphics.HCENTER | Graphics.TOP);
            }
            else if (outer.shotresult == 3)
            {
              g.drawString("That bounced off the", outer.w / 2,
                           outer.h / 2 + 15, Graphics.HCENTER | Graphics.TOP);
              g.drawString("Goal Post!", outer.w / 2, outer.h / 2 + 30,
                           Graphics.HCENTER | Graphics.TOP);
            }
            // The sound plays only on the single frame where gcnt is 8, so it is not restarted
            // every frame the banner shows; failures from play are ignored.
            if (outer.shotresult == 1 && outer.gcnt == 8)
            {
              if (outer.sound == 0)
                try 
            {
              outer.goalsound.play(1);
            }
          catch (Exception exception1)
          {}
            }
            if ((outer.shotresult == 2 || outer.shotresult == 3) && outer.gcnt == 8)
            {
              if (outer.sound == 0)
                try 
            {
              outer.missedsound.play(1);
            }
            catch (Exception exception1)
          {}
            }
            // At 25 the user's goal is counted and phase 1 starts with the user in goal; only the
            // rival-shot counters are cleared here, while the user's shot state is reset at the
            // end of phase 1.
            if (outer.gcnt == 25)
            {
              if (outer.shotresult == 1)
                outer.uscore++;
              outer.phase = 1;
              outer.uanim = 0;
              outer.jumpdir = 0;
              outer.cballstep = 0;
              outer.ujump = 0;
              outer.cballx = 0;
              outer.cbally = 0;
              outer.ugcnt = 0;
              outer.cgo = 0;
            }
          }
        }
        // anim 4 is the ball in flight: one table entry per frame for ballstep 0..5, chosen by
        // arrow (a..g) and power (1..5), with the sprite changing from ball1 to ball4 as ballstep
        // rises.
        if (outer.anim == 4)
        {
          // Every arrow branch requires shotresult != 2, so once a save is decided the table path
          // stops and the deflection drawn above takes over.
          if (outer.arrow == 1 && outer.shotresult != 2)
          {
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.a1x[outer.ballstep],
                            outer.a1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.a2x[outer.ballstep],
                            outer.a2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.a3x[outer.ballstep],
                            outer.a3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.a4x[outer.ballstep],
                            outer.a4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.a5x[outer.ballstep],
                            outer.a5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.a1x[outer.ballstep],
                            outer.a1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.a2x[outer.ballstep],
                            outer.a2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.a3x[outer.ballstep],
                            outer.a3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.a4x[outer.ballstep],
                            outer.a4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.a5x[outer.ballstep],
                            outer.a5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              // During steps 2 and 3 shotpath is set to 5 * (arrow - 1) + (6 - power); e.g. arrow
              // 1 with power 5 gives 1, arrow 3 with power 2 gives 14. A non-zero shotpath
              // switches the keeper from idling to diving on the next frame.
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.a1x[outer.ballstep],
                            outer.a1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 5;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.a2x[outer.ballstep],
                            outer.a2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 4;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.a3x[outer.ballstep],
                            outer.a3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 3;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.a4x[outer.ballstep],
                            outer.a4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 2;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.a5x[outer.ballstep],
                            outer.a5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 1;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.a1x[outer.ballstep],
                            outer.a1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.a2x[outer.ballstep],
                            outer.a2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.a3x[outer.ballstep],
                            outer.a3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.a4x[outer.ballstep],
                            outer.a4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.a5x[outer.ballstep],
                            outer.a5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            // ubx/uby keep this frame's table position so the save and goal animations can
            // continue from where the ball last was.
            if (outer.power == 1)
            {
              outer.ubx = outer.a1x[outer.ballstep];
              outer.uby = outer.a1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.a2x[outer.ballstep];
              outer.uby = outer.a2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.a3x[outer.ballstep];
              outer.uby = outer.a3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.a4x[outer.ballstep];
              outer.uby = outer.a4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.a5x[outer.ballstep];
              outer.uby = outer.a5y[outer.ballstep];
            }
          }
          else if (outer.arrow == 2 && outer.shotresult != 2)
          {
            // Arrow 2 uses the b tables and yields shotpaths 6..10.
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.b1x[outer.ballstep],
                            outer.b1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.b2x[outer.ballstep],
                            outer.b2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.b3x[outer.ballstep],
                            outer.b3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.b4x[outer.ballstep],
                            outer.b4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.b5x[outer.ballstep],
                            outer.b5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.b1x[outer.ballstep],
                            outer.b1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.b2x[outer.ballstep],
                            outer.b2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.b3x[outer.ballstep],
                            outer.b3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.b4x[outer.ballstep],
                            outer.b4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.b5x[outer.ballstep],
                            outer.b5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.b1x[outer.ballstep],
                            outer.b1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 10;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.b2x[outer.ballstep],
                            outer.b2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 9;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.b3x[outer.ballstep],
                            outer.b3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 8;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.b4x[outer.ballstep],
                            outer.b4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 7;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.b5x[outer.ballstep],
                            outer.b5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 6;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.b1x[outer.ballstep],
                            outer.b1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.b2x[outer.ballstep],
                            outer.b2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.b3x[outer.ballstep],
                            outer.b3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.b4x[outer.ballstep],
                            outer.b4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.b5x[outer.ballstep],
                            outer.b5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            if (outer.power == 1)
            {
              outer.ubx = outer.b1x[outer.ballstep];
              outer.uby = outer.b1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.b2x[outer.ballstep];
              outer.uby = outer.b2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.b3x[outer.ballstep];
              outer.uby = outer.b3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.b4x[outer.ballstep];
              outer.uby = outer.b4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.b5x[outer.ballstep];
              outer.uby = outer.b5y[outer.ballstep];
            }
          }
          else if (outer.arrow == 3 && outer.shotresult != 2)
          {
            // Arrow 3 uses the c tables and yields shotpaths 11..15.
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.c1x[outer.ballstep],
                            outer.c1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.c2x[outer.ballstep],
                            outer.c2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.c3x[outer.ballstep],
                            outer.c3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.c4x[outer.ballstep],
                            outer.c4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.c5x[outer.ballstep],
                            outer.c5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.c1x[outer.ballstep],
                            outer.c1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.c2x[outer.ballstep],
                            outer.c2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.c3x[outer.ballstep],
                            outer.c3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.c4x[outer.ballstep],
                            outer.c4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.c5x[outer.ballstep],
                            outer.c5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.c1x[outer.ballstep],
                            outer.c1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 15;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.c2x[outer.ballstep],
                            outer.c2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 14;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.c3x[outer.ballstep],
                            outer.c3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 13;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.c4x[outer.ballstep],
                            outer.c4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 12;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.c5x[outer.ballstep],
                            outer.c5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 11;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.c1x[outer.ballstep],
                            outer.c1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.c2x[outer.ballstep],
                            outer.c2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.c3x[outer.ballstep],
                            outer.c3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.c4x[outer.ballstep],
                            outer.c4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.c5x[outer.ballstep],
                            outer.c5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            if (outer.power == 1)
            {
              outer.ubx = outer.c1x[outer.ballstep];
              outer.uby = outer.c1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.c2x[outer.ballstep];
              outer.uby = outer.c2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.c3x[outer.ballstep];
              outer.uby = outer.c3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.c4x[outer.ballstep];
              outer.uby = outer.c4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.c5x[outer.ballstep];
              outer.uby = outer.c5y[outer.ballstep];
            }
          }
          else if (outer.arrow == 4 && outer.shotresult != 2)
          {
            // Arrow 4 uses the d tables and yields shotpaths 16..20, the centre group.
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.d1x[outer.ballstep],
                            outer.d1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.d2x[outer.ballstep],
                            outer.d2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.d3x[outer.ballstep],
                            outer.d3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.d4x[outer.ballstep],
                            outer.d4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.d5x[outer.ballstep],
                            outer.d5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.d1x[outer.ballstep],
                            outer.d1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.d2x[outer.ballstep],
                            outer.d2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.d3x[outer.ballstep],
                            outer.d3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.d4x[outer.ballstep],
                            outer.d4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.d5x[outer.ballstep],
                            outer.d5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.d1x[outer.ballstep],
                            outer.d1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 20;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.d2x[outer.ballstep],
                            outer.d2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 19;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.d3x[outer.ballstep],
                            outer.d3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 18;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.d4x[outer.ballstep],
                            outer.d4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 17;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.d5x[outer.ballstep],
                            outer.d5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 16;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.d1x[outer.ballstep],
                            outer.d1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.d2x[outer.ballstep],
                            outer.d2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.d3x[outer.ballstep],
                            outer.d3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.d4x[outer.ballstep],
                            outer.d4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.d5x[outer.ballstep],
                            outer.d5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            if (outer.power == 1)
            {
              outer.ubx = outer.d1x[outer.ballstep];
              outer.uby = outer.d1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.d2x[outer.ballstep];
              outer.uby = outer.d2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.d3x[outer.ballstep];
              outer.uby = outer.d3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.d4x[outer.ballstep];
              outer.uby = outer.d4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.d5x[outer.ballstep];
              outer.uby = outer.d5y[outer.ballstep];
            }
          }
          else if (outer.arrow == 5 && outer.shotresult != 2)
          {
            // Arrow 5 uses the e tables and yields shotpaths 21..25.
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.e1x[outer.ballstep],
                            outer.e1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.e2x[outer.ballstep],
                            outer.e2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.e3x[outer.ballstep],
                            outer.e3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.e4x[outer.ballstep],
                            outer.e4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.e5x[outer.ballstep],
                            outer.e5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.e1x[outer.ballstep],
                            outer.e1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.e2x[outer.ballstep],
                            outer.e2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.e3x[outer.ballstep],
                            outer.e3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.e4x[outer.ballstep],
                            outer.e4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.e5x[outer.ballstep],
                            outer.e5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.e1x[outer.ballstep],
                            outer.e1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 25;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.e2x[outer.ballstep],
                            outer.e2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 24;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.e3x[outer.ballstep],
                            outer.e3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 23;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.e4x[outer.ballstep],
                            outer.e4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 22;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.e5x[outer.ballstep],
                            outer.e5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 21;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.e1x[outer.ballstep],
                            outer.e1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.e2x[outer.ballstep],
                            outer.e2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.e3x[outer.ballstep],
                            outer.e3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.e4x[outer.ballstep],
                            outer.e4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.e5x[outer.ballstep],
                            outer.e5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            if (outer.power == 1)
            {
              outer.ubx = outer.e1x[outer.ballstep];
              outer.uby = outer.e1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.e2x[outer.ballstep];
              outer.uby = outer.e2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.e3x[outer.ballstep];
              outer.uby = outer.e3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.e4x[outer.ballstep];
              outer.uby = outer.e4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.e5x[outer.ballstep];
              outer.uby = outer.e5y[outer.ballstep];
            }
          }
          else if (outer.arrow == 6 && outer.shotresult != 2)
          {
            // Arrow 6 uses the f tables and yields shotpaths 26..30.
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.f1x[outer.ballstep],
                            outer.f1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.f2x[outer.ballstep],
                            outer.f2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.f3x[outer.ballstep],
                            outer.f3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.f4x[outer.ballstep],
                            outer.f4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.f5x[outer.ballstep],
                            outer.f5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.f1x[outer.ballstep],
                            outer.f1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.f2x[outer.ballstep],
                            outer.f2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.f3x[outer.ballstep],
                            outer.f3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.f4x[outer.ballstep],
                            outer.f4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.f5x[outer.ballstep],
                            outer.f5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.f1x[outer.ballstep],
                            outer.f1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 30;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.f2x[outer.ballstep],
                            outer.f2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 29;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.f3x[outer.ballstep],
                            outer.f3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 28;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.f4x[outer.ballstep],
                            outer.f4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 27;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.f5x[outer.ballstep],
                            outer.f5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 26;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.f1x[outer.ballstep],
                            outer.f1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.f2x[outer.ballstep],
                            outer.f2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.f3x[outer.ballstep],
                            outer.f3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.f4x[outer.ballstep],
                            outer.f4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.f5x[outer.ballstep],
                            outer.f5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            if (outer.power == 1)
            {
              outer.ubx = outer.f1x[outer.ballstep];
              outer.uby = outer.f1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.f2x[outer.ballstep];
              outer.uby = outer.f2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.f3x[outer.ballstep];
              outer.uby = outer.f3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.f4x[outer.ballstep];
              outer.uby = outer.f4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.f5x[outer.ballstep];
              outer.uby = outer.f5y[outer.ballstep];
            }
          }
          else if (outer.arrow == 7 && outer.shotresult != 2)
          {
            // Arrow 7 uses the g tables and yields shotpaths 31..35.
            if (outer.ballstep == 0)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball1, outer.g1x[outer.ballstep],
                            outer.g1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball1, outer.g2x[outer.ballstep],
                            outer.g2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball1, outer.g3x[outer.ballstep],
                            outer.g3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball1, outer.g4x[outer.ballstep],
                            outer.g4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball1, outer.g5x[outer.ballstep],
                            outer.g5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep == 1)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball2, outer.g1x[outer.ballstep],
                            outer.g1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball2, outer.g2x[outer.ballstep],
                            outer.g2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball2, outer.g3x[outer.ballstep],
                            outer.g3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball2, outer.g4x[outer.ballstep],
                            outer.g4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball2, outer.g5x[outer.ballstep],
                            outer.g5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ballstep >= 2 && outer.ballstep <= 3)
            {
              if (outer.power == 1)
              {
                g.drawImage(outer.ball3, outer.g1x[outer.ballstep],
                            outer.g1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 35;
              }
              else if (outer.power == 2)
              {
                g.drawImage(outer.ball3, outer.g2x[outer.ballstep],
                            outer.g2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 34;
              }
              else if (outer.power == 3)
              {
                g.drawImage(outer.ball3, outer.g3x[outer.ballstep],
                            outer.g3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 33;
              }
              else if (outer.power == 4)
              {
                g.drawImage(outer.ball3, outer.g4x[outer.ballstep],
                            outer.g4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 32;
              }
              else if (outer.power == 5)
              {
                g.drawImage(outer.ball3, outer.g5x[outer.ballstep],
                            outer.g5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
                outer.shotpath = 31;
              }
            }
            else if (outer.ballstep >= 4 && outer.ballstep <= 5)
            {
              if (outer.power == 1)
                g.drawImage(outer.ball4, outer.g1x[outer.ballstep],
                            outer.g1y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 2)
                g.drawImage(outer.ball4, outer.g2x[outer.ballstep],
                            outer.g2y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 3)
                g.drawImage(outer.ball4, outer.g3x[outer.ballstep],
                            outer.g3y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 4)
                g.drawImage(outer.ball4, outer.g4x[outer.ballstep],
                            outer.g4y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.power == 5)
                g.drawImage(outer.ball4, outer.g5x[outer.ballstep],
                            outer.g5y[outer.ballstep],
                            Graphics.TOP | Graphics.LEFT);
            }
            if (outer.power == 1)
            {
              outer.ubx = outer.g1x[outer.ballstep];
              outer.uby = outer.g1y[outer.ballstep];
            }
            else if (outer.power == 2)
            {
              outer.ubx = outer.g2x[outer.ballstep];
              outer.uby = outer.g2y[outer.ballstep];
            }
            else if (outer.power == 3)
            {
              outer.ubx = outer.g3x[outer.ballstep];
              outer.uby = outer.g3y[outer.ballstep];
            }
            else if (outer.power == 4)
            {
              outer.ubx = outer.g4x[outer.ballstep];
              outer.uby = outer.g4y[outer.ballstep];
            }
            else if (outer.power == 5)
            {
              outer.ubx = outer.g5x[outer.ballstep];
              outer.uby = outer.g5y[outer.ballstep];
            }
          }
          // ballstep advances after drawing, so the checks see the next step: reaching 2 clears
          // gcnt one frame before shotpath is set, reaching 4 hides the player figure, and
          // reaching 6 ends the flight by wrapping ballstep to 0 and moving anim to 5.
          outer.ballstep++;
          if (outer.ballstep == 2)
            outer.gcnt = 0;
          else if (outer.ballstep == 4)
            outer.mvis = 0;
          else if (outer.ballstep == 6)
          {
            outer.ballstep = 0;
            outer.anim++;
          }
        }
        // The player figure has three poses: beck1 while aiming (anim 0..1), beck2 for the two
        // wind-up frames (anim 2..3) and beck3 for the first three flight frames until mvis drops;
        // the shirt number moves with each pose.
        if (outer.mvis == 1)
        {
          if (outer.anim < 2)
          {
            g.drawImage(outer.beck1, outer.upx, outer.upy,
                        Graphics.TOP | Graphics.LEFT);
            g.drawImage(outer.num[outer.player - 1], 0, 153,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.anim >= 2 && outer.anim <= 3)
          {
            g.drawImage(outer.beck2, 5, 118, Graphics.TOP | Graphics.LEFT);
            g.drawImage(outer.num[outer.player - 1], 32, 145,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.anim >= 4 && outer.anim <= 5)
          {
            g.drawImage(outer.beck3, 30, 110, Graphics.TOP | Graphics.LEFT);
            g.drawImage(outer.num[outer.player - 1], 56, 134,
                        Graphics.TOP | Graphics.LEFT);
          }
        }
        // After the second FIRE sets anim to 2, these two frames step it to 4 on their own, and
        // the flight begins on the following paint.
        if (outer.anim >= 2 && outer.anim <= 3)
          outer.anim++;
      }
      else if (outer.phase == 1)
      {
        // The rival's turn: their runner approaches the ball while the user's keeper waits in
        // front of the net.
        g.drawImage(outer.gamebg2, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Run-up frames m1 to m4 move step by step from (104, 52) towards the ball; from uanim 5
        // the runner stays on m1 near the spot.
        if (outer.uanim == 0)
          g.drawImage(outer.m1, 104, 52,
                      Graphics.TOP | Graphics.LEFT);
        else if (outer.uanim == 1)
          g.drawImage(outer.m2, 96, 54,
                      Graphics.TOP | Graphics.LEFT);
        else if (outer.uanim == 2)
          g.drawImage(outer.m3, 89, 59,
                      Graphics.TOP | Graphics.LEFT);
        else if (outer.uanim >= 3 && outer.uanim <= 4)
          g.drawImage(outer.m4, 85, 66,
                      Graphics.TOP | Graphics.LEFT);
        else if (outer.uanim >= 5)
          g.drawImage(outer.m1, 85, 68, Graphics.TOP | Graphics.LEFT);
        // cgo counts 30 frames, about 2.4 s at 80 ms, before the run-up starts; uanim then rises
        // once per frame up to 5.
        if (outer.cgo < 30)
          outer.cgo++;
        else if (outer.cgo == 30 && outer.uanim < 5)
          outer.uanim++;
        // The ball waits on the spot until the kick at uanim 5.
        if (outer.uanim <= 4)
          g.drawImage(outer.ball5, 90, 102, Graphics.TOP | Graphics.LEFT);
        // The rival's direction is picked on the one frame where uanim is 4: nextInt() % 5 lies in
        // -4..4, its absolute value in 0..4, and adding 1 puts cshotdir in 1..5.
        if (outer.uanim == 4)
        {
          outer.kRandom = new Random();
          outer.cshotdir = outer.kRandom.nextInt() % 5;
          if (outer.cshotdir < 0)
            outer.cshotdir = -outer.cshotdir;
          outer.cshotdir++;
        }
        else if (outer.uanim == 5)
        {
          // From uanim 5 the rival ball follows the h..l table for cshotdir one step per frame,
          // its sprite changing from ball5 to ball0; once jumpdir equals cshotdir the table is
          // left and the ball is pushed away from its last position each frame instead.
          if (outer.jumpdir != outer.cshotdir && outer.cballstep <= 5)
          {
            if (outer.cshotdir == 1)
            {
              if (outer.cballstep == 0)
                g.drawImage(outer.ball5, outer.hx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 1)
                g.drawImage(outer.ball4, outer.hx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 2)
                g.drawImage(outer.ball3, outer.hx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 3)
                g.drawImage(outer.ball2, outer.hx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 4)
                g.drawImage(outer.ball1, outer.hx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 5)
                g.drawImage(outer.ball0, outer.hx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              outer.cballx = outer.hx[outer.cballstep];
              outer.cbally = outer.hy[outer.cballstep];
            }
            else if (outer.cshotdir == 2)
            {
              if (outer.cballstep == 0)
                g.drawImage(outer.ball5, outer.ix[outer.cballstep], outer.iy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 1)
                g.drawImage(outer.ball4, outer.ix[outer.cballstep], outer.iy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 2)
                g.drawImage(outer.ball3, outer.ix[outer.cballstep], outer.iy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 3)
                g.drawImage(outer.ball2, outer.ix[outer.cballstep], outer.iy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 4)
                g.drawImage(outer.ball1, outer.ix[outer.cballstep], outer.iy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 5)
                g.drawImage(outer.ball0, outer.ix[outer.cballstep], outer.iy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              outer.cballx = outer.ix[outer.cballstep];
              outer.cbally = outer.iy[outer.cballstep];
            }
            else if (outer.cshotdir == 3)
            {
              if (outer.cballstep == 0)
                g.drawImage(outer.ball5, outer.jx[outer.cballstep], outer.jy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 1)
                g.drawImage(outer.ball4, outer.jx[outer.cballstep], outer.jy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 2)
                g.drawImage(outer.ball3, outer.jx[outer.cballstep], outer.jy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 3)
                g.drawImage(outer.ball2, outer.jx[outer.cballstep], outer.jy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 4)
                g.drawImage(outer.ball1, outer.jx[outer.cballstep], outer.jy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 5)
                g.drawImage(outer.ball0, outer.jx[outer.cballstep], outer.jy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              outer.cballx = outer.jx[outer.cballstep];
              outer.cbally = outer.jy[outer.cballstep];
            }
            else if (outer.cshotdir == 4)
            {
              if (outer.cballstep == 0)
                g.drawImage(outer.ball5, outer.kx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 1)
                g.drawImage(outer.ball4, outer.kx[outer.cballstep], outer.ky[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 2)
                g.drawImage(outer.ball3, outer.kx[outer.cballstep], outer.ky[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 3)
                g.drawImage(outer.ball2, outer.kx[outer.cballstep], outer.ky[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 4)
                g.drawImage(outer.ball1, outer.kx[outer.cballstep], outer.ky[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 5)
                g.drawImage(outer.ball0, outer.kx[outer.cballstep], outer.ky[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              outer.cballx = outer.kx[outer.cballstep];
              outer.cbally = outer.ky[outer.cballstep];
            }
            else if (outer.cshotdir == 5)
            {
              if (outer.cballstep == 0)
                g.drawImage(outer.ball5, outer.lx[outer.cballstep], outer.hy[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 1)
                g.drawImage(outer.ball4, outer.lx[outer.cballstep], outer.ly[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 2)
                g.drawImage(outer.ball3, outer.lx[outer.cballstep], outer.ly[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 3)
                g.drawImage(outer.ball2, outer.lx[outer.cballstep], outer.ly[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 4)
                g.drawImage(outer.ball1, outer.lx[outer.cballstep], outer.ly[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              else if (outer.cballstep == 5)
                g.drawImage(outer.ball0, outer.lx[outer.cballstep], outer.ly[outer.cballstep],
                            Graphics.TOP | Graphics.LEFT);
              outer.cballx = outer.lx[outer.cballstep];
              outer.cbally = outer.ly[outer.cballstep];
            }
          }
          else if (outer.jumpdir == outer.cshotdir)
          {
            // Save deflection by dive: 1 moves 15 px left and 2 up per frame, 2 moves 20 up, 3
            // moves 15 right and 2 up, 4 and 5 move only sideways by 15.
            if (outer.jumpdir == 1)
            {
              outer.cballx -= 15;
              outer.cbally -= 2;
            }
            else if (outer.jumpdir == 2)
            {
              outer.cbally -= 20;
            }
            else if (outer.jumpdir == 3)
            {
              outer.cballx += 15;
              outer.cbally -= 2;
            }
            else if (outer.jumpdir == 4)
            {
              outer.cballx -= 15;
            }
            else if (outer.jumpdir == 5)
            {
              outer.cballx += 15;
            }
            g.drawImage(outer.ball0, outer.cballx, outer.cbally,
                        Graphics.TOP | Graphics.LEFT);
          }
          // cballstep stops at 6; from then on ugcnt counts the frames that time the result
          // banner, the sound and the end of the round.
          if (outer.cballstep < 6)
            outer.cballstep++;
          else if (outer.cballstep >= 5)
            outer.ugcnt++;
        }
        // Until a dive key is pressed the user's keeper idles through the same 40-frame cycle as
        // the rival keeper, using ugoal1 and ugoal2.
        if (outer.ujump == 0)
        {
          outer.ucnt++;
          if (outer.ucnt <= 10)
          {
            g.drawImage(outer.ugoal1, outer.ugoalx, outer.ugoaly,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.ucnt >= 11 && outer.ucnt <= 20)
          {
            g.drawImage(outer.ugoal2, outer.ugoalx - 2, outer.ugoaly,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.ucnt >= 21 && outer.ucnt <= 30)
          {
            g.drawImage(outer.ugoal1, outer.ugoalx, outer.ugoaly,
                        Graphics.TOP | Graphics.LEFT);
          }
          else if (outer.ucnt >= 31 && outer.ucnt <= 40)
          {
            dg.drawImage(outer.ugoal2, outer.ugoalx + 1, outer.ugoaly,
                         Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          }
          if (outer.ucnt == 40)
            outer.ucnt = 0;
        }
        else if (outer.ujump >= 1)
        {
          // ujump counts frames from the key press, so the first dive frame sees 2; jumpdir 1 and
          // 4 dive left, 3 and 5 dive right with mirrored frames, and 2 rises and then comes back
          // down in place.
          outer.ujump++;
          if (outer.jumpdir == 1)
          {
            if (outer.ujump <= 2)
            {
              g.drawImage(outer.ugoalup, 9, 100, Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ujump >= 3 && outer.ujump <= 4)
            {
              g.drawImage(outer.ugoalmid, -9, 119, Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ujump >= 5)
            {
              g.drawImage(outer.ugoaldown, -20, 167,
                          Graphics.TOP | Graphics.LEFT);
            }
          }
          else if (outer.jumpdir == 2)
          {
            if (outer.ujump <= 2)
            {
              g.drawImage(outer.ugoalcenter, 70, 88,
                          Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ujump >= 3 && outer.ujump <= 4)
            {
              g.drawImage(outer.ugoalcenter, 70, 71,
                          Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ujump >= 5)
            {
              g.drawImage(outer.ugoalcenter, 70, 88,
                          Graphics.TOP | Graphics.LEFT);
            }
          }
          else if (outer.jumpdir == 3)
          {
            if (outer.ujump <= 2)
            {
              dg.drawImage(outer.ugoalup, 93, 70,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
            else if (outer.ujump >= 3 && outer.ujump <= 4)
            {
              dg.drawImage(outer.ugoalup, 97, 108,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
            else if (outer.ujump >= 5)
            {
              dg.drawImage(outer.ugoaldown, 99, 152,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
          }
          else if (outer.jumpdir == 4)
          {
            if (outer.ujump <= 2)
            {
              g.drawImage(outer.ugoalmid, -9, 119, Graphics.TOP | Graphics.LEFT);
            }
            else if (outer.ujump >= 3)
            {
              g.drawImage(outer.ugoaldown, -20, 167,
                          Graphics.TOP | Graphics.LEFT);
            }
          }
          else if (outer.jumpdir == 5)
          {
            if (outer.ujump <= 2)
            {
              dg.drawImage(outer.ugoalup, 97, 108,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
            else if (outer.ujump >= 3)
            {
              dg.drawImage(outer.ugoaldown, 99, 152,
                           Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
          }
        }
        // A ball that was not saved drops 20 px per frame below its last table position once the
        // table is finished.
        if (outer.cballstep > 5 && outer.jumpdir != outer.cshotdir)
        {
          outer.cbally += 20;
          g.drawImage(outer.ball0, outer.cballx, outer.cbally,
                      Graphics.TOP | Graphics.LEFT);
        }
        // The net is drawn after the ball and keeper so it lies over them.
        g.drawImage(outer.net, -2, 60, Graphics.TOP | Graphics.LEFT);
        // Banner from 7 frames after the rival ball finished, then a single sound at 8.
        if (outer.ugcnt >= 7)
        {
          g.setColor(0x0F330099);
          g.fillRect(0, outer.h / 2 + 13, outer.w, 30);
          g.setColor(0xFFFFFF);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                 Font.SIZE_SMALL));
          if (outer.jumpdir != outer.cshotdir)
          {
            g.drawString("GOAALL! The shot past", outer.w / 2, outer.h / 2 +
                         15, Graphics.HCENTER | Graphics.TOP);
            g.drawString("your Goal Keeper!", outer.w / 2, outer.h / 2 + 30,
                         Graphics.HCENTER | Graphics.TOP);
          }
          else if (outer.jumpdir == outer.cshotdir)
          {
            g.drawString("Nice shot, but a", outer.w / 2, outer.h / 2 + 15,
                         Graphics.HCENTER | Graphics.TOP);
            g.drawString("brilliant save!", outer.w / 2, outer.h / 2 + 30,
                         Graphics.HCENTER | Graphics.TOP);
          }
          if (outer.ugcnt == 8 && outer.jumpdir != outer.cshotdir)
          {
            if (outer.sound == 0)
              try 
            {
              outer.goalsound.play(1);
            }
            catch (Exception exception1)
          {}
          }
          else if (outer.ugcnt == 8 && outer.jumpdir == outer.cshotdir)
          {
            if (outer.sound == 0)
              try 
            {
              outer.missedsound.play(1);
            }
            catch (Exception exception1)
          {}
          }
          // At 25 a goal against is counted, then the match ends if the leader's score is a
          // multiple of 5: 5 to 3 ends it, 6 to 5 and 5 to 5 play on. Otherwise the next player
          // takes a shot in phase 0.
          if (outer.ugcnt == 25)
          {
            if (outer.jumpdir != outer.cshotdir)
              outer.rival++;
            if (outer.uscore > outer.rival && outer.uscore % 5 == 0)
            {
              outer.gameend = 1;
              outer.End();
            }
            else if (outer.uscore < outer.rival && outer.rival % 5 == 0)
            {
              outer.gameend = 1;
              outer.End();
            }
            else
            {
              // player cycles 1..5 so num[player - 1] stays in range.
              outer.player++;
              if (outer.player > 5)
                outer.player = 1;
              outer.ccnt = 0;
              outer.shotpath = 0;
              outer.anim = 0;
              // bary = basey empties the power gauge; arrow, arrowdir and bardir keep their
              // values, so the arrow resumes its sweep from where it stopped.
              outer.bary = outer.basey;
              outer.ushot++;
              outer.bgo = 0;
              outer.bounce = 0;
              outer.shotresult = 0;
              outer.mvis = 1;
              outer.gcnt = 0;
              outer.phase = 0;
              outer.ugcnt = 0;
            }
          }
        }
      }
      // The scoreboard is drawn over both play phases, using the same team index rule as the
      // selection screens.
      if (outer.phase <= 1)
      {
        if (outer.anim == 0 && outer.bgo == 0)
          outer.bgo = 1;
        g.drawImage(outer.board, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFFFFFF);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_SMALL));
        g.drawString(outer.teamname[outer.uteam - 1] + " :" + outer.uscore, 7, 6,
                     Graphics.LEFT | Graphics.TOP);
        g.drawString(outer.teamname[outer.rteam - 1] + " :" + outer.rival,
                     outer.w - 8, 6,
                     Graphics.RIGHT | Graphics.TOP);
      }
      // Drawn last so the pause banner sits on top of whatever the frame showed.
      if (outer.checkPause)
      {
        g.setColor(0xFF0000);
        g.fillRect(0, outer.h / 2 - 30, outer.w, 15);
        g.setColor(0xFFFFFF);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_SMALL));
        g.drawString("Game Paused", outer.w / 2, outer.h / 2 - 28,
                     Graphics.HCENTER | Graphics.TOP);
      }
      // gameframes saturates at 2; scroll treats a hidden canvas as paused only after two painted
      // frames, and every switch to this canvas first resets it to 0, so the moment before the
      // canvas is actually shown does not count as a pause.
      outer.gameframes++;
      if (outer.gameframes >= 2)
        outer.gameframes = 2;
    }

    /**
     * Called on each timer tick while screen is 10. If another displayable has become current
     * after at least two frames, the game pauses itself; otherwise it repaints unless paused. The
     * flag set here is cleared only by the -7 key.
     */
    public void scroll()
    {
      if (!outer.gamecanvas.isShown() && outer.gameframes == 2)
      {
        outer.checkPause = true;
      }
      else if (!outer.checkPause)
      {
        repaint();
      }
    }

    /**
     * Key handling only writes shared fields; paint acts on them on the next timer frame. Game
     * keys are ignored while paused, except the -7 toggle and the 0 key.
     */
    public void keyPressed(int k)
    {
      switch (super.getGameAction(k))
      {
        // UP and DOWN have no effect during play.
        case UP:
          if (!outer.checkPause)
          {}
          break;
        case DOWN:
          if (!outer.checkPause)
          {}
          break;
        case FIRE:
          if (!outer.checkPause)
          {
            // In phase 0 the first FIRE stops the arrow (anim 1) and the second stops the power
            // bar (anim 2); further presses do nothing until the next shot.
            if (outer.phase == 0 && outer.anim < 2)
            {
              outer.anim++;
              outer.bgo = 2;
            }
            else if (outer.phase == 1 && outer.ujump == 0 && outer.uanim > 4 &&
                     outer.cballstep <= 6)
            {
              outer.ujump = 1;
              outer.jumpdir = 2;
            }
            else if (outer.phase == 5)
            {
              // Confirming a team gives the rival the other one and drops to phase 4, which begins
              // loading images for both.
              if (outer.uteam == 1)
                outer.rteam = 2;
              else if (outer.uteam == 2)
                outer.rteam = 1;
              outer.phase--;
            }
         }
          break;
        case LEFT:
          // LEFT and RIGHT wrap the team number within 1..2 in phase 5, change the rival instead
          // in phase 4, and in goal are the upper-left and upper-right dives.
          if (!outer.checkPause && outer.phase == 5)
          {
            outer.uteam--;
            if (outer.uteam == 0)
              outer.uteam = 2;
          }
          else if (!outer.checkPause && outer.phase == 4)
          {
            outer.rteam--;
            if (outer.rteam == 0)
              outer.rteam = 2;
            outer.kleft = 1;
            outer.kright = 0;
          }
          else if (!outer.checkPause && outer.ujump == 0 && outer.phase == 1 &&
                   outer.uanim > 4 && outer.cballstep <= 6)
          {
            outer.ujump = 1;
            outer.jumpdir = 1;
          }
          break;
        case RIGHT:
          if (!outer.checkPause && outer.phase == 5)
          {
            outer.uteam++;
            if (outer.uteam == 3)
              outer.uteam = 1;
          }
          else if (!outer.checkPause && outer.phase == 4)
          {
            outer.rteam++;
            if (outer.rteam == 3)
              outer.rteam = 1;
            outer.kright = 1;
            outer.kleft = 0;
          }
          else if (!outer.checkPause && outer.ujump == 0 && outer.phase == 1 &&
                   outer.uanim > 4 && outer.cballstep <= 6)
          {
            outer.ujump = 1;
            outer.jumpdir = 3;
          }
          break;
        default:
          // Key code -6 opens the menu with game set to 1, so the first item reads Continue2play
          // and selecting it returns here with all match state kept; it is refused while paused
          // and during loading.
          if (k == -6 && !outer.checkPause && outer.phase != 4)
          {
            outer.screen = 2;
            outer.gameframes = 0;
            outer.game = 1;
            outer.display.setCurrent(outer.intro);
          }
          // -7 toggles pause in any phase; the explicit repaint shows or removes the banner, since
          // scroll no longer repaints while paused.
          if (k == -7)
          {
            outer.checkPause = !outer.checkPause;
            repaint();
          }
          // Keys 7 and 9 are the lower-left and lower-right dives, accepted under the same
          // conditions as the other dives.
          if (k == KEY_NUM7 && outer.ujump == 0 && !outer.checkPause &&
              outer.uanim > 4 &&
              outer.cballstep <= 6 && outer.phase == 1)
          {
            outer.ujump = 1;
            outer.jumpdir = 4;
          }
          if (k == KEY_NUM9 && outer.ujump == 0 && !outer.checkPause &&
              outer.uanim > 4 &&
              outer.cballstep <= 6 && outer.phase == 1)
          {
            outer.ujump = 1;
            outer.jumpdir = 5;
          }
          // The 0 key gives the rival a goal and ends the match at once, whatever the phase or
          // pause state.
          if (k == KEY_NUM0)
          {
            outer.rival++;
            outer.gameend = 1;
            outer.End();
          }
          break;
      }
    }
  }

  /**
   * Shown by End: the constructor resets the play flags, plays the intro tune and releases the
   * team images; paint shows the final score with win or loss art; FIRE or -6 goes back to the
   * menu.
   */
  public static class Gameover extends FullCanvas
  {
    private final EuroShootout1 outer;

    public Gameover(EuroShootout1 shootout) //Gameover Class
    {
      outer = shootout;
      // game 0 together with gameend 1 makes the menu's first item read Play Again.
      outer.game = 0;
      outer.gameframes = 0;
      if (outer.sound == 0)
        try 
      {
        outer.introsound.play(1);
      }
      catch (Exception exception)
    {}
      // Team-specific images are released here; PlayAgain returns to phase 5, whose loading steps
      // reload them for whichever teams are picked next.
      outer.ugoal1 = null;
      outer.ugoal2 = null;
      outer.ugoalcenter = null;
      outer.ugoalup = null;
      outer.ugoalmid = null;
      outer.ugoaldown = null;
      outer.beck1 = null;
      outer.beck2 = null;
      outer.beck3 = null;
      outer.cgoal1 = null;
      outer.cgoal2 = null;
      outer.cgoalup = null;
      outer.cgoaldown = null;
      outer.cgoalmid = null;
      outer.cgoalcenter = null;
      outer.m1 = null;
      outer.m2 = null;
      outer.m3 = null;
      outer.m4 = null;
      outer.num[0] = null;
      outer.num[1] = null;
      outer.num[2] = null;
      outer.num[3] = null;
      outer.num[4] = null;
    }

    public void paint(Graphics g)
    {
      // The background and board are redrawn in full on each paint, then the final score over
      // them.
      g.drawImage(outer.gamebg2, 0, 0,
                  Graphics.TOP | Graphics.LEFT);
      g.drawImage(outer.board, 0, -1,
                  Graphics.TOP | Graphics.LEFT);
      g.setColor(0xFFFFFF);
      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                             Font.SIZE_SMALL));
      g.drawString(outer.teamname[outer.uteam - 1] + " :" + outer.uscore, 7, 6,
                   Graphics.LEFT | Graphics.TOP);
      g.drawString(outer.teamname[outer.rteam - 1] + " :" + outer.rival,
                   outer.w - 8, 6,
                   Graphics.RIGHT | Graphics.TOP);
      // endcnt counts paints, so the headline shows only on the first 19; resetVars sets it back
      // to 0 for the next match.
      outer.endcnt++;
      // Anything other than the user leading, a level score included, draws the losing art.
      if (outer.uscore > outer.rival)
      {
        g.drawImage(outer.goverwin, 50, 15,
                    Graphics.TOP | Graphics.LEFT);
        if (outer.endcnt < 20)
        {
          g.setColor(0xFF0000);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                 Font.SIZE_SMALL));
          g.drawString("You Won The Match!", outer.w / 2, outer.h / 2 - 30,
                       Graphics.HCENTER | Graphics.TOP);
        }
      }
      else
      {
        g.drawImage(outer.goverloose, 32, 93, Graphics.TOP | Graphics.LEFT);
        if (outer.endcnt < 20)
        {
          g.setColor(0xFF0000);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                 Font.SIZE_SMALL));
          g.drawString("You Lost The Match!", outer.w / 2, outer.h / 2 - 30,
                       Graphics.HCENTER | Graphics.TOP);
        }
      }
      g.drawImage(outer.govertext, 3, 179, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * FIRE or -6 return to the menu; screen 2 makes FieldMover keep driving Intro, and gameframes
     * 0 keeps a later return to the game from counting as a pause.
     */
    public void keyPressed(int k) //Gameover Keys
    {
      switch (super.getGameAction(k))
      {
        case FIRE:
          outer.screen = 2;
          outer.gameframes = 0;
          outer.display.setCurrent(outer.intro);
          break;
        default:
          if (k == -6)
          {
            outer.screen = 2;
            outer.gameframes = 0;
            outer.display.setCurrent(outer.intro);
          }
          break;
      }
    }
  }

  /**
   * The single timer task: every 80 ms it drives the game canvas while screen is 10 and the intro
   * canvas otherwise, including the game-over screen 20.
   */
  static class FieldMover extends TimerTask
  {
    private final EuroShootout1 outer;

    FieldMover(EuroShootout1 shootout)
    {
      outer = shootout;
    }

    public void run()
    {
      if (outer.screen == 10)
        outer.gamecanvas.scroll();
      else
        outer.intro.scroll();
    }
  }

  /**
   * Covers everything outside play: loading bar, title, menu, three info screens, exit and the
   * hand-over to the game canvas. scroll runs each tick to apply key flags and the menu wobble and
   * then repaints; paint draws the current screen and advances its slide-in animations.
   */
  public static class Intro extends FullCanvas
  {
    private final EuroShootout1 outer;

    public Intro(EuroShootout1 shootout) //Intro Class
    {
      outer = shootout;
    }

    public void paint(Graphics g) //Intro Paint
    {
      DirectGraphics dg = DirectUtils.getDirectGraphics(g);
      // count advances once per paint and times the loading bar.
      outer.count++;
      if (outer.screen == 0)
      {
        g.drawImage(outer.loading, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 0, 0);
        // A 105 px red track filled black by count * 5 px, so it is full at count 21, the frame
        // that moves on to the title.
        g.fillRect(39, 194, 105, 8);
        g.setColor(0, 0, 0);
        g.fillRect(39, 194, outer.count * 5, 8);
        if (outer.count > 20)
        {
          outer.screen = 1;
          outer.count = 0;
          outer.titleshown = 0;
          // Plays with argument 2 rather than the 1 used elsewhere, only when sound is on;
          // failures are ignored.
          if (outer.sound == 0)
            try 
          {
            outer.introsound.play(2);
          }
          catch (Exception exception1)
          {}
        }
      }
      else if (outer.screen == 1)
      {
        outer.introcnt++;
        g.drawImage(outer.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.intro1, outer.intro1x, outer.intro1y - 10,
                    Graphics.TOP | Graphics.LEFT);
        // intro2 slides in first: -178 plus 30 per frame reaches exactly 2 after 6 frames; only
        // then does intro1 move from -77 to 73 in 5 steps.
        if (outer.intro2x == 2 && outer.intro1x < 73)
          outer.intro1x += 30;
        g.drawImage(outer.intro2, outer.intro2x, outer.intro2y - 10,
                    Graphics.TOP | Graphics.LEFT);
        if (outer.intro2x < 2)
          outer.intro2x += 30;
        // introcnt runs 1..10 and then 3..10 repeatedly, so the joystick image is hidden on counts
        // 5 and 10 and blinks.
        if (outer.introcnt % 5 != 0)
        {
          g.drawImage(outer.imgjoy, 39, 194, Graphics.TOP | Graphics.LEFT);
        }
        if (outer.introcnt >= 10)
          outer.introcnt = 2;
        // titleshown 5 tells scroll that FIRE now leads to the menu; it is reset when that
        // happens.
        outer.titleshown = 5;
      }
      else if (outer.screen == 2)
      {
        // Entering the menu resets the info screens' slide-in state on every frame, so each info
        // screen starts its animation afresh when opened.
        outer.xy = 0;
        outer.page = 0;
        outer.m2y = 75;
        outer.m3y = 95;
        outer.m5y = 135;
        outer.leftx = -176;
        outer.rightx = 176;
        g.setColor(0xDFFBFF);
        g.fillRect(0, 0, outer.w, outer.h);
        g.drawImage(outer.imgmenu1, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 47, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 90, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 133, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 176, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu2, 0, outer.h - outer.imgmenu2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        // The selector ball is drawn at the position scroll computed, which the wobble nudges
        // right by 5 px for two ticks.
        g.drawImage(outer.ball1, outer.selectx, outer.selecty,
                    Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_SMALL));
        // First item label: Continue2play whenever game is 1, otherwise Play Again after a
        // finished match and Start2play before the first; the Continue2play label sits 8 px
        // further right.
        if (outer.gameend == 1)
        {
          if (outer.game == 1)
          {
            if (outer.selectno == 1)
            {
              g.setColor(0xFF0000);
              g.drawString("Continue2play", outer.m1x + 8, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
            else
            {
              g.setColor(0xFFFFFF);
              g.drawString("Continue2play", outer.m1x + 8, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
          }
          else
          {
            if (outer.selectno == 1)
            {
              g.setColor(0xFF0000);
              g.drawString("Play Again", outer.m1x, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
            else
            {
              g.setColor(0xFFFFFF);
              g.drawString("Play Again", outer.m1x, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
          }
        }
        if (outer.gameend != 1)
        {
          if (outer.game == 1)
          {
            if (outer.selectno == 1)
            {
              g.setColor(0xFF0000);
              g.drawString("Continue2play", outer.m1x + 8, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
            else
            {
              g.setColor(0xFFFFFF);
              g.drawString("Continue2play", outer.m1x + 8, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
          }
          else
          {
            if (outer.selectno == 1)
            {
              g.setColor(0xFF0000);
              g.drawString("Start2play", outer.m1x, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
            else
            {
              g.setColor(0xFFFFFF);
              g.drawString("Start2play", outer.m1x, 55, Graphics.HCENTER |
                           Graphics.TOP);
            }
          }
        }
        // Every item is drawn red when selected and white otherwise, at the x value the wobble may
        // have shifted.
        if (outer.selectno == 2)
        {
          g.setColor(0xFF0000);
          g.drawString("Game2play", outer.m2x, 75, Graphics.HCENTER |
                       Graphics.TOP);
        }
        else
        {
          g.setColor(0xFFFFFF);
          g.drawString("Game2play", outer.m2x, 75, Graphics.HCENTER |
                       Graphics.TOP);
        }
        if (outer.selectno == 3)
        {
          g.setColor(0xFF0000);
          g.drawString("How2play", outer.m3x, 95, Graphics.HCENTER |
                       Graphics.TOP);
        }
        else
        {
          g.setColor(0xFFFFFF);
          g.drawString("How2play", outer.m3x, 95, Graphics.HCENTER |
                       Graphics.TOP);
        }
        // The label reflects the sound flag: 0 shows Sound ON, 1 Sound OFF.
        if (outer.sound == 0)
        {
          if (outer.selectno == 4)
          {
            g.setColor(0xFF0000);
            g.drawString("Sound ON", outer.m4x, 115, Graphics.HCENTER |
                         Graphics.TOP);
          }
          else
          {
            g.setColor(0xFFFFFF);
            g.drawString("Sound ON", outer.m4x, 115, Graphics.HCENTER |
                         Graphics.TOP);
          }
        }
        else
        {
          if (outer.selectno == 4)
          {
            g.setColor(0xFF0000);
            g.drawString("Sound OFF", outer.m4x, 115, Graphics.HCENTER |
                         Graphics.TOP);
          }
          else
          {
            g.setColor(0xFFFFFF);
            g.drawString("Sound OFF", outer.m4x, 115, Graphics.HCENTER |
                         Graphics.TOP);
          }
        }
        if (outer.selectno == 5)
        {
          g.setColor(0xFF0000);
          g.drawString("About", outer.m5x, 135, Graphics.HCENTER |
                       Graphics.TOP);
        }
        else
        {
          g.setColor(0xFFFFFF);
          g.drawString("About", outer.m5x, 135, Graphics.HCENTER |
                       Graphics.TOP);
        }
        if (outer.selectno == 6)
        {
          g.setColor(0xFF0000);
          g.drawString("Exit", outer.m6x, 155, Graphics.HCENTER |
                       Graphics.TOP);
        }
        else
        {
          g.setColor(0xFFFFFF);
          g.drawString("Exit", outer.m6x, 155, Graphics.HCENTER |
                       Graphics.TOP);
        }
      }
      else if (outer.screen == 3)
      {
        g.setColor(0xDFFBFF);
        g.fillRect(0, 0, outer.w, outer.h);
        g.drawImage(outer.imgmenu1, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 47, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 90, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 133, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 176, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu2, 0, outer.h - outer.imgmenu2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        // The heading slides from 75 to the centre (stopping at 90, the first value past 88), then
        // rises from 75 to 60 in steps of 5; the body text appears only after that.
        if (outer.m2x < outer.w / 2)
          outer.m2x += 5;
        else if (outer.m2x >= outer.w / 2 && outer.m2y > 60)
          outer.m2y -= 5;
        if (outer.page == 0)
        {
          g.setColor(0xFF0000);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                 Font.SIZE_SMALL));
          g.drawString("Game2play", outer.m2x, outer.m2y, Graphics.HCENTER |
                       Graphics.TOP);
        }
        if (outer.m2y <= 60)
        {
          // Lines alternate between sliding in from the left (leftx from -176) and from the right
          // (rightx from 176) at 15 px per frame; both are clamped to 1 after 12 frames. The down
          // hint appears once leftx is 1, which is also when UP/DOWN can change page.
          if (outer.page == 0)
          {
            g.setColor(0xFFFFFF);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                   Font.SIZE_SMALL));
            g.drawString("It's an electric moment. A", outer.leftx, 75,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("penalty shoot-out between", outer.rightx, 90,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("England & Italy to decide", outer.leftx, 105,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("the winner of the game. 5", outer.rightx, 120,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("of the top English & Italian", outer.leftx, 135,
                         Graphics.LEFT | Graphics.TOP);
            if (outer.leftx == 1)
              dg.fillTriangle(outer.w / 2, 165, outer.w / 2 - 4, 155,
                              outer.w / 2 + 4,
                              155, 0xFFFF0000);
          }
          else if (outer.page == 1)
          {
            // Page 1 lines sit at x 1 with an up hint, since they were only reachable after the
            // slide-in finished.
            dg.fillTriangle(outer.w / 2, 60, outer.w / 2 - 4, 70,
                            outer.w / 2 + 4, 70,
                            0xFFFF0000);
            g.setColor(0xFFFFFF);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                   Font.SIZE_SMALL));
            g.drawString("stars take turns at penalty", 1, 75,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("kicks. Choose your team &", 1, 90,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("get ready for the whistle.", 1, 105,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("If soccer is in your blood,", 1, 120,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("let's see it pound.", 1, 135,
                         Graphics.LEFT | Graphics.TOP);
          }
          if (outer.leftx < 1)
            outer.leftx += 15;
          else if (outer.leftx >= 1)
            outer.leftx = 1;
          if (outer.rightx > 1)
            outer.rightx -= 15;
          else if (outer.rightx <= 1)
            outer.rightx = 1;
        }
      }
      else if (outer.screen == 4)
      {
        g.setColor(0xDFFBFF);
        g.fillRect(0, 0, outer.w, outer.h);
        g.drawImage(outer.imgmenu1, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 47, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 90, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 133, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 176, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu2, 0, outer.h - outer.imgmenu2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        // m3x starts at 90 and moves 2 px left to exactly 88, the centre; then m3y rises from 95
        // to 60 in 7 steps of 5.
        if (outer.m3x > outer.w / 2)
          outer.m3x -= 2;
        else if (outer.m3x <= outer.w / 2 && outer.m3y > 60)
          outer.m3y -= 5;
        if (outer.page == 0)
        {
          g.setColor(0xFF0000);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                 Font.SIZE_SMALL));
          g.drawString("How2play", outer.m3x, outer.m3y, Graphics.HCENTER |
                       Graphics.TOP);
        }
        if (outer.m3y <= 60)
        {
          if (outer.page == 0)
          {
            g.setColor(0xFFFFFF);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                   Font.SIZE_SMALL));
            g.drawString("YOUR SHOOT OUT:", outer.rightx, 75, Graphics.LEFT |
                         Graphics.TOP);
            g.drawString("KEY FIRE: Stop the Arrow", outer.leftx, 90,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("around the ball to decide", outer.rightx, 105,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("the angle.", outer.rightx, 120,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("KEY FIRE: Stop the Power", outer.leftx, 135,
                         Graphics.LEFT | Graphics.TOP);
            if (outer.leftx == 1)
              dg.fillTriangle(outer.w / 2, 165, outer.w / 2 - 4, 155,
                              outer.w / 2 + 4,
                              155, 0xFFFF0000);
          }
          else if (outer.page == 1)
          {
            dg.fillTriangle(outer.w / 2, 60, outer.w / 2 - 4, 70,
                            outer.w / 2 + 4, 70,
                            0xFFFF0000);
            g.setColor(0xFFFFFF);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                   Font.SIZE_SMALL));
            // Page 1 here continues the sentence from page 0 and lists the keeper keys that
            // GameCanvas.keyPressed maps to dives 1..5.
            g.drawString("bar & play the shot.", outer.rightx, 75,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("AS A GOALIE:", 1, 90, Graphics.LEFT | Graphics.TOP);
            g.drawString("KEY LEFT: Dive upper left.", 1, 105,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("KEY FIRE: Jump straight up.", 1, 120,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("KEY RIGHT: Dive upper right.", 1, 135,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("KEY 7: Dive lower left.", 1, 150,
                         Graphics.LEFT | Graphics.TOP);
            g.drawString("KEY 9: Dive lower right.", 1, 165,
                         Graphics.LEFT | Graphics.TOP);
          }
          if (outer.leftx < 1)
            outer.leftx += 15;
          else if (outer.leftx >= 1)
            outer.leftx = 1;
          if (outer.rightx > 1)
            outer.rightx -= 15;
          else if (outer.rightx <= 1)
            outer.rightx = 1;
        }
      }
      else if (outer.screen == 5)
      {
        g.setColor(0xDFFBFF);
        g.fillRect(0, 0, outer.w, outer.h);
        g.drawImage(outer.imgmenu1, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 47, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 90, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 133, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu3, 0, 176, Graphics.TOP | Graphics.LEFT);
        g.drawImage(outer.imgmenu2, 0, outer.h - outer.imgmenu2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFF0000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_SMALL));
        g.drawString("About", outer.m5x, outer.m5y, Graphics.HCENTER |
                     Graphics.TOP);
        // m5x moves from 120 left by 5 until at or below 88 (stopping at 85), then m5y rises from
        // 135 to 60 in 15 steps; this screen has a single page.
        if (outer.m5x > outer.w / 2)
          outer.m5x -= 5;
        else if (outer.m5x <= outer.w / 2 && outer.m5y > 60)
          outer.m5y -= 5;
        if (outer.m5y <= 60)
        {
          // The credit and contact lines use the same alternating slide-in and clamping as the
          // other info screens.
          g.setColor(0xFFFFFF);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                 Font.SIZE_SMALL));
          g.drawString("Copyright \u00a9 Pitchside Games Ltd. ", outer.leftx, 75, Graphics.LEFT |
                       Graphics.TOP);
          g.drawString("For any enquiries, send an", outer.rightx, 90,
                       Graphics.LEFT | Graphics.TOP);
          g.drawString("email to", outer.leftx, 105, Graphics.LEFT |
                       Graphics.TOP);
          g.drawString("support@pitchside.example", outer.rightx, 120,
                       Graphics.LEFT | Graphics.TOP);
          g.drawString("Visit us at", outer.leftx, 135, Graphics.LEFT |
                       Graphics.TOP);
          g.drawString("www.pitchside.example", outer.rightx, 150,
                       Graphics.LEFT | Graphics.TOP);
          if (outer.leftx < 1)
            outer.leftx += 15;
          else if (outer.leftx >= 1)
            outer.leftx = 1;
          if (outer.rightx > 1)
            outer.rightx -= 15;
          else if (outer.rightx <= 1)
            outer.rightx = 1;
        }
      }
      else if (outer.screen == 6)
      {
        // Reached one repaint after selecting Exit; the app is shut down from inside paint.
        outer.destroyApp(false);
        outer.notifyDestroyed();
      }
      else if (outer.screen == 10)
      {
        // Hand-over to play: a finished match is reset first, so the game canvas opens at team
        // selection, otherwise play resumes where it was left. screen stays 10, so from the next
        // tick FieldMover drives the game canvas instead of this one.
        if (outer.gameend == 1)
        {
          outer.PlayAgain();
          outer.gameend = 0;
        }
        // Cleared before the switch so GameCanvas.scroll cannot mistake the not-yet-shown canvas
        // for a paused one.
        outer.gameframes = 0;
        outer.display.setCurrent(outer.gamecanvas);
      }
    }

    /**
     * Runs each tick: consumes the up, down and fire flags set by keyPressed, moves the selector,
     * switches screens, animates the menu wobble, then repaints. Each flag is cleared once acted
     * on, so one key press counts once even though ticks run continuously.
     */
    public void scroll()
    {
      // UP moves the selector 20 px up and sets its x from the item number, stepping by 15 px (5,
      // 20, ... 80); from item 1 it wraps to item 6 at y 152. selectcnt 8 restarts the wobble two
      // ticks away.
      if (outer.up == 1 && outer.screen == 2 && outer.selectno > 1)
      {
        outer.selectno--;
        outer.up = 0;
        outer.selecty = outer.selecty - 20;
        outer.selectcnt = 8;
        if (outer.selectno == 1)
          outer.selectx = 5;
        else if (outer.selectno == 2)
          outer.selectx = 20;
        else if (outer.selectno == 3)
          outer.selectx = 35;
        else if (outer.selectno == 4)
          outer.selectx = 50;
        else if (outer.selectno == 5)
          outer.selectx = 65;
        else if (outer.selectno == 6)
          outer.selectx = 80;
      }
      else if (outer.up == 1 && outer.screen == 2 && outer.selectno == 1)
      {
        outer.selectno = 6;
        outer.up = 0;
        outer.selecty = 152;
        outer.selectx = 80;
        outer.selectcnt = 8;
      }
      // DOWN mirrors UP, wrapping from item 6 back to item 1 at y 52 and x 5.
      if (outer.down == 1 && outer.screen == 2 && outer.selectno < 6)
      {
        outer.selectno++;
        outer.down = 0;
        outer.selecty = outer.selecty + 20;
        outer.selectcnt = 8;
        if (outer.selectno == 1)
          outer.selectx = 5;
        else if (outer.selectno == 2)
          outer.selectx = 20;
        else if (outer.selectno == 3)
          outer.selectx = 35;
        else if (outer.selectno == 4)
          outer.selectx = 50;
        else if (outer.selectno == 5)
          outer.selectx = 65;
        else if (outer.selectno == 6)
          outer.selectx = 80;
      }
      else if (outer.down == 1 && outer.screen == 2 && outer.selectno == 6)
      {
        outer.selectno = 1;
        outer.down = 0;
        outer.selecty = 52;
        outer.selectx = 5;
        outer.selectcnt = 8;
      }
      // FIRE on the title goes to the menu; on the menu the selected item picks the target screen,
      // and on an info screen the same item number brings it back.
      if (outer.fire == 1 && outer.titleshown == 5)
      {
        outer.screen = 2;
        outer.titleshown = 0;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 1)
      {
        outer.screen = 10;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 2)
      {
        outer.screen = 3;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 3 && outer.selectno == 2)
      {
        outer.screen = 2;
        outer.fire = 0;
        // Returning restores m2x and selectx, which the slide-in and the wobble may have moved;
        // m3x and m5x are restored the same way below.
        outer.m2x = 75;
        outer.selectx = 20;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 3)
      {
        outer.screen = 4;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 4 && outer.selectno == 3)
      {
        outer.screen = 2;
        outer.fire = 0;
        outer.m3x = 90;
        outer.selectx = 35;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 4 &&
               outer.sound == 0)
      { outer.sound = 1;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 4 &&
               outer.sound == 1)
      { outer.sound = 0;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 5)
      {
        outer.screen = 5;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 5 && outer.selectno == 5)
      {
        outer.screen = 2;
        outer.fire = 0;
        outer.m5x = 120;
        outer.selectx = 65;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 6)
      {
        // Exit is carried out by Intro.paint at screen 6 on the repaint at the end of this tick.
        outer.screen = 6;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 6 && outer.selectno == 6)
      {
        outer.screen = 2;
        outer.fire = 0;
      }
      else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 7)
      {
        outer.screen = 7;
      }
      // Menu wobble, a 20-tick cycle: at 10 the selector shifts 5 px right, at 12 it moves back
      // and the selected label shifts 4 px right, at 14 the label moves back, at 20 the count
      // restarts. A selector move sets the count to 8, so the wobble plays two ticks later.
      if (outer.screen == 2)
      {
        outer.selectcnt++;
        if (outer.selectcnt == 10)
          outer.selectx = outer.selectx + 5;
        else if (outer.selectcnt == 12)
        {
          outer.selectx = outer.selectx - 5;
          if (outer.selectno == 1)
            outer.m1x = outer.m1x + 4;
          else if (outer.selectno == 2)
            outer.m2x = outer.m2x + 4;
          else if (outer.selectno == 3)
            outer.m3x = outer.m3x + 4;
          else if (outer.selectno == 4)
            outer.m4x = outer.m4x + 4;
          else if (outer.selectno == 5)
            outer.m5x = outer.m5x + 4;
          else if (outer.selectno == 6)
            outer.m6x = outer.m6x + 4;
        }
        else if (outer.selectcnt == 14)
        {
          if (outer.selectno == 1)
            outer.m1x = outer.m1x - 4;
          else if (outer.selectno == 2)
            outer.m2x = outer.m2x - 4;
          else if (outer.selectno == 3)
            outer.m3x = outer.m3x - 4;
          else if (outer.selectno == 4)
            outer.m4x = outer.m4x - 4;
          else if (outer.selectno == 5)
            outer.m5x = outer.m5x - 4;
          else if (outer.selectno == 6)
            outer.m6x = outer.m6x - 4;
        }
        else if (outer.selectcnt == 20)
        {
          outer.selectcnt = 0;
        }
      }
      // Repaints every tick, so the screen animations run at the timer rate even without key
      // input.
      repaint();
    }

    /**
     * Only sets flags for scroll to act on in the next tick; a new press is ignored while the
     * previous flag is still pending.
     */
    public void keyPressed(int k) //Intro Keys
    {
      switch (super.getGameAction(k))
      {
        case UP:
          if (outer.up == 0 && outer.screen == 2)
            outer.up = 1;
          else if ((outer.screen == 4 || outer.screen == 3) &&
                   outer.leftx == 1 && outer.page > 0)
            outer.page -= 1;
          break;
        case DOWN:
          if (outer.down == 0 && outer.screen == 2)
            outer.down = 1;
          else if ((outer.screen == 4 || outer.screen == 3) &&
                   outer.leftx == 1 && outer.page < 1)
            outer.page += 1;
          break;
        case FIRE:
          if (outer.fire == 0)
            outer.fire = 1;
          break;
        default:
          // Key code -6 acts as FIRE, but only from the menu onwards (screen 2 and above).
          if (k == -6 && outer.fire == 0 && outer.screen >= 2)
            outer.fire = 1;
          break;
      }
    }
  }

}
