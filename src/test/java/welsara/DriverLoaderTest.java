/*
 * Checks that DriverLoader builds a working JDBC driver from a jar file: the first test copies the
 * jar that holds H2's Driver into a temporary folder, loads the class by name from it, wraps the
 * result in a DriverDataSource and runs a query, while the second asks for a jar that does not
 * exist and expects null.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DriverLoaderTest {
   @TempDir
   Path dataFolder;

   // A driver jar in the library folder is loaded through its own class loader and serves connections.
   @Test
   void loadsDriverJarFromLibraryFolderAndConnects() throws Exception {
      File jar = this.dataFolder.resolve("driver.jar").toFile();
      // The location H2's Driver class was loaded from is copied to driver.jar, so the loader
      // reads the same driver from a file of its own.
      Files.copy(Path.of(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()), jar.toPath());

      Driver driver = new DriverLoader(null).loadDriver("org.h2.Driver", jar);
      // A different Class object shows the driver was defined by another class loader and not
      // handed back from the test's classpath.
      assertNotSame(org.h2.Driver.class, driver.getClass());

      DriverDataSource source = new DriverDataSource("jdbc:h2:mem:drivertest", driver, new Properties());
      // "SELECT 41 + 1" only yields 42 if the loaded driver really opens the in-memory database
      // and runs statements.
      try (Connection connection = source.getConnection(); ResultSet result = connection.createStatement().executeQuery("SELECT 41 + 1")) {
         result.next();
         assertEquals(42, result.getInt(1));
      }
   }

   @Test
   void missingJarGivesNoDriver() {
      // absent.jar is never created, so the loader has no jar to read and answers null instead of
      // throwing.
      assertNull(new DriverLoader(null).loadDriver("org.h2.Driver", this.dataFolder.resolve("absent.jar").toFile()));
   }
}
