/*
 * Abstract base for a file-backed config writer, with static helpers that copy bundled classpath
 * resources to disk and read their leading header lines. Instances keep a header, a target file
 * and a stored error. Subclasses supply build, reset, finish and the with* factories, and the
 * lifecycle methods delegate to them: load and reload to build, save to reset, close to finish.
 * writeWithHeader writes the header followed by the content with its comment lines dropped.
 * contains and exists depend on get from Resolver returning null for absent paths.
 */
package welsara;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import lombok.NonNull;

abstract class ResourceWriter implements Resolver, Closeable {
  protected PluginHooks plugin;
  private String header;
  private File file;
  /**
   * Set by setError and turned into a RuntimeException by throwIfError; nothing here clears it.
   */
  private Throwable error;
  private static String[] strings;

  static {
    ResourceWriter.initStrings();
  }

  public void writeWithHeader(File file, String content) {
    try {
      // UTF-8 is fixed, so the written file does not depend on the platform's default charset.
      final OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file),
          Charsets.UTF_8);
      try {
        final String data = new StringBuilder().append(this.getHeader())
            .append(ResourceWriter.stripComments(content))
            .toString();
        writer.write(data);
        writer.flush();
      } finally {
        if (writer != null) {
          writer.close();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Returns this so the call can be chained with the with* and build calls.
   */
  public ResourceWriter setHeader(String header) {
    this.header = header;
    return this;
  }

  public void setFile(File file) {
    this.file = file;
  }

  /**
   * Drops every line that starts with the comment marker.
   */
  public static String stripComments(String content) {
    // Each kept line gets the platform separator, the last one included, so the result ends with a
    // separator whenever any line is kept.
    final String userNewLine = System.lineSeparator();
    final StringBuilder sb = new StringBuilder();
    // split treats the separator text as a regular expression and drops trailing empty strings.
    final String[] lines = content.split(ResourceWriter.strings[12]);

    for (final String line : lines) {
      if (!line.startsWith(ResourceWriter.strings[13])) {
        sb.append(line)
            .append(userNewLine);
      }
    }
    return sb.toString();
  }

  public abstract ResourceWriter reset();

  /**
   * True when get finds a value; a path whose value is null counts as absent.
   */
  @Override
  public boolean contains(String path) {
    return this.get(path) != null;
  }

  public abstract ResourceWriter finish();

  /**
   * Copies a bundled resource into the directory, keeping an existing file unless override is set.
   */
  public static void extractResource(@NonNull File destDir, @NonNull String resource,
      boolean override) {
    try {
      // Null arguments fail with a message here, before any stream is opened.
      if (destDir == null) {
        throw new NullPointerException(ResourceWriter.strings[6]);
      }
      if (resource == null) {
        throw new NullPointerException(ResourceWriter.strings[7]);
      }
      final InputStream input = ResourceWriter.openResource(resource);
      try {
        if (input == null) {
          // A resource missing from the classpath is skipped silently.
          return;
        }
        File resourceFile = new File(destDir, resource);
        int index = resource.lastIndexOf('/');
        // For lang/en.yml the last slash is at 4, so the parent is destDir/lang; a name without a
        // slash gives index -1, sepIndex 0 and an empty subpath, so the parent is destDir itself.
        final int sepIndex = index >= 0 ? index : 0;
        File parentDir = new File(destDir, resource.substring(0, sepIndex));
        if (!parentDir.exists()) {
          if (!parentDir.mkdirs()) {
            throw new IOException(
                new StringBuilder().append(ResourceWriter.strings[8])
                    .append(parentDir.getAbsolutePath())
                    .toString());
          }
        }
        if (resourceFile.exists()) {
          // An existing file is kept unless override is set; its parent directory has been ensured
          // by this point either way.
          if (!override) {
            return;
          }
        }
        final FileOutputStream output = new FileOutputStream(resourceFile);
        try {
          byte[] buffer = new byte[8192];
          int readSize = -1;

          // Copies in 8 KB chunks until read reports the end of the stream with -1.
          while ((readSize = input.read(buffer)) > 0) {
            output.write(buffer, 0, readSize);
          }
        } finally {
          if (output != null) {
            output.close();
          }
        }
      } finally {
        // Closing the input in finally also covers the early returns for a missing or existing
        // file.
        if (input != null) {
          input.close();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public Throwable getError() {
    return this.error;
  }

  public static InputStream openResource(@NonNull String resPath) {
    if (resPath == null) {
      throw new NullPointerException(ResourceWriter.strings[1]);
    }
    try {
      final URL resourceUrl = ResourceWriter.class.getClassLoader()
          .getResource(resPath);
      if (resourceUrl == null) {
        return null;
      }
      final URLConnection connection = resourceUrl.openConnection();
      // Each call opens its own connection instead of reusing a shared cached one.
      connection.setUseCaches(false);
      return connection.getInputStream();
    } catch (IOException ignored) {
      return null;
    }
  }

  public abstract ResourceWriter withFile(File file);

  @Override
  public void close() {
    this.finish();
  }

  @Override
  public boolean exists(String dotPath) {
    return this.get(dotPath) != null;
  }

  public abstract ResourceWriter withDirectory(File dir);

  public ResourceWriter(PluginHooks plugin) {
    super();
    // The header starts from a fixed table entry; plugin is kept for subclasses.
    final String emptyHeader = ResourceWriter.strings[0];
    this.header = emptyHeader;
    this.plugin = plugin;
  }

  public abstract ResourceWriter build();

  /**
   * Reads the leading lines of a bundled resource that start with the header marker.
   */
  public static String readResource(@NonNull String resPath) {
    if (resPath == null) {
      throw new NullPointerException(ResourceWriter.strings[2]);
    }
    final String lineSep = System.lineSeparator();
    try {
      final InputStream input = ResourceWriter.openResource(resPath);
      try {
        if (input == null) {
          // A missing resource returns a fixed text instead of null.
          return ResourceWriter.strings[3];
        }
        final BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        try {
          StringBuilder sb = new StringBuilder();
          String line = null;
          while (true) {
            line = reader.readLine();
            if (line == null) {
              break;
            }
            if (!line.startsWith(ResourceWriter.strings[4])) {
              // Reading stops at the first line without the marker, so only the leading block is
              // returned even if later lines carry it.
              break;
            }
            sb.append(line)
                .append(lineSep);
          }
          return sb.toString();
        } finally {
          if (reader != null) {
            reader.close();
          }
        }
      } finally {
        if (input != null) {
          input.close();
        }
      }
    } catch (IOException ex) {
      // On a read failure the stack trace is printed and a fixed text plus one line separator is
      // returned, so callers still get a string.
      ex.printStackTrace();
      return new StringBuilder().append(ResourceWriter.strings[5])
          .append(lineSep)
          .toString();
    }
  }

  public File getFile() {
    return this.file;
  }

  public abstract ResourceWriter withStream(InputStream stream);

  public void setError(Throwable value) {
    this.error = value;
  }

  public String getHeader() {
    return this.header;
  }

  public ResourceWriter throwIfError() {
    if (this.error != null) {
      // The stored error becomes the cause; without an error the same instance is returned for
      // chaining.
      throw new RuntimeException(this.error);
    }
    return this;
  }

  /** The file's config itself: the root section and the object that edits it. */
  public ResourceWriter getSettings() {
    return this;
  }

  public ResourceWriter getRoot() {
    return this;
  }

  public ResourceWriter edit() {
    return this;
  }

  /** Reads the file again. */
  public ResourceWriter load() {
    // Delegates to the subclass's build, as reload does.
    return this.build();
  }

  public ResourceWriter reload() {
    return this.build();
  }

  /** Writes the config to its file. */
  public ResourceWriter save() {
    // Delegates to the subclass's reset.
    return this.reset();
  }

  private static final void initStrings() {
    String[] tbl = new String[14];

    tbl[0] = StringDecoder.decode("", -479560400);
    tbl[1] = StringDecoder.decode("", -1370253629);
    tbl[2] = StringDecoder.decode("", -858245428);
    tbl[3] = StringDecoder
        .decode("", 90460303);
    tbl[4] = StringDecoder.decode("", -1288985252);
    tbl[5] = StringDecoder
        .decode("", -89115136);
    tbl[6] = StringDecoder.decode("", -829117106);
    tbl[7] = StringDecoder.decode("", -989170329);
    tbl[8] = StringDecoder.decode("", -1731400337);
    tbl[9] = StringDecoder
        .decode("", -1423349298);
    tbl[10] = StringDecoder.decode("", 1755186709);
    tbl[11] = StringDecoder
        .decode("", 1678552648);
    tbl[12] = StringDecoder.decode("", 1180573603);
    tbl[13] =
        StringDecoder.decode("", 1078641100);
    // Assigned only after every entry is set; the static block runs this before any method can
    // read strings.
    ResourceWriter.strings = tbl;
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
