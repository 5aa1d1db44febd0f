/*
 * Tests the acoustic drum screens: the MultiDrumActivity menu and the kits CNX_DrumDemoActivity2
 * through 7. setUp gives every media source a 500 ms length so the shadow players can prepare. It
 * also records each MediaPlayer as it is created, and the tests later check that each recorded
 * player reached END after back or destroy. Kits are loaded by class name from KIT plus a number,
 * and songPlayer is read by reflection, so one loop covers kits 3 to 7. pickSong drives the shared
 * load-song path, and checkPads drives the shared pad path.
 */
package com.velrelor.bassboosterbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity2;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity3;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity4;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity7;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.MultiDrumActivity;
import com.velrelor.bassboosterbluetooth.activities.MusicPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrumsTest {
    /**
     * KIT + 2 names CNX_DrumDemoActivity2, and so on up to 7.
     */
    private static final String KIT = "com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity";
    /**
     * Holds every player created during a test, in creation order. Loops over kits clear it before
     * each kit.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The arguments are a 500 ms duration and a preparation delay of 0, so prepare completes
        // when the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The listener fires for every new player, including those a kit creates while it is being
        // set up.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void menuRowsLogAndOpenKits() {
        MultiDrumActivity menu = Robolectric.buildActivity(MultiDrumActivity.class).setup().get();
        int[] rows = {R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7};
        String[] events = {"smart_drums", "kick_drum", "multi_electric_drum", "acoutic_drum", "hiphop_drum", "party_drum"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            // Row i opens kit i + 2. For example, the first row, iv_2, opens
            // CNX_DrumDemoActivity2, and events[i] must be the latest EventLogger message.
            assertEquals(KIT + (i + 2), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventLogger");
            assertEquals(events[i], logs.get(logs.size() - 1).msg);
        }
        menu.findViewById(R.id.ic_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void kit2PadPlaysFromStartAndBackReleasesAll() {
        CNX_DrumDemoActivity2 kit = Robolectric.buildActivity(CNX_DrumDemoActivity2.class).setup().get();
        List<Integer> seeks = new ArrayList<>();
        // The pad must rewind to 0 before playing. The seek listener records the position at which
        // each seek lands.
        kit.clapPlayer.setOnSeekCompleteListener(mp -> seeks.add(mp.getCurrentPosition()));
        kit.findViewById(R.id.img1).performClick();
        // Idling delivers the seek-complete callback that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), seeks);
        assertTrue(kit.clapPlayer.isPlaying());
        kit.onBackPressed();
        // Kit 2 creates 12 players, and back must release all of them to END.
        assertEquals(12, players.size());
        for (MediaPlayer p : players) {
            assertEquals(State.END, shadowOf(p).getState());
        }
        assertTrue(kit.isFinishing());
    }

    @Test
    public void kitsLoadPlayPauseAndRelease() throws Exception {
        for (int k = 3; k <= 7; k++) {
            players.clear();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(kit(k)).setup();
            Activity kit = controller.get();
            // songPlayer is a public field on every kit class, read by reflection because the
            // classes share no type.
            MediaPlayer song = (MediaPlayer) kit.getClass().getField("songPlayer").get(kit);
            ImageView play = kit.findViewById(R.id.play_song);
            // A song is picked before play, so the clicks below move the button through play,
            // pause and play again.
            pickSong(kit, Activity.RESULT_OK);
            play.performClick();
            assertTrue(song.isPlaying());
            assertEquals(R.drawable.ic_pause_circle, icon(play));
            play.performClick();
            assertFalse(song.isPlaying());
            assertEquals(R.drawable.ic_play_circle, icon(play));
            play.performClick();
            // When playback completes, the icon must return to play.
            shadowOf(song).invokeCompletionListener();
            assertEquals(R.drawable.ic_play_circle, icon(play));
            // Kit 3 uses the back3 id; kits 4 to 7 use back4.
            kit.findViewById(k == 3 ? R.id.back3 : R.id.back4).performClick();
            assertTrue(kit.isFinishing());
            // After back, the song player sits in PLAYBACK_COMPLETED and only reaches END on
            // destroy. For that reason it is checked separately from the pad players.
            players.remove(song);
            for (MediaPlayer p : players) {
                assertEquals(State.END, shadowOf(p).getState());
            }
            assertEquals(State.PLAYBACK_COMPLETED, shadowOf(song).getState());
            controller.destroy();
            assertEquals(State.END, shadowOf(song).getState());
        }
    }

    @Test
    public void everyKitReleasesItsPadsWhenDestroyedWithoutBack() throws Exception {
        for (int k = 2; k <= 7; k++) {
            players.clear();
            Robolectric.buildActivity(kit(k)).setup().destroy();
            // Kits differ in pad count, so the test asks for at least 12. destroy alone must
            // release every player.
            assertTrue(players.size() >= 12);
            for (MediaPlayer p : players) {
                assertEquals(KIT + k, State.END, shadowOf(p).getState());
            }
        }
    }

    @Test
    public void eachPadPlaysItsOwnSound() {
        // Pads are numbered from 1 and map to the sounds in order, so img1 plays clap and img12
        // plays rim.
        checkPads(CNX_DrumDemoActivity2.class, "img", "clap", "kick", "snare", "hi_hatc", "hi_hato", "crash01",
                "crash02", "tom02", "tom01", "floor_tom", "ride02", "rim");
        checkPads(CNX_DrumDemoActivity3.class, "lbl", "apercussion1", "acymbal1", "acymbal2", "aride1", "aride2",
                "atom1", "atom2", "atom3", "ahhatpedal", "apercussion2", "akick1", "akick2", "asnare1", "asnare2",
                "ahhatopen", "ahhatclose");
        String[] sounds = new String[16];
        for (int i = 0; i < 16; i++) {
            sounds[i] = "pm" + (i + 1);
        }
        CNX_DrumDemoActivity7 kit7 = checkPads(CNX_DrumDemoActivity7.class, "lbl", sounds);
        // Clicking lbl1 a second time on kit 7 replaces objp1. The old player goes to END and the
        // new one is playing.
        MediaPlayer old = kit7.objp1;
        kit7.lbl1.performClick();
        assertNotSame(old, kit7.objp1);
        assertEquals(State.END, shadowOf(old).getState());
        assertTrue(kit7.objp1.isPlaying());
    }

    @Test
    public void pickOtherThanOkLeavesTheSong() {
        CNX_DrumDemoActivity4 kit = Robolectric.buildActivity(CNX_DrumDemoActivity4.class).setup().get();
        pickSong(kit, Activity.RESULT_OK);
        kit.playSongButton.performClick();
        pickSong(kit, Activity.RESULT_CANCELED);
        // A canceled result must keep the earlier song prepared and playing.
        assertTrue(kit.songPrepared);
        assertTrue(kit.songPlayer.isPlaying());
    }

    @Test
    public void playWithNoSongSaysSoOnEveryKit() throws Exception {
        for (int k = 3; k <= 7; k++) {
            Activity kit = Robolectric.buildActivity(kit(k)).setup().get();
            ImageView play = kit.findViewById(R.id.play_song);
            play.performClick();
            // The toast count adds up across the loop. After kit k it stands at k - 2, so 1 after
            // kit 3 and 5 after kit 7.
            assertEquals(k - 2, ShadowToast.shownToastCount());
            assertEquals("Load a song first", ShadowToast.getTextOfLatestToast());
            assertFalse(((MediaPlayer) kit.getClass().getField("songPlayer").get(kit)).isPlaying());
            assertEquals(R.drawable.ic_play_circle, icon(play));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> kit(int k) throws ClassNotFoundException {
        // Throws ClassNotFoundException when no kit class exists for k.
        return (Class<? extends Activity>) Class.forName(KIT + k);
    }

    private static int icon(ImageView view) {
        // A drawable is identified by the resource id it was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Load song, then the song screen answers with the given result. */
    private static void pickSong(Activity kit, int result) {
        kit.findViewById(R.id.load_song).performClick();
        // load_song must open MusicPlayerActivity for a result, using request code 0.
        IntentForResult request = shadowOf(kit).getNextStartedActivityForResult();
        assertEquals(MusicPlayerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(0, request.requestCode);
        // The reply carries a song_uri extra. Idling lets the kit's player prepare the song.
        shadowOf(kit).receiveResult(request.intent, result, new Intent().putExtra("song_uri", "file:///song.mp3"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks pads prefix1, prefix2, ... and checks that each starts the player of its sound. */
    private <T extends Activity> T checkPads(Class<T> type, String prefix, String... sounds) {
        T kit = Robolectric.buildActivity(type).setup().get();
        for (int i = 0; i < sounds.length; i++) {
            // getIdentifier returns 0 for an unknown name, so a missing pad or sound fails the
            // test.
            kit.findViewById(kit.getResources().getIdentifier(prefix + (i + 1), "id", kit.getPackageName())).performClick();
            int raw = kit.getResources().getIdentifier(sounds[i], "raw", kit.getPackageName());
            // The check passes if any recorded player is started on this raw resource. This means
            // pads still playing from earlier clicks do not affect it.
            assertTrue(sounds[i], players.stream().anyMatch(
                    p -> shadowOf(p).getState() == State.STARTED && shadowOf(p).getSourceResId() == raw));
        }
        return kit;
    }
}
