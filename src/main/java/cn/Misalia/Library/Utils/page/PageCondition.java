/*
 * Holds the paging input for PageManager: a 1-based page number, the number of items per page and
 * the source list.
 */
package cn.Misalia.Library.Utils.page;

import java.util.ArrayList;
import java.util.List;

public class PageCondition<T> {

    /**
     * The default of 0 lies below the first page; PageManager raises it to 1.
     */
    private int page = 0;

    private int pageCount = 5;

    private List<T> source;

	public PageCondition(){};

	public PageCondition(int page, int pageCount){
        this.page = page;
        this.pageCount = pageCount;
    }

    public PageCondition(int page, int pageCount, List<T> source){
        this.page = page;
        this.pageCount = pageCount;
        this.source = source;
    }

    public List<T> getSource() {
        // Returns a fresh copy, so changes to the result leave the stored list alone;
        // getUnsafeSource returns the stored list itself.
        return new ArrayList<>(source);
    }

    public List<T> getUnsafeSource() {
        return source;
    }

    public void setSource(List<T> source) {
        this.source = source;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
