// Stand-in for the phone's SMS sending: records each message (syntax and port) and prints it.
package platform;

import java.util.ArrayList;
import java.util.List;

public class Sms {

	public static final List<String> sent = new ArrayList<String>();

	public static void send(String syntax, String port) {
		sent.add(syntax + " -> " + port);
		System.out.println("[sms] " + syntax + " -> " + port);
	}
}
