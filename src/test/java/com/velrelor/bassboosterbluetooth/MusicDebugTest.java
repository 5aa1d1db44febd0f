package com.velrelor.bassboosterbluetooth;

import static org.robolectric.Shadows.shadowOf;
import android.database.Cursor;
import android.provider.MediaStore;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import com.velrelor.bassboosterbluetooth.activities.MusicPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class MusicDebugTest {
    @Test
    public void debug() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList("_data", "title", "album", "artist", "year"));
        cursor.setResults(new Object[][]{{"/m/1.mp3", "One", "A", "Ann", 2001}});
        shadowOf(app.getContentResolver()).setCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor);
        Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        android.content.ContentProviderClient cl = app.getContentResolver().acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        System.out.println("DBG provider " + (cl == null ? null : cl.getLocalContentProvider()));
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("_data", "/m/9.mp3"); v.put("title", "Nine"); v.put("album", "Al"); v.put("artist", "Ar"); v.put("year", 1999);
        try { System.out.println("DBG insert " + app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v)); } catch (Exception e) { System.out.println("DBG insert fail " + e); }
        c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data","title","album","artist","year"}, null, null, null);
        System.out.println("DBG cursor " + c + " count " + (c == null ? -1 : c.getCount()));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        MusicPlayerActivity s = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        System.out.println("DBG perm " + s.permission + " " + s.checkSelfPermission(s.permission) + " songs " + s.songs.size());
        Cursor c2 = s.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        System.out.println("DBG cursor2 " + c2 + " count " + (c2 == null ? -1 : c2.getCount()));
    }
}
