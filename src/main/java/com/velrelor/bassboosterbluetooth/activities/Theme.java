/*
 * Lets the user pick one of six colour themes from a two-column grid of background previews and
 * saves the choice for the whole app. onCreate maps the saved id_theme value (1 to 6) to a
 * zero-based themeIndex and applies the matching style. It then fills a ThemeAdapter with six
 * previews in the same order and marks the current one as selected. btnApplym turns themeIndex
 * back into an id, stores it and restarts MainActivity in a fresh task. themeIndex is the one
 * piece of state linking the two methods, and btnApplym uses whatever value it holds when it is
 * called.
 */
package com.velrelor.bassboosterbluetooth.activities;

import analytics.EventLogger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velrelor.bassboosterbluetooth.R;

import callbacks.ActivityCallback;

import java.util.ArrayList;

import listeners.ThemeClickListener;

import adapters.ThemeAdapter;

import v3.AdBannerLoader;

import binding.LayoutBinding;

import databinding.ThemeBinding;

import models.ThemeItem;

public class Theme extends AppCompatActivity {
    /**
     * Raw saved theme id, 1 to 6 for the known themes.
     */
    public int themeId;
    public ArrayList<ThemeItem> backgrounds;
    /**
     * Zero-based position of the selected theme in backgrounds; after onCreate it equals themeId -
     * 1 for ids 1 to 6.
     */
    public int themeIndex;
    public ThemeAdapter themeAdapter;
    public ThemeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences themePref = getSharedPreferences("theme", MODE_PRIVATE);
        // The default is 3 when nothing is saved, so a first visit shows AppTheme3 with index 2
        // selected. An id outside 1 to 6 leaves themeIndex at its default of 0 and applies no
        // style here.
        themeId = themePref.getInt("id_theme", 3);
        switch (themeId) {
            case 1:
                themeIndex = 0;
                setTheme(R.style.AppTheme);
                break;
            case 2:
                themeIndex = 1;
                setTheme(R.style.AppTheme2);
                break;
            case 3:
                themeIndex = 2;
                setTheme(R.style.AppTheme3);
                break;
            case 4:
                themeIndex = 3;
                setTheme(R.style.AppTheme4);
                break;
            case 5:
                themeIndex = 4;
                setTheme(R.style.AppTheme5);
                break;
            case 6:
                themeIndex = 5;
                setTheme(R.style.AppTheme6);
                break;
        }
        // super.onCreate follows setTheme so the chosen style is in place before any view is
        // built.
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (ThemeBinding) LayoutBinding.inflate(layoutInflater, R.layout.activity_theme, null);
        setContentView(binding.root);
        AdBannerLoader.loadBanner(this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container),
                findViewById(R.id.qureka));

        // Theme 6 tints the back button and title with the same fixed colour the settings screen
        // uses.
        if (themeId == 6) {
            binding.backButton.setColorFilter(
                    Color.parseColor("#8C5154"), PorterDuff.Mode.SRC_ATOP
            );
            binding.title.setTextColor(Color.parseColor("#8C5154"));
        }
        // The back button and, further down, the apply button share ThemeClickListener, with
        // numbers 0 and 1.
        binding.backButton.setOnClickListener(new ThemeClickListener(this, 0));
        // List order must match the index mapping: position 0 is the preview for id 1, and
        // position 5 is the preview for id 6.
        backgrounds = new ArrayList<>();
        backgrounds.add(new ThemeItem(R.drawable.bg4));
        backgrounds.add(new ThemeItem(R.drawable.bg22));
        backgrounds.add(new ThemeItem(R.drawable.bg32));
        backgrounds.add(new ThemeItem(R.drawable.bg12));
        backgrounds.add(new ThemeItem(R.drawable.bg5));
        backgrounds.add(new ThemeItem(R.drawable.bg6));
        // The adapter gets the starting index here and again through selectedIndex below, together
        // with an ActivityCallback holding this activity and the number 14.
        themeAdapter = new ThemeAdapter(themeIndex,
                new ActivityCallback(this, 14));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycler.setAdapter(themeAdapter);
        themeAdapter.selectedIndex = themeIndex;
        themeAdapter.notifyDataSetChanged();
        // Items are replaced after the adapter is attached, and the grid is refreshed again so all
        // six previews bind with the selection already set.
        themeAdapter.items.clear();
        themeAdapter.items.addAll(backgrounds);
        themeAdapter.notifyDataSetChanged();
        binding.applyButton.setOnClickListener(new ThemeClickListener(this, 1));
    }

    /**
     * Maps themeIndex 0 to 5 back to id 1 to 6. For example, index 3 saves id 4, which the next
     * onCreate turns into AppTheme4 with index 3. It logs a per-theme event, writes the id,
     * restarts MainActivity and logs success. apply() updates the in-memory preferences at once
     * and writes to disk in the background, so the restarted screens already read the new id.
     * NEW_TASK with CLEAR_TASK drops the existing task, this screen included, so every activity
     * comes back in the new style. Any other index does nothing.
     */
    public void btnApplym(View view) {
        if (themeIndex == 0) {
            EventLogger.logEvent(Theme.this, "theme_blue_pink");
            SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
            SharedPreferences.Editor editor = theme.edit();
            editor.putInt("id_theme", 1);
            editor.apply();
            Intent intent = new Intent(Theme.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            EventLogger.logEvent(this, "set_theme_success");
        } else if (themeIndex == 1) {
            EventLogger.logEvent(Theme.this, "theme_green");
            SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
            SharedPreferences.Editor editor = theme.edit();
            editor.putInt("id_theme", 2);
            editor.apply();
            Intent intent = new Intent(Theme.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            EventLogger.logEvent(this, "set_theme_success");
        } else if (themeIndex == 2) {
            EventLogger.logEvent(Theme.this, "theme_green_black");
            SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
            SharedPreferences.Editor editor = theme.edit();
            editor.putInt("id_theme", 3);
            editor.apply();
            Intent intent = new Intent(Theme.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            EventLogger.logEvent(this, "set_theme_success");
        } else if (themeIndex == 3) {
            EventLogger.logEvent(Theme.this, "theme_yellow_black");
            SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
            SharedPreferences.Editor editor = theme.edit();
            editor.putInt("id_theme", 4);
            editor.apply();
            Intent intent = new Intent(Theme.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            EventLogger.logEvent(this, "set_theme_success");
        } else if (themeIndex == 4) {
            EventLogger.logEvent(Theme.this, "theme_yellow");
            SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
            SharedPreferences.Editor editor = theme.edit();
            editor.putInt("id_theme", 5);
            editor.apply();
            Intent intent = new Intent(Theme.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            EventLogger.logEvent(this, "set_theme_success");
        } else if (themeIndex == 5) {
            EventLogger.logEvent(Theme.this, "theme_pink");
            SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
            SharedPreferences.Editor editor = theme.edit();
            editor.putInt("id_theme", 6);
            editor.apply();
            Intent intent = new Intent(Theme.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            EventLogger.logEvent(this, "set_theme_success");
        }
    }
}
