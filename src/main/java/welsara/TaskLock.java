package welsara;

/**
 * The shared lock object of the punishment tasks (AbstractPunishmentTask.getLock()).
 */
final class TaskLock {
}
