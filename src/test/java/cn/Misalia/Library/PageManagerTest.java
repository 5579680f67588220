/*
 * Tests PageManager paging: the safe calls leave the source list as it was, the delete calls cut
 * the returned page out of it, and a page number out of range is pulled back into 1 to maxPage.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.Utils.page.PageCondition;
import cn.Misalia.Library.Utils.page.PageData;
import cn.Misalia.Library.Utils.page.PageManager;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PageManagerTest {
    @BeforeAll
    static void start() {
        TestServer.start();
    }

    /**
     * Returns a mutable list 1..n, because the delete calls remove from it.
     */
    static List<Integer> items(int n) {
        return new ArrayList<>(IntStream.rangeClosed(1, n).boxed().toList());
    }

    static void assertPage(int page, int maxPage, List<?> results, PageData<?> data) {
        assertEquals(List.of(page, maxPage, results), List.of(data.getPage(), data.getMaxPage(), data.getResults()));
    }

    @Test
    void safePagesLeaveSourceAlone() {
        List<Integer> source = items(11);
        // 11 items at 5 a page make 3 pages, and page 3 holds only 11.
        assertPage(3, 3, List.of(11), PageManager.safeSubPage(new PageCondition<>(3, 5, source)));
        List<String> words = new ArrayList<>(List.of("bb", "a", "c", "aa"));
        // The expected page matches a stable sort by each comparator in turn: natural order gives
        // a, aa, bb, c, and by length gives a, c, aa, bb, so page 1 of 2 is a, c, aa.
        PageData<String> sorted = PageManager.safeSortAndSubPage(new PageCondition<>(1, 3, words),
                Comparator.naturalOrder(), Comparator.comparingInt(String::length));
        assertPage(1, 2, List.of("a", "c", "aa"), sorted);
        assertEquals(items(11), source);
        assertEquals(List.of("bb", "a", "c", "aa"), words);
    }

    @Test
    void pageIsClamped() {
        // Page 0 is raised to 1.
        assertPage(1, 3, items(5), PageManager.unsafeSubPage(new PageCondition<>(0, 5, items(11))));
        // Page 7 of 10 items at 5 a page is lowered to the last page, 2.
        assertPage(2, 2, List.of(6, 7, 8, 9, 10), PageManager.unsafeSubPage(new PageCondition<>(7, 5, items(10))));
        // An empty list still reports one page, with no results.
        assertPage(1, 1, List.of(), PageManager.safeSubPage(new PageCondition<>(2, 5, new ArrayList<Integer>())));
    }

    @Test
    void cutAndDeleteRemovesPageFromSource() {
        List<Integer> source = items(11);
        // Cutting page 3 removes item 11 from the source, leaving 1 to 10.
        assertPage(3, 3, List.of(11), PageManager.unsafeSubAndDeletePage(new PageCondition<>(3, 5, source)));
        assertEquals(items(10), source);
        // Sorted in reverse, 10 items at 4 a page give 3 pages; page 1 is 10, 9, 8, 7, and the
        // source keeps the rest in that sorted order.
        PageData<Integer> first = PageManager.unsafeSortSubAndDeletePage(new PageCondition<>(1, 4, source), Comparator.reverseOrder());
        assertPage(1, 3, List.of(10, 9, 8, 7), first);
        assertEquals(List.of(6, 5, 4, 3, 2, 1), source);
        // The returned list is separate from the source, so clearing it leaves the source at 6.
        first.getResults().clear();
        assertEquals(6, source.size());
    }
}
