package welsara;

import java.util.zip.ZipException;

public final class UnsupportedZipFeatureException extends ZipException {

	private final ZipFeature feature;

	private final transient ZipFileEntry entry;

	private static final long serialVersion = 20161219L;

	/**
	 * Creates an instance for an unsupported method.
	 *
	 * @param m the unsupported {@link CompressionMethod method}.
	 * @param e the entry using an unsupported compression feature.
	 */
	public UnsupportedZipFeatureException(CompressionMethod m, ZipFileEntry e) {
		super("Unsupported compression method " + e.getMethod() + " (" + m.name() + ") used in entry " + e.getName());
		this.feature = ZipFeature.METHOD;
		this.entry = e;
	}


	/**
	 * Creates an instance for an unsupported feature.
	 * @param f the unsupported {@link ZipFeature feature}
	 * @param e the entry using an unsupported compression feature
	 */
	public UnsupportedZipFeatureException(ZipFeature f, ZipFileEntry e) {
		super("Unsupported feature " + f + " used in entry " + e.getName());
		this.feature = f;
		this.entry = e;
	}
}
