/*
 * Holds five strings, each built once through StringDecoder when the class loads, in a private
 * static array.
 */
package welsara;

class StringConstants {
	private static String[] strings;

	static
	{
		initStrings();
	}

	private static final void initStrings()
	{
		strings = new String[]
		{
			StringDecoder.decode("", 1851322638),
			StringDecoder.decode("", 1728510733),
			StringDecoder.decode("", -984010479),
			StringDecoder.decode("", -114745561),
			StringDecoder.decode("", 309075225)
		};
	}
}
