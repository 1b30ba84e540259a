// Stand-in for AndEngine's Sound: a short sound effect; play() makes no noise here.
package org.andengine.audio.sound;

public class Sound {

	Sound() {
	}

	public void play() {
	}
}
