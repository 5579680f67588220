package cn.Misalia.Library.Utils.page;

import java.util.List;

public class PageData<T> {

    /**
     * 1-based, at least 1.
     */
    private int page;

    /**
     * Number of pages, at least 1 even for an empty source.
     */
    private int maxPage;

    private List<T> results;

    public PageData(int page, int maxPage, List<T> results) {
        this.page = page;
        this.maxPage = maxPage;
        this.results = results;
    }

    public int getPage() {
        return page;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

}
