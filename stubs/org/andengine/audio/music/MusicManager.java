// Stand-in for AndEngine's MusicManager: the engine's music owner, holding nothing; it plays nothing.
package org.andengine.audio.music;

public class MusicManager {
}
