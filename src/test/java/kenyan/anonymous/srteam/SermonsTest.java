package kenyan.anonymous.srteam;

import static kenyan.anonymous.srteam.ServicesFragmentTest.tapRow;
import static kenyan.anonymous.srteam.ServicesFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import sermons.SermonsServer;

/**
 * Jobs 3 to 6: sermons loaded from the sermons service (its stand-in), listed and opened; a
 * service with none, a reply that is not JSON, and no service at all.
 */
@RunWith(RobolectricTestRunner.class)
public class SermonsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File sermonsFile;
    HttpServer server;
    Drawer drawer;
    RecyclerView list;

    @Before
    public void startServiceAndApp() throws Exception {
        sermonsFile = folder.newFile("sermons.tsv");
        Files.write(sermonsFile.toPath(), Arrays.asList(
                "1\tJohn Mwangi\tJohn 3 16\tnotes\t2015-03-01",
                "2\tGrace Achieng\tPsalm 23 1\tnotes\t2015-03-08",
                "3\tPeter Otieno\tRomans 8 28\tnotes\t2015-03-15"));
        server = SermonsServer.start(0, sermonsFile.toPath());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        list = (RecyclerView) drawer.findViewById(R.id.myRecyclerView);
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Picks "Sermons" in Drawer's menu and waits until the task has closed its progress dialog. */
    static ProgressDialog loadSermons(Drawer drawer) throws InterruptedException {
        shadowOf(drawer).clickMenuItem(R.id.action_sermons);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        for (long end = System.currentTimeMillis() + 10000; dialog.isShowing(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("the sermons task did not finish");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void loadListsEverySermonAndCachesIt() throws Exception {
        ProgressDialog dialog = loadSermons(drawer);
        assertEquals("Loading Sermons.Please wait ...", shadowOf(dialog).getMessage());
        assertEquals(3, list.getChildCount());
        assertEquals("Grace Achieng", text(list.getChildAt(1), R.id.pastorname));
        assertEquals("2015-03-08", text(list.getChildAt(1), R.id.createdat));
        TinyDB cache = new TinyDB(drawer);
        assertEquals(Arrays.asList("John Mwangi", "Grace Achieng", "Peter Otieno"), cache.getListString("pastorname"));
        assertEquals(Arrays.asList("John 3 16", "Psalm 23 1", "Romans 8 28"), cache.getListString("Test"));
        assertEquals(Arrays.asList("2015-03-01", "2015-03-08", "2015-03-15"), cache.getListString("createdat"));
    }

    /** Checks that exactly one activity started, the detail of the given sermon, and returns it. */
    static Intent onlySermonDetailStarted(Drawer drawer, String pastor, String verses, String date) {
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertNull(shadowOf(drawer).getNextStartedActivity());
        assertEquals(SingleItemViewSermons.class.getName(), intent.getComponent().getClassName());
        assertEquals(pastor, intent.getStringExtra("extra1"));
        assertEquals(verses, intent.getStringExtra("extra2"));
        assertEquals(date, intent.getStringExtra("extra3"));
        return intent;
    }

    @Test
    public void tapOnSermonOpensOnlyItsOwnDetail() throws Exception {
        loadSermons(drawer);
        tapRow(list, 1, 0);
        Intent intent = onlySermonDetailStarted(drawer, "Grace Achieng", "Psalm 23 1", "2015-03-08");

        ActivityController<SingleItemViewSermons> detail = Robolectric.buildActivity(SingleItemViewSermons.class, intent).setup();
        View screen = detail.get().getWindow().getDecorView();
        assertEquals("By Pastor : Grace Achieng", text(screen, R.id.rank));
        assertEquals("Verses To Read : Psalm 23 1", text(screen, R.id.country));
        assertTrue((((TextView) screen.findViewById(R.id.country)).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals("Date Delievered : 2015-03-08", text(screen, R.id.population));

        screen.findViewById(R.id.country).performClick();
        Intent browser = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.bible.com/bible/niv/Psalm.23.1.niv", browser.getDataString());

        detail.pause();
        assertNull(shadowOf(detail.get()).getNextStartedActivity());
        detail.resume();
        detail.get().finish();
        detail.pause();
        assertEquals(Drawer.class.getName(), shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceWithNoSermonsOrNoJsonShowsItsToast() throws Exception {
        Files.write(sermonsFile.toPath(), new byte[0]);
        loadSermons(drawer);
        assertEquals("There are no sermons on the system yet,Please check later", ShadowToast.getTextOfLatestToast());

        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>no sermons here</html>".getBytes("UTF-8"));
            exchange.close();
        });
        page.start();
        System.setProperty("http.proxyPort", String.valueOf(page.getAddress().getPort()));
        loadSermons(drawer);
        page.stop(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The JSON WAS NOT FORMED"));
    }

    @Test
    public void offlineShowsEveryCachedSermon() throws Exception {
        loadSermons(drawer);
        server.stop(0);
        loadSermons(drawer);
        assertEquals("Please make sure you have a working internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getChildCount());
        assertEquals("Peter Otieno", text(list.getChildAt(2), R.id.pastorname));
        tapRow(list, 0, 0);
        onlySermonDetailStarted(drawer, "John Mwangi", "John 3 16", "2015-03-01");
    }
}
