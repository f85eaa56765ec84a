/*
 * Instantiates plugin components through the observer's services and returns, as an array, only
 * those the observer accepts. Each component is built with the observer as its single PluginHooks
 * constructor argument.
 */
package welsara;

import java.util.Iterator;
import java.util.List;

abstract class FilteredEntityCollector implements PluginHooks {
    private static String[] strings;

    static
    {
        initStrings();
    }

    public static PluginComponent[] filterEntities(final PluginHooks observer)
    {
        final List<PluginComponent> entities = observer.getServices().newInstancesFromJarOf(PluginComponent.class, new Class[]{PluginHooks.class}, new Object[]{observer});
        final Iterator<PluginComponent> iterator = entities.iterator();
        while(iterator.hasNext())
        {
            final PluginComponent entity = iterator.next();
            // Removal goes through the iterator so the list can be pruned while it is walked,
            // without a ConcurrentModificationException.
            if(!observer.accepts(entity))
                iterator.remove();
        }
        return entities.toArray(new PluginComponent[entities.size()]);
    }

    private static final void initStrings()
    {
        strings = new String[]
        {
            StringDecoder.decode("", 1533531231),
            StringDecoder.decode("", 1615173878),
            StringDecoder.decode("", -874353415),
            StringDecoder.decode("", -1038573251)
        };
    }
}
