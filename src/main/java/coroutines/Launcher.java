/*
 * Runs a block on the scope's executor; when and on which thread it runs is up to that executor.
 */
package coroutines;

public final class Launcher {
    public static void launch(scopes.Scope scope, Runnable block) {
        scope.executor.execute(block);
    }
}
