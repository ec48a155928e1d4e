/*
 * Wraps one MediaPlayer, which a load method fills with a bundled raw track and a fixed volume,
 * then plays, pauses, resumes and releases. Each load sets a completion listener that calls
 * playMusic, which rewinds, so every track loops. A load must come before any other call, and
 * after releaseMusic the field is null until the next load.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.content.Context;
import android.media.MediaPlayer;

import lansanor.onepiconeword.guess_the_cartoon_usagi.R;

public class MusicBgroundCtrl {
	
	MediaPlayer mediaPlayer;
	
	public MusicBgroundCtrl(){}
	
	
	public void loadBgroundMusic(Context mContext){
		mediaPlayer = MediaPlayer.create(mContext, R.raw.category_music2);
		// Both channels play at 0.2 for the two music tracks, while the warning track uses 0.5 so
		// it sounds louder.
		mediaPlayer.setVolume(0.2f, 0.2f);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				playMusic();
			}
		});
	}
	
	public void loadMenuMusic(Context mContext){
		mediaPlayer = MediaPlayer.create(mContext, R.raw.music_background1);
		mediaPlayer.setVolume(0.2f, 0.2f);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				playMusic();
			}
		});
	}
	
	public void loadWarningMusic(Context mContext){
		mediaPlayer = MediaPlayer.create(mContext, R.raw.busy);
		mediaPlayer.setVolume(0.5f, 0.5f);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				playMusic();
			}
		});
	}
	
	
	
	
	
	public void playMusic(){
		// Does nothing while already playing; seekTo(0) makes a finished track start over, which
		// is how the completion listener loops it.
		if ( !mediaPlayer.isPlaying() ){
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		}
	}
	
	
	
	public void pauseMusic(){
		 if (mediaPlayer.isPlaying() ) {
           mediaPlayer.pause();
		        
         }
    }
	
	public void resumeMusic(){
		// Unlike playMusic, this does not rewind, so playback continues from the paused position.
		if ( !mediaPlayer.isPlaying() ){
			mediaPlayer.start();
		}
	}
	
	public void releaseMusic(){
		mediaPlayer.reset();
		mediaPlayer.release();
		mediaPlayer = null;
	}
}
