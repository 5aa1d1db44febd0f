/*
 * Builds one home page from the "page" argument and acts as the click listener for every known
 * button in it. onCreateView inflates the layout at that index and attaches itself to whichever
 * buttons the layout holds. onClick first checks the volume buttons, which start VolumeService,
 * and then opens the matching screen for the option buttons.
 */
package pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.activities.SettingActivity;
import com.velrelor.bassboosterbluetooth.activities.Theme;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.AllElectroDrumActivity;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.MultiDrumActivity;
import com.velrelor.bassboosterbluetooth.services.VolumeService;

/**
 * One home page, picked by the "page" argument: the volume steps, the options, the drum pads or
 * the electro drums.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener {
    /**
     * Indexed by the page argument, so the order must match HomePagerAdapter's TITLES: 0 volume, 1
     * options, 2 drum pads, 3 electro.
     */
    public static final int[] LAYOUTS = {R.layout.page_volume, R.layout.page_options, R.layout.page_drum_pads, R.layout.page_electro};
    /** The volume buttons 0% to Max, sending VolumeService actions 1 to 8 in this order. */
    public static final int[] VOLUME_BUTTONS = {R.id.btn_volume_0, R.id.btn_volume_1, R.id.btn_volume_2, R.id.btn_volume_3,
            R.id.btn_volume_4, R.id.btn_volume_5, R.id.btn_volume_6, R.id.btn_volume_7};
    public static final int[] OTHER_BUTTONS = {R.id.btn_theme, R.id.btn_setting, R.id.btn_drum_pads, R.id.btn_electro};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, and a page number outside 0 to 3
        // throws on the LAYOUTS index.
        View page = inflater.inflate(LAYOUTS[requireArguments().getInt("page")], container, false);
        for (int[] buttons : new int[][]{VOLUME_BUTTONS, OTHER_BUTTONS}) {
            for (int id : buttons) {
                View button = page.findViewById(id);
                // Each layout holds only some of these buttons, so missing ids are skipped instead
                // of failing.
                if (button != null) {
                    button.setOnClickListener(this);
                }
            }
        }
        return page;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < VOLUME_BUTTONS.length; i++) {
            if (VOLUME_BUTTONS[i] == view.getId()) {
                // The fourth button, btn_volume_3, sends action 4. Returning right after keeps
                // volume buttons out of the switch below.
                requireContext().startService(new Intent(requireContext(), VolumeService.class).putExtra("action", i + 1));
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btn_theme:
                startActivity(new Intent(requireContext(), Theme.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(requireContext(), SettingActivity.class));
                break;
            case R.id.btn_drum_pads:
                startActivity(new Intent(requireContext(), MultiDrumActivity.class));
                break;
            case R.id.btn_electro:
                startActivity(new Intent(requireContext(), AllElectroDrumActivity.class));
                break;
        }
    }
}
