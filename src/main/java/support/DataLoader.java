/*
 * Plain state of one loader: its listener, its task handles and its lifecycle flags.
 */
package support;

public class DataLoader {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset;
    public Object task;
    public Object cancellingTask;
}
