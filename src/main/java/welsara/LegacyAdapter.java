package welsara;

/** Base of DefaultCommand; nothing in the plug-in calls a member of it. */
class LegacyAdapter {
}
