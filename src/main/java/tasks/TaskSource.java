package tasks;

public final class TaskSource {}
