/*
 * Checks AudioPlayer's release rules under Robolectric's shadow media player: playing a second
 * clip releases the first, and a clip that completes is released too. The shadow of each created
 * player is recorded in order, and every clip is given a 1000 ms length so that it can report
 * completion.
 */
package com.dalvitix.learnenglishamerican;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Test
    public void aClipIsReleasedWhenTheNextPlaysAndWhenItEnds() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AudioPlayer audioPlayer = new AudioPlayer();

        audioPlayer.play(RuntimeEnvironment.getApplication(), R.raw.c01);
        audioPlayer.play(RuntimeEnvironment.getApplication(), R.raw.c02);
        assertEquals(State.END, players.get(0).getState());
        assertEquals(State.STARTED, players.get(1).getState());

        // Firing the completion listener by hand acts as the clip reaching its end.
        players.get(1).invokeCompletionListener();
        assertEquals(State.END, players.get(1).getState());
    }
}
