package kenyan.anonymous.srteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 1, 2 and 7: the services list of the start screen, a service's detail, the reload. */
@RunWith(RobolectricTestRunner.class)
public class ServicesFragmentTest {

    Drawer drawer;
    RecyclerView list;

    @Before
    public void startApp() {
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        list = (RecyclerView) drawer.findViewById(R.id.myRecyclerView);
    }

    /** Presses at (x, y) of the list for holdMillis, as a finger would. */
    static void touch(RecyclerView list, float x, float y, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tapRow(RecyclerView list, int row, long holdMillis) {
        View view = list.getChildAt(row);
        touch(list, view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f, holdMillis);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheSixServicesUnderTheAd() {
        String[] services = {"Ambulance Services", "Wedding Services", "Fire Response Unit", "Hearse Services",
                "Clean Water", "BreakDown Services"};
        assertEquals(services.length, list.getChildCount());
        for (int i = 0; i < services.length; i++) {
            assertEquals(services[i], text(list.getChildAt(i), R.id.name));
        }
        assertTrue(drawer.findViewById(R.id.adView).getBottom() <= list.getTop());
    }

    @Test
    public void tapOnServiceOpensItsDetail() {
        tapRow(list, 5, 0);
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(GroupDesc.class.getName(), intent.getComponent().getClassName());
        assertEquals("Emergency breakdown", intent.getStringExtra("title"));
        assertEquals("0700000006", intent.getStringExtra("contact"));
        assertEquals("0700000007", intent.getStringExtra("contact1"));
        assertEquals("", intent.getStringExtra("contact2"));
        assertTrue(intent.getStringExtra("description").startsWith(" It is very annoying"));

        View screen = Robolectric.buildActivity(GroupDesc.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("Emergency breakdown", text(screen, R.id.title));
        assertEquals(intent.getStringExtra("description"), text(screen, R.id.description));
        assertEquals("0700000006", text(screen, R.id.contact));
        assertEquals("0700000007", text(screen, R.id.contact1));
        assertEquals("", text(screen, R.id.contact2));
    }

    @Test
    public void touchBetweenRowsOrLongPressOpensNothing() {
        View last = list.getChildAt(list.getChildCount() - 1);
        touch(list, last.getX() + 10, last.getBottom() + 20, 0);
        tapRow(list, 0, 1000);
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void resultCode100RestartsTheHostActivity() {
        ServicesFragment services = (ServicesFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.container);
        services.onActivityResult(100, 0, null);
        assertTrue(drawer.isFinishing());
        assertEquals(drawer.getIntent(), shadowOf(drawer).getNextStartedActivity());
    }
}
