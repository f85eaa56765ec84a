/*
 * Resolves IP addresses to country codes through a reader class loaded by reflection from the JAR
 * files in a library directory, then filters those codes against configured name lists. The
 * constructor builds a class loader over the JARs and creates the reader against a database file.
 * It then resolves a chain of three methods: IP lookup, an accessor on that result, and a code
 * accessor on the next result. It finishes with one test lookup. lookupCountry walks the chain,
 * and matchCountry calls it lazily and applies the configured lists.
 */
package welsara;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class GeoIpLookup {
   /**
    * The reader and the three methods are set only by the constructor, in chain order, and reused
    * for every lookup.
    */
   private Object reader;
   private Method ipLookupMethod;
   private Method countryMethod;
   private Method isoCodeMethod;
   private final PluginHooks plugin;
   protected static final String emptyLabel = "";
   protected static final String emptyText = "";
   protected static final GeoIpLookupCompanion nullSentinel;
   /**
    * Filled once by the static initializer; lookups and log output pick entries by fixed index.
    */
   private static String[] messages;

   static {
      initMessages();
      nullSentinel = new GeoIpLookupCompanion(null);
   }

   /**
    * Returns null for a null IP, when fallback is off, or when both lists are empty; in that last
    * case no lookup happens at all.
    */
   public final String matchCountry(@Nullable String ip) {
      if(ip == null) {
         return null;
      } else {
         Config config = ((PluginBootstrap)this.plugin.getModule(PluginBootstrap.class)).getConfig();
         if(config.getUseFallback()) {
            // The lazy wrapper runs lookupCountry at most once per call, on the first getValue, so
            // a configuration with both lists empty costs no lookup.
            Lazy lazy = LazyKt.lazy((Function0)(new ValueSupplier(this, ip)));
            // a country found in this list is returned directly
            if(config.getIgnoredNames().length != 0) {
               boolean found = false;
               for(String name : config.getIgnoredNames()) {
                  // Comparison ignores case; a hit returns the country at once without consulting
                  // the lookup list.
                  if(StringUtils.equalsIgnoreCase(name, (String)lazy.getValue(), true)) {
                     found = true;
                     break;
                  }
               }

               if(found) {
                  return (String)lazy.getValue();
               }
            }

            // only a country missing from this list is returned
            if(config.getLookupNames().length != 0) {
               boolean missing = true;
               for(String name : config.getLookupNames()) {
                  if(StringUtils.equalsIgnoreCase(name, (String)lazy.getValue(), true)) {
                     missing = false;
                     break;
                  }
               }

               if(missing) {
                  return (String)lazy.getValue();
               }

               // Example: the ignored list is empty and the lookup list is ["US"]; a country of
               // "DE" is missing from the list and is returned, while "us" matches and gives null.
               return null;
            }
         }

         return null;
      }
   }

   private static final void initMessages() {
      String[] decoded = new String[]{StringDecoder.decode("",-481389188), StringDecoder.decode("",-1789172370), StringDecoder.decode("",709723344), StringDecoder.decode("",1847673514), StringDecoder.decode("",1118754354), StringDecoder.decode("",1564223085), StringDecoder.decode("",-1949887543), StringDecoder.decode("",1893359349), StringDecoder.decode("",-1781354981), StringDecoder.decode("",769921510), StringDecoder.decode("",-1107874471), StringDecoder.decode("",455957403), StringDecoder.decode("",342047142), StringDecoder.decode("",-1985816017), StringDecoder.decode("",1212080806), StringDecoder.decode("",885747018), StringDecoder.decode("",-286740978), StringDecoder.decode("",-1833435062), StringDecoder.decode("",435744277), StringDecoder.decode("",-1009563392), StringDecoder.decode("",-1098045784), StringDecoder.decode("",1915859341)};
      messages = decoded;
   }

   /**
    * Null IP, absent reader, a non-String code and any exception each map to a fixed entry of
    * messages rather than throwing.
    */
   public final String lookupCountry(@Nullable String ip) {
      if(ip == null) {
         return messages[0];
      } else {
         Object reader = this.reader;
         if(reader != null) {
            try {
               // getByName parses a literal address directly, but a hostname would need a
               // name-service lookup.
               InetAddress address = InetAddress.getByName(ip);
               Method ipLookupMethod = this.ipLookupMethod;
               if(ipLookupMethod == null) {
                  Checks.throwUninitialized(messages[2]);
               }

               Object response = ipLookupMethod.invoke(reader, address);
               Method countryMethod = this.countryMethod;
               if(countryMethod == null) {
                  Checks.throwUninitialized(messages[3]);
               }

               Object country = countryMethod.invoke(response);
               Method isoCodeMethod = this.isoCodeMethod;
               if(isoCodeMethod == null) {
                  Checks.throwUninitialized(messages[4]);
               }

               Object isoValue = isoCodeMethod.invoke(country);
               String iso = isoValue instanceof String ? (String)isoValue : null;
               if(iso == null) {
                  iso = messages[5];
               }

               return iso;
            } catch (Exception e) {
               PluginBootstrap.logMessage$default((PluginBootstrap)this.plugin.getModule(PluginBootstrap.class), e, 0, 2, null);
               return messages[6];
            }
         }

         return messages[1];
      }
   }

   /**
    * Requires lib to be a listable directory, since a null listing fails the check below.
    */
   public GeoIpLookup(@NotNull PluginHooks plugin, @NotNull File lib, @NotNull File db) {
      this.plugin = plugin;

      try {
         File[] files = lib.listFiles((FilenameFilter)JarFileFilter.INSTANCE);
         Checks.checkNotNull(files);
         Collection<URL> urls = new ArrayList<>(files.length);

         for(File item : files) {
            urls.add(item.toURI().toURL());
         }

         Object[] urlArray = ((List<URL>)urls).toArray(new URL[0]);
         if(urlArray == null) {
            throw new NullPointerException(messages[7]);
         }

         // The parent loader is that of java.sql.Driver, so classes in the JARs resolve platform
         // types through it.
         URLClassLoader loader = new URLClassLoader((URL[])urlArray, Driver.class.getClassLoader());
         Class<?> readerClass = loader.loadClass(messages[8]);
         Constructor<?> constructor = readerClass.getConstructor(File.class);
         Object driver = constructor.newInstance(db);
         // The stored reader is not the constructed object but the result of a no-argument method
         // called on it.
         this.reader = driver.getClass().getMethod(messages[9]).invoke(driver);
         Object reader = this.reader;
         Checks.checkNotNull(reader);
         Method method = reader.getClass().getMethod(messages[10], InetAddress.class);
         Checks.checkNotNullExpressionValue(method, messages[11]);
         this.ipLookupMethod = method;
         Method ipLookupMethod = this.ipLookupMethod;
         if(ipLookupMethod == null) {
            Checks.throwUninitialized(messages[12]);
         }

         // Each method is looked up on the previous method's declared return type, so the chain is
         // fixed here rather than per lookup.
         Method countryMethod = ipLookupMethod.getReturnType().getMethod(messages[13]);
         Checks.checkNotNullExpressionValue(countryMethod, messages[14]);
         this.countryMethod = countryMethod;
         Method storedCountryMethod = this.countryMethod;
         if(storedCountryMethod == null) {
            Checks.throwUninitialized(messages[15]);
         }

         Method isoCodeMethod = storedCountryMethod.getReturnType().getMethod(messages[16]);
         Checks.checkNotNullExpressionValue(isoCodeMethod, messages[17]);
         this.isoCodeMethod = isoCodeMethod;
         this.plugin.getLogger().info(messages[18]);
         // One known address is looked up and compared with an expected value; a mismatch only
         // logs a warning.
         String result = this.lookupCountry(messages[19]);
         if(!Checks.areEqual((Object)result, (Object)messages[20])) {
            this.plugin.getLogger().warning(messages[21] + result + ')');
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }
}
