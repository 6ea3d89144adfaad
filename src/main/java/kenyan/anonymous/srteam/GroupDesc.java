package kenyan.anonymous.srteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * Shows one service's title, description and contacts from the extras.
 */
public class GroupDesc extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themeUtils.onActivityCreateSetTheme(this);
        setContentView(R.layout.groupdesc);

        // getting intent data
        Intent intent = getIntent();

        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));
        ((TextView) findViewById(R.id.contact)).setText(intent.getStringExtra("contact"));
        ((TextView) findViewById(R.id.contact1)).setText(intent.getStringExtra("contact1"));
        ((TextView) findViewById(R.id.contact2)).setText(intent.getStringExtra("contact2"));
    }
}
