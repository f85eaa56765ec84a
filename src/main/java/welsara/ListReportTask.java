/*
 * Runnable that detaches a listener from its CounterFlushTask and then sends the Sender one chat
 * message about the entries collected in a shared CopyOnWriteArrayList.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class ListReportTask implements Runnable
{
    protected final CounterFlushTask dispatcher;
    protected final CounterListener   action;
    protected final CopyOnWriteArrayList                              entries;
    protected final Sender                                          sink;
    protected final WelsaRaCommand3 source;
    private static String[] strings;
    
    static {
        initStrings();
    }
    
    private static void initStrings() {
        ListReportTask.strings = new String[] { StringDecoder.decode("", -999808856), StringDecoder.decode("", 1517986279), StringDecoder.decode("", -201408478), StringDecoder.decode("", 824566214) };
    }
    
    @Override
    public void run() {
        // Detaching happens before the size is read, so the message is built after this listener
        // is off the dispatcher.
        this.dispatcher.removeListener(this.action);
        final int size = this.entries.size();
        // Zero or one entry gives the fixed text of table entry 0; for example three entries give
        // entry 1, the count 3 in the highlight colour, entry 2 and the entries formatted with
        // entry 3.
        if (size <= 1) {
            AbstractPunishmentTask.sendMessage(this.sink, ChatStyle.base + ListReportTask.strings[0]);
        }
        else {
            AbstractPunishmentTask.sendMessage(this.sink, ChatStyle.base + ListReportTask.strings[1] + ChatStyle.highlight + size + ChatStyle.base + ListReportTask.strings[2] + TranslationHelper.format(this.entries.toArray(), ListReportTask.strings[3]));
        }
    }
    
    ListReportTask(final WelsaRaCommand3 source, final CounterFlushTask dispatcher, final CounterListener action, final CopyOnWriteArrayList entries, final Sender sink) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.action = action;
        this.entries = entries;
        this.sink = sink;
    }
}
