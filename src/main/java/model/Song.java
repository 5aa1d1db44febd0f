/*
 * Plain data holder for one song, which Gson reads and writes through its public fields.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** One song of the device's media store, stored as JSON under the keys Home.loadPlaylist reads. */
public class Song {
    /**
     * The JSON keys keep an m prefix, so a Java field can be renamed without touching stored JSON.
     */
    @SerializedName("mYear")
    public int year;
    @SerializedName("mPath")
    public String path;
    @SerializedName("mTitle")
    public String title;
    @SerializedName("mAlbum")
    public String album;
    @SerializedName("mArtist")
    public String artist;

    public Song(int year, String path, String title, String album, String artist) {
        this.year = year;
        this.path = path;
        this.title = title;
        this.album = album;
        this.artist = artist;
    }
}
