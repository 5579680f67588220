/*
 * Cuts one page out of the list held by a PageCondition, optionally sorting it first. The unsafe
 * methods sort and slice the condition's own list; the safe ones first store a copy in the
 * condition, so the caller's original list is untouched.
 */
package cn.Misalia.Library.Utils.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PageManager {

    public static <T> PageData<T> safeSubPage(PageCondition<T> pc){
        pc.setSource(pc.getSource());
        return unsafeSubPage(pc);
    }

    public static <T> PageData<T> safeSortAndSubPage(PageCondition<T> pc,Comparator<T>... cp){
        pc.setSource(pc.getSource());
        return unsafeSortAndSubPage(pc, cp);
    }

    public static <T> PageData<T> unsafeSubPage(PageCondition<T> pc){

        List<T> sources = pc.getUnsafeSource();

        int itemSize = sources.size();
        int page = pc.getPage();
        int pageCount = pc.getPageCount();

        if(page < 1){
            page = 1;
        }

        // Example: 12 items at 5 per page leave a remainder, so maxPage is 3; an empty list gives
        // maxPage 0.
        boolean many = itemSize%pageCount != 0;

        int maxPage = many ? (itemSize / pageCount) + 1 : (itemSize / pageCount);

        if(page>maxPage){
            page = maxPage;
        }

        int _page = page-1;

        // Page 3 of 12 items gives bounds 10 and 15, with 15 clamped to 12 below; an empty list
        // reaches _page -1, so subMin -5 is raised to 0.
        int subMin = _page * pageCount;
        int subMax = (_page+1) * pageCount;

        if(subMin > itemSize){
            subMin = itemSize;
        }

        if(subMax > itemSize){
            subMax = itemSize;
        }

        if(subMin < 0){
            subMin = 0;
        }
        if(subMax < 0){
            subMax = 0;
        }

        // The result is a subList view backed by the source; page and total are reported as at
        // least 1 even for an empty list.
        return new PageData<>(page>0?page:1,maxPage>0?maxPage:1,sources.subList(subMin, subMax));

    }

    public static <T> PageData<T> unsafeSortAndSubPage(PageCondition<T> pc, Comparator<T>... cp){

        List<T> sources = pc.getUnsafeSource();

        if(cp != null && cp.length > 0){
            for(Comparator<T> c:cp){
                // Each comparator runs a full stable sort, so the last one sets the main order and
                // earlier ones only break ties.
                Collections.sort(sources,c);
            }
        }

        return unsafeSubPage(pc);

    }

    public static <T> PageData<T> unsafeSubAndDeletePage(PageCondition<T> pc){
        PageData<T> pd = unsafeSubPage(pc);
        List<T> list = pd.getResults();
        List<T> newList = new ArrayList<>(list);
        // Clearing the view removes this page's items from the source list, while the copy keeps
        // them as the result.
        list.clear();
        pd.setResults(newList);
        return pd;
    }

    public static <T> PageData<T> unsafeSortSubAndDeletePage(PageCondition<T> pc,Comparator<T>... cp){

        List<T> sources = pc.getUnsafeSource();

        if(cp != null && cp.length > 0){
            for(Comparator<T> c:cp){
                Collections.sort(sources, c);
            }
        }

        return unsafeSubAndDeletePage(pc);

    }

}
