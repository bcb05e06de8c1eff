package fragments;

public class Page {
    public PageManager parentManager() { return null; }
}
