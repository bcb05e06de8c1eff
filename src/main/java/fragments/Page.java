/*
 * A page that remembers the PageManager it was created under and returns it.
 */
package fragments;

public class Page {
    private final PageManager manager;

    public Page(PageManager manager) {
        this.manager = manager;
    }

    public PageManager parentManager() {
        return manager;
    }
}
