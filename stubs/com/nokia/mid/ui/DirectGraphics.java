/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves:
 * flipped or rotated images and coloured triangles, drawn through the host's
 * MIDP 2.0 Graphics. Nokia's rotations are in degrees counter-clockwise
 * (the game passes 90 and ROTATE_270); MIDP's Sprite transforms turn clockwise.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics
{
  public static final int FLIP_HORIZONTAL = 0x2000;
  public static final int ROTATE_270 = 270;

  private final Graphics g;

  DirectGraphics(Graphics g)
  {
    this.g = g;
  }

  public void drawImage(Image img, int x, int y, int anchor, int manipulation)
  {
    int transform = Sprite.TRANS_NONE;
    if (manipulation == FLIP_HORIZONTAL)
      transform = Sprite.TRANS_MIRROR;
    else if (manipulation == 90)
      transform = Sprite.TRANS_ROT270;
    else if (manipulation == ROTATE_270)
      transform = Sprite.TRANS_ROT90;
    g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y,
                 anchor);
  }

  public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3,
                           int argbColor)
  {
    int color = g.getColor();
    g.setColor(argbColor & 0xFFFFFF);
    g.fillTriangle(x1, y1, x2, y2, x3, y3);
    g.setColor(color);
  }
}
