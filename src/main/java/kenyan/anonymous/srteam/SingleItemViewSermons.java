package kenyan.anonymous.srteam;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows one sermon's pastor, verses and date from the extras, with the verses linking to a web
 * page.
 */
public class SingleItemViewSermons extends ActionBarActivity {

    String pastorName;
    String verses;
    String dateDelivered;
    String flag;
    String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themeUtils.onActivityCreateSetTheme(this);
        setContentView(R.layout.singleitemviewsermons);

        // getting intent data
        Intent intent = getIntent();

        // Get values from previous intent
        pastorName = intent.getStringExtra("extra1");
        // extra2 carries the sermon's verses, kept under the "Test" key by ServicesFragment.
        verses = intent.getStringExtra("extra2");
        dateDelivered = intent.getStringExtra("extra3");


        // Displaying all values on the screen
        TextView txtPastorName = (TextView) findViewById(R.id.rank);
        TextView txtVerses = (TextView) findViewById(R.id.country);
        TextView txtDate = (TextView) findViewById(R.id.population);



        txtPastorName.setText("By Pastor : "+pastorName);
        txtVerses.setPaintFlags(txtVerses.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtVerses.setText("Verses To Read : " + verses);
        String linkUrl="";

        try{
            // Spaces become dots to form the link path, e.g. "John 3 16" becomes "John.3.16".
            linkUrl = verses.replace(" ",".");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        final String finalLinkUrl = linkUrl;
        txtVerses.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bible.com/bible/niv/"+ finalLinkUrl +".niv"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        txtDate.setText("Date Delievered : " + dateDelivered);



    }

    /**
     * Leaving this screen for good starts the Drawer activity; a pause for the verse link, a
     * rotation or a switch to another app does not.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) startActivity(new Intent(getBaseContext(), Drawer.class));
    }
}
