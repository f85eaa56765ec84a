/*
 * Builds one SQL statement from a table kind and a list of metadata parts. The non-empty parts are
 * joined between fixed strings from StringDecoder and followed by the dialect's separator and
 * suffix, and the text then goes through SqlBuilder.build. Empty parts are dropped before joining,
 * so callers can pass optional parts as empty strings.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class CreateTableBuilder {
   private final SqlDialect config;
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      // Filled once at class load. formatMessage reads indices 0 to 3.
      strings = new String[]{StringDecoder.decode("", 1023302251), StringDecoder.decode("", 1978910741), StringDecoder.decode("", -1616683123), StringDecoder.decode("", -941197802), StringDecoder.decode("", 377967574), StringDecoder.decode("", 172197587), StringDecoder.decode("", 405554346), StringDecoder.decode("", -1128537786), StringDecoder.decode("", 666664835), StringDecoder.decode("", -1003912300), StringDecoder.decode("", -391492787), StringDecoder.decode("", -2023404319), StringDecoder.decode("", 1222974647), StringDecoder.decode("", -496817248), StringDecoder.decode("", -67847560), StringDecoder.decode("", -314782368), StringDecoder.decode("", 385811220), StringDecoder.decode("", 1847438378), StringDecoder.decode("", 736464641), StringDecoder.decode("", 119617307), StringDecoder.decode("", -2128218497), StringDecoder.decode("", 2114560494), StringDecoder.decode("", 2013981683), StringDecoder.decode("", 1446377470), StringDecoder.decode("", -410972676), StringDecoder.decode("", 534755354), StringDecoder.decode("", 1233497987), StringDecoder.decode("", 152708330), StringDecoder.decode("", 1345711302), StringDecoder.decode("", 2072423655), StringDecoder.decode("", -1513242588), StringDecoder.decode("", 50141041), StringDecoder.decode("", -1385572820), StringDecoder.decode("", 54744257), StringDecoder.decode("", -472744280), StringDecoder.decode("", 2049510267), StringDecoder.decode("", -431946615), StringDecoder.decode("", -452135535), StringDecoder.decode("", 1045510788), StringDecoder.decode("", 1979025936), StringDecoder.decode("", 1742419728), StringDecoder.decode("", 1823725451), StringDecoder.decode("", -485108720), StringDecoder.decode("", 503159573), StringDecoder.decode("", -628535927), StringDecoder.decode("", 1929638843), StringDecoder.decode("", -2046762908), StringDecoder.decode("", -562629893)};
   }

   public final SqlDialect getConfig() {
      return this.config;
   }

   public final String formatMessage(@NotNull Table kind, @NotNull String[] metadata) {
      // Works on a copy of the parts.
      String[] parts = Arrays.copyOf(metadata, metadata.length);
      SqlDialect queryConfig = this.getConfig();
      StringBuilder builder = new StringBuilder().append(strings[0]);
      // Only non-empty parts are joined
      Collection nonEmpty = (Collection)(new ArrayList());

      for (String part : parts) {
         CharSequence text = (CharSequence)part;
         // Skipping empty parts prevents doubled separators: parts ["a", "", "b"] join as a and b
         // around strings[1]. A null part throws NullPointerException here.
         if (text.length() > 0) {
            nonEmpty.add(part);
         }
      }

      // Mask 62 keeps only the given separator, so the join has no prefix, postfix or limit. The
      // clause is strings[0], the joined parts, strings[2], then the dialect's separator and
      // suffix.
      String clause = builder.append(CollectionUtil.joinToString$default((Iterable)((List)nonEmpty), (CharSequence)strings[1], null, null, 0, null, null, 62, null)).append(strings[2]).append(queryConfig.getSeparator()).append(queryConfig.getSuffix()).toString();
      // The kind is appended through its toString, after strings[3] and before the clause.
      return SqlBuilder.build(new StringBuilder().append(strings[3]).append(kind).append(clause).toString());
   }

   public CreateTableBuilder(@NotNull SqlDialect config) {
      this.config = config;
   }
}
