/*
 * Holds string constants used as event-name parts, analytics parameter keys and intent extra keys
 * by the notification code. Each hex-built value is computed once, when the class loads, by
 * calling getName() on a FieldDesc made from a hex string, type 11, id 0 and the SecondaryCipher
 * instance, so SecondaryCipher has to construct first. NotificationScheduler re-exports the KEY_
 * constants under other names, and NotificationEvents joins PREFIX, a notification id and an
 * ACTION_ constant into event names.
 */
package net.valmedex;

public class ActionNames {

	/**
	 * NotificationScheduler uses this as its logger name.
	 */
	public static final String LOG_TAG = new FieldDesc("BA97FB0D314E28B9C66C12A64BB4251E87EDD0AF6D1BF2B1321EC04923B1A3B1", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String RESERVED_KEY = new FieldDesc("C7BF97E5400EFB263BF5DA0BF12D3E7C1F6DABAB85ACF93239A8F51C25A1BF6C", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();

	/**
	 * Start of every notification event name: with id 7 and the show action, NotificationEvents
	 * logs PREFIX + "7_" + ACTION_SHOW.
	 */
	public static final String PREFIX = new FieldDesc("5AD713A863AE92264537F1E98B0D9A5E93770A21E255644FAB91E2D4E3C5CC5A", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	/**
	 * NotificationScheduler maps these keys crosswise (its KEY_TITLE is KEY_BODY here), so
	 * changing one changes an intent extra name and an analytics parameter name together.
	 */
	public static final String KEY_ID = new FieldDesc("82E000EA3847360F3A783F75BCA4078C", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String KEY_TIME = new FieldDesc("CFBEFEAC4C4FB448C608E0751296303F", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String KEY_BODY = new FieldDesc("0A8A35E785C29A75FACB54AE190DEAB3", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String KEY_TITLE = new FieldDesc("298F8D94C8992C2B3B66E47BB58B6718", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String KEY_EXTRA = new FieldDesc("E30D9974364EADFECB3CB93C4649F23D", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String KEY_SESSION = new FieldDesc("32E6C1C60A2A66F769B5C4F8E8406AF2", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String KEY_TYPE = new FieldDesc("B24450A0876BEEF66D84CF06B9867180", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	/**
	 * The ACTION_ values end event names and also serve as intent actions and type extras on the
	 * broadcasts NotificationScheduler builds.
	 */
	public static final String ACTION_CLICK = new FieldDesc("3B6401B876D2CA69AEDF8603CB04C2EA", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String ACTION_SHOW = new FieldDesc("958149D8DF86F826BE686BAC2DBBE790", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String ACTION_DISMISS = new FieldDesc("CEE835FF9A616867D0A0CB39E9E1A07C", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String ACTION_PAYLOAD = new FieldDesc("3DB03C2A6ED3443135DCBA92563D773A", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String ACTION_RECEIVED = new FieldDesc("CC927FD178EB00C9C09D621739A01EDB", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();
	public static final String ACTION_CANCEL = new FieldDesc("8B1CABB333905A3980C132CC5EDCF8FD", (byte)11, (short)0, SecondaryCipher.getInstance()).getName();

	// Names whose hidden text is not in the source: each holds its own identifier.
	public static final String ACTION_CONFIG = "ACTION_CONFIG";
	public static final String ACTION_INIT = "ACTION_INIT";
}
