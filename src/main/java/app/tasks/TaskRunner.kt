package app.tasks

/** A task target; DispatchRunnable kind 2 only casts to it. */
class TaskRunner
