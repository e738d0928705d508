/*
 * Stand-in for Nokia's sound API (com.nokia.mid.sound), which no registry
 * serves: told when a Sound changes state.
 */
package com.nokia.mid.sound;

public interface SoundListener
{
  void soundStateChanged(Sound sound, int event);
}
