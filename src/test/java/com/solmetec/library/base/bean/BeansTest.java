/*
 * Checks that SearchResult, NovelSearchResult and GeneralSearchResult return the list set on them
 * from both getList and getDataList, with no recommend list. It also checks HashSet membership:
 * ComicBeans that differ only in the advert flag stay two entries, and HZhanInfoBeans with the
 * same stack_id collapse to one.
 */
package com.solmetec.library.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    @Test
    public void aSearchResultKeepsTheListSetOnIt() {
        List<ComicBean> comics = Collections.singletonList(new ComicBean());
        SearchResult search = new SearchResult();
        search.setList(comics);
        assertEquals(comics, search.getList());
        // The index given to getDataList does not change the result; both 1 and 2 are tried.
        assertEquals(comics, search.getDataList(1));
        assertNull(search.getRecommendList());

        List<NovelSearchBean> novels = Collections.singletonList(new NovelSearchBean());
        NovelSearchResult novel = new NovelSearchResult();
        novel.setList(novels);
        assertEquals(novels, novel.getList());
        assertEquals(novels, novel.getDataList(1));
        assertNull(novel.getRecommendList());

        GeneralSearchResult general = new GeneralSearchResult();
        general.setList(comics);
        assertEquals(comics, general.getList());
        assertEquals(comics, general.getDataList(2));
        assertNull(general.getRecommendList());
    }

    @Test
    public void beansGoIntoHashSetsByTheirIds() {
        Set<Object> set = new HashSet<>();
        set.add(new ComicBean());
        ComicBean advert = new ComicBean();
        advert.setAdvert(true);
        set.add(advert);
        // A default ComicBean and one marked as an advert count as two entries.
        assertEquals(2, set.size());

        HZhanInfoBean a = new HZhanInfoBean();
        a.setStack_id("12");
        HZhanInfoBean b = new HZhanInfoBean();
        b.setStack_id("12");
        set.clear();
        set.add(a);
        set.add(b);
        // The equal stack_id "12" makes the second add a duplicate, so the set keeps one bean.
        assertEquals(1, set.size());
    }
}
