/*
 * Adapts one JDBC Driver, with a fixed URL and connection properties, to the DataSource interface.
 * Every connection is opened by calling the driver directly with the stored URL and properties.
 * Only the login timeout goes through DriverManager, whose setting is shared across the whole JVM.
 */
package welsara;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DriverDataSource implements DataSource {

	@NotNull
	private final String url;
	@NotNull
	private final Driver driver;
	@NotNull
	private final Properties properties;
	// 解码后的字符串表
	private static String[] strings;

	static {
		initStrings();
	}

	public DriverDataSource(@NotNull String url, @NotNull Driver driver, @NotNull Properties properties) {
		super();
		this.url = url;
		this.driver = driver;
		this.properties = properties;
	}

	private static final void initStrings() {
		strings = new String[]{StringDecoder.decode("",
				1138771898)};
	}

	@Override
	public Connection getConnection() throws SQLException {
		Connection connection = driver.connect(url, properties);
		// Driver.connect returns null when the driver does not accept the URL; this check turns
		// that into an exception instead of handing null to the caller.
		Intrinsics.checkNotNullExpressionValue(connection, strings[0]);
		return connection;
	}

	@Override
	public Connection getConnection(@NotNull String username, @NotNull String password) throws SQLException {
		// The username and password are ignored; any credentials must already be in the properties
		// given at construction.
		return getConnection();
	}

	@Override
	public PrintWriter getLogWriter() {
		Errors.fail();
		throw null;
	}

	@Override
	public void setLogWriter(PrintWriter out) {
		setLogWriterUnsupported(out);
	}

	public Void setLogWriterUnsupported(@NotNull PrintWriter out) {
		Errors.fail();
		throw null;
	}

	@Override
	public int getLoginTimeout() {
		return DriverManager.getLoginTimeout();
	}

	@Override
	public void setLoginTimeout(int seconds) {
		DriverManager.setLoginTimeout(seconds);
	}

	@Override
	public Logger getParentLogger() {
		return null;
	}

	@Override
	public Object unwrap(@NotNull Class iface) {
		Errors.fail();
		throw null;
	}

	@Override
	public boolean isWrapperFor(@NotNull Class iface) {
		return false;
	}

}
