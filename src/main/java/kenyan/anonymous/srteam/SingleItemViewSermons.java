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

    String rank;
    String country;
    String population;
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
        rank = intent.getStringExtra("extra1");
        // extra2 carries the sermon's verses, kept under the "Test" key by ServicesFragment.
        country = intent.getStringExtra("extra2");
        population = intent.getStringExtra("extra3");


        // Displaying all values on the screen
        TextView txtrank = (TextView) findViewById(R.id.rank);
        TextView txtcountry = (TextView) findViewById(R.id.country);
        TextView txtpopulation = (TextView) findViewById(R.id.population);



        txtrank.setText("By Pastor : "+rank);
        txtcountry.setPaintFlags(txtcountry.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcountry.setText("Verses To Read : " + country);
        String linkUrl="";

        try{
            // Spaces become dots to form the link path, e.g. "John 3 16" becomes "John.3.16".
            linkUrl = country.replace(" ",".");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        final String finalLinkUrl = linkUrl;
        txtcountry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bible.com/bible/niv/"+ finalLinkUrl +".niv"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        txtpopulation.setText("Date Delievered : " + population);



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
