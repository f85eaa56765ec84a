/*
 * Implements the JDBC ResultSet interface for a result with no rows and no columns, so a caller's
 * while (rs.next()) loop ends before its body runs. Queries about cursor position, and moves that
 * look for a row, answer false without error. beforeFirst and close do nothing, and isClosed
 * reports true from the start. Every remaining member, such as data getters, updaters, metadata,
 * fetch settings and absolute or relative moves, calls throwUnsupported. The class has no fields,
 * so each call gives the same answer whatever was called before.
 */
package welsara;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

// A closed result set without rows; reading or updating data throws UnsupportedOperationException.
public final class EmptyResultSet implements ResultSet {
    /**
     * The stream is never read, so it stays at its current position and is still the caller's to
     * close.
     */
    @Override
    public void updateBlob(@Nullable String columnLabel, @Nullable InputStream x, long length)
    {
        // All refusals go through throwUnsupported, so the exception type can be changed in one
        // place.
        throwUnsupported();
        // throwUnsupported always throws, but the Java language cannot see that through a call, so
        // this throw ends the method; at run time it is never reached.
        throw new UnreachableCodeException();
    }
    /**
     * Answering false on the first call makes a normal read loop run zero times, so callers treat
     * this set as no rows without a special case.
     */
    @Override
    public boolean next()
    {
        return false;
    }
    /**
     * No row is ever current, so there is no value to read; the Calendar is never consulted.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex, @Nullable Calendar cal)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No stream object is created before the exception.
     */
    @Override
    public InputStream getUnicodeStream(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Updaters throw rather than ignore the call, so a write aimed at a real row fails loudly
     * instead of vanishing.
     */
    @Override
    public void updateNull(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label is not looked up at all; known and unknown names throw alike.
     */
    @Override
    public int getInt(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The index is not range-checked; 1 and 999 both end in the same exception.
     */
    @Override
    public Clob getClob(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * A null date is accepted as an argument and still throws the same way.
     */
    @Override
    public void updateDate(int columnIndex, @Nullable Date x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The boolean value plays no part; true and false both throw.
     */
    @Override
    public void updateBoolean(@Nullable String columnLabel, boolean x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No column, so no bytes; the call throws before any stream exists.
     */
    @Override
    public InputStream getBinaryStream(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning 0, so a missing row cannot be mistaken for a stored zero.
     */
    @Override
    public int getInt(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Even absolute(1) throws, although first and last answer false without error.
     */
    @Override
    public boolean absolute(int row)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Array columns are refused like every other column type.
     */
    @Override
    public Array getArray(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The set has no named cursor, so asking for one throws.
     */
    @Override
    public String getCursorName()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * National-character getters behave like getString: they throw.
     */
    @Override
    public String getNString(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Generic reads throw too, so row-mapping code that loops over getObject fails on its first
     * column rather than filling in nulls.
     */
    @Override
    public Object getObject(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Every interface is refused here, which matches isWrapperFor answering false; checking
     * isWrapperFor first avoids the exception.
     */
    @Override
    public Object unwrap(@Nullable Class iface)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The length is not validated, so even a negative value throws the same unchecked exception.
     */
    @Override
    public void updateAsciiStream(int columnIndex, @Nullable InputStream x, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Decimal reads give no value, not even zero.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Closed from the start: code that checks isClosed before reading skips this set, and close
     * never changes the answer.
     */
    @Override
    public boolean isClosed()
    {
        return true;
    }
    /**
     * The int-length overload of the stream updater behaves like the long one.
     */
    @Override
    public void updateAsciiStream(int columnIndex, @Nullable InputStream x, int length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No row is open for editing, so no value can be staged.
     */
    @Override
    public void updateInt(int columnIndex, int x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * There are no pending changes to write back, and committing throws.
     */
    @Override
    public void updateRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * false fits the JDBC rule that isBeforeFirst is false when a set has no rows, so a caller
     * using it as a has-data test sees none.
     */
    @Override
    public boolean isBeforeFirst()
    {
        return false;
    }
    /**
     * This overload has no length and does not read the stream to find one.
     */
    @Override
    public void updateBinaryStream(@Nullable String columnLabel, @Nullable InputStream x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Byte updates are refused like the wider numeric ones.
     */
    @Override
    public void updateByte(@Nullable String columnLabel, byte x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader is neither read nor closed here.
     */
    @Override
    public void updateCharacterStream(int columnIndex, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The Blob handle is not touched, so any resources it holds stay open.
     */
    @Override
    public void updateBlob(@Nullable String columnLabel, @Nullable Blob x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label-based character stream updater is refused like its index twin.
     */
    @Override
    public void updateCharacterStream(@Nullable String columnLabel, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Even relative(0), which would not move a real cursor, throws here.
     */
    @Override
    public boolean relative(int rows)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The object's type is not inspected before the throw.
     */
    @Override
    public void updateObject(int columnIndex, @Nullable Object x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader passed in is left unread.
     */
    @Override
    public void updateNClob(@Nullable String columnLabel, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based date updates are refused like the index-based ones.
     */
    @Override
    public void updateDate(@Nullable String columnLabel, @Nullable Date x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No column count or names are exposed. UnsupportedOperationException is unchecked, so it
     * passes through catch blocks that handle only SQLException.
     */
    @Override
    public ResultSetMetaData getMetaData()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The length is ignored; the Clob updater refuses at once.
     */
    @Override
    public void updateClob(int columnIndex, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No byte array is allocated; the call throws first.
     */
    @Override
    public byte[] getBytes(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Without a length, the reader still goes unread.
     */
    @Override
    public void updateClob(int columnIndex, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based timestamp reads throw as the index ones do.
     */
    @Override
    public Timestamp getTimestamp(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * SQL REF values are refused like every other column.
     */
    @Override
    public Ref getRef(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based boolean updates are refused with the same exception.
     */
    @Override
    public void updateBoolean(int columnIndex, boolean x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * false for every class, ResultSet itself and null included.
     */
    @Override
    public boolean isWrapperFor(@Nullable Class iface)
    {
        return false;
    }
    /**
     * The scale is never applied, because no value exists to round.
     */
    @Override
    public BigDecimal getBigDecimal(@Nullable String columnLabel, int scale)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No Statement is linked to this set, so cleanup code that walks from a result to its
     * statement must avoid this call.
     */
    @Override
    public Statement getStatement()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The string, null or not, is dropped with the exception.
     */
    @Override
    public void updateNString(@Nullable String columnLabel, @Nullable String x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * With no rows there is no last row, which JDBC reports as false.
     */
    @Override
    public boolean isLast()
    {
        return false;
    }
    /**
     * XML values are refused like the other updates.
     */
    @Override
    public void updateSQLXML(int columnIndex, @Nullable SQLXML x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The int length gives no different path from the long one.
     */
    @Override
    public void updateBinaryStream(int columnIndex, @Nullable InputStream x, int length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No reader is opened for a column that does not exist.
     */
    @Override
    public Reader getNCharacterStream(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The stream keeps its position, since nothing reads it.
     */
    @Override
    public void updateBinaryStream(int columnIndex, @Nullable InputStream x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Holdability is not reported, so cursor-over-commit settings cannot be read.
     */
    @Override
    public int getHoldability()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label lookups for large text throw before any name matching.
     */
    @Override
    public Clob getClob(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The float value goes nowhere before the exception.
     */
    @Override
    public void updateFloat(@Nullable String columnLabel, float x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Short reads throw instead of returning 0.
     */
    @Override
    public short getShort(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Fetch size means nothing without rows to fetch, so reading it throws, and setting it throws
     * too.
     */
    @Override
    public int getFetchSize()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label's character stream updater leaves its reader untouched.
     */
    @Override
    public void updateCharacterStream(@Nullable String columnLabel, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Refused like getClob, since there is no column to read.
     */
    @Override
    public NClob getNClob(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning false, so a missing row is not read as a stored false.
     */
    @Override
    public boolean getBoolean(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader is left unread and open.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Declared to return Void so callers with an object result could write return
     * throwUnsupported(), yet it never returns normally: the throw is unconditional. Being public,
     * it can be called from outside too, with the same unchecked UnsupportedOperationException.
     */
    public final Void throwUnsupported()
    {
        throw new UnsupportedOperationException();
    }
    /**
     * The Calendar is ignored, so no time-zone conversion happens before the throw.
     */
    @Override
    public Date getDate(int columnIndex, @Nullable Calendar cal)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based short reads throw like the index ones.
     */
    @Override
    public short getShort(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No string is stored, not even for later.
     */
    @Override
    public void updateString(@Nullable String columnLabel, @Nullable String x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The BigDecimal is not examined, so its scale and precision make no difference.
     */
    @Override
    public void updateBigDecimal(@Nullable String columnLabel, @Nullable BigDecimal x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Byte reads give no default value.
     */
    @Override
    public byte getByte(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based national reader requests throw as well.
     */
    @Override
    public Reader getNCharacterStream(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The NClob argument is neither read nor freed.
     */
    @Override
    public void updateNClob(@Nullable String columnLabel, @Nullable NClob x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * false, since no row exists to sit on; first() below also answers false, so the two agree.
     */
    @Override
    public boolean isFirst()
    {
        return false;
    }
    /**
     * The Calendar is ignored, as in the other Calendar overloads.
     */
    @Override
    public Time getTime(int columnIndex, @Nullable Calendar cal)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The long length is not checked before the refusal.
     */
    @Override
    public void updateBinaryStream(@Nullable String columnLabel, @Nullable InputStream x, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning 0L.
     */
    @Override
    public long getLong(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Values such as NaN or infinity are not checked; every double throws alike.
     */
    @Override
    public void updateDouble(int columnIndex, double x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label and Calendar are both ignored.
     */
    @Override
    public Time getTime(@Nullable String columnLabel, @Nullable Calendar cal)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No ASCII stream is produced for any label.
     */
    @Override
    public InputStream getAsciiStream(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Concurrency mode is not reported, so code that checks for an updatable set before writing
     * fails at this check.
     */
    @Override
    public int getConcurrency()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based byte updates are refused.
     */
    @Override
    public void updateByte(int columnIndex, byte x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader is left unread for the label overload as well.
     */
    @Override
    public void updateNCharacterStream(@Nullable String columnLabel, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Calendar-aware date reads by label throw before any conversion.
     */
    @Override
    public Date getDate(@Nullable String columnLabel, @Nullable Calendar cal)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * false without throwing, because no row exists that could have been inserted.
     */
    @Override
    public boolean rowInserted()
    {
        return false;
    }
    /**
     * The int length is not used.
     */
    @Override
    public void updateAsciiStream(@Nullable String columnLabel, @Nullable InputStream x, int length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Short updates are refused like the others.
     */
    @Override
    public void updateShort(int columnIndex, short x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * As JDBC gives for a set with no rows, moving to the last row fails softly with false.
     */
    @Override
    public boolean last()
    {
        return false;
    }
    /**
     * scaleOrLength is never applied.
     */
    @Override
    public void updateObject(@Nullable String columnLabel, @Nullable Object x, int scaleOrLength)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label and the int are both ignored.
     */
    @Override
    public void updateInt(@Nullable String columnLabel, int x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No index is ever returned; every label throws, whether or not a query would have had it.
     */
    @Override
    public int findColumn(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The Blob is not read or freed.
     */
    @Override
    public void updateBlob(int columnIndex, @Nullable Blob x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based array reads throw.
     */
    @Override
    public Array getArray(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * A null or real Timestamp throws alike.
     */
    @Override
    public void updateTimestamp(int columnIndex, @Nullable Timestamp x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The scroll type is not reported, even though first, last and previous answer without error.
     */
    @Override
    public int getType()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The requested type is not inspected; a null Class throws the same way as a real one.
     */
    @Override
    public Object getObject(@Nullable String columnLabel, @Nullable Class type)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No URL object is built from any column.
     */
    @Override
    public URL getURL(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader and its length are both ignored.
     */
    @Override
    public void updateClob(@Nullable String columnLabel, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based timestamp reads throw before any time conversion.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The long length overload does not read its stream.
     */
    @Override
    public void updateBinaryStream(int columnIndex, @Nullable InputStream x, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label is ignored by the generic read.
     */
    @Override
    public Object getObject(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Typed generic reads throw whatever type is asked for.
     */
    @Override
    public Object getObject(int columnIndex, @Nullable Class type)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based long reads throw instead of returning 0L.
     */
    @Override
    public long getLong(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No Blob handle is created.
     */
    @Override
    public Blob getBlob(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The stream without a length is left at its position.
     */
    @Override
    public void updateAsciiStream(int columnIndex, @Nullable InputStream x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Backward movement finds no row and answers false, like next.
     */
    @Override
    public boolean previous()
    {
        return false;
    }
    /**
     * Long updates are refused.
     */
    @Override
    public void updateLong(int columnIndex, long x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No ASCII stream is opened for any index.
     */
    @Override
    public InputStream getAsciiStream(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based XML updates are refused.
     */
    @Override
    public void updateSQLXML(@Nullable String columnLabel, @Nullable SQLXML x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Length and stream are both ignored.
     */
    @Override
    public void updateBlob(int columnIndex, @Nullable InputStream x, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader is neither consumed nor closed.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * XML reads by label throw.
     */
    @Override
    public SQLXML getSQLXML(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning 0.0.
     */
    @Override
    public double getDouble(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The index overload of the scaled object update also ignores scaleOrLength.
     */
    @Override
    public void updateObject(int columnIndex, @Nullable Object x, int scaleOrLength)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * There are no pending updates to drop; the call throws rather than doing nothing.
     */
    @Override
    public void cancelRowUpdates()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws rather than giving a row number, so getRow cannot be used to count rows of this set.
     */
    @Override
    public int getRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based string reads throw instead of returning null.
     */
    @Override
    public String getString(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The byte array is not copied or kept.
     */
    @Override
    public void updateBytes(int columnIndex, @Nullable byte[] x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Time updates by label are refused.
     */
    @Override
    public void updateTime(@Nullable String columnLabel, @Nullable Time x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No row exists to reload from the database.
     */
    @Override
    public void refreshRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based URL reads throw.
     */
    @Override
    public URL getURL(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws, whereas rowInserted answers false.
     */
    @Override
    public boolean rowDeleted()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based XML reads throw.
     */
    @Override
    public SQLXML getSQLXML(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Time reads by index throw.
     */
    @Override
    public Time getTime(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Returning from an insert row is refused just as entering one is.
     */
    @Override
    public void moveToCurrentRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The Calendar is ignored for label-based timestamps too.
     */
    @Override
    public Timestamp getTimestamp(@Nullable String columnLabel, @Nullable Calendar cal)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based byte reads throw.
     */
    @Override
    public byte getByte(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The int-length character updater ignores both its reader and length.
     */
    @Override
    public void updateCharacterStream(@Nullable String columnLabel, @Nullable Reader reader, int length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning null.
     */
    @Override
    public String getString(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Setting a fetch size, even 0, is refused.
     */
    @Override
    public void setFetchSize(int rows)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The Blob stream is left unread.
     */
    @Override
    public void updateBlob(@Nullable String columnLabel, @Nullable InputStream x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader is not read for the int-length index overload.
     */
    @Override
    public void updateCharacterStream(int columnIndex, @Nullable Reader reader, int length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Array updates by label are refused.
     */
    @Override
    public void updateArray(@Nullable String columnLabel, @Nullable Array x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The Clob argument is neither read nor freed.
     */
    @Override
    public void updateClob(int columnIndex, @Nullable Clob x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label's Clob reader is left unread.
     */
    @Override
    public void updateClob(@Nullable String columnLabel, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The long length of the national stream is not used.
     */
    @Override
    public void updateNCharacterStream(@Nullable String columnLabel, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Array updates by index are refused.
     */
    @Override
    public void updateArray(int columnIndex, @Nullable Array x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based Unicode streams throw like the label ones.
     */
    @Override
    public InputStream getUnicodeStream(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based long updates are refused.
     */
    @Override
    public void updateLong(@Nullable String columnLabel, long x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based national string updates throw.
     */
    @Override
    public void updateNString(int columnIndex, @Nullable String x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The type map is not consulted, so custom mappings have no effect.
     */
    @Override
    public Object getObject(int columnIndex, @Nullable Map map)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader and its length are both left alone.
     */
    @Override
    public void updateNClob(int columnIndex, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Entering the insert row is refused, so no insert sequence can begin.
     */
    @Override
    public void moveToInsertRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Float updates by index are refused.
     */
    @Override
    public void updateFloat(int columnIndex, float x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning 0.0f.
     */
    @Override
    public float getFloat(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws, whereas rowInserted answers false.
     */
    @Override
    public boolean rowUpdated()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Even clearing warnings throws, though it touches no data, so cleanup code that calls it must
     * catch the unchecked exception.
     */
    @Override
    public void clearWarnings()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The label's Clob argument is ignored.
     */
    @Override
    public void updateClob(@Nullable String columnLabel, @Nullable Clob x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based double reads throw.
     */
    @Override
    public double getDouble(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * REF updates are refused.
     */
    @Override
    public void updateRef(int columnIndex, @Nullable Ref x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based string updates throw before storing anything.
     */
    @Override
    public void updateString(int columnIndex, @Nullable String x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Does nothing: the cursor already sits where next() starts, and with no rows it cannot be
     * anywhere else.
     */
    @Override
    public void beforeFirst()
    {
    }
    /**
     * National string reads by index throw.
     */
    @Override
    public String getNString(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The scale is never applied to any value.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based REF reads throw.
     */
    @Override
    public Ref getRef(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The BigDecimal is dropped with the exception.
     */
    @Override
    public void updateBigDecimal(int columnIndex, @Nullable BigDecimal x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Fetch direction is not reported, and setting it throws as well.
     */
    @Override
    public int getFetchDirection()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based date reads throw.
     */
    @Override
    public Date getDate(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No column has been read, so there is no last value to test, and the call throws.
     */
    @Override
    public boolean wasNull()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * false, as JDBC gives for a set with no rows, even after next() has returned false.
     */
    @Override
    public boolean isAfterLast()
    {
        return false;
    }
    /**
     * The label's type map is not consulted.
     */
    @Override
    public Object getObject(@Nullable String columnLabel, @Nullable Map map)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The int-length stream updater by label ignores its stream.
     */
    @Override
    public void updateBinaryStream(@Nullable String columnLabel, @Nullable InputStream x, int length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No current row exists to delete.
     */
    @Override
    public void deleteRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based NClob reads throw.
     */
    @Override
    public NClob getNClob(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The reader and length are left unused.
     */
    @Override
    public void updateNClob(@Nullable String columnLabel, @Nullable Reader reader, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The byte array for the label is not kept.
     */
    @Override
    public void updateBytes(@Nullable String columnLabel, @Nullable byte[] x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No reader is opened for an index.
     */
    @Override
    public Reader getCharacterStream(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based row id reads throw.
     */
    @Override
    public RowId getRowId(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Timestamp updates by label are refused.
     */
    @Override
    public void updateTimestamp(@Nullable String columnLabel, @Nullable Timestamp x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The index NClob reader is left unread.
     */
    @Override
    public void updateNClob(int columnIndex, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The ASCII stream without a length is left alone.
     */
    @Override
    public void updateAsciiStream(@Nullable String columnLabel, @Nullable InputStream x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Without an insert row there is nothing to insert.
     */
    @Override
    public void insertRow()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based byte array reads throw before any allocation.
     */
    @Override
    public byte[] getBytes(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based time reads throw.
     */
    @Override
    public Time getTime(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Moving past the end throws, while beforeFirst quietly does nothing.
     */
    @Override
    public void afterLast()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based row id reads throw.
     */
    @Override
    public RowId getRowId(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Double updates by label are refused.
     */
    @Override
    public void updateDouble(@Nullable String columnLabel, double x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Decimal reads by label throw.
     */
    @Override
    public BigDecimal getBigDecimal(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No warning chain is kept; the call throws instead of returning null.
     */
    @Override
    public SQLWarning getWarnings()
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * false like last(), since there is no first row to move to.
     */
    @Override
    public boolean first()
    {
        return false;
    }
    /**
     * The reader is left at its position.
     */
    @Override
    public void updateCharacterStream(int columnIndex, @Nullable Reader reader)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Row id updates by label are refused.
     */
    @Override
    public void updateRowId(@Nullable String columnLabel, @Nullable RowId x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based date reads throw.
     */
    @Override
    public Date getDate(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Null updates by label are refused like index ones.
     */
    @Override
    public void updateNull(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Label-based short updates throw.
     */
    @Override
    public void updateShort(@Nullable String columnLabel, short x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Time updates by index are refused.
     */
    @Override
    public void updateTime(int columnIndex, @Nullable Time x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * REF updates by label are refused.
     */
    @Override
    public void updateRef(@Nullable String columnLabel, @Nullable Ref x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Throws instead of returning 0.0f.
     */
    @Override
    public float getFloat(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The NClob argument is not freed.
     */
    @Override
    public void updateNClob(int columnIndex, @Nullable NClob x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Row id updates by index are refused.
     */
    @Override
    public void updateRowId(int columnIndex, @Nullable RowId x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * No binary stream is opened for any label.
     */
    @Override
    public InputStream getBinaryStream(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The object is not inspected.
     */
    @Override
    public void updateObject(@Nullable String columnLabel, @Nullable Object x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The long length is ignored for the label ASCII stream.
     */
    @Override
    public void updateAsciiStream(@Nullable String columnLabel, @Nullable InputStream x, long length)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Index-based Blob reads throw.
     */
    @Override
    public Blob getBlob(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The Blob stream is not read.
     */
    @Override
    public void updateBlob(int columnIndex, @Nullable InputStream x)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * There is nothing to release, so close does nothing and can be called any number of times,
     * including by try-with-resources.
     */
    @Override
    public void close()
    {
    }
    /**
     * No reader is opened for a label.
     */
    @Override
    public Reader getCharacterStream(@Nullable String columnLabel)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * The direction value, valid or not, throws the same way.
     */
    @Override
    public void setFetchDirection(int direction)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
    /**
     * Like the other getters it throws before any index check, so index 0 or a negative index
     * fails the same way as 1.
     */
    @Override
    public boolean getBoolean(int columnIndex)
    {
        throwUnsupported();
        throw new UnreachableCodeException();
    }
}
