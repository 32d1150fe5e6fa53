// Stand-in for push-notification registration: hands out one registration id per run.
package platform;

import java.util.UUID;

public class Push {

	public static final String regId = UUID.randomUUID().toString();

	public static String register() {
		System.out.println("[push] registered " + regId);
		return regId;
	}
}
