/*
 * Bound service that plays a looping song from the app's assets. onCreate builds the MediaPlayer
 * and initMusicPlayer wires its wake mode, stream and listeners. A client binds, obtains the
 * service through MusicBinder.getService, and calls setSong before playSong. playSong resets the
 * player, loads the asset and prepares it asynchronously, and onPrepared starts it. Because
 * playSong swaps in a completion listener that calls playSong again, the song repeats. onUnbind
 * stops and releases the player.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

public class MusicService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

	private MediaPlayer player; 
	/**
	 * onBind returns this binder, and getService hands clients this same service instance.
	 */
	private final IBinder musicBind = new MusicBinder();

    public class MusicBinder extends Binder {
        public MusicService getService() { 
            return MusicService.this;
        }
    } 
    
    private String songName;

	
	@Override
	public void onCreate(){
		super.onCreate();
		//create player
		player = new MediaPlayer();
		
		initMusicPlayer();
	
	}
	
	@Override
	public IBinder onBind(Intent intent) {
	    return musicBind;
	}
	 
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
	    // Returning false reports the error as unhandled, which per MediaPlayer's contract makes
	    // the player report completion next.
	    return false;
	}

	public void onPrepared(MediaPlayer mediaPlayer) {

		
	    //start playback
	    mediaPlayer.start();
	    
	}
	  
	@Override
	public boolean onUnbind(Intent intent){
	    player.stop();
	    player.release();
	    return false;
	}
	
	public void initMusicPlayer(){
		// A partial wake lock keeps the CPU running during playback with the screen off, which
		// needs the WAKE_LOCK permission.
		player.setWakeMode(getApplicationContext(), 
	            PowerManager.PARTIAL_WAKE_LOCK);
	    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
	    
	    player.setOnPreparedListener(this);
	    player.setOnCompletionListener(this);
	    player.setOnErrorListener(this);
	}

    /**
     * setSong must be called first; if opening or loading the asset fails, the error is logged and
     * prepareAsync still runs on the reset player.
     */
    public void playSong(){
   	 player.reset();

        try{ 
				AssetFileDescriptor afd = getApplicationContext().getAssets().openFd(songName);
				player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
				afd.close();
				player.setVolume(0.4f, 0.4f);
				
				// replay the song from the start when it ends
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer mp) {
						playSong();
					}
				});
            
        } 
        catch(Exception e){ 
            Log.e("", "Error setting data source", e);
        }
        // Prepares without blocking the caller; playback begins in onPrepared.
        player.prepareAsync(); 
    }

    public void stopSong(){
    	// Pauses rather than stopping, so playSong's reset can reuse the player.
    	if (player!=null && player.isPlaying()){
    		player.pause();
    	}
    }
    
    public void setSong(String song){
    	songName = song;
    }
	
}
