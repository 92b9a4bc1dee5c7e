/*
 * Checks the list screens against a local stub server: the pager tab screens, the ranking screen,
 * the album screen, search results and nested category rows. XRecyclerView pages load
 * asynchronously, so every count is polled with waitUntil. Counts include a footer row, so a page
 * of ten albums reads as 11, and each further page adds its rows to that. shownList picks the list
 * of the visible page, and checkTopicTabs holds the checks shared by the screens that open a pager
 * of topic labels. The last test stops the server and restores the host setup afterwards, even
 * when an assertion fails.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.ListServer;
import tiantian.xiaoshuo1.lfragment.lazyloadfragment.KLazyloadFragment;
import tiantian.xiaoshuo1.recyclenestdemo.KMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tiantian.xiaoshuo1.TestSupport.idle;
import static tiantian.xiaoshuo1.TestSupport.nextStarted;
import static tiantian.xiaoshuo1.TestSupport.open;
import static tiantian.xiaoshuo1.TestSupport.rowTexts;
import static tiantian.xiaoshuo1.TestSupport.texts;
import static tiantian.xiaoshuo1.TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Runs before each test, so every test starts from the same prepared host.
     */
    @Before
    public void startServer() throws Exception {
        TestSupport.prepareHost();
    }

    /**
     * Builds the Intent the tab screens read: position picks the tab shown first, and data holds
     * one label per page.
     */
    private static Intent topics(Class<? extends Activity> screen, int position, String... names) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("position", position).putExtra("data", names);
    }

    /** The list of the pager's page shown now. */
    private static RecyclerView shownList(FragmentActivity host) {
        // Several pages can be attached at once, so the visible one is found through its user
        // visible hint; if none is visible, the AssertionError fails the test.
        for (Fragment page : host.getSupportFragmentManager().getFragments()) {
            if (page instanceof KLazyloadFragment && page.getUserVisibleHint()) {
                return page.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void checkTopicTabs(Activity host) {
        RecyclerView first = shownList((FragmentActivity) host);
        // Position 1 is the second label, so the first list shown belongs to that tab; 4 is its
        // three titles plus the footer.
        waitUntil(() -> first.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("郭德纲相声精选", "经典对口相声", "小胖子说相声"), rowTexts(first, R.id.itemtitle));

        ((ViewPager) host.findViewById(R.id.secviewpager)).setCurrentItem(0, false);
        // Switching tabs without animation still needs idle time for the new page to become
        // visible and start its load.
        idle(1000);
        RecyclerView stories = shownList((FragmentActivity) host);
        waitUntil(() -> stories.getAdapter().getItemCount() == 11);
        assertEquals("安徒生童话", rowTexts(stories, R.id.itemtitle).get(0));
        TestSupport.scrollToEnd(stories);
        waitUntil(() -> stories.getAdapter().getItemCount() == 13);
        // Paging the other tab leaves this list at 4 rows, so each tab keeps its own data.
        assertEquals(4, first.getAdapter().getItemCount());
        ((XRecyclerView) stories).refresh();
        // A refresh drops the extra page and shows the first page again.
        waitUntil(() -> stories.getAdapter().getItemCount() == 11);
        TestSupport.scrollToEnd(stories);
        waitUntil(() -> stories.getAdapter().getItemCount() == 13);
        // Row 11 is bound only after scrolling to it, since findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        stories.scrollToPosition(11);
        idle(10);
        stories.findViewHolderForAdapterPosition(11).itemView.performClick();
        // A row tap starts the album screen with the album name in the data extra.
        assertEquals("科学家的故事", nextStarted(KLLthreelistActivity.class).getStringExtra("data"));
    }

    @Test
    public void categoryTabsListEachTabsOwnCategory() {
        // Opens the tab screen at position 1 with two labels, as checkTopicTabs expects.
        checkTopicTabs(open(KLLSecFlActivity.class, topics(KLLSecFlActivity.class, 1, "故事", "相声")));
    }

    @Test
    public void rankingOpensFromTheMainScreenWithTheAppsCategories() {
        KLLFirstImplementionsActivity main = open(KLLFirstImplementionsActivity.class, new Intent());
        // The ranking button passes position 0 and sixteen category labels; index 10 of those
        // labels is used further down.
        main.findViewById(R.id.bt_paihang).performClick();
        Intent intent = nextStarted(KLLPaihFlActivity.class);
        assertEquals(0, intent.getIntExtra("position", -1));
        String[] labels = intent.getStringArrayExtra("data");
        assertEquals(16, labels.length);
        assertEquals("故事", labels[10]);
        KLLPaihFlActivity ranking = open(KLLPaihFlActivity.class, intent);
        RecyclerView first = shownList(ranking);
        waitUntil(() -> first.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("星辰变", "斗破苍穹", "仙路烟尘"), rowTexts(first, R.id.itemtitle));
        ((ViewPager) ranking.findViewById(R.id.secviewpager)).setCurrentItem(10, false);
        // Tab 10 is the label checked at index 10, so its list pages like the story list in
        // checkTopicTabs: 11 rows, then 13.
        idle(1000);
        RecyclerView stories = shownList(ranking);
        waitUntil(() -> stories.getAdapter().getItemCount() == 11);
        TestSupport.scrollToEnd(stories);
        waitUntil(() -> stories.getAdapter().getItemCount() == 13);
    }

    @Test
    public void albumScreenListsEpisodesAndDetailsOfThePlayingOne() {
        // The album screen takes its title from data and its cover URL from tupian.
        KLLthreelistActivity album = open(KLLthreelistActivity.class, new Intent()
                .putExtra("data", "安徒生童话").putExtra("tupian", "http://127.0.0.1:18765/img/album34.png"));
        assertEquals("安徒生童话", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());
        RecyclerView episodes = shownList(album);
        waitUntil(() -> episodes.getAdapter().getItemCount() == 11);
        assertEquals("安徒生童话 第1集", rowTexts(episodes, R.id.itemtitle).get(0));
        TestSupport.scrollToEnd(episodes);
        waitUntil(() -> episodes.getAdapter().getItemCount() == 13);
        ((XRecyclerView) episodes).refresh();
        waitUntil(() -> episodes.getAdapter().getItemCount() == 11);

        // kmPlayService is not yet set when open returns, so the test waits for it before turning
        // to the details page.
        waitUntil(() -> album.kmPlayService != null);
        ((ViewPager) album.findViewById(R.id.threeviewpager)).setCurrentItem(0, false);
        idle(1000);
        RecyclerView details = shownList(album);
        // The details list holds two rows; one more idle binds them before their texts are read.
        waitUntil(() -> details.getAdapter().getItemCount() == 2);
        idle(10);
        List<String> shown = texts(details);
        assertTrue(shown.contains("《安徒生童话》第1集：故事类节目，主播用心讲述，适合随时收听。"));
        assertTrue(shown.contains("故事 安徒生童话 第1集"));
        ((XRecyclerView) details).refresh();
        // A refresh of the details must not add rows: the count stays at 2.
        idle(1000);
        assertEquals(2, details.getAdapter().getItemCount());
    }

    @Test
    public void searchListsMatchingAlbumsPageByPage() {
        KLLFirstImplementionsActivity main = open(KLLFirstImplementionsActivity.class, new Intent());
        EditText words = main.findViewById(R.id.edit_search);
        words.setText("故事");
        // Tapping the search bar starts the search screen with the typed words.
        main.findViewById(R.id.search_bar).performClick();
        KLLSearchActivity search = open(KLLSearchActivity.class, nextStarted(KLLSearchActivity.class));
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // One row more than the albums: the footer.
        waitUntil(() -> results.getAdapter().getItemCount() == 11);
        // Once results arrive, the result layout is shown and the loading view is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.secfllayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.loading).getVisibility());
        TestSupport.scrollToEnd(results);
        // The second page adds three rows, 11 to 14.
        waitUntil(() -> results.getAdapter().getItemCount() == 14);
        assertTrue(rowTexts(results, R.id.itemtitle).contains("成语故事一百则"));
        TestSupport.scrollToEnd(results);
        // A further scroll brings no more rows; the footer shows its end text instead, and the
        // count stays at 14.
        waitUntil(() -> texts(results).contains("加载完成"));
        assertEquals(14, results.getAdapter().getItemCount());
        ((XRecyclerView) results).refresh();
        waitUntil(() -> results.getAdapter().getItemCount() == 11);

        words.setText("相声");
        main.findViewById(R.id.search_bar).performClick();
        // A second search passes the new words in the data extra.
        assertEquals("相声", nextStarted(KLLSearchActivity.class).getStringExtra("data"));
    }

    @Test
    public void nestedListsShowEachCategoryRowWithItsAlbums() {
        KMainActivity nested = open(KMainActivity.class, new Intent());
        RecyclerView rows = nested.findViewById(R.id.center_reclycleview);
        // The adapter is set only after the data arrives, so the test waits for it before counting
        // the nine category rows.
        waitUntil(() -> rows.getAdapter() != null);
        idle(10);
        assertEquals(9, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("故事", ((TextView) first.findViewById(R.id.rv_title)).getText().toString());
        RecyclerView albums = first.findViewById(R.id.rv_list);
        // Each row holds its own nested RecyclerView of albums; the first row's list has ten.
        assertEquals(10, albums.getAdapter().getItemCount());
        // The click goes to the llItem view inside the album cell, not to the cell itself.
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem).performClick();
        assertEquals("安徒生童话", nextStarted(KLLthreelistActivity.class).getStringExtra("data"));
    }

    @Test
    public void screensStayUsableWhenTheServerCannotBeReached() throws Exception {
        // The stop comes before try, so the finally block prepares the host again for later tests
        // even when an assertion fails.
        ListServer.stop();
        try {
            KLLSecFlActivity tabs = open(KLLSecFlActivity.class, topics(KLLSecFlActivity.class, 0, "故事"));
            // With no server the loading view must still be hidden and the layout shown, leaving
            // only the footer in the list.
            waitUntil(() -> tabs.findViewById(R.id.loading).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, tabs.findViewById(R.id.secfllayout).getVisibility());
            // Only the footer row.
            assertEquals(1, ((RecyclerView) tabs.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

            KLLFirstImplementionsActivity main = open(KLLFirstImplementionsActivity.class, new Intent());
            // Three seconds of idle time let the main screen's failed requests finish; the screen
            // must hide its loading view and stay open.
            idle(3000);
            assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
            assertFalse(main.isFinishing());
        } finally {
            TestSupport.prepareHost();
        }
    }
}
