/*
 * Checks two storage helpers on Robolectric's application. Programme rows are written through one
 * class and found and deleted by their content title through it and a second class, which the test
 * expects to see the same rows. A list saver keeps each named file apart and reads its entries
 * back as the class it is given.
 */
package tiantian.xiaoshuo1;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLStorageListSPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void storedProgrammesAreFoundAndDeletedByTitle() {
        Application app = RuntimeEnvironment.getApplication();
        KLLDetailTingShu store = new KLLDetailTingShu(app);
        // Two episodes of one series; only their content titles differ, and deletion is by that
        // title.
        for (String title : new String[]{"三国往事 第1集", "三国往事 第2集"}) {
            KLLtingshulist programme = new KLLtingshulist();
            programme.setThreefenlei("三国往事");
            programme.setContent(title);
            store.insertDetsilNews(programme);
        }
        KLLDetailNewsDao dao = new KLLDetailNewsDao(app);
        assertTrue(dao.findCollection("三国往事 第1集"));

        store.del("三国往事 第1集");
        assertFalse(dao.findCollection("三国往事 第1集"));
        // Deleting the first title leaves one row; deleting the second through the other class
        // then empties the store.
        assertEquals(1, store.findallSelected().size());
        dao.del("三国往事 第2集");
        assertTrue(store.findallSelected().isEmpty());
    }

    @Test
    public void storedListsKeepToTheirOwnFileAndComeBackTyped() {
        Application app = RuntimeEnvironment.getApplication();
        KLLStorageListSPUtils history = new KLLStorageListSPUtils(app, "history");
        KLLStorageListSPUtils other = new KLLStorageListSPUtils(app, "other");
        KLLtingshulist programme = new KLLtingshulist();
        programme.setContent("三国往事 第1集");
        history.saveDataList("list", Collections.singletonList(programme));
        // Same key in a second file; if the files shared storage, this empty entry would overwrite
        // the titled one and the check below would fail.
        other.saveDataList("list", Collections.singletonList(new KLLtingshulist()));
        List<KLLtingshulist> loaded = history.loadDataList("list", KLLtingshulist.class);
        assertEquals("三国往事 第1集", loaded.get(0).getContent());
    }
}
