package kenyan.anonymous.srteam;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher activity: shows the ServicesFragment, and its "Sermons" menu item loads the
 * sermons into that fragment's list.
 */
public class Drawer extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ServicesFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sermons) {
            ServicesFragment services = (ServicesFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            services.new LoadAllSermons().execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
