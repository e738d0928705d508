/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves:
 * a FullCanvas is a Canvas that fills the whole screen, so that the soft keys
 * reach keyPressed (as -6 and -7) instead of the host's command buttons.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
  protected FullCanvas()
  {
    setFullScreenMode(true);
  }
}
