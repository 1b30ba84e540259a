// Stand-in for AndEngine's Music: a music track that keeps its playing/looping/position state but makes no noise.
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private int mPositionMillis;

	Music() {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		// Sets a flag; plays nothing.
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void seekTo(int pMilliseconds) {
		mPositionMillis = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
