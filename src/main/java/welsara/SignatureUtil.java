/*
 * Appends a query parameter to a URL, with a value chosen by comparing the configured secret
 * against stored names.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class SignatureUtil {


	static private String[] names;

	static {
		initNames();
	}

	@NotNull
	public static final String signQuery(@NotNull String url, @NotNull String message) {
		UrlUtil.checkParameter(url, (CharSequence) message);
		String secret = currentSecret();
		String name;
		// The hashCode switch is a quick pre-check and equals confirms the match; a matching hash
		// with different text falls through to default, giving names[2].
		switch (secret.hashCode()) {
			case 106616951:
				if (secret.equals(names[0])) {
					name = names[1];
					break;
				}
			default:
				name = names[2];
		}

		String api = name;
		// Joins the message and the chosen value as message=value before UrlUtil appends it to the
		// URL.
		String query = message + '=' + api;
		return UrlUtil.appendParameter(url, (CharSequence) query);
	}

	private static final String currentSecret() {
		// Looks up the PluginBootstrap through the injector on every call and reads the secret
		// from its settings.
		return ((PluginBootstrap) PluginServices.INSTANCE.getInjector().getInstance(PluginBootstrap.class)).getSettings().getSecret();
	}

	private static final void initNames() {
		names = new String[]{StringDecoder.decode("", -1639311194), StringDecoder.decode("", -1659116099), StringDecoder.decode("", 1402090606), StringDecoder.decode("", 779414026), StringDecoder.decode("", 1006885236), StringDecoder.decode("", 856014646)};
	}
}
