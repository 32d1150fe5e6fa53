// Stand-in for Facebook sign-in and friend invites, which the desktop cannot reach: it signs in
// the person at this computer under an id made from the OS user name and counts the invites.
package platform;

import java.util.List;
import java.util.UUID;

public class Facebook {

	/** How many times the invite was opened. */
	public static int invites;

	/** The signed-in account's id; the token goes with it to the game server. */
	public static String userId() {
		return "fb_" + System.getProperty("user.name", "player");
	}

	public static String signIn() {
		String token = UUID.randomUUID().toString();
		System.out.println("[facebook] signed in " + userId());
		return token;
	}

	public static void invite(List<String> friends) {
		invites++;
		System.out.println("[facebook] invite " + friends);
	}

	public static void openPage(String page, String id) {
		System.out.println("[facebook] open page " + page + " " + id);
	}
}
