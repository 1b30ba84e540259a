// Stand-in for AndEngine's SoundManager: the engine's sound owner, holding nothing; it plays nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
