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
			StringCipher.decode("", 1851322638),
			StringCipher.decode("", 1728510733),
			StringCipher.decode("", -984010479),
			StringCipher.decode("", -114745561),
			StringCipher.decode("", 309075225)
		};
	}
}
