/*
 * Shows the about screen by inflating the activity_about layout, with no further logic.
 */
package tv.ixvemex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Activity_About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
