// Stand-in for the phone's network settings screen: the desktop has none, so it only says so.
package platform;

public class NetworkSettings {

	public static int opened;

	public static void open() {
		opened++;
		System.out.println("[network] open the network settings");
	}
}
