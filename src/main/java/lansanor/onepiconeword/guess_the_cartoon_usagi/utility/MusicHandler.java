/*
 * Lazily created singleton holding one MediaPlayer for a file in the app's assets. initMediaPlayer
 * builds and synchronously prepares that player, with its volume set to the current music-stream
 * level. playMediaPlayer restarts it from the beginning. stopMediaPlayer pauses it, and
 * releaseMediaPlayer frees it and nulls the field, so initMediaPlayer must run again before the
 * next play.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

public class MusicHandler {

	
	private static MusicHandler instance = null;
	private MediaPlayer mp;
	
	public static MusicHandler getInstance(){
    	if (instance == null){
    		instance = new MusicHandler();
    	}
    	return instance;
    }
	
	public void initMediaPlayer(Context context, String songName, View disk, View btn){
		
		mp = new MediaPlayer();
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Converts the stream level to the 0–1 range that setVolume takes; for example, a level of
		// 5 out of a maximum of 15 gives about 0.333 on both channels.
		float volume = actualVolume / maxVolume;
		
		mp.setVolume(volume, volume);
		
		
		try {
				AssetFileDescriptor afd = context.getAssets().openFd(songName);
				mp.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
				afd.close();
				mp.prepare();
		
		} catch (Exception e) {
				e.printStackTrace();
		}

		
		
	}
	
	public MediaPlayer getMediaPlayer(){
		return mp;
	}
	
	public void playMediaPlayer(){
		
			// Either branch ends with playback from position 0; a clip that is already playing is
			// paused, rewound and restarted instead of being ignored.
			if ( !mp.isPlaying() ){
				mp.seekTo(0);
				mp.start();
				
			}else{
				mp.pause();
				mp.seekTo(0);
				mp.start();
			}		

	}
	
	public void stopMediaPlayer(){
		// Only pauses, which keeps the player reusable; the next playMediaPlayer rewinds it
		// anyway.
		if ( mp!=null && mp.isPlaying() ){
			mp.pause();
		}
	}
	
	public void releaseMediaPlayer(){
		if ( mp!=null ){
			stopMediaPlayer();
			mp.reset();
			mp.release();
			mp=null;
		}
	}
}
