package base;

import androidx.appcompat.app.AppCompatActivity;

/** Parent of AllElectroDrumActivity. */
public class BaseActivity extends AppCompatActivity {
}
