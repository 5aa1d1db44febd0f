/*
 * Runs the home screen: a tabbed pager plus a mini player bar that controls music playback through
 * MusicService. onCreate applies the saved theme before super.onCreate, inflates the
 * activity_home2 binding, and wires up the tabs, ads, guide switch and player buttons. It also
 * registers a local broadcast receiver and binds the service. Playback commands go out as
 * "control_player" intents started on MusicService. Song details come from two SharedPreferences
 * files that hold JSON. The public fields can be reached by the receiver, connection and listener
 * objects, each of which is given this activity. onDestroy undoes the receiver registration and
 * the binding.
 */
package com.velrelor.bassboosterbluetooth.activities;

import analytics.EventLogger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import actions.PreviousClickConsumer;

import v3.AdBannerLoader;
import ads.FragmentLifecycleWatcher;

import binding.LayoutBinding;

import bindings.ActivityHome2Binder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callbacks.NextClickConsumer;

import androidx.fragment.app.FragmentManager;

import model.Song;

import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.adapters.CustomViewPager;
import com.velrelor.bassboosterbluetooth.services.MusicService;
import com.velrelor.bassboosterbluetooth.services.VolumeService;
import com.google.android.material.tabs.TabLayout;

import receiver.ControlPlayerReceiver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import connection.MusicServiceConnection;

import observers.ConsumerObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.TabIconHelper;

import json.SongJsonSerializer;

import listeners.HomeClickListener;
import listeners.HomeTabListener;
import listeners.HomeCheckedChangeListener;

import pager.HomePagerAdapter;

import viewevents.ViewClicks;

public class Home_Activity extends AppCompatActivity {
    /**
     * Tab index read from the "openFragment" extra in onCreate. It selects the pager page and
     * decides which tab icon gets tinted. It must name an existing tab, because getTabAt returns
     * null for an index out of range.
     */
    public int startFragment = 0;
    public CustomViewPager viewPager;
    public ImageView listImage, adsImage,previousButton, playButton, nextButton;
    public LinearLayout playMusicLayout;
    public TextView songName, singerName;
    public FrameLayout bannerHome;
    public TabLayout tabLayout;
    public HomePagerAdapter pagerAdapter;
    public SharedPreferences preferences = null;
    /**
     * Theme number read from the "theme" preferences under key "id_theme", default 3. Values 1 to
     * 6 pick a style, and the number also chooses the tab icon set and tint.
     */
    public int mTheme;
    public ActivityHome2Binder binding;
    /**
     * Static, so its value is kept across instances of this activity within the process. When
     * true, the guide switch is shown and the ads image is hidden.
     */
    public static boolean guideShown = false;
    public FrameLayout guideLayout;
    public MusicService musicService;
    /**
     * onDestroy unbinds the service only while this is set, then clears it.
     */
    public boolean isBound;
    /**
     * Chooses the icon in updatePlayButton and the command that btnPlayM sends.
     */
    public boolean isPlaying;
    public Song currentSong;

    // BroadcastReceiver để nhận các yêu cầu điều khiển trình phát nhạc
    public final ControlPlayerReceiver controlReceiver = new ControlPlayerReceiver(this,3);


    // kết nối đển MusicService
    public final MusicServiceConnection serviceConnection = new MusicServiceConnection(this,1);

    /**
     * Sends command 2 while isPlaying and 3 otherwise. The flag itself is not changed here, so the
     * icon only changes when isPlaying is updated elsewhere.
     */
    public void btnPlayM(View view) {
        // Nếu nhạc đang chạy, dừng lại; nếu không, bắt đầu lại
        if (isPlaying) {
            sendControlCommand(2);
        } else {
            sendControlCommand(3);
        }
    }
//Danh sach đc chon phát
public final ArrayList<Song> loadPlaylist() {
    // Reads the "current_setting_playlist" JSON array from the "current_setting" file. The default
    // "[]" gives an empty list.
    ArrayList<Song> playlist = new ArrayList<>();
    SharedPreferences sharedPreferences = getSharedPreferences("current_setting", Context.MODE_PRIVATE);
    String savedSong = sharedPreferences.getString("current_setting_playlist", "[]");

    try {
        JSONArray jsonArray = new JSONArray(savedSong);

        // The catch sits outside the loop, so one bad entry stops parsing but keeps the songs read
        // before it. For example, with three objects where the second lacks "mYear", the returned
        // list holds one song.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String mPath = jsonObject.getString("mPath");
            String mTitle = jsonObject.getString("mTitle");
            String mAlbum = jsonObject.getString("mAlbum");
            String mArtist = jsonObject.getString("mArtist");
            int mYear = jsonObject.getInt("mYear");

            // Tạo đối tượng Song từ dữ liệu JSON
            Song song = new Song(mYear, mPath, mTitle, mAlbum, mArtist);
            playlist.add(song);
        }
    } catch (JSONException e) {
        e.printStackTrace(); // Ghi nhận lỗi nếu có
    }
    return playlist;
}

    //bài đang đc chọn phát
    public final Song loadCurrentSong() {
        // Uses the "currentSong" file, which is separate from the "current_setting" file read by
        // loadPlaylist and restoreSongInfo. When nothing is saved, null is passed to the
        // serializer, and the callers in this class check the result for null.
        SharedPreferences sharedPreferences = getSharedPreferences("currentSong", Context.MODE_PRIVATE);

        String savedSong = sharedPreferences.getString("song", null);
        SongJsonSerializer gson = new SongJsonSerializer();
        return gson.fromJson(savedSong);
    }


    public final void saveCurrentSong(Song song) {
        // Writes the song as JSON under "song" in the "currentSong" file, the entry that
        // loadCurrentSong reads. apply commits in the background, so the call does not wait for
        // disk.
        SharedPreferences sharedPreferences = getSharedPreferences("currentSong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        SongJsonSerializer gson = new SongJsonSerializer();
        String jsonSong = gson.toJson(song);
        editor.putString("song", jsonSong);
        editor.apply();
    }


    public final void sendControlCommand(int command) {
        // Every command is delivered by starting MusicService with action "control_player". Only
        // codes 2 to 5 add the "control_player" extra; any other code starts the service with the
        // action and no extra.
        Intent controlIntent = new Intent(this, MusicService.class);
        controlIntent.setAction("control_player");
        if (command == 2) {
            controlIntent.putExtra("control_player", command);
        } else if (command == 3) {
            controlIntent.putExtra("control_player", command);
        } else if (command == 4) {
            controlIntent.putExtra("control_player", command);
        } else if (command == 5) {
            controlIntent.putExtra("control_player", command);
        }

        startService(controlIntent);
    }

    public final void updatePlayButton() {
        // The icon shows the action that is available: pause while playing, play while stopped.
        if (isPlaying) {
            playButton.setImageResource(R.drawable.ic_pause_circle);
        } else {
            playButton.setImageResource(R.drawable.ic_play_circle);
        }
    }
    public final void restoreSongInfo() {
        // Reads the song under "current_setting_song" rather than from the "currentSong" file.
        // Both text views are set selected, which a marquee TextView needs in order to scroll.
        SharedPreferences sharedPreferences = getSharedPreferences("current_setting", Context.MODE_PRIVATE);
        String savedSong = sharedPreferences.getString("current_setting_song", null);

        SongJsonSerializer gson = new SongJsonSerializer();

        Song currentSong = gson.fromJson(savedSong);
        songName.setText(currentSong.title);
        songName.setSelected(true);
        singerName.setText(currentSong.artist);
        singerName.setSelected(true);
    }




    //Hiển thi chủ đề của các trang
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Lấy theme từ SharedPreferences
        preferences = getSharedPreferences("theme", MODE_PRIVATE);
        // Default 3 applies when no theme was saved, and a value outside 1 to 6 leaves the
        // manifest theme in place. setTheme runs before super.onCreate and inflation so the chosen
        // style applies to the views built next.
        mTheme = preferences.getInt("id_theme", 3);
        // Áp dụng theme dựa trên giá trị mTheme
        switch (mTheme) {
            case 1: setTheme(R.style.AppTheme); break;
            case 2: setTheme(R.style.AppTheme2); break;
            case 3: setTheme(R.style.AppTheme3); break;
            case 4: setTheme(R.style.AppTheme4); break;
            case 5: setTheme(R.style.AppTheme5); break;
            case 6: setTheme(R.style.AppTheme6); break;
        }
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates activity_home2 through the binding mapper with no parent. binding.root becomes
        // the content view, which the findViewById calls below search.
        binding = (ActivityHome2Binder) LayoutBinding.inflate(layoutInflater, R.layout.activity_home2, null);
        setContentView(binding.root);
        // Hiển thị quảng cáo
        AdBannerLoader.loadBanner(
                this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container),
                findViewById(R.id.qureka)
        );
        //ghi nhận event
        EventLogger.logEvent(this,"home_screen");
        // Lấy fragment được chọn từ Intent
        startFragment = getIntent().getIntExtra("openFragment", 0);
        // Khởi tạo các thành phần UI
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        listImage = findViewById(R.id.img_list);
        adsImage = findViewById(R.id.img_ads);
        playMusicLayout =findViewById(R.id.layout_play_music);
        previousButton = findViewById(R.id.btn_pre_music);
        playButton=findViewById(R.id.btn_play_music);
        nextButton=findViewById(R.id.btn_next_music);
        songName=findViewById(R.id.tv_song_name);
        singerName=findViewById(R.id.tv_singer_name);
        bannerHome=findViewById(R.id.banner_home);
        guideLayout=findViewById(R.id.layoutGuide);

        // Đăng ký callback theo dõi vòng đời các fragment
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The false argument registers non-recursively, so only fragments held directly by this
        // manager are observed.
        FragmentLifecycleWatcher fragmentCallbacks = new FragmentLifecycleWatcher();
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        // Thiết lập adapter cho ViewPager
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, which builds the tabs from it. The
        // icon calls below then address tabs 0 to 3.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tùy chỉnh biểu tượng cho từng tab dựa trên theme
        if (mTheme == 1) {
            // Themes 1 to 4 share one icon set, theme 5 uses the black set, and any other value
            // uses the df set. Tabs 2 and 3 get the same music icon in every branch.
            TabIconHelper.setTabIcon(this, R.drawable.ic_volume, tabLayout.getTabAt(0));
            TabIconHelper.setTabIcon(this, R.drawable.ic_option, tabLayout.getTabAt(1));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(2));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(3));
        } else if (mTheme == 2) {
            TabIconHelper.setTabIcon(this, R.drawable.ic_volume, tabLayout.getTabAt(0));
            TabIconHelper.setTabIcon(this, R.drawable.ic_option, tabLayout.getTabAt(1));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(2));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(3));
        } else if (mTheme == 3) {
            TabIconHelper.setTabIcon(this, R.drawable.ic_volume, tabLayout.getTabAt(0));
            TabIconHelper.setTabIcon(this, R.drawable.ic_option, tabLayout.getTabAt(1));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(2));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(3));
        } else if (mTheme == 4) {
            TabIconHelper.setTabIcon(this, R.drawable.ic_volume, tabLayout.getTabAt(0));
            TabIconHelper.setTabIcon(this, R.drawable.ic_option, tabLayout.getTabAt(1));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(2));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_1, tabLayout.getTabAt(3));
        } else if (mTheme == 5) {
            TabIconHelper.setTabIcon(this, R.drawable.ic_volume_black, tabLayout.getTabAt(0));
            TabIconHelper.setTabIcon(this, R.drawable.ic_option_black, tabLayout.getTabAt(1));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_black, tabLayout.getTabAt(2));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_black, tabLayout.getTabAt(3));
        } else {
            TabIconHelper.setTabIcon(this, R.drawable.ic_volume_df, tabLayout.getTabAt(0));
            TabIconHelper.setTabIcon(this, R.drawable.ic_option_df, tabLayout.getTabAt(1));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_df, tabLayout.getTabAt(2));
            TabIconHelper.setTabIcon(this, R.drawable.ic_music_df, tabLayout.getTabAt(3));
        }
        // guideShown decides which of the two controls is visible: the guide switch or the ads
        // image, never both.
        if (guideShown){
            adsImage.setVisibility(View.GONE);
            binding.guideSwitch.setVisibility(View.VISIBLE);
        }
        else {
            adsImage.setVisibility(View.VISIBLE);
            binding.guideSwitch.setVisibility(View.GONE);
        }
        // Thiết lập fragment hiện tại
        viewPager.setCurrentItem(startFragment);
        if (mTheme == 1) {
            // Only the start tab's icon is tinted here, with one color per theme. SRC_ATOP paints
            // the color over the icon's opaque pixels. Later tab changes go to HomeTabListener,
            // which is registered below.
            tabLayout.getTabAt(startFragment).getIcon().setColorFilter(Color.parseColor("#3294FF"), PorterDuff.Mode.SRC_ATOP);
        } else if (mTheme == 2) {
            tabLayout.getTabAt(startFragment).getIcon().setColorFilter(Color.parseColor("#00FFA3"), PorterDuff.Mode.SRC_ATOP);
        } else if (mTheme == 3) {
            tabLayout.getTabAt(startFragment).getIcon().setColorFilter(Color.parseColor("#34FE5D"), PorterDuff.Mode.SRC_ATOP);
        } else if (mTheme == 4) {
            tabLayout.getTabAt(startFragment).getIcon().setColorFilter(Color.parseColor("#FAE419"), PorterDuff.Mode.SRC_ATOP);
        } else if (mTheme == 5) {
            tabLayout.getTabAt(startFragment).getIcon().setColorFilter(Color.parseColor("#FF8832"), PorterDuff.Mode.SRC_ATOP);
        } else {
            tabLayout.getTabAt(startFragment).getIcon().setColorFilter(Color.parseColor("#EE7782"), PorterDuff.Mode.SRC_ATOP);
        }
        //Hiển thị thông tin bài hát đang được chọn
        if (isBound) {
            // When bound, details come from the "current_setting" entry. Otherwise the else branch
            // loads from the "currentSong" file and sets the currentSong field.
            restoreSongInfo();
        } else {
            // Nếu dịch vụ chưa được kết nối, tải thông tin từ SharedPreferences
            currentSong = loadCurrentSong();
            if (currentSong != null) {
                songName.setText(currentSong.title);
                songName.setSelected(true);
                singerName.setText(currentSong.artist);
                singerName.setSelected(true);
            }
        }
        if (currentSong != null) {
            // The mini player bar is shown only when currentSong is non-null, the same check that
            // onResume repeats.
            playMusicLayout.setVisibility(View.VISIBLE);
        } else {
            playMusicLayout.setVisibility(View.GONE);
        }
        // The four HomeClickListener instances differ only by the integer passed: 0 for the bar, 1
        // for the list image, 2 for the ads image and 3 for the play button.
        playMusicLayout.setOnClickListener(new HomeClickListener(this, 0));
        // Xử lý chuyển tab
        HomeTabListener tabListener = new HomeTabListener(this, 0);
        tabLayout.addOnTabSelectedListener(tabListener);
       //dannh sach nhạc
        listImage.setOnClickListener(new HomeClickListener(this,1));
        //cac quang cao
        adsImage.setOnClickListener(new HomeClickListener(this,2));
        //Xử lý sự kiện khi người dùng gạt nút Guide
        binding.guideSwitch.setOnCheckedChangeListener(new HomeCheckedChangeListener(this,0));
        //Lắng nghe yêu cầu điều khiển trình phát nhạc
        LocalBroadcastManager.getInstance(this).registerReceiver(controlReceiver, new IntentFilter("control_player"));
        // Xử lý Intent gửi đến khi khởi động
        Intent intent = getIntent();
        if ("control_player".equals(intent.getAction())) {
            // A launch intent with action "control_player" and status 1 or 7 marks playback as
            // running before the service is bound, so the song info and play icon match at once.
            // -1 is the default when the extra is absent, and it changes nothing.
            int playerStatus = intent.getIntExtra("control_player", -1);
            if (playerStatus == 1 || playerStatus == 7) {
                isPlaying = true;
                restoreSongInfo();
                updatePlayButton();
            }
        }
        // Khởi tạo MusicService và kết nối
        Intent serviceIntent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. serviceConnection receives
        // the connection callbacks, and onDestroy unbinds it only when isBound is true.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        // Xử lý nút play/pause
        playButton.setOnClickListener(new HomeClickListener(this,3));
        // Xử lý nút previous và next
        ViewClicks.clicks(previousButton)
                .throttle(TimeUnit.MILLISECONDS)
                .subscribe(new ConsumerObserver(new PreviousClickConsumer(this, 12)));
        // Previous and next clicks pass through ViewClicks with a millisecond throttle before
        // reaching their consumers. The play button, by contrast, uses a plain click listener.
        ViewClicks.clicks(nextButton)
                .throttle(TimeUnit.MILLISECONDS)
                .subscribe(new ConsumerObserver(new NextClickConsumer(this, 9)));
        // Kiểm tra cài đặt thông báo và khởi động VolumeService
        if (preferences.getBoolean("notifi", true)) {
            // The "notifi" flag is read from the "theme" preferences held in preferences and
            // defaults to true, so VolumeService starts unless that flag was turned off.
            Intent intent_service = new Intent(this, VolumeService.class);
            this.startService(intent_service);
        }
    }
    @Override
    public final void onDestroy() {
        // Removes the receiver registered in onCreate, pairing with that registration so it does
        // not outlive the activity.
        super.onDestroy();
        // Hủy đăng ký receiver khi Activity bị hủy
        LocalBroadcastManager.getInstance(this).unregisterReceiver(controlReceiver);
        // Ngắt kết nối với service khi Activity bị hủy
        if (isBound) {
            unbindService(serviceConnection);
        }
        isBound = false;
        // Resets isPlaying and the icon only when it was set, leaving the button showing play.
        if (isPlaying) {
            isPlaying = false;
            updatePlayButton();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tải lại thông tin bài hát khi ứng dụng được resume
        currentSong = loadCurrentSong();
        if (currentSong != null) {
            playMusicLayout.setVisibility(View.VISIBLE);
        } else {
            playMusicLayout.setVisibility(View.GONE);
        }
    }
}
