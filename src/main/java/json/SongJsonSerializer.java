/*
 * Turns any object into JSON and JSON text back into a Song with one shared Gson instance, keyed
 * by Song's serialized names.
 */
package json;

import com.google.gson.Gson;

import model.Song;

public class SongJsonSerializer {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** The Song held by json, or null for null. */
    public Song fromJson(String json) {
        return gson.fromJson(json, Song.class);
    }
}
