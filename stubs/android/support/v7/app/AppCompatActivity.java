// Stand-in for the support library's AppCompatActivity: only what this app calls. Not Google's code.
// The toolbar becomes the platform action bar, so the home arrow and the menu reach onOptionsItemSelected.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
