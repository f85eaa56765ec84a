/*
 * Prepares the data folder, then installs a GeoIpLookup as the bootstrap's translator. When the
 * folder has fewer entries than the configured default names plus one, or the archive file is
 * missing, each default resource is downloaded into the folder. The archive is then fetched from
 * the source given by getLogFormat. If that value contains either of two markers, the run instead
 * logs two warnings and ends early. Any exception goes to the DatabaseManager's handleException
 * rather than being thrown.
 */
package welsara;

import java.io.File;
import java.util.logging.Logger;

public final class ResourceExtractor implements Runnable {
   protected final PluginBootstrap pluginContext;
   protected final File dataFolder;
   protected final Config config;
   protected final DatabaseManager errors;

   public ResourceExtractor(PluginBootstrap pluginContext, File dataFolder, Config config, DatabaseManager errors) {
      super();
      this.pluginContext = pluginContext;
      this.dataFolder = dataFolder;
      this.config = config;
      this.errors = errors;
   }

   public final void run() {
      try {
         PluginHooks plugin = this.pluginContext.plugin;
         Checks.checkNotNullExpressionValue(plugin, StringDecoder.decode("", 433035162));
         Logger logger = plugin.getLogger();
         File[] files = this.dataFolder.listFiles();
         String gzName = StringDecoder.decode("", 1490588823);
         File gz = new File(this.dataFolder, gzName);
         // Extract again when a default file or the archive is missing.
         if (files == null || files.length < this.config.getDefaultNames().length + 1 || !gz.exists()) {
            logger.info(StringDecoder.decode("", 1086546090));
            String[] names = this.config.getDefaultNames();
            int count = names.length;

            for(int i = 0; i < count; ++i) {
               String name = names[i];
               ResourceDownloader downloader = PluginBootstrap.downloader;
               String target = this.dataFolder.getAbsolutePath() + File.separator;
               String fileName = name;
               // Each resource is saved under the part of its name after the first slash; e.g. for
               // "lang/en.yml" the index 4 gives start 5 and the file "en.yml".
               int start = StringUtils.indexOf(name, '/', 0, false, 6, null) + 1;
               if (name == null) {
                  throw new NullPointerException(StringDecoder.decode("", 85456600));
               }

               fileName = fileName.substring(start);
               Checks.checkNotNullExpressionValue(fileName, StringDecoder.decode("", 1161116679));
               target = target + fileName;
               ResourceDownloader.download$default(downloader, target, name, null, null, 12, null);
            }

            logger.info(StringDecoder.decode("", 1918426629) + gzName + StringDecoder.decode("", 175323881));
            // This return skips both the archive download and the translator setup below, so this
            // run installs no translator.
            if (StringUtils.contains$default(this.config.getLogFormat(), StringDecoder.decode("", 897881631), false, 2, (Object)null) || StringUtils.contains$default(this.config.getLogFormat(), StringDecoder.decode("", -688246082), false, 2, (Object)null)) {
               logger.warning(StringDecoder.decode("", -1745141830));
               logger.warning(StringDecoder.decode("", 1300949624));
               return;
            }

            ResourceDownloader downloader = PluginBootstrap.downloader;
            String gzPath = gz.getAbsolutePath();
            Checks.checkNotNullExpressionValue(gzPath, StringDecoder.decode("", 649114313));
            ResourceDownloader.download$default(downloader, gzPath, this.config.getLogFormat(), gzName, null, 8, null);
         }

         PluginBootstrap context = this.pluginContext;
         PluginHooks hooks = this.pluginContext.plugin;
         Checks.checkNotNullExpressionValue(hooks, StringDecoder.decode("", 1478944859));
         // Reached on every run that neither returns early nor throws, including runs that found
         // all files present.
         context.setTranslator(new GeoIpLookup(hooks, this.dataFolder, gz));
      } catch (Exception err) {
         // An exception from any step, such as a failed download, means setTranslator is not
         // reached.
         this.errors.handleException(err);
      }

   }
}
