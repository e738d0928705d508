/*
 * Stand-in for Nokia's sound API (com.nokia.mid.sound), which no registry
 * serves: the phone's tone player is a device, so this one is silent. It keeps
 * the tune and gain it is given and lets the game run; play makes no sound.
 */
package com.nokia.mid.sound;

public class Sound
{
  private final byte[] data;
  private final int type;
  private int gain;

  public Sound(byte[] data, int type)
  {
    this.data = data;
    this.type = type;
  }

  public void setGain(int gain)
  {
    this.gain = gain;
  }

  public void play(int loop)
  {
  }
}
