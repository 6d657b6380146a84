package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor screen: an AppCompat activity, so AppCompat dialogs such as the colour
 * picker can be shown from it.
 */
public class BaseActivity extends AppCompatActivity {
}
