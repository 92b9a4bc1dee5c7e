/*
 * Exercises the four tabs of the main screen, which the tests reach through main.kfragments by
 * index: home sections built into a box layout, the category grid, the topic grid, and the tab
 * holding song lists. openMainScreen opens a fresh main screen before each test. Most taps are
 * checked through the Intent they start, taken with nextStarted. Two tests build the activity
 * through an ActivityController instead. One checks that the song lists survive a recreation. The
 * other fires a category request through a private field after the screen is destroyed.
 */
package tiantian.xiaoshuo1;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

import tiantian.xiaoshuo1.lfragment.KLLFenleiTabFragment;
import tiantian.xiaoshuo1.lfragment.KLLHomeTabFragment;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;
import tiantian.xiaoshuo1.lutils.KLLKeys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tiantian.xiaoshuo1.TestSupport.nextStarted;
import static tiantian.xiaoshuo1.TestSupport.texts;
import static tiantian.xiaoshuo1.TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Opened again in openMainScreen before every test.
     */
    private KLLFirstImplementionsActivity main;

    @Before
    public void openMainScreen() throws Exception {
        TestSupport.prepareHost();
        main = TestSupport.open(KLLFirstImplementionsActivity.class, new Intent());
    }

    @Test
    public void homeTabShowsBannerRecommendationsAndSectionsThatOpenTheirScreens() {
        KLLHomeTabFragment home = (KLLHomeTabFragment) main.kfragments.get(0);
        LinearLayout box = home.getView().findViewById(R.id.box);
        // Sections are added to the box as data comes in, so the test waits until all nine
        // children exist.
        waitUntil(() -> box.getChildCount() == 9);
        assertTrue(texts(box).containsAll(Arrays.asList("故事", "相声", "轻松段子", "其实我还好", "睡前小故事")));

        KLLSlideViewPger banner = (KLLSlideViewPger) box.getChildAt(0);
        String[] bannerAlbums = {"明朝那些事儿", "斗破苍穹", "安徒生童话"};
        // With three banner albums, the current item modulo 3 gives the album the test expects;
        // clicking child 0 must open that same album.
        String shown = bannerAlbums[banner.topVp.getCurrentItem() % 3];
        banner.topVp.getChildAt(0).performClick();
        Intent album = nextStarted(KLLthreelistActivity.class);
        assertEquals(shown, album.getStringExtra("data"));
        // Only the prefix of the tupian cover URL is checked.
        assertTrue(album.getStringExtra("tupian").startsWith("http://127.0.0.1:18765/img/"));

        GridView recommended = box.getChildAt(1).findViewById(R.id.mshare_grroup);
        // performItemClick takes the child view, its position and an id; position 2 must start the
        // tab screen at position 2 with six labels.
        recommended.performItemClick(recommended.getChildAt(2), 2, 2);
        Intent tabs = nextStarted(KLLSecFlActivity.class);
        assertEquals(2, tabs.getIntExtra("position", -1));
        assertArrayEquals(new String[]{"故事", "相声", "历史", "情感", "评书", "健康"}, tabs.getStringArrayExtra("data"));

        // 睡前故事 is the sixth section, shown as a grid.
        GridView stories = box.getChildAt(6).findViewById(R.id.share_grroup);
        assertEquals("睡前故事", ((TextView) box.getChildAt(6).findViewById(R.id.mtextView)).getText().toString());
        stories.performItemClick(stories.getChildAt(1), 1, 1);
        assertEquals("格林童话", nextStarted(KLLthreelistActivity.class).getStringExtra("data"));
        // The third child shows its items as a list rather than a grid; its first item opens an
        // album screen.
        ListView jokes = box.getChildAt(2).findViewById(R.id.KFlowLayout);
        jokes.performItemClick(jokes.getChildAt(0), 0, 0);
        assertEquals("轻松段子合集", nextStarted(KLLthreelistActivity.class).getStringExtra("data"));
    }

    @Test
    public void categoryTabShowsItsTitledGridThatOpensTheCategoryTabs() {
        LinearLayout box = main.kfragments.get(1).getView().findViewById(R.id.box);
        // The category tab adds a single child to its box once the data arrives.
        waitUntil(() -> box.getChildCount() == 1);
        LinearLayout titleRow = box.findViewById(R.id.mlinegridview);
        // texts collects the text shown in the title row, which holds one label.
        assertEquals(Arrays.asList("荔枝"), texts(titleRow));
        GridView grid = box.findViewById(R.id.fenleishare_grroup);
        assertEquals(8, grid.getAdapter().getCount());
        // Item 3 starts the tab screen at position 3; entry 3 of the label array is also checked.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent tabs = nextStarted(KLLSecFlActivity.class);
        assertEquals(3, tabs.getIntExtra("position", -1));
        assertEquals("成语", tabs.getStringArrayExtra("data")[3]);
    }

    @Test
    public void topicTabOpensTheTopicsAlbumList() {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Once tab 2 is selected, its fragment's view holds a grid of 16 topics; item 10 passes
        // its label in fenleitext.
        GridView topics = main.kfragments.get(2).getView().findViewById(R.id.galv_grroup);
        assertEquals(16, topics.getAdapter().getCount());
        topics.performItemClick(topics.getChildAt(10), 10, 10);
        Intent intent = nextStarted(KLLFlHuaActivity.class);
        assertEquals("故事", intent.getStringExtra("fenleitext"));

        KLLFlHuaActivity list = TestSupport.open(KLLFlHuaActivity.class, intent);
        androidx.recyclerview.widget.RecyclerView albums = list.findViewById(R.id.recyclerview);
        // 11 is the album rows plus the footer.
        waitUntil(() -> albums.getAdapter().getItemCount() == 11);
        assertEquals("安徒生童话", TestSupport.rowTexts(albums, R.id.itemtitle).get(0));
        TestSupport.scrollToEnd(albums);
        waitUntil(() -> albums.getAdapter().getItemCount() == 13);
        // A pull to refresh, begun on a row, shows the first page again, in place of what was shown.
        TestSupport.pullDown(albums);
        // After the pull the list is back to its first page of 11 rows.
        waitUntil(() -> albums.getAdapter().getItemCount() == 11);
        // Row 1 must be scrolled to and bound before its view holder can be found.
        albums.scrollToPosition(1);
        TestSupport.idle(10);
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("格林童话", nextStarted(KLLthreelistActivity.class).getStringExtra("data"));
    }

    @Test
    public void baobeitingTabListsTheAssetNamesAndStoresTheChoice() {
        ViewPager pages = main.findViewById(R.id.viewpager);
        // Tab 3 holds an inner pager with one list per page; the first page's list shows eight
        // songs.
        pages.setCurrentItem(3);
        View tab = main.kfragments.get(3).getView();
        ViewPager lists = tab.findViewById(R.id.view_pager);
        ListView songs = lists.getChildAt(0).findViewById(R.id.ListView1);
        assertEquals(8, songs.getAdapter().getCount());
        assertTrue(texts(songs).contains("小星星"));

        TextView stories = tab.findViewById(R.id.tv_midfield);
        // Tapping the middle title moves the inner pager to page 1 and gives that title the
        // highlight color; paging to 2 moves the highlight to tv_guard and gives the middle title
        // the plain color again.
        stories.performClick();
        TestSupport.idle(500);
        // The idle lets the pager settle before its current item is read.
        assertEquals(1, lists.getCurrentItem());
        assertEquals(Color.rgb(87, 153, 8), stories.getCurrentTextColor());
        lists.setCurrentItem(2);
        TestSupport.idle(500);
        assertEquals(Color.rgb(87, 153, 8), ((TextView) tab.findViewById(R.id.tv_guard)).getCurrentTextColor());
        assertEquals(Color.rgb(56, 56, 56), stories.getCurrentTextColor());

        // A song tap stores its name under CUR_NIANJI; item 1 is the second song.
        songs.performItemClick(songs.getChildAt(1), 1, 1);
        assertEquals("两只老虎", KLLKeys.getsharevalue(KLLKeys.CUR_NIANJI));
    }

    @Test
    public void baobeitingListsComeBackAfterARecreation() {
        // Built through a controller so that recreate can be called; setup takes the activity
        // through create, start and resume.
        ActivityController<KLLFirstImplementionsActivity> screen =
                Robolectric.buildActivity(KLLFirstImplementionsActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(3);
        // After recreate the list is looked up on the new activity and must be filled again with
        // the eight songs.
        screen.recreate();
        ListView songs = screen.get().findViewById(R.id.ListView1);
        assertEquals(8, songs.getAdapter().getCount());
        assertTrue(texts(songs).contains("小星星"));
    }

    @Test
    public void aCategoryReplyThatComesAfterTheMainScreenIsLeftIsDropped() throws Exception {
        ActivityController<KLLFirstImplementionsActivity> screen =
                Robolectric.buildActivity(KLLFirstImplementionsActivity.class).setup();
        // The fragment and its box are taken before the screen is destroyed, so the test still
        // holds them afterwards.
        Fragment category = screen.get().kfragments.get(1);
        LinearLayout box = category.getView().findViewById(R.id.box);
        waitUntil(() -> box.getChildCount() == 1);
        // The request object is private, so reflection reads it to send a request after the screen
        // is gone.
        Field request = KLLFenleiTabFragment.class.getDeclaredField("kmtingshudata");
        request.setAccessible(true);
        // The request sent next gets its reply after destroy; the test makes no assertion on it
        // and passes as long as handling it throws nothing.
        screen.pause().stop().destroy();
        ((KLLGetNetworkData) request.get(category)).kgetResult("分类", "", "", "1", "0");
        // The same list of a screen opened later has come, so the left screen's reply has come too.
        KLLFirstImplementionsActivity later = TestSupport.open(KLLFirstImplementionsActivity.class, new Intent());
        LinearLayout laterBox = later.kfragments.get(1).getView().findViewById(R.id.box);
        waitUntil(() -> laterBox.getChildCount() == 1);
        // The extra idle time lets any remaining replies run inside the test.
        TestSupport.idle(1000);
    }
}
