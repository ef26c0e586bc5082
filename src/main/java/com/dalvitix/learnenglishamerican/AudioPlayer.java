/*
 * Plays one raw audio resource at a time. Each play call first releases any earlier MediaPlayer,
 * and a completion listener releases the player when playback ends, leaving the field null until
 * the next call.
 */
package com.dalvitix.learnenglishamerican;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {

    private MediaPlayer player;

    public void play(Context context, int rid){
        release();
        player=MediaPlayer.create(context, rid);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                release();
            }
        });
        player.start();
    }

    public void release(){
        if(player!=null){
            player.release();
            player=null;
        }
    }
}
